package com.zentetec.bika.live.bean;

/**
 * Reply of call/create. errorCode 0 means the call was created; the tokens are for the RTM
 * invitation and the RTC channel.
 */
public class CreateCallBikaBean extends BaseBeanBika {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int errorCode;
        private long channelId;
        private String calleeToken;
        private String callerToken;

        public int getErrorCode() {
            return errorCode;
        }

        public long getChannelId() {
            return channelId;
        }

        public String getCalleeToken() {
            return calleeToken;
        }

        public String getCallerToken() {
            return callerToken;
        }
    }
}
