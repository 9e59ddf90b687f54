/*
 * Turns IM message objects into short preview strings. Plain text is shown as it is, while image,
 * call, gift and voice messages become a localized label in brackets. A text message in a
 * conversation whose target id contains the system id is parsed as JSON into a SystemBikaMessage
 * and rendered by doPaySuccessfulTipsBika, which looks up product titles in the shared product
 * info. getCallMessageBika maps a numeric call reason to a string.
 */
package com.zentetec.bika.live.utilsbika.chat;

import android.content.Context;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.ProductInfoBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.tab3.message.GiftBikaMessage;
import com.zentetec.bika.live.tab3.message.RobotCallVideoBikaMessage;
import com.zentetec.bika.live.tab3.message.SystemBikaMessage;
import com.zentetec.bika.live.tab3.message.SystemVoiceBikaMessage;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class MessageParseBikaUtils {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static MessageParseBikaUtils messageParseBikaUtils;

    /**
     * Returns an empty string when the latest message matches none of the types checked.
     */
    public String getLastMsgBika(Conversation conversation) {

        String msg = "";

        if (conversation.getLatestMessage() instanceof TextMessage) {
            // The check is contains, not equals, so any target id that includes the system id
            // takes the JSON path.
            if (!conversation.getTargetId().contains(ConstantChatBika.ID_SYSTEM_BIKA)) {
                msg = ((TextMessage) conversation.getLatestMessage()).getContent();
            } else {
                if (conversation.getLatestMessage() instanceof TextMessage) {
                    TextMessage textMessage;
                    textMessage = (TextMessage) conversation.getLatestMessage();
                    // doPaySuccessfulTipsBika calls methods on the parsed object straight away, so
                    // the content must parse into a non-null SystemBikaMessage.
                    SystemBikaMessage systemMessage = JsonBikaUtil.parseJsonToBean(textMessage.getContent(), SystemBikaMessage.class);
                    msg = doPaySuccessfulTipsBika(systemMessage);
                } else if (conversation.getLatestMessage() instanceof ImageMessage) {//sticker
                    msg = "[" + ApplicationBika.contextBika.getString(R.string.k1) + "]";
                }
            }
        } else if (conversation.getLatestMessage() instanceof VideoCallStatusBikaMessage) {
            // Video call status and robot call messages share one label; system voice and plain
            // voice messages likewise share one below.
            msg = "[" + ApplicationBika.contextBika.getString(R.string.k2) + "]";
        } else if (conversation.getLatestMessage() instanceof RobotCallVideoBikaMessage) {
            msg = "[" + ApplicationBika.contextBika.getString(R.string.k2) + "]";
        } else if (conversation.getLatestMessage() instanceof ImageMessage) {//sticker
            msg = "[" + ApplicationBika.contextBika.getString(R.string.k1) + "]";
        } else if (conversation.getLatestMessage() instanceof GiftBikaMessage) {//gift
            msg = "[" + ApplicationBika.contextBika.getResources().getString(R.string.fs) + "]";
        } else if (conversation.getLatestMessage() instanceof SystemVoiceBikaMessage ) {

            msg = "[" + ApplicationBika.contextBika.getString(R.string.k3) + "]";
        } else if (conversation.getLatestMessage() instanceof VoiceMessage ) {
            msg = "[" + ApplicationBika.contextBika.getString(R.string.k3) + "]";
        }


        return msg;
    }

    
    /**
     * On the sending side, reasons 1 and 2 share one string with reasons 3 and 7; on the receiving
     * side, 1 and 2 each get their own. Reason 4 formats the duration, 5 gives the fixed text
     * "00:00", 6 has its own string, and any other reason returns an empty string.
     */
    public static String getCallMessageBika(Context context, int reason, String duration, boolean isSendMessage) {

        String text = "";
        
        switch (reason) {
            case 1:
                if (isSendMessage) {
                    text = context.getString(R.string.g8);
                }else {
                    text = context.getString(R.string.g7);
                }
                break;
                
            case 2:
                if (isSendMessage) {
                    text = context.getString(R.string.g8);
                }else {
                    text = context.getString(R.string.g6);
                }
                break;
            case 4:
                try {
                    // duration is parsed as a long and formatted by duration2Str. If either step
                    // throws, for example on a non-numeric value, the raw duration string goes
                    // into the same format instead.
                    text = String.format(context.getResources().getString(R.string.g_), AppBikaUtils.duration2Str(Long.parseLong(duration)));
                } catch (Exception e) {
                    text = String.format(context.getResources().getString(R.string.g_), duration);
                }
                break;
            case 6:
                text = context.getString(R.string.g9);
                break;
            case 5:
                text = "00:00";
                break;
            case 3:
                text = context.getString(R.string.g8);
                break;
            case 7:
                text = context.getString(R.string.g8);
                break;
                
            default:
                break;
        }
        return text;
    }
    
    /**
     * Same type-to-label mapping as getLastMsgBika, but for a single message and without the
     * system-message JSON path; unmatched types give an empty string.
     */
    public static String getMessageContentBika(MessageContent message){
        String content = "";
        if (message instanceof  TextMessage){
            content = ((TextMessage) message).getContent();
        }else if (message instanceof  ImageMessage){
            content = "[" + ApplicationBika.contextBika.getString(R.string.k1)+"]";
        }else if (message instanceof GiftBikaMessage) {//gift
            content = "[" + ApplicationBika.contextBika.getResources().getString(R.string.fs) + "]";
        } else if (message instanceof VideoCallStatusBikaMessage) {//video call status
            content = "[" + ApplicationBika.contextBika.getString(R.string.k2)+"]";
        } else if (message instanceof RobotCallVideoBikaMessage) {//video call status
            content = "[" + ApplicationBika.contextBika.getString(R.string.k2)+"]";
        }else if (message instanceof SystemVoiceBikaMessage ){
            content = "[" + ApplicationBika.contextBika.getString(R.string.k3) + "]";
        }else if (message instanceof VoiceMessage ){
            content = "[" + ApplicationBika.contextBika.getString(R.string.k3) + "]";
        }
        return content;
    }

    public static MessageParseBikaUtils getInstance(){
        if (messageParseBikaUtils == null){
            messageParseBikaUtils = new MessageParseBikaUtils();

        }
        return messageParseBikaUtils;
    }



    /**
     * Type 1 searches the VIP products and type 0 the diamond products for a matching product id,
     * then formats the title into the same string resource; if nothing matches, an empty title is
     * formatted in. Type 200 returns the message's own content, and any other type returns an
     * empty string.
     */
    public String doPaySuccessfulTipsBika(SystemBikaMessage systemBikaMessage) {
        String toastString = "";
        // The lists of the shared product info are read directly, so it must already be loaded
        // when type 0 or 1 arrives.
        ProductInfoBikaBean productInfoBikaBean = BaseDataBikaUtil.getInstance().getProductInfo();
        List<BikaProductInfo> productInfoBeanList;
        String productId = systemBikaMessage.getProductId();
        // 支付成功类型 0--钻石 1--vip 200--提示消息
        int type = systemBikaMessage.getType();
        switch (type) {
            case 1:
                String vipTitle = "";
                productInfoBeanList = productInfoBikaBean.getVipMembers();
                for (int index = 0, length = productInfoBeanList.size(); index < length; index++) {
                    BikaProductInfo vipInfo = productInfoBeanList.get(index);
                    // equals is called on the message's product id, so messages of type 0 or 1
                    // must carry one; the first matching product wins.
                    if (productId.equals(vipInfo.getProductId())) {
                        vipTitle = vipInfo.getTitle();
                        break;
                    }
                }
                toastString = ApplicationBika.contextBika.getString(R.string.l0, vipTitle);
                break;
            case 0:
                String diamondTitle = "";
                productInfoBeanList = productInfoBikaBean.getDiamonds();
                for (int index = 0, length = productInfoBeanList.size(); index < length; index++) {
                    BikaProductInfo diamondItem = productInfoBeanList.get(index);
                    if (productId.equals(diamondItem.getProductId())) {
                        diamondTitle = diamondItem.getTitle();
                        break;
                    }
                }
                toastString = ApplicationBika.contextBika.getString(R.string.l0, diamondTitle);
                break;

            case 200:
                toastString = systemBikaMessage.getContent();
                break;
        }
        return toastString;
    }

}
