/*
 * ObjectBox entity that stores one anchor entry for the home list. The store's own record key is
 * kept separate from the anchor's id. Profile text fields have plain accessors. getShowId builds a
 * display label from anchorId. The convenience constructor fills only name, anchorId, portrait and
 * age, so intro and region stay null until they are set.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 首页主播 列表
 */
@Entity
public class AnchorBikaEntity {

    /**
     * ObjectBox record key; 0 marks a new object, and the store assigns a key when it is saved.
     */
    @Id
    public long id;

    /**
     * id
     */
    public long anchorId;

    /**
     * 主播个人简介
     */
    private String intro;

    /**
     * 昵称
     */
    private String name;

    /**
     * 地区
     */
    private String region;

    /**
     * 年龄
     */
    private int age;

    /**
     * 头像
     */
    private String portrait;

    public AnchorBikaEntity() {
    }

    /**
     * Fills four fields only; region and intro must be set through their setters.
     */
    public AnchorBikaEntity(String name, long anchorId, String portrait, int age) {
        this.age = age;
        this.portrait = portrait;
        this.name = name;
        this.anchorId = anchorId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    /**
     * An anchorId of 1024 gives "ID:1024"; the store key id is not used here.
     */
    public String getShowId() {
        return "ID:" + anchorId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

}
