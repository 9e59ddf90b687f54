package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.View;

import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.bean.MessageListBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.databinding.ItemMessageBikaBinding;
import com.zentetec.bika.live.tab3.message.MessageBikaAdapter;
import com.zentetec.bika.live.tab3.message.MessageBikaFragment;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.callbika.CallDialBikaActivity;
import com.zentetec.bika.live.databinding.ItemEmoticonChatBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatLocalImgBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteBikaBinding;
import com.zentetec.bika.live.tab3.chat.ChatBikaAdapter;
import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;
import com.zentetec.bika.live.tab3.chat.EmotionBikaAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class MessageJobsTest extends BikaTestBase {

    private static String head(String uid) {
        return ConstantChatBika.getChatHeadId() + uid;
    }

    /** Logged in, with the IM stand-in connected as this user; the IM and RTM clients start as in a new process. */
    private MainBikaActivity startConnected() {
        if (RongYunClientBikaUtils.utils != null) RongYunClientBikaUtils.utils.logout();
        AgoraRTMBikaInstanceUtils.getInstance().destroyBika();
        MainBikaActivity main = startLoggedIn();
        String uid = String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid());
        waitFor(() -> RongIMClient.getCurrentUserId() != null && RongIMClient.getCurrentUserId().contains(uid)
                && RongYunClientBikaUtils.isConnect);
        return main;
    }

    /** What the IM server pushes: a message from an anchor, with the anchor's user info. */
    private static Message deliver(String anchorUid, String name, MessageContent content) {
        content.setUserInfo(new UserInfo(head(anchorUid), name, Uri.parse("http://127.0.0.1/media/a" + anchorUid + ".png")));
        return RongIMClient.deliverIncoming(Message.obtain(head(anchorUid), Conversation.ConversationType.PRIVATE, content));
    }

    @Test
    public void j30ConversationList() {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        deliver("200001", "Luna", TextMessage.obtain("are you there"));
        // a conversation the user began with an anchor not known locally: its name comes from E16
        RongYunClientBikaUtils.getInstance(main).sendTextMsgBika("200002", "hi", 0, 1, false, null);
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        waitFor(() -> tab.msgAdapter != null && tab.msgAdapter.getData().size() == 4 && indexOf(tab, "Camila") > 1);
        List<MessageListBeanBika> rows = tab.msgAdapter.getData();
        assertEquals(head("100001"), rows.get(0).getTargetId());
        assertEquals(ConstantChatBika.ID_SERVICE_BIKA, rows.get(1).getTargetId());
        assertEquals(2, rows.get(indexOf(tab, "Luna")).getUnreadMessageCount());
        waitFor(() -> "2".contentEquals(main.mCustomTabBikaView.getMesCountView().getText()));

        tab.view.findViewById(R.id.pg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.a8i).performClick();
        waitFor(() -> main.mCustomTabBikaView.getMesCountView().getVisibility() == View.GONE
                && tab.msgAdapter.getData().get(indexOf(tab, "Luna")).getUnreadMessageCount() == 0);

        row(tab, indexOf(tab, "Camila")).clParentMessage.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kh).performClick();
        waitFor(() -> tab.msgAdapter.getData().size() == 3);
        assertEquals("Luna", tab.msgAdapter.getData().get(2).getSenderUserName());
    }

    private static int indexOf(MessageBikaFragment tab, String name) {
        List<MessageListBeanBika> rows = tab.msgAdapter.getData();
        for (int i = 2; i < rows.size(); i++) if (name.equals(rows.get(i).getSenderUserName())) return i;
        return -1;
    }

    /** Lays a list out at phone size, so that its rows exist. */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static ItemMessageBikaBinding row(MessageBikaFragment tab, int position) {
        layOut(tab.rlMsg);
        return (ItemMessageBikaBinding) ((MessageBikaAdapter.ViewHolder) tab.rlMsg.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Opens the chat with an anchor from the messages tab, as a tap on its row does. */
    private ChitChatBikaActivity openChat(MainBikaActivity main, String anchorName) {
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        waitFor(() -> tab.msgAdapter != null && indexOf(tab, anchorName) > 1);
        row(tab, indexOf(tab, anchorName)).clParentMessage.performClick();
        ChitChatBikaActivity chat = nextStarted(ChitChatBikaActivity.class);
        waitFor(() -> chat.mChatBikaAdapter.getItemCount() > 0);
        return chat;
    }

    private static void type(ChitChatBikaActivity chat, String text) {
        chat.binding.etChat.setText(text);
        chat.binding.btnSendChat.performClick();
    }

    @Test
    public void j31ChatByTextWithFiveFreeMessages() {
        MainBikaActivity main = startConnected();
        for (int i = 0; i <= 30; i++) deliver("200001", "Luna", TextMessage.obtain("hello " + i));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        assertEquals(30, chat.mChatBikaAdapter.getItemCount());
        assertEquals("hello 30", chat.mChatBikaAdapter.getLastMsgBika().getMsg());
        chat.binding.refreshLayoutChat.autoRefresh();
        waitFor(() -> chat.mChatBikaAdapter.getItemCount() == 31);
        assertEquals("hello 0", chat.mChatBikaAdapter.getData().get(0).getMsg());
        layOut(chat.binding.rlChat);
        ChatBikaAdapter.ViewHolder row = (ChatBikaAdapter.ViewHolder) chat.binding.rlChat.getChildViewHolder(chat.binding.rlChat.getChildAt(0));
        assertTrue(((ItemChatRemoteBikaBinding) row.binding).tvMessageRemoteChat.getText().toString().startsWith("hello"));
        waitFor(() -> chat.binding.llBuyCoin.tvBuyHintYo.getText().length() > 0);

        chat.binding.etChat.setText(new String(new char[100]).replace('\0', 'a'));
        assertEquals(String.format(chat.getString(R.string.i9), "100"), ShadowToast.getTextOfLatestToast());
        chat.binding.etChat.setText("");
        chat.binding.emjChat.performClick();
        layOut(chat.binding.rlEmotion);
        ItemEmoticonChatBikaBinding cell = (ItemEmoticonChatBikaBinding)
                ((EmotionBikaAdapter.ViewHolder) chat.binding.rlEmotion.findViewHolderForAdapterPosition(0)).binding;
        cell.llEmoticon.performClick();
        waitFor(() -> chat.binding.etChat.length() > 0);
        String emoji = cell.tvEmoticonChat.getText().toString();
        assertEquals(emoji, chat.binding.etChat.getText().toString());
        for (int i = 1; i <= 5; i++) {
            if (i == 1) chat.binding.btnSendChat.performClick();
            else type(chat, "hi " + i);
            int n = i;
            waitFor(() -> chat.mChatBikaAdapter.getItemCount() == 31 + n);
        }
        assertEquals(emoji, chat.mChatBikaAdapter.getData().get(31).getMsg());
        assertEquals(0, chat.chatNumber);
        type(chat, "one more");
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing() && vip.findViewById(R.id.abu) != null);
        assertEquals(36, chat.mChatBikaAdapter.getItemCount());

        chat.binding.ivFollowChat.performClick();
        waitFor(() -> chat.binding.ivFollowChat.getVisibility() == View.GONE);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        chat.binding.ivCallChatBika.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CallDialBikaActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j32SendPhoto() throws Exception {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("send me a picture"));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        File jpeg = new File(app.getCacheDir(), "beach.jpg");
        BufferedImage picture = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(0, 0, 200, 200);
        ImageIO.write(picture, "jpg", jpeg);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        chat.binding.imgChat.performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        waitFor(() -> chat.mChatBikaAdapter.getLastMsgBika().getType() == 3);

        String url = chat.mChatBikaAdapter.getLastMsgBika().getMsg();
        assertTrue(url, url.startsWith(BaseDataBikaUtil.getInstance().getBasicInfoBika().getImageDomain() + "/message_image/")
                && url.endsWith("_400_200.jpg"));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            BufferedImage uploaded = ImageIO.read(r.body().byteStream());
            assertEquals(400, uploaded.getWidth());
        }
        layOut(chat.binding.rlChat);
        ItemChatLocalImgBikaBinding row = (ItemChatLocalImgBikaBinding) ((ChatBikaAdapter.ViewHolder)
                chat.binding.rlChat.findViewHolderForAdapterPosition(1)).binding;
        assertEquals(DisplayMetricsBikaUtil.dip2px(chat, 75f), row.ivChat.getLayoutParams().height);
        Message[] sent = new Message[1];
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, head("200001"), -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> page) {
                        sent[0] = page.get(0);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        waitFor(() -> sent[0] != null);
        assertEquals(url, ((ImageMessage) sent[0].getContent()).getRemoteUri().toString());
        assertEquals(Message.SentStatus.SENT, sent[0].getSentStatus());
    }
}
