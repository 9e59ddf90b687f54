/*
 * Adds one public param field on top of data binding's BaseObservable.
 */
package com.zentetec.bika.live.bean;

import androidx.databinding.BaseObservable;

public class BaseObservableBika extends BaseObservable {
        public String param;
}
