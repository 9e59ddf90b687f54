package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An email account that logged in on this device. The cursor reads and writes these fields
 * directly, so they stay public.
 */
@Entity
public class AppUserLoginBikaEntity {

    @Id
    public long id;

    public String userName;

    public String password;

    public AppUserLoginBikaEntity() {
    }

    public AppUserLoginBikaEntity(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
