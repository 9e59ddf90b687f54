/*
 * Carries a user's profile and account data as plain fields, each with a getter and a setter that
 * store and return it unchanged. There is no validation and no derived value. The class extends
 * BaseObservableBika, but none of these setters do anything beyond assignment.
 */
package com.zentetec.bika.live.bean;

public class UserInfoBeanBika extends BaseObservableBika {
    /**
     * A long here, whereas RecommendBeanBika.UserShowsDTO keeps balance as a String.
     */
    private long balance;
    private String region;
    private String country;
    private int age;
    private int gender;
    private String intro;
    /**
     * Kept as a String here, unlike the int online code in RecommendBeanBika.UserShowsDTO, so a
     * value from one can't go into the other's setter without conversion.
     */
    private String online;
    private int totalCost;
    private String platform;
    private int role;
    /**
     * An int here, while RecommendBeanBika.UserShowsDTO stores uid as a long.
     */
    private int uid;
    private String avatar;
    private String nickName;
    /**
     * vipMember and vipExpiredDate are set separately and nothing here ties them together, so one
     * can change without the other.
     */
    private boolean vipMember;
    private long vipExpiredDate;

    public String getNickName() {
        return nickName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getUid() {
        return uid;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setVipExpiredDate(long vipExpiredDate) {
        this.vipExpiredDate = vipExpiredDate;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRole() {
        return role;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getVipExpiredDate() {
        return vipExpiredDate;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public boolean isVipMember() {
        return vipMember;
    }

    public String getOnline() {
        return online;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setVipMember(boolean vipMember) {
        this.vipMember = vipMember;
    }

    public String getRegion() {
        return region;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public String getPlatform() {
        return platform;
    }

    public long getBalance() {
        return balance;
    }

    public String getIntro() {
        return intro;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }
}
