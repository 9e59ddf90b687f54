/*
 * Sets a TextView to a formatted message in which one inserted word is drawn in a different
 * colour. Both methods format wholeContent with textContent, find where textContent first appears,
 * and colour that range. The first takes its colour from an app colour resource and the second
 * uses the colour passed in.
 */
package com.zentetec.bika.live.utilsbika;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;

public class SpannableStringBikaUtils {

    /**
     * 设置不同颜色的字
     */
    public static void setSpannableTextColor(String textContent, String wholeContent, int  color, TextView tvContent) {

        int selectColor = BasicCommonBika.getAppContext().getResources().getColor(R.color.re);
        //文字
        String contentMsg = String.format(wholeContent, textContent);
        int[] colors = new int[1];
        // Example: "Sent %s gifts" with "3" becomes "Sent 3 gifts", giving index 5 and a span of 5
        // to 6. textContent must appear in the result, or the start index is -1.
        colors[0] = contentMsg.indexOf(textContent);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentMsg);

        for (int i = 0; i < colors.length; i++) {
            // EXCLUSIVE_INCLUSIVE means text typed right after the coloured word also takes the
            // colour.
            textBuilder.setSpan(
                    new ForegroundColorSpan(selectColor),
                    colors[i],
                    colors[i] + textContent.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        tvContent.setText(textBuilder);

    }

    public static void setSpannableTextColor2(String textContent, String wholeContent, int  color, TextView tvContent) {

        // Same steps as above, using the colour given by the caller.
        int selectColor =color;
        //文字
        String contentMsg = String.format(wholeContent, textContent);
        int[] colors = new int[1];
        colors[0] = contentMsg.indexOf(textContent);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentMsg);

        for (int i = 0; i < colors.length; i++) {
            textBuilder.setSpan(
                    new ForegroundColorSpan(selectColor),
                    colors[i],
                    colors[i] + textContent.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        tvContent.setText(textBuilder);

    }
}
