/*
 * Request body for starting a call, holding call type, caller role and callee id as boxed values
 * that stay null unless set.
 */
package com.zentetec.bika.live.bean;

public class CreateCallBikaParams extends BaseBeanBika {
    private Integer callerRole;
    private Long calleeId;
    private Integer callType;

    public void setCalleeId(Long calleeId) {
        this.calleeId = calleeId;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public Long getCalleeId() {
        return calleeId;
    }

    public void setCallerRole(Integer callerRole) {
        this.callerRole = callerRole;
    }

    /**
     * Arguments come in the order callType, callerRole, calleeId, which differs from the field
     * order. Swapping the two Integer arguments still compiles, so the order must be checked by
     * hand.
     */
    public CreateCallBikaParams(Integer callType, Integer callerRole, Long calleeId) {
        this.calleeId = calleeId;
        this.callerRole = callerRole;
        this.callType = callType;
    }

    public Integer getCallerRole() {
        return callerRole;
    }

    public Integer getCallType() {
        return callType;
    }
}
