package com.zentetec.bika.live.bean;

/**
 * Reply of call/renew-token: the new RTC token and the seconds it has left.
 */
public class RenewTokenBikaBean extends BaseBeanBika {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String token;
        private int expireTs;

        public String getToken() {
            return token;
        }

        public int getExpireTs() {
            return expireTs;
        }
    }
}
