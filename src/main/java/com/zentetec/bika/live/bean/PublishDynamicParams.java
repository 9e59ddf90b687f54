/*
 * Request body whose fields each have a getter and setter, so the caller fills it and the
 * serializer reads it. role is an Integer and may stay null, while type defaults to 0.
 */
package com.zentetec.bika.live.bean;

/**
 * Body of discover/feed-pub. resUrl holds the picture urls joined with '#'.
 */
public class PublishDynamicParams extends BaseBeanBika {

    private String content;
    /**
     * For example, two pictures a.jpg and b.jpg are sent as "a.jpg#b.jpg".
     */
    private String resUrl;
    private Integer role;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
