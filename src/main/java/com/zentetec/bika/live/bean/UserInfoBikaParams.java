/*
 * Collects profile values (age, gender, nickname, avatar, birthday and intro) and stores and
 * returns each one as given. It extends BaseBeanBika rather than the observable base that the
 * other beans here use.
 */
package com.zentetec.bika.live.bean;

public class UserInfoBikaParams extends BaseBeanBika {
    /**
     * Age is text here, and gender and birthday are boxed, so each can stay null. Unlike
     * UserExtraBeanBika.getBirthday, getBirthday returns the raw Long with no formatting or
     * default.
     */
    private String age;
    private Integer gender;
    private String nickName;
    private String avatar;
    private Long birthday;
    private String intro;

    public void setIntro(String intro) {
        this.intro = intro;
    }
    public String getIntro() {
        return intro;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Integer getGender() {
        return gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
