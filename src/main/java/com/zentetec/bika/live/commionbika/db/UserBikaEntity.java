/*
 * Holds one user's profile, balance and VIP state as an ObjectBox entity; UserBikaEntityCursor
 * reads it through the getters when storing. Most numeric fields use wrapper types so they can
 * stay null, and the cursor skips null ones. uid, vipExpiredDate and vipMember are primitives and
 * are always stored. The long overload of setVipStrExpiredDate builds the displayed expiry text
 * from string resources and reads the vipMember flag, so setVipMember must run before it.
 */
package com.zentetec.bika.live.commionbika.db;

import android.content.Context;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import io.objectbox.annotation.Entity;

/**
 * user db
 */
@Entity
public class UserBikaEntity {

    //db id
    public long id;

    /**
     * Kept apart from the database id; showUid formats it for display.
     */
    public long uid;
    //nick name
    private String nickName;
    //avatar
    private String avatar;
    //balance
    private Long balance;
    //total cost
    private Long totalCost;
    //user role
    private Integer role;
    //if online
    private Integer online;

    private Integer gender;

    private Integer age;

    private String country;

    //strExpired date
    private String vipStrExpiredDate;

    //expired date
    private long vipExpiredDate;

    //if vip member
    private boolean vipMember;

    private String loginToken;

    /**
     * Leaves every wrapper and string field null, and both ids and vipExpiredDate at 0.
     */
    public UserBikaEntity() {
    }

    /**
     * Sets only the six numeric wrapper fields; the strings, uid, id and VIP fields keep their
     * defaults.
     */
    public UserBikaEntity(Long balance,
                          Long totalCost,
                          Integer role,
                          Integer online,
                          Integer gender,
                          Integer age) {
        this.balance = balance;
        this.totalCost = totalCost;
        this.role = role;
        this.online = online;
        this.gender = gender;
        this.age = age;
    }

    /**
     * The parameter shadows the field and is used only to pick and format the text; the
     * vipExpiredDate field is not changed. Example: vipMember false with 0 gives R.string.np,
     * false with any other value gives R.string.ns, and true gives the formatted time, a space,
     * then R.string.nl.
     */
    public void setVipStrExpiredDate(long vipExpiredDate) {
        Context context = BasicCommonBika.getAppContext();
        if (vipMember) {
            this.vipStrExpiredDate = TimeBikaUtils.formatTimeUserBika(vipExpiredDate) + " " +
                    context.getString(R.string.nl);
        } else {
            if (0L != vipExpiredDate) {
                vipStrExpiredDate = context.getString(R.string.ns);
            } else {
                vipStrExpiredDate = context.getString(R.string.np);
            }
        }
    }

    public Long getTotalCost() {
        return totalCost;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Takes a primitive, so it always stores a non-null value; getTotalCost can still return null
     * for an object that was never given one.
     */
    public void setTotalCost(long totalCost) {
        this.totalCost = totalCost;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public long getVipExpiredDate() {
        return vipExpiredDate;
    }

    public String getVipStrExpiredDate() {
        return vipStrExpiredDate;
    }

    public void setVipStrExpiredDate(String vipStrExpiredDate) {
        this.vipStrExpiredDate = vipStrExpiredDate;
    }

    public void setVipExpiredDate(long vipExpiredDate) {
        this.vipExpiredDate = vipExpiredDate;
    }

    public Integer getGender() {
        return gender;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Example: uid 42 gives "ID :42", with no space after the colon.
     */
    public String showUid() {
        return "ID :" + uid;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getBalance() {
        return balance;
    }

    public Integer getOnline() {
        return online;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isVipMember() {
        return vipMember;
    }

    public Integer getRole() {
        return role;
    }

    public String getCountry() {
        return country;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setVipMember(boolean vipMember) {
        this.vipMember = vipMember;
    }
}
