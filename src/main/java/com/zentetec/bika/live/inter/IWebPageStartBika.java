package com.zentetec.bika.live.inter;

/**
 * Opens a payment page inside the app.
 */
public interface IWebPageStartBika {
    void startWebPage(String title, String url);
}
