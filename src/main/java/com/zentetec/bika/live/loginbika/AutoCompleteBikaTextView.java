/*
 * Makes an account field whose suggestion list opens as soon as the field gains focus, with no
 * typing needed. Filtering is allowed at any text length, and gaining focus shows the list if the
 * adapter has entries and the view has a window.
 */
package com.zentetec.bika.live.loginbika;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * 账号输入框：获得焦点时即弹出已登录过的账号，不必先输入字符
 */
public class AutoCompleteBikaTextView extends AppCompatAutoCompleteTextView {

    public AutoCompleteBikaTextView(Context context) {
        super(context);
    }

    public AutoCompleteBikaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteBikaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        // With a true return the filter runs even on empty text, so every entry of the adapter can
        // be listed.
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The list needs an attached window; before that there is nothing to anchor it to.
        if (focused && getAdapter() != null && getAdapter().getCount() > 0 && getWindowToken() != null) {
            showDropDown();
        }
    }
}
