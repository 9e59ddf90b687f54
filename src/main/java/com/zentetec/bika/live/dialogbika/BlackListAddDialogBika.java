/*
 * Shows a notice dialog that cannot be closed by tapping outside or by any key, only by its single
 * button, and reacts to that button according to a type code. addBlackListDialogBika builds the
 * dialog, wires the button through addListener and then shows it. getInstance returns a new object
 * each time, so nothing carries over between calls.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

public class BlackListAddDialogBika {
    public static BlackListAddDialogBika getInstance(){
        return new BlackListAddDialogBika();
    }

    public void addBlackListDialogBika(Activity activity,String otherHdId,int type,int from){
        CustomDialogBika blackListDialog = new CustomDialogBika(activity, R.layout.dd, R.style.gq,true);
        blackListDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, Back included, so the button is the only way
        // out.
        blackListDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        blackListDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = blackListDialog.getDialogView();
        addListener(activity,otherHdId,type,blackListDialog,view);
        CommonBikaUtil.showDialogBika(activity,blackListDialog);
    }

    public final void addListener(Activity activity, String otherHdId, int type, CustomDialogBika blackListDialog, View view) {
        TextView appealTv = view.findViewById(R.id.kh);
        appealTv.setOnClickListener(view1 -> {
            CommonBikaUtil.closeDialogBika(activity, blackListDialog);
            // Type 0 only finishes the activity while it is reported running. Type 2 does the same
            // and then removes the chat conversation whose id CommonBikaUtil.addHeadIdChatBika
            // builds from otherHdId; that removal runs even when the activity was not running. Any
            // other type just closes the dialog.
            switch (type){
                case 0:
                    if(JudeBikaUtils.isActivityRunning(activity)){
                        activity.finish();
                    }
                    break;
                case 2:
                    if(JudeBikaUtils.isActivityRunning(activity)){
                        activity.finish();
                    }
                    RongYunClientBikaUtils.getInstance(activity).removeConversationBika(CommonBikaUtil.addHeadIdChatBika(otherHdId));
                    break;
                default:break;
            }
        });
    }
}
