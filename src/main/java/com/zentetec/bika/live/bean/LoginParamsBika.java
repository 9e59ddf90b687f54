/*
 * Login request parameters covering source, OS info, language, password, open id, token, operation
 * type and user id. All of them are filled through setters after the no-argument construction.
 */
package com.zentetec.bika.live.bean;

/**
 * 登录请求参数类
 */
public class LoginParamsBika extends BaseBeanBika {
    private Integer source;
    private String osInfo;
    private String lang;
    private String password;
    private String openId;
    private String token;
    private Integer optType;
    /**
     * This is a primitive long, so an unset uid reads as 0. Every other field here is a reference
     * type and reads as null until set.
     */
    private long uid;

    public Integer getOptType() {
        return optType;
    }

    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getSource() {
        return source;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getLang() {
        return lang;
    }

    public String getPassword() {
        return password;
    }

    public String getOpenId() {
        return openId;
    }
}
