/*
 * Turns an amount held in hundredths into a two-decimal string, rounding half up; for example,
 * 1999 becomes "19.99" and 5 becomes "0.05". A null amount gives "".
 */
package com.zentetec.bika.live.utilsbika;

import java.math.BigDecimal;

public class PriceNormalizeBikaUtils {
    public static String normalizePriceBika(Long amount) {
        if (amount == null) return "";
        double price = (amount / 100.0);
        BigDecimal bigDecimal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }
}
