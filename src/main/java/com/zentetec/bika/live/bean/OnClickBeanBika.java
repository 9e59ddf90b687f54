/*
 * Carries the details of a click on the item at a given position: optionally the View, a name, a
 * type, the message text and id, and purchase values such as price, diamond and productId. Each of
 * the four constructors sets position plus a different subset of fields; every other field keeps
 * its default of 0 or null until a setter fills it. Nothing is derived or validated.
 */
package com.zentetec.bika.live.bean;

import android.view.View;

public class OnClickBeanBika extends BaseBeanBika {
    private int type;
    private String msg;
    private String name;
    private String param;
    private int msgId;
    private String name2;
    private String param2;
    /**
     * price, diamond, productId, count, name2, param and param2 have no constructor argument and
     * are filled only through their setters.
     */
    private int price;
    private int diamond;
    private String productId;
    /**
     * Holds a direct reference to the clicked View, which stays reachable for as long as this
     * object is kept.
     */
    private View view;
    private int position;
    private int count;

    /**
     * Sets only position; view, name and msg read null, and type and msgId read 0.
     */
    public OnClickBeanBika(int position) {
        this.position = position;
    }

    public OnClickBeanBika(int position, View view) {
        this.position = position;
        this.view = view;
    }

    public OnClickBeanBika(int position, String name) {
        this.name = name;
        this.position = position;
    }


    /**
     * The only constructor that sets type, msg and msgId; name and view stay null.
     */
    public OnClickBeanBika(int position, int type, String msg, int msgId) {
        this.type = type;
        this.msg = msg;
        this.msgId = msgId;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProductId() {
        return productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public String getParam2() {
        return param2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getParam() {
        return param;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public int getPrice() {
        return price;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public View getView() {
        return view;
    }

    public String getName2() {
        return name2;
    }

    public void setParam(String param) {
        this.param = param;
    }

}
