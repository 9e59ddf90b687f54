/*
 * Shows one web page inside the app with a title bar. webLaunchBika packs title, subtitle and url
 * into intent extras and starts the screen from the application context; onCreate reads them back,
 * hides an empty subtitle, and configures the WebView before loading the url. Links with http or
 * https stay in the view, other schemes go to the system, and the page title fills in when no
 * title was passed. Back steps through the page history before it closes the screen, and onDestroy
 * releases the WebView.
 */
package com.zentetec.bika.live.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.databinding.ActivityWebBikaBinding;

/**
 * 内嵌网页：协议、隐私政策、活动链接、网页支付
 */
public class WebBikaActivity extends BaseBikaActivity {

    public ActivityWebBikaBinding webBikaBinding;

    public static void webLaunchBika(String title, String url) {
        // The two-argument form passes an empty subtitle, which onCreate turns into a hidden
        // subtitle line.
        webLaunchBika(title, "", url);
    }

    /**
     * Started from the application context, so callers need no Activity.
     */
    public static void webLaunchBika(String title, String subTitle, String url) {
        Intent intent = new Intent(ApplicationBika.contextBika, WebBikaActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("url", url);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, as the application context used here is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationBika.contextBika.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.as;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        // The base onCreate has already inflated getLayoutId() because it is non-zero, so
        // mViewBinding is set; this cast depends on that layout producing ActivityWebBikaBinding.
        webBikaBinding = (ActivityWebBikaBinding) mViewBinding;
        // The transparent status bar lets the content run under it, so this spacer is given the
        // status bar height to push the title bar down.
        setStatusLinearLayoutBika(this, webBikaBinding.viewTopStatusBar);
        String title = getIntent().getStringExtra("title");
        String subTitle = getIntent().getStringExtra("subTitle");
        webBikaBinding.tvTitleWeb.setText(title);
        webBikaBinding.tvSubTitleWeb.setText(subTitle);
        // For example, webLaunchBika(title, url) stores "", so the subtitle view is GONE and takes
        // no space.
        webBikaBinding.tvSubTitleWeb.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        webBikaBinding.ivBackWeb.setOnClickListener(v -> onBackPressed());

        WebView webView = webBikaBinding.webViewBika;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            /**
             * Web pages stay in this view; other schemes (payment apps, market://) go to the
             * system.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Returning false lets the WebView load the page itself.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) return false;
                try {
                    // When no installed app handles the scheme, the exception is swallowed; the
                    // method still returns true so the WebView does not try to load that url.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Banner links open without a title; the page's own title is shown then.
                if (TextUtils.isEmpty(title)) webBikaBinding.tvTitleWeb.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // For example, after the user follows two links, two back presses go back to the first
        // page and a third one closes the screen.
        if (webBikaBinding.webViewBika.canGoBack()) {
            webBikaBinding.webViewBika.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is released while the binding is still held; super then removes the screen
        // from the activity stack and disposes mSubscribe.
        webBikaBinding.webViewBika.destroy();
        super.onDestroy();
    }
}
