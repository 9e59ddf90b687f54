/*
 * End-to-end tests of the app's video-call flows run under Robolectric against a backend whose
 * state outlives each test: outgoing and incoming calls, robot and virtual calls, gifts, blocking,
 * call records, balance rules and whether screens lay out their controls. Each test first calls
 * ready() or startLoggedIn(), then drives the app through shared helpers. open() and started()
 * take started activities from the shadow application's queue and record their controllers in
 * opened. ringing() and anchorRings() record backend channel ids in channels. The @After method
 * uses both lists, together with the singletons the app keeps in static fields, to tear everything
 * down so the next test starts free.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.anchorbika.AnchorInfoBikaActivity;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.bean.CallRecordsBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.callbika.AIBMockCallBikaActivity;
import com.zentetec.bika.live.callbika.AgoraRTCBikaInstanceUtils;
import com.zentetec.bika.live.callbika.CallVirtualBikaActivity;
import com.zentetec.bika.live.callbika.CallVirtualCalledBikaActivity;
import com.zentetec.bika.live.callbika.CallVirtualOverBikaActivity;
import com.zentetec.bika.live.viewsbika.video.MultiVideoCustomManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.callbika.CallCalledBikaActivity;
import com.zentetec.bika.live.callbika.CallDialBikaActivity;
import com.zentetec.bika.live.callbika.CallOnLineBikaActivity;
import com.zentetec.bika.live.callbika.CallOverBikaActivity;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.databinding.ItemCallRecordsBikaBinding;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;
import com.zentetec.bika.live.tab3.message.GiftBikaMessage;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.tab4.CallRecordBikaFragment;
import com.zentetec.bika.live.tab4.CallRecordsBikaActivity;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.viewsbika.gift.GiftDialogBikaUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BikaBackend;

public class CallJobsTest extends BikaTestBase {

    /**
     * Anchor uid used as Luna throughout; it is both the RTM callee id and, parsed as an int, the
     * RTC uid whose join and leave the tests simulate.
     */
    private static final String LUNA = "200001";
    /**
     * Dial screen most recently opened by ringing() or by anOfflineAnchorFailsTheDial, so tests
     * can press its hang-up button or wait for it to finish.
     */
    private CallDialBikaActivity lastDial;

    /**
     * Blocks in real wall-clock time by polling waitFor until the deadline passes; used where the
     * app or backend measures real seconds, not the looper's clock.
     */
    private void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Set by ready(); endCall reads it to stop the robot-call task, and tests that ignore
     * ready()'s return value reach the main screen through it.
     */
    private MainBikaActivity main;
    /**
     * Controllers of every screen opened through open(), in order; endCall drives each to
     * destroyed and gone() removes those already destroyed.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Backend channel ids of calls this test created; endCall completes each one on the server so
     * the anchors are not left busy for later tests.
     */
    private final List<Long> channels = new ArrayList<>();

    /** The next activity the app started, shown as the system would, and destroyed after the test. */
    private <T extends Activity> T open(Class<T> cls) {
        // Consumes the next started intent (unlike peekNextStartedActivity) and fails if none was
        // started or it targets another class. setup() then runs the lifecycle up to resumed with
        // that intent, so extras the app put in reach the screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The sandbox keeps static state between tests: end this test's clients, timers and threads. */
    @After
    public void endCall() {
        // Stops the robot-call task first so it cannot start another screen while the opened
        // screens are being torn down.
        if (main != null) main.aibMockCalTaskBika.mStopRunnableBika = true;
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself half-way
            }
        }
        // the backend outlives the test: end its calls so the anchors are free again
        for (long ch : channels) serverGet("call/complete?hangUpId=0&channelId=" + ch);
        // Both timers are cancelled before destroyBika so no tick runs against an engine that is
        // already destroyed.
        AgoraRTCBikaInstanceUtils rtc = AgoraRTCBikaInstanceUtils.getInstance();
        if (rtc.callRenewTokenBikaTimer != null) rtc.callRenewTokenBikaTimer.onTimerCancel();
        if (rtc.countDownTaskHelper != null) rtc.countDownTaskHelper.onTimerCancel();
        rtc.destroyBika();
        AgoraRTMBikaInstanceUtils.getInstance().destroyBika();
        CallLineCalculateDiamondBika.getInstance().resetDiamond();
        ApplicationBika.isDialingBika = false;
        // Undoes the TestScheduler that anchorMessageCallGetsTheDelayedReplies installs, so later
        // tests use real computation timers again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        FiltrationBlackListDataBika.localBlackListEntities = null; // the blacklist cache holds the user's blocks
        RongYunClientBikaUtils.utils = null; // it keeps the activity (and application) it was made with
    }

    /** A request to the backend as the logged-in user, outside the app; null on a transport error. */
    private String serverGet(String pathAndQuery) {
        // Sends the token stored under ConstantBika.TOKEN (empty when absent) as X-Access-Token on
        // a fresh OkHttpClient, so these requests bypass the app's client and the Recorder. The
        // body is read inside try-with-resources, which closes the response.
        Request req = new Request.Builder().url(host + "/pixiu/bika/" + pathAndQuery)
                .header("X-Access-Token", (String) SPBikaUtils.get(app, ConstantBika.TOKEN, "")).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    /** The screen finished itself; the system destroys it. */
    private void gone(Activity a) {
        // Drives the finished screen to destroyed, as the system would, then drops it from opened
        // so endCall does not destroy it a second time.
        waitFor(a::isFinishing);
        for (ActivityController<?> c : opened) if (c.get() == a) c.pause().stop().destroy();
        opened.removeIf(c -> c.get() == a);
    }

    /** Logged in, RTM ready, camera and microphone granted. */
    private MainBikaActivity ready() {
        // Camera and microphone are granted before anything is dialled, and the wait on RTM init
        // means invitations can be sent as soon as this returns.
        main = startLoggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        waitFor(() -> AgoraRTMBikaInstanceUtils.getInstance().bikaInitSuccess());
        return main;
    }

    /** Dials the anchor from the main screen and waits for the invitation to ring on the anchor's side. */
    private LocalInvitation dial(MainBikaActivity main, String uid, int price) {
        // Launches the call page with a bean built from the uid, a fixed name and age, and the
        // given per-minute price; the price is what the balance checks compare with.
        PageStartInstanceBika.getInstance().launchCallPageBika(main, new AnchorwomanBikaBean(uid, "Luna", 22, "", price));
        return ringing();
    }

    /** The dial screen that opened, once its invitation rings on the anchor's side. */
    private LocalInvitation ringing() {
        // Called right after something launched a call, so the next started activity must be the
        // dial screen.
        lastDial = open(CallDialBikaActivity.class);
        // The RTM layer lists local invitations still waiting for an answer; the first one is
        // taken as this dial's, so only one may be pending.
        waitFor(() -> !RtmCallManager.pendingLocalInvitations().isEmpty());
        LocalInvitation inv = RtmCallManager.pendingLocalInvitations().get(0);
        // RTM channel names carry a two-character prefix before the backend channel id; the id is
        // recorded for cleanup in endCall.
        channels.add(channel(inv.getChannelId()));
        return inv;
    }

    /**
     * Drops the first two characters and parses the rest, e.g. "gl1024" gives 1024; a name without
     * that prefix would fail to parse.
     */
    private static long channel(String rtmChannel) {
        return Long.parseLong(rtmChannel.substring(2));
    }

    /**
     * Polls the queue without consuming it, then open() takes the intent; this covers screens the
     * app starts from a background callback.
     */
    private <T extends Activity> T started(Class<T> cls) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(cls);
    }

    /** The screen the app starts after a delay of its own: the looper's clock moves on until it is started. */
    private <T extends Activity> T startedLater(Class<T> cls) {
        // Each poll moves the main looper's clock on by 500 ms, so screens started from delayed
        // posts appear without waiting in real time.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return open(cls);
    }

    /** An outgoing call to Luna that she accepted and joined. */
    private CallOnLineBikaActivity inCall() {
        // Price 60 equals the default new-user balance, so the dial is allowed. The backend must
        // record the answer before the RTM acceptance arrives, and the remote join makes the call
        // screen see Luna in the channel.
        LocalInvitation inv = dial(ready(), LUNA, 60);
        assertTrue(BikaBackend.anchorAnswers(channel(inv.getChannelId()), true));
        RtmCallManager.answerLocalInvitation(inv, true, "");
        CallOnLineBikaActivity call = started(CallOnLineBikaActivity.class);
        assertTrue(RtcEngine.remoteUserJoined(Integer.parseInt(LUNA)));
        return call;
    }

    /**
     * Clears the shared last-click time before clicking, so clicks a test fires in quick
     * succession are not measured against the previous one.
     */
    private static void click(View v) {
        JudeBikaUtils.lastClickTime = 0;
        v.performClick();
    }

    /**
     * Finds the view by id in whichever dialog the shadow recorded last; it throws if that dialog
     * lacks the id, so the dialog must already be shown.
     */
    private static void clickInLatestDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
    }

    /**
     * Reads up to 50 messages of the private conversation through the asynchronous history API and
     * blocks until its callback fires.
     */
    private List<Message> messages(String imTargetId) {
        List<Message> out = new ArrayList<>();
        // A one-element array because the anonymous callback can only capture effectively final
        // locals but must set the flag.
        boolean[] done = {false};
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, imTargetId, -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        out.addAll(list);
                        done[0] = true;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // An error also ends the wait, leaving the list empty, so callers see an
                        // error as "no messages".
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        return out;
    }

    /**
     * Returns the first call-status message in the order the history query gives, or null when the
     * conversation has none.
     */
    private VideoCallStatusBikaMessage lastStatus(String uid) {
        for (Message m : messages("global-yame" + uid))
            if (m.getContent() instanceof VideoCallStatusBikaMessage) return (VideoCallStatusBikaMessage) m.getContent();
        return null;
    }

    /**
     * True only once the quick-buy singleton has created its sheet and that sheet is showing.
     */
    private static boolean sheetShowing() {
        Dialog d = BuyDiamondBikaDialog.getInstance().sheetDialog;
        return d != null && d.isShowing();
    }


    /** Blocks the anchor from the report sheet and presses the done dialog's button. */
    private void block(View reportIcon, long uid) {
        // Order matters: the report sheet opens on the icon click, and its button's effect is
        // awaited by checking both the local blacklist store and the presence of the follow-up
        // dialog before that dialog's button is pressed.
        click(reportIcon);
        clickInLatestDialog(R.id.a6b);
        waitFor(() -> ObjectBoxBika.queryBlackListBika(uid) != null && ShadowDialog.getLatestDialog().findViewById(R.id.kh) != null);
        clickInLatestDialog(R.id.kh);
    }

    /**
     * The same block helper runs from two screens; the assertions show the call stays open while
     * the chat closes and its conversation is removed.
     */
    @Test
    public void blockFromTheCallOrTheChat() {
        CallOnLineBikaActivity call = inCall();
        // in the call (source 1) the button only closes the dialog
        block(call.binding.ivReport, Long.parseLong(LUNA));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(call.isFinishing());
        // in the chat (source 2) it closes the chat and removes the conversation
        RongIMClient.deliverIncoming(Message.obtain("global-yame200003", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hi")));
        // The incoming message creates Mia's conversation, so the later emptiness check proves
        // blocking removed it rather than it never existing.
        waitFor(() -> !messages("global-yame200003").isEmpty());
        PageStartInstanceBika.getInstance().showChatIntent(main, new ChatMessageBeanBika("200003", "Mia", "", 21));
        ChitChatBikaActivity chat = open(ChitChatBikaActivity.class);
        block(chat.binding.ivReportChat, 200003);
        assertTrue(chat.isFinishing());
        waitFor(() -> messages("global-yame200003").isEmpty());
    }


    /**
     * Also checks that a second call launch while a dial is still ringing starts no screen.
     */
    @Test
    public void callAnAnchorWhoAccepts() {
        MainBikaActivity main = ready();
        LocalInvitation inv = dial(main, LUNA, 60);
        assertEquals(LUNA, inv.getCalleeId());
        // nothing while a dial is running
        PageStartInstanceBika.getInstance().launchCallPageBika(main, new AnchorwomanBikaBean("200003", "Mia", 21, "", 60));
        // Peeking leaves the queue untouched, so a wrongly started screen would still be seen
        // here.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(BikaBackend.anchorAnswers(channel(inv.getChannelId()), true));
        RtmCallManager.answerLocalInvitation(inv, true, "");
        CallOnLineBikaActivity call = started(CallOnLineBikaActivity.class);
        assertEquals(LUNA, call.targetId);
    }

    /**
     * Two ways a dial ends without a call: the anchor refuses, which ends the dial screen and
     * leaves a remote-cancel status in Luna's conversation, and the user hangs up while it rings.
     */
    @Test
    public void refusedOrCancelledDialEnds() {
        MainBikaActivity main = ready();
        LocalInvitation inv = dial(main, LUNA, 60);
        assertTrue(BikaBackend.anchorAnswers(channel(inv.getChannelId()), false));
        RtmCallManager.answerLocalInvitation(inv, false, "");
        gone(lastDial);
        assertEquals(VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(), lastStatus(LUNA).getCallStatus());
        // a second dial, hung up while ringing: the server's call is cancelled (call/cancel)
        LocalInvitation second = dial(main, LUNA, 60);
        click(lastDial.dialBinding.ivHangUpDialing);
        waitFor(() -> RtmCallManager.pendingLocalInvitations().isEmpty());
        // Gives the app's cancel request time to reach the backend; afterwards the backend refuses
        // the anchor's late answer on that channel.
        pause(1500);
        assertFalse(BikaBackend.anchorAnswers(channel(second.getChannelId()), true));
    }

    /**
     * Grace's price of 150 exceeds the new user's 60 diamonds, so the quick-buy sheet opens
     * instead of a dial.
     */
    @Test
    public void balanceBelowThePriceOpensQuickBuy() {
        MainBikaActivity main = ready();
        PageStartInstanceBika.getInstance().launchCallPageBika(main, new AnchorwomanBikaBean("200008", "Grace", 27, "", 150));
        open(CallDialBikaActivity.class);
        assertTrue(sheetShowing());
        // the pay button shows under the products
        waitFor(() -> BuyDiamondBikaDialog.getInstance().sheetDialog.findViewById(R.id.a6e).getHeight() > 0);
        // No invitation was sent, so the balance check comes before any RTM call.
        assertTrue(RtmCallManager.pendingLocalInvitations().isEmpty());
    }


    /**
     * Once the remote video view is attached and the first minute has been counted at 60, the test
     * drives the low-balance countdown, a top-up, and the follow, audio and video buttons.
     */
    @Test
    public void talkInACall() {
        CallOnLineBikaActivity call = inCall();
        waitFor(() -> call.binding.flBusyRemote.getChildCount() > 0);
        // the renewal's first tick renews the token and counts one minute
        waitFor(() -> CallLineCalculateDiamondBika.callConsumptionDiamond == 60);
        waitFor(() -> call.binding.tvTimeCall.getText().length() > 0);
        // the new user's 60 diamonds cover one minute only: the countdown runs; at 30 s left the quick-buy sheet opens
        AgoraRTCBikaInstanceUtils rtc = AgoraRTCBikaInstanceUtils.getInstance();
        assertNotNull(rtc.countDownTaskHelper);
        // Setting the remaining time to 31 makes the next countdown tick reach 30, the point at
        // which the sheet must open.
        rtc.downTime = 31;
        waitFor(CallJobsTest::sheetShowing);
        // a top-up above one minute's price stops the countdown
        CallLineCalculateDiamondBika.userCallLineTopUpDiamond = 100;
        // The countdown's timer field becomes null once the 100-diamond top-up covers more than
        // one minute at 60.
        waitFor(() -> rtc.countDownTaskHelper.mTimer == null);
        BuyDiamondBikaDialog.getInstance().sheetDialog.dismiss();
        click(call.binding.ivAtten);
        waitFor(() -> call.binding.ivAtten.getVisibility() == View.INVISIBLE);
        click(call.binding.ivVoiceBika);
        clickInLatestDialog(R.id.kj);
        // Muting goes through a confirmation dialog, so the engine's state is only checked after
        // its button is pressed.
        assertTrue(AgoraRTCBikaInstanceUtils.mRtcEngine.isRemoteAudioMuted());
        click(call.binding.ivVisibleCallBika);
        clickInLatestDialog(R.id.kj);
        assertTrue(AgoraRTCBikaInstanceUtils.mRtcEngine.isLocalVideoMuted());
        assertEquals(View.GONE, call.binding.flBusy.getVisibility());
        click(call.binding.ivCamera);
    }

    /**
     * After a hang-up, the summary's consumed and remaining numbers follow from one minute at 60
     * out of 60: 60 spent, 0 left, balance 0. The status message sent to Luna is pick-up.
     */
    @Test
    public void hangUpShowsTheSummaryAndSendsTheStatus() {
        CallOnLineBikaActivity call = inCall();
        waitFor(() -> CallLineCalculateDiamondBika.callConsumptionDiamond == 60);
        pause(1100); // the server counts a started minute after a second
        click(call.binding.ivHangUpCall);
        clickInLatestDialog(R.id.gx);
        CallOverBikaActivity over = started(CallOverBikaActivity.class);
        assertTrue(call.isFinishing());
        // one started minute at 60 from the new user's 60
        assertEquals("60", over.endBinding.inTop.tvConsumeEndTop.getText().toString());
        // Remaining is 60 - 60 = 0 diamonds.
        assertEquals("0", over.endBinding.inTop.tvSurplusEndTop.getText().toString());
        assertEquals(0L, (long) BaseDataBikaUtil.getInstance().getUserInfo().getBalance());
        assertEquals(VideoCallStatusBikaMessage.Status.CIT_PICK_UP.getStatus(), lastStatus(LUNA).getCallStatus());
        waitFor(() -> over.recommendBikaAdapter.getItemCount() > 0);
        // a short call asks for no rating
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second of looper time lets any delayed prompt appear; the latest dialog must not hold
        // the rating view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.ml));
    }

    /**
     * No hang-up here: only the looper clock moves, by 61 s, past the paid minute.
     */
    @Test
    public void paidTimeRunningOutEndsTheCall() {
        CallOnLineBikaActivity call = inCall(); // the new user's 60 diamonds pay one minute at 60
        waitFor(() -> CallLineCalculateDiamondBika.callConsumptionDiamond == 60);
        pause(1100); // the server counts a started minute after a second
        // the token the balance paid for expires on the RTC clock: the call ends by itself with the summary
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The summary still reports the one minute of 60 the call consumed.
        CallOverBikaActivity over = started(CallOverBikaActivity.class);
        assertTrue(call.isFinishing());
        assertEquals("60", over.endBinding.inTop.tvConsumeEndTop.getText().toString());
    }

    /**
     * After the simulated remote leave, the app must leave the RTC channel (getChannel is null)
     * and close the call screen.
     */
    @Test
    public void anchorLeavingEndsTheCall() {
        CallOnLineBikaActivity call = inCall();
        assertTrue(RtcEngine.remoteUserOffline(Integer.parseInt(LUNA), 0));
        started(CallOverBikaActivity.class);
        assertNull(AgoraRTCBikaInstanceUtils.mRtcEngine.getChannel());
        assertTrue(call.isFinishing());
    }

    /**
     * Both the connection loss and the token expiry must make the app complete the call on the
     * backend with the user's own uid as hangUpId.
     */
    @Test
    public void lostConnectionOrTokenEndsTheCall() {
        // 1000 diamonds cover the two calls this test makes; the finally block restores 60 even if
        // setup fails, since the backend keeps the value for later tests.
        BikaBackend.setNewUserDiamonds(1000); // two calls
        CallOnLineBikaActivity call;
        try {
            call = inCall();
        } finally {
            BikaBackend.setNewUserDiamonds(60);
        }
        gone(lastDial);
        // Recording starts only now, so the assertion sees just the requests the connection loss
        // causes.
        recordRequests();
        // Built from the logged-in uid, matching the query the app sends to call/complete when the
        // user side ends the call.
        String hungUpByMe = "hangUpId=" + BaseDataBikaUtil.getInstance().getUserInfo().getUid();
        assertTrue(RtcEngine.connectionLost());
        started(CallOverBikaActivity.class);
        gone(call);
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("call/complete") && r.contains(hungUpByMe)));
        // the token ran out (onRequestToken): the same
        LocalInvitation inv = dial(main, "200003", 60);
        assertTrue(BikaBackend.anchorAnswers(channel(inv.getChannelId()), true));
        RtmCallManager.answerLocalInvitation(inv, true, "");
        CallOnLineBikaActivity second = started(CallOnLineBikaActivity.class);
        requests.clear();
        assertTrue(RtcEngine.tokenExpired());
        started(CallOverBikaActivity.class);
        assertTrue(second.isFinishing());
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("call/complete") && r.contains(hungUpByMe)));
    }

    /**
     * The summary screen is started directly with canned end and anchor JSON; a duration of 51 in
     * the end data is enough for the rating dialog to appear.
     */
    @Test
    public void ratingPromptAfterALongCallOnce() {
        MainBikaActivity main = ready();
        // Field names in this JSON are the ones the summary screen reads from its callEndInfo
        // extra; balance 0 and 60 for the call match a one-minute call.
        String end = "{\"code\":0,\"msg\":\"\",\"data\":{\"callDiamond\":60,\"giftDiamond\":0,\"balance\":0,\"duration\":51}}";
        String info = "{\"callId\":\"200001\",\"nickName\":\"Luna\",\"chargePerMin\":60}";
        PageStartInstanceBika.showCallEndIntent(main, end, info, 0, 0);
        open(CallOverBikaActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.ml));
        rating.dismiss();
        // the same day: not again
        Robolectric.buildActivity(CallOverBikaActivity.class, new Intent(app, CallOverBikaActivity.class)
                .putExtra("callEndInfo", end).putExtra("invitationInfo", info)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second summary is built with the same extras; the latest dialog is still the first
        // one, so no second prompt was created.
        assertTrue(ShadowDialog.getLatestDialog() == rating);
    }


    /**
     * Asks the backend to create a call from the anchor to the user and delivers it as a remote
     * RTM invitation, using the "gl" prefix channel() strips and the backend's content as the JSON
     * payload.
     */
    private RemoteInvitation anchorRings(String anchor) {
        long me = BaseDataBikaUtil.getInstance().getUserInfo().getUid();
        Map<String, Object> content = BikaBackend.anchorCalls(Long.parseLong(anchor), me);
        channels.add(((Number) content.get("channelId")).longValue());
        // The channel id is read as a Number because the map's values come untyped from the
        // backend's content.
        return RtmCallManager.deliverRemoteInvitation(anchor, "gl" + content.get("channelId"), JsonBikaUtil.parseBeanToJson(content));
    }

    /**
     * Answering an incoming call opens the call screen after a delay of the app's own, with
     * callSource 1, and closes the ring screen.
     */
    @Test
    public void answerAnIncomingCall() {
        ready();
        anchorRings(LUNA);
        CallCalledBikaActivity ring = started(CallCalledBikaActivity.class);
        click(ring.calledBinding.ivAnswerCalled);
        CallOnLineBikaActivity call = startedLater(CallOnLineBikaActivity.class);
        // callSource 1 marks a call the user received; robotCallAnsweredBecomesARealCall expects 2
        // for one that started from a robot call.
        assertEquals(1, call.callSource);
        assertTrue(ring.isFinishing());
    }

    /**
     * Answering Grace's call at 150 with 60 diamonds opens quick-buy instead; then both a local
     * hang-up and a remote cancel must close the ring screen.
     */
    @Test
    public void refuseOrCancelCloseTheRingScreen() {
        ready();
        anchorRings("200008");
        CallCalledBikaActivity ring = started(CallCalledBikaActivity.class);
        // Grace's 150 a minute is more than the new user's 60
        click(ring.calledBinding.ivAnswerCalled);
        assertTrue(sheetShowing());
        BuyDiamondBikaDialog.getInstance().sheetDialog.dismiss();
        // The ring screen keeps its own click time besides the shared one; clearing both lets the
        // hang-up click count right after the answer click.
        ring.clickTime = 0;
        click(ring.calledBinding.ivHangUpCalled);
        waitFor(ring::isFinishing);
        RemoteInvitation inv = anchorRings(LUNA);
        CallCalledBikaActivity ring2 = started(CallCalledBikaActivity.class);
        // The remote side withdraws the invitation, and the ring screen must finish on its own.
        assertTrue(RtmCallManager.cancelRemoteInvitation(inv));
        waitFor(ring2::isFinishing);
    }


    /**
     * Sends the gift at the index by calling the adapter's click callback directly, skipping the
     * need to lay out and tap a list row.
     */
    private void sendGift(int index) {
        GiftDialogBikaUtils gifts = GiftDialogBikaUtils.getInstance();
        // The gift list is taken as the second child of the balance text's parent, so this breaks
        // if the dialog layout reorders those children.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) gifts.tvBalance.getParent()).getChildAt(1);
        JudeBikaUtils.lastClickTime = 0;
        ((GiftDialogBikaUtils.GiftBikaAdapter) list.getAdapter()).giftClick.onGiftClick(gifts.giftList.get(index));
    }

    /**
     * Counts gift messages in the conversation's history, as read by messages().
     */
    private int giftMessages(String imId) {
        int n = 0;
        for (Message m : messages(imId)) if (m.getContent() instanceof GiftBikaMessage) n++;
        return n;
    }

    /**
     * With 1000 diamonds and the first minute counted, the balance shows 1000 - 60 = 940 and a
     * 10-diamond gift brings it to 930. A second gift sent in the chat scene costs 30 and is
     * recorded under Mia's conversation, not Luna's.
     */
    @Test
    public void sendGiftsInACallAndInChat() {
        BikaBackend.setNewUserDiamonds(1000);
        CallOnLineBikaActivity call;
        try {
            call = inCall();
        } finally {
            BikaBackend.setNewUserDiamonds(60);
        }
        waitFor(() -> CallLineCalculateDiamondBika.callConsumptionDiamond == 60);
        click(call.binding.ivGiftCall);
        assertTrue(GiftDialogBikaUtils.getInstance().giftDialog.isShowing());
        assertEquals("940", GiftDialogBikaUtils.getInstance().tvBalance.getText().toString());
        sendGift(0); // Rose, 10
        waitFor(() -> CallLineCalculateDiamondBika.giftConsumptionDiamond == 10);
        assertEquals("930", GiftDialogBikaUtils.getInstance().tvBalance.getText().toString());
        assertEquals(1, giftMessages("global-yame" + LUNA));
        // in chat (scene 2), as the chat's gift icon opens it
        long before = BaseDataBikaUtil.getInstance().getUserInfo().getBalance();
        // Scene 2 is passed as the chat screen passes it, with Mia's conversation id, while the
        // call screen is still the host.
        GiftDialogBikaUtils.getInstance().showGiftBika(call, BaseDataBikaUtil.getInstance().getUserInfo(), "global-yame200003", "", 2);
        sendGift(1); // Kiss, 30
        waitFor(() -> BaseDataBikaUtil.getInstance().getUserInfo().getBalance() == before - 30);
        assertEquals(1, giftMessages("global-yame200003"));
        // the server counted the call's gift under the call's channel
        GiftDialogBikaUtils.getInstance().giftDialog.dismiss();
        click(call.binding.ivHangUpCall);
        clickInLatestDialog(R.id.gx);
        CallOverBikaActivity over = started(CallOverBikaActivity.class);
        // Only the 10-diamond gift sent in the call counts in the summary; the chat gift was sent
        // outside the call.
        assertEquals("10", over.endBinding.inTop.tvGifEndTop.getText().toString());
    }

    /**
     * A 1314-diamond gift against 60 diamonds opens quick-buy, and after half a second neither the
     * balance nor the conversation has changed.
     */
    @Test
    public void giftAboveTheBalanceIsRefused() {
        MainBikaActivity main = ready();
        GiftDialogBikaUtils.getInstance().showGiftBika(main, BaseDataBikaUtil.getInstance().getUserInfo(), "global-yame" + LUNA, "", 2);
        sendGift(5); // Castle, 1314
        assertTrue(sheetShowing());
        pause(500);
        // The half-second pause gives any wrongly sent request time to change the balance before
        // it is checked.
        assertEquals(60L, (long) BaseDataBikaUtil.getInstance().getUserInfo().getBalance());
        assertEquals(0, giftMessages("global-yame" + LUNA));
    }


    /**
     * The backend then holds 32 records for the user: 31 rejected incoming calls and one refused
     * outgoing one. The list shows 30 of them first and the next page on scrolling to the end.
     * Each record has its own pageId.
     */
    @Test
    public void callRecordsPageOpenAndCallBack() {
        MainBikaActivity main = ready();
        // 31 calls from Luna that the user refused, then one to her that she refused: 32 records
        long me = BaseDataBikaUtil.getInstance().getUserInfo().getUid();
        // Each loop creates a call from Luna and rejects it straight away through the backend, so
        // no ring screen opens.
        for (int i = 0; i < 31; i++)
            assertNotNull(serverGet("call/reject?channelId=" + BikaBackend.anchorCalls(Long.parseLong(LUNA), me).get("channelId")));
        LocalInvitation inv = dial(main, LUNA, 60);
        assertTrue(BikaBackend.anchorAnswers(channel(inv.getChannelId()), false));
        RtmCallManager.answerLocalInvitation(inv, false, "");
        gone(lastDial);
        CallRecordsBikaActivity records = Robolectric.buildActivity(CallRecordsBikaActivity.class).setup().get();
        CallRecordBikaFragment list = (CallRecordBikaFragment) records.getSupportFragmentManager().findFragmentById(R.id.nj);
        // A first page of 30 records; the newest, the user's outgoing call, has Luna as callee.
        waitFor(() -> list.mData.size() == 30);
        assertEquals(Long.parseLong(LUNA), list.mData.get(0).getCalleeId());
        // scrolled to the end, the next page continues below the last pageId (the full-page check runs 50 ms on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling to position 30, past the first page, triggers the next page, which brings the
        // list to 32.
        list.binding.rlRecords.scrollToPosition(30);
        waitFor(() -> list.mData.size() == 32);
        // 32 distinct pageIds for 32 rows show that the second page followed the first without
        // repeats.
        assertEquals(32, list.mData.stream().mapToInt(CallRecordsBikaBean.CallRecordsDTO::getPageId).distinct().count());
        list.binding.rlRecords.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a row opens the other party's profile: the caller of a call the user received
        click(row(list, 1).clCallRecords);
        assertEquals(LUNA, open(AnchorInfoBikaActivity.class).anchorId);
        // the icon of an anchor who is offline opens the chat
        list.mData.get(1).setOnline(2);
        click(row(list, 1).ivCallRecords);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChitChatBikaActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(LUNA, ((ChatMessageBeanBika) chat.getSerializableExtra("msgBean")).getTargetId());
        click(row(list, 0).ivCallRecords);
        assertEquals(LUNA, ringing().getCalleeId());
    }

    /**
     * Gets the data binding of the view holder at the position; the row must be laid out, which
     * the idle after scrolling back to 0 provides.
     */
    private static ItemCallRecordsBikaBinding row(CallRecordBikaFragment list, int pos) {
        return DataBindingUtil.getBinding(list.binding.rlRecords.findViewHolderForAdapterPosition(pos).itemView);
    }


    /** Paths of the app's requests, recorded from here on (call/change-dontdisturb, robot/mock-call/report leave no state to read). */
    private static final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * Also installs the Recorder once on the app's shared client, rebuilding it with newBuilder;
     * the check stops a second interceptor, which would record each request twice.
     */
    private void recordRequests() {
        requests.clear();
        if (OkHttpUtils.getInstance().getOkHttpClient().interceptors().stream().noneMatch(i -> i instanceof Recorder))
            OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(new Recorder()).build());
    }

    /**
     * Records each request the app's client sends before passing it on unchanged.
     */
    private static final class Recorder implements okhttp3.Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            okhttp3.HttpUrl url = chain.request().url();
            // Strips the API prefix and keeps the raw query, e.g. path /pixiu/bika/call/complete
            // with query hangUpId=5&channelId=7 is stored as call/complete?hangUpId=5&channelId=7.
            requests.add(url.encodedPath().replace("/pixiu/bika/", "") + (url.query() == null ? "" : "?" + url.query()));
            return chain.proceed(chain.request());
        }
    }

    /**
     * Checks that the app is in the foreground and the robot may run, then calls the task's fetch
     * directly instead of waiting out its delay.
     */
    private AIBMockCallBikaActivity robotRings() {
        assertTrue(main.appOnForeground() && JudeBikaUtils.isStartLaunchAIBBika());
        // Fetching the anchor is what starts the robot ring screen, which started() then waits
        // for.
        main.aibMockCalTaskBika.getMockCallAnchorBika(); // what the task does after its 45-59 s wait
        return started(AIBMockCallBikaActivity.class);
    }

    /**
     * Answering a robot call dials that robot's anchor for real; once the anchor accepts, the call
     * screen opens with callSource 2.
     */
    @Test
    public void robotCallAnsweredBecomesARealCall() {
        // The 1000 diamonds are only needed while ready() logs in the new user; the balance is
        // then restored for later tests.
        BikaBackend.setNewUserDiamonds(1000); // every online anchor rings (strong/mock-call/anchor showType 0)
        try {
            ready();
        } finally {
            BikaBackend.setNewUserDiamonds(60);
        }
        AIBMockCallBikaActivity ring = robotRings();
        click(ring.activityAibMockCallBinding.ivAnswerCalled);
        waitFor(() -> !RtmCallManager.pendingLocalInvitations().isEmpty());
        LocalInvitation inv = RtmCallManager.pendingLocalInvitations().get(0);
        channels.add(channel(inv.getChannelId()));
        assertEquals(ring.getAnchorData().getUid(), inv.getCalleeId());
        assertTrue(BikaBackend.anchorAnswers(channel(inv.getChannelId()), true));
        RtmCallManager.answerLocalInvitation(inv, true, "");
        CallOnLineBikaActivity call = started(CallOnLineBikaActivity.class);
        assertEquals(2, call.callSource);
    }

    /**
     * A robot call left ringing times out, leaves a remote-cancel status in the anchor's
     * conversation, and a balance of 59 turns the robot off.
     */
    @Test
    public void robotCallNotAnsweredIsMissed() {
        ready();
        AIBMockCallBikaActivity ring;
        // Fetches are repeated every 300 ms until one rings; the loop has no upper bound.
        do { // with 60 diamonds only the anchors at 60 a minute ring
            main.aibMockCalTaskBika.getMockCallAnchorBika();
            pause(300);
        } while (shadowOf(app).peekNextStartedActivity() == null);
        ring = open(AIBMockCallBikaActivity.class);
        // Setting the ring timer to 29 seconds makes its next tick the 30-second time-out, so no
        // real half minute is waited.
        ring.getTimeTask().setSchedule(29); // the 30 s ring time-out is the next tick
        waitFor(ring::isFinishing);
        assertEquals(VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(), lastStatus(ring.getAnchorData().getUid()).getCallStatus());
        // a balance below 60 stops the robot
        BaseDataBikaUtil.getInstance().upUserBalance(59);
        // 59 is one below the 60 a minute the robot needs, so the launch check must turn false.
        assertFalse(JudeBikaUtils.isStartLaunchAIBBika());
    }

    /**
     * A robot call answered with a zero balance opens quick-buy instead of dialling, and still
     * ends as missed when the ring times out.
     */
    @Test
    public void robotCallAnsweredWithoutDiamondsIsStillMissed() {
        ready();
        do {
            main.aibMockCalTaskBika.getMockCallAnchorBika();
            pause(300);
        } while (shadowOf(app).peekNextStartedActivity() == null);
        AIBMockCallBikaActivity ring = open(AIBMockCallBikaActivity.class);
        // The balance is cut after the ring screen opened, so the check happens on answering
        // rather than before ringing.
        BaseDataBikaUtil.getInstance().upUserBalance(0);
        click(ring.activityAibMockCallBinding.ivAnswerCalled);
        waitFor(CallJobsTest::sheetShowing);
        ring.getTimeTask().setSchedule(29);
        waitFor(ring::isFinishing);
        assertEquals(VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(), lastStatus(ring.getAnchorData().getUid()).getCallStatus());
    }


    /**
     * Builds the notice JSON by hand with the sid inserted as a bare number and the media served
     * from the test host. The notice is wrapped as type and content in a text message and
     * delivered from conversation global-yame100001 to start a virtual call from Mia.
     */
    private void virtualNotice(String sid) {
        String call = "{\"uid\":200003,\"nickName\":\"Mia\",\"avatar\":\"\",\"age\":\"21\",\"gender\":\"2\",\"resUrl\":\""
                + host + "/media/v.mp4\",\"duration\":\"10\",\"sid\":" + sid + ",\"chargePerMin\":60,\"playVoice\":0}";
        // Map.of makes an immutable map that the JSON utility serialises to the text message's
        // content.
        TextMessage text = TextMessage.obtain(JsonBikaUtil.parseBeanToJson(java.util.Map.of("type", 2239, "content", call)));
        RongIMClient.deliverIncoming(Message.obtain("global-yame100001", Conversation.ConversationType.PRIVATE, text));
    }

    /**
     * An answered virtual call reports type 200 for its sid and never 202, and sends a
     * do-not-disturb change. Its video plays muted, and hanging up leaves a pick-up status in
     * Mia's conversation.
     */
    @Test
    public void virtualCallAnsweredPlaysAndEnds() {
        ready();
        recordRequests();
        virtualNotice("71");
        CallVirtualCalledBikaActivity ring = started(CallVirtualCalledBikaActivity.class);
        click(ring.calledBinding.ivAnswerCalled);
        // The ring timer is pushed to its 30-second time-out so that it fires during the
        // hand-over; the test shows this does not report the call as missed.
        ring.timerTaskBikaHelper.setSchedule(29); // the ring's 30 s time-out falls in the hand-over after answering
        pause(1500);
        CallVirtualBikaActivity call = startedLater(CallVirtualBikaActivity.class);
        // Both parameter orders are accepted because the Recorder stores the query exactly as the
        // app built it.
        waitFor(() -> requests.contains("robot/mock-call/report?type=200&sid=71") || requests.contains("robot/mock-call/report?sid=71&type=200"));
        assertFalse(requests.stream().anyMatch(r -> r.contains("sid=71") && r.contains("type=202")));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("call/change-dontdisturb")));
        // playVoice 0: the video plays muted
        assertTrue(MultiVideoCustomManager.getCustomManager(call.virtualBinding.inVideo.videoVirtual.getKey()).isNeedMute());
        // Hanging up passes through the same confirmation dialog as a real call before the virtual
        // summary opens.
        click(call.virtualBinding.ivHangUpCall);
        clickInLatestDialog(R.id.gx);
        startedLater(CallVirtualOverBikaActivity.class);
        assertEquals(VideoCallStatusBikaMessage.Status.CIT_PICK_UP.getStatus(), lastStatus("200003").getCallStatus());
    }

    /**
     * A second virtual notice within a second of the first is reported as missed (type 202) for
     * its own sid. The first is reported the same way once its ring times out, and a remote-cancel
     * status is left for Mia.
     */
    @Test
    public void virtualCallMissedIsReported() {
        ready();
        recordRequests();
        virtualNotice("72");
        CallVirtualCalledBikaActivity ring = started(CallVirtualCalledBikaActivity.class);
        // a second notice within a second is blocked and reported as missed
        virtualNotice("73");
        // The second notice must be refused while the first ring screen is open, so its report
        // comes before the first one's time-out.
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("robot/mock-call/report") && r.contains("sid=73") && r.contains("type=202")));
        ring.timerTaskBikaHelper.setSchedule(29); // the 30 s ring time-out is the next tick
        waitFor(ring::isFinishing);
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("robot/mock-call/report") && r.contains("sid=72") && r.contains("type=202")));
        assertEquals(VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(), lastStatus("200003").getCallStatus());
    }

    /** Mia's chat message that starts a virtual call (msgType 4) inside its time window. */
    private void anchorVideoMessage(String msgId) {
        // The trigger travels in the message's extra, not its text; msgType, the all-day time
        // range and the two reply texts are what the later assertions depend on.
        TextMessage text = TextMessage.obtain("Hi");
        // msgId is inserted as a string so each test call can be told apart by answered().
        text.setExtra("{\"msgType\":4,\"timeLimit\":1,\"timeRange\":\"00:00:00#23:59:59\",\"sid\":74,\"msgId\":\"" + msgId
                + "\",\"resUrl\":\"" + host + "/media/v.mp4\",\"playVoice\":0,\"chargePerMin\":60,"
                + "\"replyItem1\":\"Thanks for the call\",\"replyItem2\":\"Call me later\"}");
        RongIMClient.deliverIncoming(Message.obtain("global-yame200003", Conversation.ConversationType.PRIVATE, text));
    }

    /**
     * Only received text messages count, so replies the app itself sent with the same words would
     * not match.
     */
    private boolean miaWrote(String text) {
        return messages("global-yame200003").stream().anyMatch(m -> m.getContent() instanceof TextMessage
                && text.equals(((TextMessage) m.getContent()).getContent()) && m.getMessageDirection() == Message.MessageDirection.RECEIVE);
    }

    /**
     * True once the Recorder has seen a chat-msg answered request for that message id.
     */
    private boolean answered(String msgId) {
        return requests.stream().anyMatch(r -> r.startsWith("robot/chat-msg/answered") && r.contains("msgId=" + msgId));
    }

    /**
     * Refusing a message call reports it as answered and sends replyItem2 between 15 and 35
     * seconds later. Answering and ending it reports the same and sends replyItem1 5 seconds
     * later. Both delays run on the test scheduler.
     */
    @Test
    public void anchorMessageCallGetsTheDelayedReplies() {
        ready();
        recordRequests();
        // The replies' timers only move when advanceTimeBy is called, so the assertions before
        // each advance prove the reply is delayed.
        TestScheduler clock = new TestScheduler(); // the replies' Rx timers run on it
        // Every computation scheduler request now gets the same test scheduler; endCall removes
        // the handler afterwards.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // hung up: robot/chat-msg/answered now, replyItem2 15-35 s later
        anchorVideoMessage("m1");
        CallVirtualCalledBikaActivity ring = started(CallVirtualCalledBikaActivity.class);
        click(ring.calledBinding.ivHangUpCalled);
        gone(ring);
        waitFor(() -> answered("m1"));
        assertFalse(miaWrote("Call me later"));
        clock.advanceTimeBy(35, TimeUnit.SECONDS);
        waitFor(() -> miaWrote("Call me later"));
        // answered and ended: robot/chat-msg/answered and replyItem1 5 s later
        pause(1100);
        // The 1.1 s pause before this keeps the second message outside the one-second window in
        // which a new call notice is refused.
        anchorVideoMessage("m2");
        click(started(CallVirtualCalledBikaActivity.class).calledBinding.ivAnswerCalled);
        // Three seconds of looper time cover the app's delay between answering and starting the
        // virtual call screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CallVirtualBikaActivity call = started(CallVirtualBikaActivity.class);
        click(call.virtualBinding.ivHangUpCall);
        clickInLatestDialog(R.id.gx);
        waitFor(() -> answered("m2"));
        assertFalse(miaWrote("Thanks for the call"));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor(() -> miaWrote("Thanks for the call"));
    }

    // ---- the screens at the default window ----

    /** Each view the screen's binding holds that is shown has a size and lies in the window or in its scrolled stack. */
    private static void controlsShow(Activity a) throws IllegalAccessException {
        // Starts from the data binding of the content view's first child and uses the decor view
        // as the default bounding box. All failures are joined, and the assertion names the screen
        // class.
        List<String> bad = new ArrayList<>();
        controlsShow(DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)), a.getWindow().getDecorView(), bad);
        assertEquals(a.getClass().getSimpleName(), "", String.join(", ", bad));
    }

    /**
     * Walks the public fields of the binding's superclass by reflection, recursing into nested
     * bindings, and collects a message for each shown view that breaks a rule.
     */
    private static void controlsShow(ViewDataBinding binding, View window, List<String> bad) throws IllegalAccessException {
        // getFields returns public fields, including inherited ones, and the superclass is taken
        // so the generated binding's view fields are found.
        for (java.lang.reflect.Field f : binding.getClass().getSuperclass().getFields()) {
            Object o = f.get(binding);
            if (o instanceof ViewDataBinding) controlsShow((ViewDataBinding) o, window, bad);
            // Hidden views, non-views and constraint helpers, which have no area of their own, are
            // skipped after any nested binding was visited.
            if (!(o instanceof View) || !((View) o).isShown() || o instanceof ConstraintHelper) continue;
            View v = (View) o, box = window;
            // A clickable image is only accepted when a sibling text equals its binding field
            // name, for example a text reading ivAtten beside the ivAtten image.
            if (v instanceof ImageView && v.hasOnClickListeners() && !wordBeside(v, f.getName()))
                bad.add(f.getName() + " has no word");
            // Inside a scroll container the bound is the scrolled child, not the window, so
            // controls further down a long stack are still accepted.
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
                if (p instanceof ScrollView || p instanceof NestedScrollView) {
                    box = ((ViewGroup) p).getChildAt(0);
                    break;
                }
            // Both positions are in window coordinates, so the view must lie wholly within the
            // box: x in 0..1080 for a box at x 0 and 1080 wide takes a 100-wide view at x 980 but
            // not at 981.
            int[] at = new int[2], in = new int[2];
            v.getLocationInWindow(at);
            box.getLocationInWindow(in);
            // A zero width or height also fails, since such a view is shown but cannot be seen or
            // tapped.
            if (v.getWidth() == 0 || v.getHeight() == 0 || at[0] < in[0] || at[1] < in[1]
                    || at[0] + v.getWidth() > in[0] + box.getWidth() || at[1] + v.getHeight() > in[1] + box.getHeight())
                bad.add(f.getName() + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1]);
        }
    }

    /** An image button's parent holds a TextView with the button's binding name. */
    private static boolean wordBeside(View v, String name) {
        // Only direct siblings are checked, so a label one level deeper in the layout does not
        // count.
        ViewGroup g = (ViewGroup) v.getParent();
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof TextView && name.contentEquals(((TextView) g.getChildAt(i)).getText())) return true;
        return false;
    }

    /** A container that shows as a box holds a word. */
    private static void boxesHoldAWord(View v) {
        // Leaves (non-group views) need no word; the assertion applies to each group in the tree
        // in turn.
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        // A group without a background does not show as a box, so it passes whether or not it
        // holds text.
        boolean word = g.getBackground() == null;
        for (int i = 0; i < g.getChildCount(); i++) {
            word |= g.getChildAt(i) instanceof TextView;
            boxesHoldAWord(g.getChildAt(i));
        }
        // The tag is added to the failure message so the failing group can be found in the
        // inflated layout.
        assertTrue(v + " " + v.getTag(), word);
    }

    /**
     * Runs the layout checks on the ring, call, summary and chat screens as an incoming call
     * reaches them, and the box check on three layouts inflated without a parent.
     */
    @Test
    public void screensShowTheirControlsAndBoxesAWord() throws IllegalAccessException {
        ready();
        anchorRings(LUNA);
        CallCalledBikaActivity ring = started(CallCalledBikaActivity.class);
        controlsShow(ring);
        click(ring.calledBinding.ivAnswerCalled);
        CallOnLineBikaActivity call = startedLater(CallOnLineBikaActivity.class);
        assertTrue(RtcEngine.remoteUserJoined(Integer.parseInt(LUNA)));
        waitFor(() -> call.binding.flBusyRemote.getChildCount() > 0);
        controlsShow(call);
        click(call.binding.ivHangUpCall);
        clickInLatestDialog(R.id.gx);
        CallOverBikaActivity over = started(CallOverBikaActivity.class);
        waitFor(() -> over.recommendBikaAdapter.getItemCount() > 0);
        controlsShow(over);
        PageStartInstanceBika.getInstance().showChatIntent(over, new ChatMessageBeanBika(LUNA, "Luna", "", 22));
        controlsShow(open(ChitChatBikaActivity.class));
        // Inflating with a null parent means the layouts get no parent layout parameters; only
        // their view trees are checked.
        for (int layout : new int[] {R.layout.ah, R.layout.am, R.layout.e7})
            boxesHoldAWord(android.view.LayoutInflater.from(over).inflate(layout, null));
    }

    // ---- rules ----

    @Test
    public void anOfflineAnchorFailsTheDial() {
        // An offline anchor's dial screen must finish by itself without any invitation pending.
        MainBikaActivity main = ready();
        // Ana is offline: call/create answers errorCode 1006 and no invitation is sent
        PageStartInstanceBika.getInstance().launchCallPageBika(main, new AnchorwomanBikaBean("200007", "Ana", 22, "", 60));
        lastDial = open(CallDialBikaActivity.class);
        waitFor(lastDial::isFinishing);
        assertTrue(RtmCallManager.pendingLocalInvitations().isEmpty());
    }

    @Test
    public void balanceAndDiamondRules() {
        ready();
        // With 60 diamonds, prices of 60 and 0 pass while 61 fails; at 59 even price 0 fails, so 0
        // is judged as 60.
        BaseDataBikaUtil.getInstance().upUserBalance(60);
        // a call needs one minute's price; a price of 0 means 60
        assertTrue(AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(60));
        assertFalse(AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(61));
        assertTrue(AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(0));
        BaseDataBikaUtil.getInstance().upUserBalance(59);
        assertFalse(AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(0));
        // in a call: before + topped up - call - gifts; shown no lower than 0, stored as is when the call ends
        BaseDataBikaUtil.getInstance().upUserBalance(100);
        CallLineCalculateDiamondBika calc = CallLineCalculateDiamondBika.getInstance();
        CallLineCalculateDiamondBika.userCallLineTopUpDiamond = 50;
        // Worked through: 100 before + 50 topped up - 60 - 60 for two minutes - 40 in gifts = -10.
        calc.upDateCallConsumption(60);
        calc.upDateCallConsumption(60);
        calc.upDateGiftConsumption(40);
        // The shown value is clamped at "0" for display, while the numeric value keeps -10.
        assertEquals(-10, calc.getGiftListShowDiamondLong());
        assertEquals("0", calc.getGiftListShowDiamondStr());
        // Writing the in-call result back stores -10 as the balance, and the calculator still
        // reports -10 afterwards.
        calc.upDateLocalBalance();
        assertEquals(-10L, (long) BaseDataBikaUtil.getInstance().getUserInfo().getBalance());
        assertEquals(-10, CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondLong());
    }
}
