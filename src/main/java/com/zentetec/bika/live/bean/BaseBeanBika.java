/*
 * Base class whose one public field app every subclass inherits directly.
 */
package com.zentetec.bika.live.bean;

public class BaseBeanBika {
    public String app;
}
