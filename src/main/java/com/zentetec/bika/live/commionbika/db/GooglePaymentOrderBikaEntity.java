package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A Google Play order kept until the server has it. reported is 0 until report/google-order
 * succeeds. The cursor writes id directly, so it stays public.
 */
@Entity
public class GooglePaymentOrderBikaEntity {

    private String orderId;

    private long createdTime;

    @Id
    public long id;

    private int reported;

    private String sign;

    private String content;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getReported() {
        return reported;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
