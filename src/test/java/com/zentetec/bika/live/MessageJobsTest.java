/*
 * Robolectric tests that drive the app's messaging screens end to end against the local IM and
 * backend servers: the conversation list, text, emoji, photo and voice chat, scripted robot
 * questions, system notices, messages received in the background, customer service, the
 * free-message limit, blacklisting and message parsing. Most tests start through startControlled,
 * which resets the process-wide IM, RTM and blacklist caches, registers an account, runs the start
 * and main screens and waits until the IM client is connected as that user. Incoming traffic is
 * injected with deliver or systemNotice, and chats are opened with openChat. Server-side results
 * are read back through history and conversationIds, which idle the main looper so their callbacks
 * have run, and through backend, which reads the backend's recorded state by reflection.
 * forgetProcessState runs after each test and clears the state that would otherwise leak into the
 * next test.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.base.StartBikaActivity;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.MessageListBeanBika;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.callbika.CallDialBikaActivity;
import com.zentetec.bika.live.callbika.CallVirtualCalledBikaActivity;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BikaAIHelper;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.commionbika.voice.AudioPlayerMgrBika;
import com.zentetec.bika.live.databinding.ItemChatLocalImgBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteVoiceBikaBinding;
import com.zentetec.bika.live.databinding.ItemEmoticonChatBikaBinding;
import com.zentetec.bika.live.databinding.ItemMessageBikaBinding;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.paybika.OrderPayBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.chat.ChatBikaAdapter;
import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;
import com.zentetec.bika.live.tab3.chat.EmotionBikaAdapter;
import com.zentetec.bika.live.tab3.message.GiftBikaMessage;
import com.zentetec.bika.live.tab3.message.MessageBikaAdapter;
import com.zentetec.bika.live.tab3.message.MessageBikaFragment;
import com.zentetec.bika.live.tab3.message.SystemVoiceBikaMessage;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.tab4.VipStoreActivity;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.VoiceCacheBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zentetec.bika.live.utilsbika.chat.MessageParseBikaUtils;

import net.aihelp.init.AIHelpSupport;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BikaBackend;
import server.BikaPayments;

public class MessageJobsTest extends BikaTestBase {

    /**
     * Every IM target id in these tests is built here, by prefixing the uid with the chat head id,
     * so the conversations the tests look up use the same ids as the app's own conversations.
     */
    private static String head(String uid) {
        return ConstantChatBika.getChatHeadId() + uid;
    }

    /**
     * Logged in, with the IM stand-in connected as this user; the IM, RTM and blacklist caches start
     * as in a new process. The main screen's controller is kept, to send the app to the background.
     */
    private ActivityController<MainBikaActivity> startControlled() {
        // utils is null until some earlier code has created it, hence the check; logging out drops
        // a connection a previous test may have left open.
        if (RongYunClientBikaUtils.utils != null) RongYunClientBikaUtils.utils.logout();
        AgoraRTMBikaInstanceUtils.getInstance().destroyBika();
        FiltrationBlackListDataBika.localBlackListEntities = null;
        registerAccount();
        // setup takes the start screen through create, start and resume. The test then only peeks
        // at the next started activity, so the intent stays queued for the next step.
        ActivityController<StartBikaActivity> start = Robolectric.buildActivity(StartBikaActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent the start screen launched, so the main screen
        // is built with exactly the extras the app passed.
        ActivityController<MainBikaActivity> main = Robolectric.buildActivity(MainBikaActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The start screen is paused and stopped, as it would be once the main screen covers it.
        start.pause().stop();
        String uid = String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid());
        // The check uses contains rather than equals, so any prefix on the IM user id still
        // matches the bare uid, and the connected flag must be set too.
        waitFor(() -> RongIMClient.getCurrentUserId() != null && RongIMClient.getCurrentUserId().contains(uid)
                && RongYunClientBikaUtils.isConnect);
        return main;
    }

    /**
     * Used by tests that never need to background the main screen.
     */
    private MainBikaActivity startConnected() {
        return startControlled().get();
    }

    /** The blacklist cache and the push wiring are process-wide: later tests start without them. */
    @After
    public void forgetProcessState() {
        FiltrationBlackListDataBika.localBlackListEntities = null;
        BikaPayments.setPush(null);
        // a chat left resumed keeps its history observer, which would take later chats' pages too
        for (ActivityController<?> c : screens) {
            // Only chat screens still at least RESUMED are paused. Other screens in the list, and
            // chats already paused, are left as they are.
            if (c.get() instanceof ChitChatBikaActivity
                    && ((ChitChatBikaActivity) c.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) c.pause();
        }
    }

    /** What the IM server pushes: a message from an anchor, with the anchor's user info. */
    private Message deliver(String anchorUid, String name, MessageContent content) {
        // User info is attached before delivery because the list and the chat take the sender's
        // name and avatar from the message. The avatar URL follows the pattern
        // host/media/a<uid>.png.
        content.setUserInfo(new UserInfo(head(anchorUid), name, Uri.parse(host + "/media/a" + anchorUid + ".png")));
        // Returns the message as the IM client delivered it.
        return RongIMClient.deliverIncoming(Message.obtain(head(anchorUid), Conversation.ConversationType.PRIVATE, content));
    }

    @Test
    public void conversationList() {
        MainBikaActivity main = startConnected();
        // Two unread texts from the same anchor, so that conversation should show an unread count
        // of 2.
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        deliver("200001", "Luna", TextMessage.obtain("are you there"));
        // a conversation the user began with an anchor not known locally: its name comes from strong/search-anchor
        RongYunClientBikaUtils.getInstance(main).sendTextMsgBika("200002", "hi", 0, 1, false, null);
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        // Four rows are expected: the two rows at positions 0 and 1, plus Luna and Camila. indexOf
        // only searches from position 2, so a result above 1 means Camila's name has been
        // resolved.
        waitFor(() -> tab.msgAdapter != null && tab.msgAdapter.getData().size() == 4 && indexOf(tab, "Camila") > 1);
        List<MessageListBeanBika> rows = tab.msgAdapter.getData();
        assertEquals(head("100001"), rows.get(0).getTargetId());
        assertEquals(ConstantChatBika.ID_SERVICE_BIKA, rows.get(1).getTargetId());
        // Only Luna's conversation has unread messages, because Camila's was started by this user.
        // The tab badge must therefore show the same 2.
        assertEquals(2, rows.get(indexOf(tab, "Luna")).getUnreadMessageCount());
        waitFor(() -> "2".contentEquals(main.mCustomTabBikaView.getMesCountView().getText()));

        // Tapping pg shows a dialog, and tapping its a8i button must hide the tab badge and bring
        // Luna's unread count to 0.
        tab.view.findViewById(R.id.pg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.a8i).performClick();
        waitFor(() -> main.mCustomTabBikaView.getMesCountView().getVisibility() == View.GONE
                && tab.msgAdapter.getData().get(indexOf(tab, "Luna")).getUnreadMessageCount() == 0);

        // A long press on Camila's row shows a dialog whose kh button removes that row. Afterwards
        // three rows remain and Luna moves up to position 2.
        row(tab, indexOf(tab, "Camila")).clParentMessage.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kh).performClick();
        waitFor(() -> tab.msgAdapter.getData().size() == 3);
        assertEquals("Luna", tab.msgAdapter.getData().get(2).getSenderUserName());
    }

    /**
     * Rows 0 and 1 are skipped. The first row whose sender name matches wins, and -1 is returned
     * when there is none, which callers compare against 1.
     */
    private static int indexOf(MessageBikaFragment tab, String name) {
        List<MessageListBeanBika> rows = tab.msgAdapter.getData();
        for (int i = 2; i < rows.size(); i++) if (name.equals(rows.get(i).getSenderUserName())) return i;
        return -1;
    }

    /** Lays a list out at phone size, so that its rows exist. */
    private static void layOut(View list) {
        // Without an exact measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static ItemMessageBikaBinding row(MessageBikaFragment tab, int position) {
        // The list is laid out again on every call because its data may have changed since the
        // last layout. The cast to the message row binding fails if the position is not a
        // conversation row.
        layOut(tab.rlMsg);
        return (ItemMessageBikaBinding) ((MessageBikaAdapter.ViewHolder) tab.rlMsg.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Opens the chat with an anchor from the messages tab, as a tap on its row does. */
    private ChitChatBikaActivity openChat(MainBikaActivity main, String anchorName) {
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        waitFor(() -> tab.msgAdapter != null && indexOf(tab, anchorName) > 1);
        row(tab, indexOf(tab, anchorName)).clParentMessage.performClick();
        // nextStarted returns the chat screen that the row tap started. Waiting for a non-empty
        // adapter makes sure the first history page has loaded before the caller asserts on it.
        ChitChatBikaActivity chat = nextStarted(ChitChatBikaActivity.class);
        waitFor(() -> chat.mChatBikaAdapter.getItemCount() > 0);
        return chat;
    }

    private static void type(ChitChatBikaActivity chat, String text) {
        // The send button is clicked straight after setting the text, with no wait. Callers wait
        // for the result themselves.
        chat.binding.etChat.setText(text);
        chat.binding.btnSendChat.performClick();
    }

    @Test
    public void chatByTextWithFiveFreeMessages() {
        MainBikaActivity main = startConnected();
        // The loop bound is inclusive, so 31 messages arrive, "hello 0" through "hello 30".
        for (int i = 0; i <= 30; i++) deliver("200001", "Luna", TextMessage.obtain("hello " + i));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        // Only 30 of the 31 messages are expected on the first page. The oldest, "hello 0", is not
        // loaded yet.
        assertEquals(30, chat.mChatBikaAdapter.getItemCount());
        assertEquals("hello 30", chat.mChatBikaAdapter.getLastMsgBika().getMsg());
        // The last screen in the list is the chat just opened. Pausing and resuming it checks that
        // paging still works after the screen has been left and reopened.
        screens.get(screens.size() - 1).pause().resume(); // left and come back to: older messages still load
        chat.binding.refreshLayoutChat.autoRefresh();
        // The pull to refresh adds the one remaining message at index 0, so the adapter keeps the
        // oldest message first.
        waitFor(() -> chat.mChatBikaAdapter.getItemCount() == 31);
        assertEquals("hello 0", chat.mChatBikaAdapter.getData().get(0).getMsg());
        layOut(chat.binding.rlChat);
        // After layout, the first child is a received text row and uses the remote text binding.
        ChatBikaAdapter.ViewHolder row = (ChatBikaAdapter.ViewHolder) chat.binding.rlChat.getChildViewHolder(chat.binding.rlChat.getChildAt(0));
        assertTrue(((ItemChatRemoteBikaBinding) row.binding).tvMessageRemoteChat.getText().toString().startsWith("hello"));
        waitFor(() -> chat.binding.llBuyCoin.tvBuyHintYo.getText().length() > 0);

        // new char[100] holds 100 NUL characters, which replace turns into 100 'a's. Setting that
        // text alone, without pressing send, must raise a toast equal to i9 formatted with "100".
        chat.binding.etChat.setText(new String(new char[100]).replace('\0', 'a'));
        assertEquals(String.format(chat.getString(R.string.i9), "100"), ShadowToast.getTextOfLatestToast());
        chat.binding.etChat.setText("");
        chat.binding.emjChat.performClick();
        // The emoji panel's list needs its own layout before its first cell exists.
        layOut(chat.binding.rlEmotion);
        ItemEmoticonChatBikaBinding cell = (ItemEmoticonChatBikaBinding)
                ((EmotionBikaAdapter.ViewHolder) chat.binding.rlEmotion.findViewHolderForAdapterPosition(0)).binding;
        cell.llEmoticon.performClick();
        waitFor(() -> chat.binding.etChat.length() > 0);
        String emoji = cell.tvEmoticonChat.getText().toString();
        assertEquals(emoji, chat.binding.etChat.getText().toString());
        // On the first pass the emoji already in the input box is sent. Passes 2 to 5 type "hi 2"
        // through "hi 5", and after each send the count must reach 31 + i, which is 32 up to 36.
        for (int i = 1; i <= 5; i++) {
            if (i == 1) chat.binding.btnSendChat.performClick();
            else type(chat, "hi " + i);
            // n is a final copy of the loop variable so the lambda can capture it.
            int n = i;
            waitFor(() -> chat.mChatBikaAdapter.getItemCount() == 31 + n);
        }
        // Index 31 is the first message this user sent, after the 31 received ones, so it must be
        // the emoji.
        assertEquals(emoji, chat.mChatBikaAdapter.getData().get(31).getMsg());
        // After five sends the free-message counter is down to 0.
        assertEquals(0, chat.chatNumber);
        type(chat, "one more");
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing() && vip.findViewById(R.id.abu) != null);
        // The sixth send only shows the dialog with abu. The message is not added, so the count
        // stays at 36.
        assertEquals(36, chat.mChatBikaAdapter.getItemCount());

        chat.binding.ivFollowChat.performClick();
        // A successful follow hides the follow button.
        waitFor(() -> chat.binding.ivFollowChat.getVisibility() == View.GONE);
        chat.binding.ivReportChat.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.a9g) != null);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The loop just above drained the started-activity queue, so the intent peeked next can
        // only come from the call button.
        chat.binding.ivCallChatBika.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CallDialBikaActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendPhoto() throws Exception {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("send me a picture"));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        File jpeg = new File(app.getCacheDir(), "beach.jpg");
        // A 400x200 picture with a 200x200 square drawn on its left half. The size shows up again
        // in the uploaded file name and in the width check.
        BufferedImage picture = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(0, 0, 200, 200);
        ImageIO.write(picture, "jpg", jpeg);
        // The image permission is granted beforehand. The test then expects the tap to go straight
        // to an ACTION_PICK_IMAGES request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        chat.binding.imgChat.performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        // The pick result hands back the JPEG's file Uri, as a picker would.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Type 3 is the type the last message must reach once the picked photo has been sent.
        waitFor(() -> chat.mChatBikaAdapter.getLastMsgBika().getType() == 3);

        String url = chat.mChatBikaAdapter.getLastMsgBika().getMsg();
        // The URL must start with the configured image domain followed by /message_image/ and end
        // with _400_200.jpg, the picture's width and height.
        assertTrue(url, url.startsWith(BaseDataBikaUtil.getInstance().getBasicInfoBika().getImageDomain() + "/message_image/")
                && url.endsWith("_400_200.jpg"));
        // The photo is downloaded from the URL itself, and a width of 400 shows the stored file is
        // this picture. try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            BufferedImage uploaded = ImageIO.read(r.body().byteStream());
            assertEquals(400, uploaded.getWidth());
        }
        layOut(chat.binding.rlChat);
        // Position 0 is Luna's text, so position 1 is the sent photo. Its thumbnail height must be
        // 75 dp converted to pixels.
        ItemChatLocalImgBikaBinding row = (ItemChatLocalImgBikaBinding) ((ChatBikaAdapter.ViewHolder)
                chat.binding.rlChat.findViewHolderForAdapterPosition(1)).binding;
        assertEquals(DisplayMetricsBikaUtil.dip2px(chat, 75f), row.ivChat.getLayoutParams().height);
        // history returns the newest message first, so index 0 is the photo. Its remote Uri must
        // equal the URL above, with the SENT status.
        Message sent = history("200001").get(0);
        assertEquals(url, ((ImageMessage) sent.getContent()).getRemoteUri().toString());
        assertEquals(Message.SentStatus.SENT, sent.getSentStatus());
    }

    /** A field of the backend stand-in's state (null: the state itself), read as a server log would be. */
    private static Object backend(Object of, String name) {
        try {
            // When of is null, the name argument is ignored and the static field state of
            // BikaBackend is read with get(null). Otherwise the field is looked up among the
            // declared fields of of's runtime class only.
            Field f = of == null ? BikaBackend.class.getDeclaredField("state") : of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the backend recorded of this user's robot scripts (robot/chat-msg/pause, robot/chat-msg/answered). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> robotReports() {
        // Goes from the backend state to its accounts map, then to the entry for the logged-in
        // user's uid.
        Object account = ((Map<Long, Object>) backend(backend(null, null), "accounts")).get(BaseDataBikaUtil.getInstance().getUserInfo().getUid());
        // The robot map's keys take the form sid/msgId, for example "77/m1" in
        // answerScriptedQuestion.
        return (Map<String, String>) backend(account, "robot");
    }

    @Test
    public void answerScriptedQuestion() {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        // The answer panel stays hidden until a message asks for an answer.
        assertEquals(View.GONE, chat.binding.flEssay.getVisibility());
        TextMessage question = TextMessage.obtain("Do you like music?");
        // The extra asks for an answer: two choices ("Yes" and "No"), each with a reply, under sid
        // 77 and msgId m1.
        question.setExtra("{\"answerNeeded\":1,\"answerItem1\":\"Yes\",\"answerItem2\":\"No\",\"replyItem1\":\"Me too!\","
                + "\"replyItem2\":\"Oh\",\"sid\":77,\"msgId\":\"m1\",\"msgType\":1,\"timeLimit\":0}");
        deliver("200001", "Luna", question);
        // While the panel shows, the bottom input bar is hidden. The first choice's button carries
        // the text of answerItem1.
        waitFor(() -> chat.binding.flEssay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.binding.clBottom.getVisibility());
        assertEquals("Yes", chat.binding.ilEssay.btn1Essay.getText().toString());

        // Tapping "Yes" sends it as a chat message and brings back the bottom bar. The backend
        // must then record "answered" under key 77/m1. After that, replyItem1, "Me too!", must
        // arrive as the last message, with type 2.
        chat.binding.ilEssay.btn1Essay.performClick();
        waitFor(() -> "Yes".equals(chat.mChatBikaAdapter.getLastMsgBika().getMsg()));
        assertEquals(View.VISIBLE, chat.binding.clBottom.getVisibility());
        waitFor(() -> "answered".equals(robotReports().get("77/m1")));
        waitFor(() -> "Me too!".equals(chat.mChatBikaAdapter.getLastMsgBika().getMsg()));
        assertEquals(2, chat.mChatBikaAdapter.getLastMsgBika().getType());
    }

    @Test
    public void playVoiceMessage() {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        ChitChatBikaActivity chat = openChat(main, "Luna");
        String url = host + "/media/voice_200001.mp3";
        // The voice payload is raw JSON under the FD:SystemVoiceMsg object name, with a 15 second
        // duration, the remote URL and the sender.
        String json = "{\"duration\":15,\"remoteUrl\":\"" + url + "\",\"user\":{\"id\":\"" + head("200001")
                + "\",\"name\":\"Luna\",\"portrait\":\"" + host + "/media/a200001.png\"}}";
        RongIMClient.deliverIncoming(head("200001"), "FD:SystemVoiceMsg", json.getBytes(StandardCharsets.UTF_8));
        waitFor(() -> chat.mChatBikaAdapter.getLastMsgBika().getType() == 7);
        // The player is expected to open the cache proxy's URL, not the remote one. That is why
        // the media info below is registered for that exact data source.
        String proxied = new VoiceCacheBikaUtil().getProxy(chat).getProxyUrl(url);
        // MediaInfo(15000, 0) gives ShadowMediaPlayer a 15000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, Uri.parse(proxied)), new ShadowMediaPlayer.MediaInfo(15000, 0));
        layOut(chat.binding.rlChat);
        ItemChatRemoteVoiceBikaBinding row = (ItemChatRemoteVoiceBikaBinding) ((ChatBikaAdapter.ViewHolder)
                chat.binding.rlChat.findViewHolderForAdapterPosition(1)).binding;
        assertEquals(CommonBikaUtil.getDurationBika(15) + "''", row.tvVoiceRemoteChat.getText().toString());

        // A tap on the row starts playback of the proxied URL.
        row.llChat.performClick();
        waitFor(() -> AudioPlayerMgrBika.getInstance().mediaPlayer != null && AudioPlayerMgrBika.getInstance().mediaPlayer.isPlaying());
        assertEquals(proxied, AudioPlayerMgrBika.getInstance().playingUri.toString());
        // After 4500 ms of main-looper time, the label must show the value for 10 seconds, having
        // counted down from 15.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals(CommonBikaUtil.getDurationBika(10) + "''", row.tvVoiceRemoteChat.getText().toString());
        // A second tap must release the player at once, leaving mediaPlayer null. The label then
        // returns to the full 15 seconds.
        row.llChat.performClick();
        assertEquals(null, AudioPlayerMgrBika.getInstance().mediaPlayer);
        waitFor(() -> (CommonBikaUtil.getDurationBika(15) + "''").equals(row.tvVoiceRemoteChat.getText().toString()));
    }

    /** A system notice as the server pushes it: a TextMessage from the system account, without user info. */
    private static void systemNotice(String json) {
        // The content is the raw JSON as text, with no user info. The sender is the system
        // account's head id.
        RongIMClient.deliverIncoming(Message.obtain(head(ConstantChatBika.ID_SYSTEM_BIKA), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain(json)));
    }

    /** The stored messages of a conversation, newest first. */
    private static List<Message> history(String uid) {
        List<Message> messages = new ArrayList<>();
        // Asks for up to 100 messages, with -1 as the starting message id. Errors are ignored, so
        // a failure shows up as an empty list.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, head(uid), -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> page) {
                        messages.addAll(page);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // Idling the main looper lets a callback posted to the main thread run before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    private static List<String> conversationIds() {
        List<String> ids = new ArrayList<>();
        // The same pattern as history: the target ids are collected in the callback and returned
        // after idling the main looper. An error leaves the list empty.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) ids.add(c.getTargetId());
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return ids;
    }

    /** Buys the first diamond product through the app's order code by card; the payment is marked done. Returns the order id. */
    private String payFirstDiamonds(MainBikaActivity main) {
        // Server pushes for this user are turned into system notices, so the payment notice
        // reaches the IM as a system message. forgetProcessState clears this again.
        BikaPayments.setPush((imUserId, json) -> systemNotice(json));
        BikaProductInfo product = BaseDataBikaUtil.getInstance().getProductInfo().getDiamonds().get(0);
        // A one-element array, so the callback lambda can store the page URL.
        String[] page = new String[1];
        OrderPayBikaUtils.getInstance().doBikaPay(main, product, "card", "card", "", (title, url) -> page[0] = url);
        waitFor(() -> page[0] != null);
        // The order id is the last path segment of the pay page URL; for a page ending in /12345
        // it is "12345".
        String orderId = page[0].substring(page[0].lastIndexOf('/') + 1);
        // markPaid must accept the id, otherwise the id parsing above is wrong.
        assertTrue(BikaPayments.markPaid(orderId));
        return orderId;
    }

    @Test
    public void systemNotices() {
        MainBikaActivity main = startConnected();
        // The payment produces the first of three system notices.
        payFirstDiamonds(main);
        systemNotice("{\"type\":200,\"content\":\"Welcome to the app\"}");
        systemNotice("{\"type\":7}");
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        // The system conversation is row 0, and all three notices count as unread.
        waitFor(() -> tab.msgAdapter != null && tab.msgAdapter.getData().get(0).getUnreadMessageCount() == 3);
        row(tab, 0).clParentMessage.performClick();
        ChitChatBikaActivity chat = nextStarted(ChitChatBikaActivity.class);
        // Of the three notices, only two are expected as chat items. At the end, history must hold
        // only two as well.
        waitFor(() -> chat.mChatBikaAdapter.getItemCount() == 2);
        String title = BaseDataBikaUtil.getInstance().getProductInfo().getDiamonds().get(0).getTitle();
        // The first item is the payment notice, rendered as l0 with the diamond product's title.
        assertEquals(chat.getString(R.string.l0, title), chat.mChatBikaAdapter.getData().get(0).getMsg());
        assertEquals("Welcome to the app", chat.mChatBikaAdapter.getData().get(1).getMsg());
        // In the system chat the input bar, the call button and the follow button are all hidden.
        assertEquals(View.GONE, chat.binding.clBottom.getVisibility());
        assertEquals(View.GONE, chat.binding.ivCallChatBika.getVisibility());
        assertEquals(View.GONE, chat.binding.ivFollowChat.getVisibility());
        // A dialog is already showing when the chat opens. Its vi button must start
        // VipStoreActivity.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.vi).performClick();
        assertEquals(VipStoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, history(ConstantChatBika.ID_SYSTEM_BIKA).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void imReceivedInTheBackground() {
        ActivityController<MainBikaActivity> controller = startControlled();
        MainBikaActivity main = controller.get();

        long uid = BaseDataBikaUtil.getInstance().getUserInfo().getUid();
        // The anchor 200003 is blacklisted for this user before Mia's message arrives.
        FiltrationBlackListDataBika.addLocalBlackBika(new LocalBlackListBikaEntity(200003, uid, 1));
        deliver("200003", "Mia", TextMessage.obtain("hi"));
        deliver("200001", "Luna", TextMessage.obtain("hi"));
        // Mia's conversation must not stay on the IM server, so only Luna's is left.
        waitFor(() -> conversationIds().equals(List.of(head("200001"))));

        long balance = BaseDataBikaUtil.getInstance().getUserInfo().getBalance();
        String orderId = payFirstDiamonds(main);
        // Both effects of the payment are awaited: the user's balance rises, and the backend marks
        // the order as reported. Orders are keyed by the numeric order id.
        waitFor(() -> BaseDataBikaUtil.getInstance().getUserInfo().getBalance() > balance
                && (boolean) backend(((Map<Long, Object>) backend(backend(null, null), "orders")).get(Long.parseLong(orderId)), "reported"));

        while (shadowOf(app).getNextStartedActivity() != null) ;
        // With the queue drained just above, this type 2239 notice must be what launches the
        // incoming virtual call screen. Its content is a nested JSON string describing Camila (uid
        // 200002, sid 9) and a video URL.
        systemNotice("{\"type\":2239,\"content\":\"{\\\"uid\\\":200002,\\\"nickName\\\":\\\"Camila\\\",\\\"age\\\":\\\"24\\\","
                + "\\\"avatar\\\":\\\"" + host + "/media/a200002.png\\\",\\\"sid\\\":9,\\\"resUrl\\\":\\\"" + host + "/media/v.mp4\\\"}\"}");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CallVirtualCalledBikaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Pausing and stopping the main screen puts the app in the background.
        controller.pause().stop();
        deliver("200001", "Luna", TextMessage.obtain("miss you"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The message arrives while the app is in the background, so exactly one notification must
        // be posted, carrying the message text.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals("miss you", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
    }

    @Test
    public void customerService() {
        MainBikaActivity main = startConnected();
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        // Waits for the two rows at the top of the list and for the help SDK's initialization.
        waitFor(() -> tab.msgAdapter != null && tab.msgAdapter.getItemCount() >= 2 && BikaAIHelper.getInstance().isInitSuc());
        // The help SDK must be configured with the app uid as a decimal string.
        assertEquals(String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid()), AIHelpSupport.getUserConfig().getUserId());
        int shown = AIHelpSupport.getShownConversations().size();
        // Row 1 is the customer service row. A tap must show one more help conversation.
        row(tab, 1).clParentMessage.performClick();
        assertEquals(shown + 1, AIHelpSupport.getShownConversations().size());

        // With initSuc forced to false, a tap must only show the i7 toast and open no
        // conversation. The test then waits until initialization reports success again.
        BikaAIHelper.getInstance().initSuc = false;
        row(tab, 1).clParentMessage.performClick();
        assertEquals(tab.getString(R.string.i7), ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, AIHelpSupport.getShownConversations().size());
        waitFor(() -> BikaAIHelper.getInstance().isInitSuc());
    }

    // ---- rules ----

    @Test
    public void freeMessagesEndWhenTheServerCountsFiveUsed() {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        // five texts already sent from another device: the server counts them (report/free-text-message2 type 1)
        int[] reported = {0};
        // Each call reports one used free text of type 1. The callbacks are counted so the test
        // knows all five reached the server before the chat opens.
        for (int i = 0; i < 5; i++) NetRequestBikaUtils.getInstance().searchReportChatNumberYo(1, left -> reported[0]++);
        waitFor(() -> reported[0] == 5);
        ChitChatBikaActivity chat = openChat(main, "Luna");
        // The counter reaches 0 from the server's count alone, without any send from this screen.
        waitFor(() -> chat.chatNumber == 0);
        type(chat, "hi");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.abu) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // The image button is blocked the same way as text and shows the same abu dialog.
        chat.binding.imgChat.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.abu) != null);
        // Only Luna's delivered message is stored, so neither blocked attempt was sent.
        assertEquals(1, history("200001").size());
    }

    @Test
    public void blacklistedConversationsLeaveTheList() {
        MainBikaActivity main = startConnected();
        deliver("200001", "Luna", TextMessage.obtain("hello"));
        deliver("200002", "Camila", TextMessage.obtain("hola"));
        // Both conversations exist on the server before 200002 is blacklisted.
        waitFor(() -> conversationIds().size() == 2);
        FiltrationBlackListDataBika.addLocalBlackBika(new LocalBlackListBikaEntity(200002,
                BaseDataBikaUtil.getInstance().getUserInfo().getUid(), 1));
        main.mCustomTabBikaView.setCurrentItem(3);
        MessageBikaFragment tab = main.messageTabBikaFragment;
        waitFor(() -> tab.msgAdapter != null && indexOf(tab, "Luna") == 2);
        // Two top rows plus Luna make three, so Camila's row is filtered out.
        assertEquals(3, tab.msgAdapter.getItemCount());
        // Blacklisting must also remove Camila's conversation and history from the IM server, not
        // just hide the row.
        waitFor(() -> conversationIds().equals(List.of(head("200001"))) && history("200002").isEmpty());
    }

    @Test
    public void messageParsing() {
        // No IM connection is needed: the parser works on Conversation objects built locally by
        // conversation().
        startLoggedIn();
        MessageParseBikaUtils parse = MessageParseBikaUtils.getInstance();
        BikaProductInfo vip = BaseDataBikaUtil.getInstance().getProductInfo().getVipMembers().get(0);
        String system = head(ConstantChatBika.ID_SYSTEM_BIKA), anchor = head("200001");
        // A system message of type 1 with a product id is rendered as l0 with that product's
        // title.
        assertEquals(app.getString(R.string.l0, vip.getTitle()),
                parse.getLastMsgBika(conversation(system, TextMessage.obtain("{\"type\":1,\"productId\":\"" + vip.getProductId() + "\"}"))));
        assertEquals("notice", parse.getLastMsgBika(conversation(system, TextMessage.obtain("{\"type\":200,\"content\":\"notice\"}"))));
        // From the system account, type 9 yields an empty string. The same JSON from an anchor
        // (next assertion) is shown verbatim, so only system conversations are parsed as JSON.
        assertEquals("", parse.getLastMsgBika(conversation(system, TextMessage.obtain("{\"type\":9}"))));
        assertEquals("{\"type\":9}", parse.getLastMsgBika(conversation(anchor, TextMessage.obtain("{\"type\":9}"))));
        // Image, call-status and gift contents are each shown as their label string in square
        // brackets.
        assertEquals("[" + app.getString(R.string.k1) + "]", parse.getLastMsgBika(conversation(anchor, ImageMessage.obtain(null, null))));
        assertEquals("[" + app.getString(R.string.k2) + "]", parse.getLastMsgBika(conversation(anchor, new VideoCallStatusBikaMessage())));
        assertEquals("[" + app.getString(R.string.fs) + "]", parse.getLastMsgBika(conversation(anchor, new GiftBikaMessage())));
        assertEquals("[" + app.getString(R.string.k3) + "]", MessageParseBikaUtils.getMessageContentBika(new SystemVoiceBikaMessage()));

        // Status 4 with "65" gives g_ formatted with duration2Str(65).
        assertEquals(String.format(app.getString(R.string.g_), AppBikaUtils.duration2Str(65)),
                MessageParseBikaUtils.getCallMessageBika(app, 4, "65", false));
        // For status 1 the boolean argument chooses between g7 and g8.
        assertEquals(app.getString(R.string.g7), MessageParseBikaUtils.getCallMessageBika(app, 1, "0", false));
        assertEquals(app.getString(R.string.g8), MessageParseBikaUtils.getCallMessageBika(app, 1, "0", true));
        // Status 5 with a null duration gives "00:00", and the unknown status 99 gives an empty
        // string.
        assertEquals("00:00", MessageParseBikaUtils.getCallMessageBika(app, 5, null, true));
        assertEquals("", MessageParseBikaUtils.getCallMessageBika(app, 99, null, true));
    }

    private static Conversation conversation(String targetId, MessageContent latest) {
        // Only the target id and the latest message are set, which is all getLastMsgBika is given
        // here.
        Conversation c = new Conversation();
        c.setTargetId(targetId);
        c.setLatestMessage(latest);
        return c;
    }
}
