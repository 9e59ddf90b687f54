/*
 * Makes the spanned text look bold by drawing it with the paint's fake-bold setting, keeping its
 * typeface.
 */
package com.zentetec.bika.live.viewsbika;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 伪粗体：不换字体，只给画笔加粗描边
 */
public class FakeBoldSpanBika extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setFakeBoldText(true);
    }
}
