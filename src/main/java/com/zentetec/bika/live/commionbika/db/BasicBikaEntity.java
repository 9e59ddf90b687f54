/*
 * Plain ObjectBox entity holding one record of app configuration values: service app ids, keys and
 * tokens, a storage endpoint and bucket, an image domain, banner and help texts, a version name, a
 * do-not-disturb mode, one boolean flag and a uId. It has no logic beyond getters and setters.
 * BasicBikaEntityCursor reads the values through these accessors when writing and stores the
 * assigned key back into id, while BasicBikaEntity_ describes the same fields to the store.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BasicBikaEntity {
    @Id
    public long id;
    /**
     * Public, yet the cursor stores it via getUId; it is always written, so an unset value is
     * saved as 0.
     */
    public long uId;

    public String getStrBanner() {
        return strBanner;
    }

    public void setStrBanner(String strBanner) {
        this.strBanner = strBanner;
    }

    /**
     * A null here, as in any String field, is skipped on put rather than stored.
     */
    private String strBanner;
    public long getUId() {
        return uId;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public void setHelpInfoGo888(boolean helpInfoGo888) {
        this.helpInfoGo888 = helpInfoGo888;
    }

    /**
     * Saved as a number, 1 for true and 0 for false.
     */
    private boolean helpInfoGo888;
    private String aiHelpInfo;
    private String imageDomain;
    private String ossEndpoint;

    public String getAiHelpInfo() {
        return aiHelpInfo;
    }

    public boolean isHelpInfoGo888() {
        return helpInfoGo888;
    }
    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public String getVersionName() {
        return versionName;
    }

    private String versionName;

    public String getOssBucketName() {
        return ossBucketName;
    }

    private String ossBucketName;

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    private String rongCloudToken;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAiHelpInfo(String aiHelpInfo) {
        this.aiHelpInfo = aiHelpInfo;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getAdjustAppId() {
        return adjustAppId;
    }

    private String adjustAppId;

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public String getAgoraRtmToken() {
        return agoraRtmToken;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAdjustAppId(String adjustAppId) {
        this.adjustAppId = adjustAppId;
    }

    public void setAgoraRtmToken(String agoraRtmToken) {
        this.agoraRtmToken = agoraRtmToken;
    }

    private String agoraAppId;
    private String agoraRtmToken;

    public String getDontDisturbMode() {
        return dontDisturbMode;
    }

    private String dontDisturbMode;
    private String rongAppKey;

    public String getRongAppKey() {
        return rongAppKey;
    }

    public void setDontDisturbMode(String dontDisturbMode) {
        this.dontDisturbMode = dontDisturbMode;
    }

    public void setRongAppKey(String rongAppKey) {
        this.rongAppKey = rongAppKey;
    }

}
