/*
 * Helpers for an EditText: reading the cursor position, and deleting the one character or emoji
 * just before the cursor. Lengths are counted through EmojiReader, so an emoji made of several
 * chars is removed as a whole.
 */
package com.zentetec.bika.live.utilsbika.chat;

import android.widget.EditText;

import com.yy.mobile.emoji.EmojiReader;

public class EditTextBikaUtils {

    /**
     * 获取EditText当前游标
     */
    public static int getEditTextCursorIndex(EditText edit){
        return edit.getSelectionStart();
    }

    /**
     * 删除表情
     */
    public static void deleteText(EditText editText){
        int cursorIndex = editText.getSelectionStart();
        StringBuilder builder = new StringBuilder(editText.getText().toString());
        // Does nothing at the start of the text or when there is no selection, where
        // getSelectionStart returns -1.
        if(cursorIndex > 0 && cursorIndex <= builder.length() ){
            String backText = builder.substring(0,cursorIndex);
            int codePointCount = EmojiReader.INSTANCE.getTextLength(backText);
            String frontText = builder.substring(cursorIndex);
            // Keeps all but the last emoji-aware unit of the text before the cursor, rebuilds the
            // text around it, and puts the cursor at the end of the shortened part.
            backText = EmojiReader.INSTANCE.subSequence(backText,0,codePointCount - 1).toString();
            editText.setText(backText + frontText);
            editText.setSelection(backText.length());
        }
    }
}
