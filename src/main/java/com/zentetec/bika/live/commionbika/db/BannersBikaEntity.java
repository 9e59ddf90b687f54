/*
 * ObjectBox entity holding one banner. It stores a title, a description, the URL of the banner's
 * image or other resource, the page URL to open, and an int type. The store key can be set
 * directly with setId, unlike the anchor entity. Every other field is a plain value with a getter
 * and a setter.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Banner 实体
 */
@Entity
public class BannersBikaEntity {

    /**
     * ObjectBox record key; 0 means not yet stored, and a key is assigned on save.
     */
    @Id
    public long id;

    /**
     * 标题
     */
    private String title;

    /**
     * 描述
     */
    private String content;

    /**
     * banner资源的url
     */
    private String resUrl;

    /**
     * 页面跳转的url
     */
    private String pageUrl;

    /**
     * 类型
     */
    private int type;

    /**
     * Lets callers give the store key explicitly rather than leaving it for ObjectBox to assign.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returned as stored; nothing here gives the values a meaning.
     */
    public int getType() {
        return type;
    }
}
