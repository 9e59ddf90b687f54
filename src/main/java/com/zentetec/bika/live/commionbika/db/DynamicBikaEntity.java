/*
 * Stores one row tying a dynamicId and a uId to a praise flag; DynamicBikaEntityCursor writes it
 * and DynamicBikaEntity_ describes it.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 动态 Entity，以实体模型的模式与 ObjectBox 数据库映射。
 */
@Entity
public class DynamicBikaEntity {

    @Id
    public long id;
    public long dynamicId;
    private long uId;

    public boolean isPraise() {
        return praise;
    }

    /**
     * Saved as 1 or 0.
     */
    private boolean praise;

    /**
     * Leaves id at 0, so the first put assigns a new key and writes it back.
     */
    public DynamicBikaEntity(long dynamicId, long uId, boolean praise) {
        this.praise = praise;
        this.dynamicId = dynamicId;
        this.uId = uId;
    }

    public DynamicBikaEntity() {

    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public long getUId() {
        return uId;
    }
}
