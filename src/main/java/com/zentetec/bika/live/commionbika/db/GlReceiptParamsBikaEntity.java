/*
 * Holds one record as an ObjectBox entity: a store ID, receipt and sign strings, a numeric order
 * ID and a trade order number string.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GlReceiptParamsBikaEntity {

    /**
     * The cursor reads and writes this through getId and setId; 0 marks an object not yet stored.
     */
    @Id
    public long id;

    private String receipt;

    private String sign;

    public long orderId;

    private String tradeOrderNo;


    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setTradeOrderNo(String tradeOrderNo) {
        this.tradeOrderNo = tradeOrderNo;
    }

    public String getTradeOrderNo() {
        return tradeOrderNo;
    }

    public String getReceipt() {
        return receipt;
    }
}
