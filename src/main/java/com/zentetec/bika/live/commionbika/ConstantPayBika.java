/*
 * Payment constants; the pay country comes from ConstantBika's cached user country.
 */
package com.zentetec.bika.live.commionbika;

public class ConstantPayBika {

    public static String PAY_COUNTRY = "";

    public static String EVENT_ADJUST_PURCHASE = "ADJUST_EVENT_TOKEN";


    /**
     * Delegates to getUserCountry, so it returns "ALL" while no product entity is stored.
     */
    public static String getPayCountry(){
        return  ConstantBika.getUserCountry();
    }
}
