/*
 * Asks the user to confirm deleting one chat conversation in a two-button dialog. On confirm it
 * removes the conversation by target id and refreshes the total unread count.
 */
package com.zentetec.bika.live.dialogbika;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;

public class MsgConversationDeleteDialogBika {

    /**
     * Returns a new instance on each call, so no state is shared between dialogs.
     */
    public static MsgConversationDeleteDialogBika getInstance() {
        return new MsgConversationDeleteDialogBika();
    }

    public void deleteConversationDialogBika(BaseBikaActivity baseBikaActivity, String targetId) {
        CustomDialogBika customDialogBika = new CustomDialogBika(baseBikaActivity, R.layout.d8, R.style.gq);
        // Touching outside does not close it.
        customDialogBika.setCanceledOnTouchOutside(false);
        View view = customDialogBika.getDialogView();
        view.findViewById(R.id.h5).setOnClickListener(v -> CommonBikaUtil.closeDialogBika(baseBikaActivity, customDialogBika));
        view.findViewById(R.id.kh).setOnClickListener(v -> {
            // The dialog closes first; then the conversation is removed and the unread total is
            // recounted, in that order.
            CommonBikaUtil.closeDialogBika(baseBikaActivity, customDialogBika);
            RongYunClientBikaUtils.getInstance(baseBikaActivity).removeConversationBika(targetId);
            RongYunClientBikaUtils.getInstance(baseBikaActivity).setTotalUnreadCount();
        });
        CommonBikaUtil.showDialogBika(baseBikaActivity, customDialogBika);
    }

}
