/*
 * Holds the result of a finished call: a code and result integer at the top level, plus a nested
 * data record with diamond amounts, balance and duration. The nested getters turn the stored
 * integers into display text.
 */
package com.zentetec.bika.live.bean;

import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

public class CallEndInfoBikaBean extends BaseBeanBika {

    private DataDTO data;
    private int code;
    private int result;

    public int getCode() {
        return code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    /**
     * The diamond getters return String.valueOf of the stored int, so 120 becomes "120". Balance
     * is returned as an int.
     */
    public static class DataDTO {

        private int callDiamond;
        private int balance;
        public int duration;
        private int giftDiamond;

        public void setCallDiamond(int callDiamond) {
            this.callDiamond = callDiamond;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getGiftDiamond() {
            return String.valueOf(giftDiamond);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getBalance() {
            return balance;
        }

        public String getCallDiamond() {
            return String.valueOf(callDiamond);
        }

        public void setGiftDiamond(int giftDiamond) {
            this.giftDiamond = giftDiamond;
        }

        /**
         * Formats the raw duration through AppBikaUtils.getDurationBika. The public duration field
         * still holds the raw int for code that needs the number.
         */
        public String getDuration() {
            return AppBikaUtils.getDurationBika(duration);
        }
    }
}
