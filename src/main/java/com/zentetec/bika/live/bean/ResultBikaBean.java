package com.zentetec.bika.live.bean;

/**
 * Reply envelope {code, msg, data} of every request. data is kept untyped: an encrypted string for
 * the strong endpoints, or whatever JSON the raw endpoints send.
 */
public class ResultBikaBean extends BaseBeanBika {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
