/*
 * Holds one record as an ObjectBox entity: a store ID, a string key, a diamond count, icon and
 * resource URLs, a name, a position and three int flags. The companion cursor reads every value
 * through the getters and writes the stored ID back into the public id field after a put. The
 * getters and field names must therefore stay in step with that cursor.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 礼物表
 */
@Entity
public class GiftsBikaEntity {

    /**
     * ObjectBox fills this on put; while it is 0 the object is treated as new and gets a fresh ID.
     */
    @Id
    public long id;

    private String giftId;
    private int diamond;
    private String iconUrl;
    private String name;
    private int position;
    private String resUrl;
    private int isCheck;
    private int isCache;

    /**
     * The eight-argument constructor does not set this, so objects built that way store 0 here
     * until setIsShowLoading is called.
     */
    private int isShowLoading;

    public GiftsBikaEntity() {
    }

    public GiftsBikaEntity(String giftId, int position, int diamond, String iconUrl, String resUrl, String name, int isCache, int isCheck) {
        this.diamond = diamond;
        this.iconUrl = iconUrl;
        this.name = name;
        this.resUrl = resUrl;
        this.giftId = giftId;
        this.isCache = isCache;
        this.position = position;
        this.isCheck = isCheck;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsShowLoading(int isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    public int getIsShowLoading() {
        return isShowLoading;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
