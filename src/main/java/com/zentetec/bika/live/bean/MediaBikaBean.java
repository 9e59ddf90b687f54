package com.zentetec.bika.live.bean;

/**
 * One picture of the local gallery picker. size is in KB. isChecked and checkedIndex (1-based pick
 * order) are the picker's selection state.
 */
public class MediaBikaBean {

    public String path;
    public int size;
    public String name;
    public boolean isChecked;
    public int checkedIndex;

    public MediaBikaBean(String path, int size, String name) {
        this.path = path;
        this.size = size;
        this.name = name;
    }
}
