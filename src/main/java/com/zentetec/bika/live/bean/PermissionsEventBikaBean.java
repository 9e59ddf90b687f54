/*
 * Pairs an int type with an optional IPermissionsCall callback. The callback can be set only at
 * construction, since it has no setter. The type-only constructor leaves the callback null, and
 * the callback-only constructor leaves type at 0.
 */
package com.zentetec.bika.live.bean;

import android.app.Activity;

public class PermissionsEventBikaBean extends BaseBeanBika {

    public interface IPermissionsCall{

        void permissionsCall(int requestCode, Activity context);

    }

    private PermissionsEventBikaBean.IPermissionsCall iPermissionsCall;
    private  int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PermissionsEventBikaBean(PermissionsEventBikaBean.IPermissionsCall iPermissionsCall, int type) {
        this.iPermissionsCall = iPermissionsCall;
        this.type = type;
    }

    public PermissionsEventBikaBean(int type) {
        this.type = type;
    }

    public PermissionsEventBikaBean(PermissionsEventBikaBean.IPermissionsCall iPermissionsCall) {
        this.iPermissionsCall = iPermissionsCall;
    }
    public PermissionsEventBikaBean.IPermissionsCall getiPermissionsCall() {
        return iPermissionsCall;
    }


}
