/*
 * Pairs a hang-up id with a completion hint; there is no no-arg constructor, so both are given at
 * creation, and the setters can change them later.
 */
package com.zentetec.bika.live.bean;

public class CallCompleteParamBika extends BaseBeanBika {

    private String hangUpId;
    private String callCompleteHint;

    /**
     * Stores both arguments as given, including null.
     */
    public CallCompleteParamBika(String hangUpId, String callCompleteHint) {
        this.hangUpId = hangUpId;
        this.callCompleteHint = callCompleteHint;
    }

    public String getCallCompleteHint() {
        return callCompleteHint;
    }

    public void setCallCompleteHint(String callCompleteHint) {
        this.callCompleteHint = callCompleteHint;
    }

    public String getHangUpId() {
        return hangUpId;
    }

    public void setHangUpId(String hangUpId) {
        this.hangUpId = hangUpId;
    }
}
