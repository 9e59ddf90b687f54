/*
 * Heartbeat request parameters: online state, role and an app info string. The Integer fields stay
 * null until their setters run, rather than defaulting to 0.
 */
package com.zentetec.bika.live.bean;

public class HeartbeatParamsBika extends BaseBeanBika {
    private Integer online;
    private Integer role;
    private String appInfo;

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public Integer getOnline() {
        return online;
    }

    public Integer getRole() {
        return role;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }
}
