/*
 * Builds the emoji picker's list of the 80 code points from U+1F600 through U+1F64F, followed by
 * twelve -1 entries, and converts a code point to a String.
 */
package com.zentetec.bika.live.utilsbika.chat;

import java.util.ArrayList;
import java.util.List;

public class EmotionBikaUtils {

    /**
     * 获取所有emoji表情
     */
    public static List<Integer> getEmojiList(){
        List<Integer> emojiList = new ArrayList<>();


         int start = 0x1F600;
         int end = 0x1F64F;

        for (int i = start; i <= end; i++) {
            emojiList.add(i);
        }

        // The -1 entries only pad the list. Callers must skip them before calling
        // getEmojiByUnicode, because Character.toChars throws on negative values.
        for (int i = 0; i <12 ; i++) {
            emojiList.add(-1);
        }

        return emojiList;
    }

    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }
}
