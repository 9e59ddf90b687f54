package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class MessageJobsTest extends BikaTestBase {

    private static String head(String uid) {
        return ConstantChatBika.getChatHeadId() + uid;
    }

    /** Logged in, with the IM stand-in connected as this user. */
    private MainBikaActivity startConnected() {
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

    private static ItemMessageBikaBinding row(MessageBikaFragment tab, int position) {
        tab.rlMsg.measure(0, 0);
        tab.rlMsg.layout(0, 0, 1080, 1920);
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
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        assertTrue(chat.binding.rlChat.findViewHolderForAdapterPosition(0) != null);
        waitFor(() -> chat.binding.llBuyCoin.tvBuyHintYo.getText().length() > 0);

        chat.binding.etChat.setText(new String(new char[100]).replace('\0', 'a'));
        assertEquals(String.format(chat.getString(R.string.i9), "100"), ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 5; i++) {
            type(chat, "hi " + i + " \uD83D\uDE00");
            int n = i + 1;
            waitFor(() -> chat.mChatBikaAdapter.getItemCount() == n);
        }
        assertEquals("hi 5 \uD83D\uDE00", chat.mChatBikaAdapter.getLastMsgBika().getMsg());
        assertEquals(0, chat.chatNumber);
        type(chat, "one more");
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing() && vip.findViewById(R.id.abu) != null);
        assertEquals(6, chat.mChatBikaAdapter.getItemCount());

        chat.binding.ivFollowChat.performClick();
        waitFor(() -> chat.binding.ivFollowChat.getVisibility() == View.GONE);
        chat.binding.ivCallChatBika.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    }
}
