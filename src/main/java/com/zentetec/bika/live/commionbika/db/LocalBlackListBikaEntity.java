/*
 * Holds one record as an ObjectBox entity: a store ID, a public uId, a user ID, a user name and an
 * int source.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class LocalBlackListBikaEntity {

    @Id
    public long id;

    /**
     * Public like id, yet also reachable through getUId and setUId.
     */
    public long uId;

    private long userId;
    private String userName;
    private int source;

    public LocalBlackListBikaEntity() {
    }

    /**
     * Sets uId, userId and source only; userName stays null and id stays 0 until the entry is
     * stored.
     */
    public LocalBlackListBikaEntity(long uId, long userId, int source) {
        this.uId = uId;
        this.userId = userId;
        this.source = source;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public long getUId() {
        return uId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
