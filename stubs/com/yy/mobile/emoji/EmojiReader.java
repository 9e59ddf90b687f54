// Stand-in for EmojiReader (not on Central): counts and cuts text by visible characters (grapheme clusters, ICU).
package com.yy.mobile.emoji;

import android.icu.text.BreakIterator;

import java.util.ArrayList;
import java.util.List;

public final class EmojiReader {

    public static final EmojiReader INSTANCE = new EmojiReader();

    private EmojiReader() {
    }

    /** A flag, a ZWJ family or a letter with its accents each count as one. */
    public int getTextLength(CharSequence text) {
        return boundaries(text).size() - 1;
    }

    /** start and end count visible characters; they are clamped to the text. */
    public CharSequence subSequence(CharSequence text, int start, int end) {
        List<Integer> b = boundaries(text);
        int n = b.size() - 1;
        start = Math.max(0, Math.min(start, n));
        end = Math.max(start, Math.min(end, n));
        return text == null ? "" : text.subSequence(b.get(start), b.get(end));
    }

    private static List<Integer> boundaries(CharSequence text) {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        if (text == null || text.length() == 0) return list;
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text.toString());
        it.first();
        for (int end = it.next(); end != BreakIterator.DONE; end = it.next()) {
            list.add(end);
        }
        return list;
    }
}
