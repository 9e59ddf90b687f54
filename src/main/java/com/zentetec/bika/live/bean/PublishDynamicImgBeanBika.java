/*
 * Describes one image slot when publishing: a file path, an image URL and its position, set
 * through three constructors or through setters.
 */
package com.zentetec.bika.live.bean;

public class PublishDynamicImgBeanBika extends BaseBeanBika {

    private String imgUrl;
    private String filePath;
    private int position;

    public PublishDynamicImgBeanBika() {

    }

    public PublishDynamicImgBeanBika(int position) {
        this.position = position;
    }


    /**
     * Takes filePath before imgUrl, the reverse of the field order, so the two String arguments
     * are easy to swap by mistake.
     */
    public PublishDynamicImgBeanBika(String filePath,String imgUrl,int position) {
        this.imgUrl = imgUrl;
        this.filePath = filePath;
        this.position = position;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
