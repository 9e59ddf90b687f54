/*
 * Holds typed references to the in-app web screen's views: a WebView, two TextViews, an ImageView
 * and a View. A subclass maps them and passes them in, and each is stored once in a public final
 * field.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the in-app web page.
 */
public abstract class ActivityWebBikaBinding extends ViewDataBinding {
    public final ImageView ivBackWeb;
    public final TextView tvSubTitleWeb;
    public final TextView tvTitleWeb;
    public final View viewTopStatusBar;
    public final WebView webViewBika;

    /**
     * Arguments arrive in alphabetical order of field name.
     */
    public ActivityWebBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackWeb,
            TextView tvSubTitleWeb,
            TextView tvTitleWeb,
            View viewTopStatusBar,
            WebView webViewBika) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackWeb = ivBackWeb;
        this.tvSubTitleWeb = tvSubTitleWeb;
        this.tvTitleWeb = tvTitleWeb;
        this.viewTopStatusBar = viewTopStatusBar;
        this.webViewBika = webViewBika;
    }
}
