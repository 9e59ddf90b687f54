package com.zentetec.bika.live.bean;

/**
 * Reply of the login request. data.errorCode 0 means success and then carries the access token.
 */
public class UserAuthBikaBean extends BaseBeanBika {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int errorCode;
        private String accessToken;

        public int getErrorCode() {
            return errorCode;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
