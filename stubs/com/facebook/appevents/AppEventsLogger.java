// Stand-in for Facebook app events (needs an initialised Facebook SDK and its servers): records purchase events in memory and sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {

    private static final List<Bundle> loggedPurchases = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** Records the parameters plus "amount" and "currency". */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("amount", purchaseAmount.toPlainString());
        event.putString("currency", currency.getCurrencyCode());
        synchronized (loggedPurchases) {
            loggedPurchases.add(event);
        }
    }

    public static List<Bundle> getLoggedPurchases() {
        synchronized (loggedPurchases) {
            return new ArrayList<>(loggedPurchases);
        }
    }
}
