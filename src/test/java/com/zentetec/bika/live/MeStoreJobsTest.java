/*
 * End-to-end Robolectric tests of the Me tab, profile editing, the turntable game, diamond and VIP
 * purchases, Google Play billing, the user's feed, do-not-disturb and background notifications,
 * all run against the server at host. Most tests start with startLoggedIn, drive screens by
 * clicking views and idling the main looper, and then check both the screen and the server. The
 * server is read through serverGet, which sends its own requests and decrypts the reply. An
 * interceptor installed before each test records the path and query of every request the app sends
 * through OkHttpUtils into sent, and count turns that record into per-endpoint assertions. Orders
 * are turned into paid ones with BikaPayments.markPaid.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.callbika.CallVirtualCalledBikaActivity;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.dialogbika.NewUserTopUpDialogBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.tab4.user.UserBikaFragment;
import com.zentetec.bika.live.tab4.user.UserInfoBikaActivity;
import com.zentetec.bika.live.turntable.TurntableBikaActivity;
import com.zentetec.bika.live.utilsbika.DecodeBikaUtils;
import com.zentetec.bika.live.viewsbika.TurntableItemBikaView;

import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.DiamondDetailsBikaBean;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.GooglePaymentOrderBikaEntity;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.paybika.GooglePayBikaUtil;
import com.zentetec.bika.live.paybika.OrderPayBikaUtils;
import com.zentetec.bika.live.paybika.PayChannelBikaUtils;
import com.zentetec.bika.live.tab4.DiamondDetailBikaActivity;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.tab4.PublishDynamicBikaActivity;
import com.zentetec.bika.live.tab4.UserDynamicBikaActivity;
import com.zentetec.bika.live.tab4.VipStoreActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import android.app.NotificationManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.BikaPayments;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's static singletons live across test methods, so recordRequests resets some of them
 * before each test and closeFeeds tears down feed screens after it.
 */
public class MeStoreJobsTest extends BikaTestBase {

    // ---- helpers ----

    /** Paths of the app's requests, recorded on its own HTTP client. */
    private final List<String> sent = new CopyOnWriteArrayList<>();

    /**
     * Runs before each test. It replaces the OkHttpUtils client with a copy of the current client
     * that has one more interceptor, feeding this instance's sent list.
     */
    @Before
    public void recordRequests() {
        // the app's sheet and billing singletons outlive a test's activities
        PayChannelBikaUtils.utils = null;
        // With lastClickTime at zero, the first tap of a test is not taken for a repeated click of
        // an earlier test.
        JudeBikaUtils.lastClickTime = 0;
        GooglePayBikaUtil.getInstance().mGpayClientBika = null;
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(c -> {
            // Stores the encoded path, "?" and the encoded query. A request without a query is
            // stored as path + "?null", because encodedQuery is then null.
            sent.add(c.request().url().encodedPath() + "?" + c.request().url().encodedQuery());
            // The request goes on unchanged; the interceptor only records it.
            return c.proceed(c.request());
        }).build());
    }

    /** Feed screens of this test: stopped at its end, so that they leave the publish event to later tests' screens. */
    private final List<ActivityController<UserDynamicBikaActivity>> feeds = new CopyOnWriteArrayList<>();

    @After
    public void closeFeeds() {
        // Pause, stop and destroy follow the lifecycle order; each controller here was already set
        // up by openFeed.
        for (ActivityController<UserDynamicBikaActivity> c : feeds) c.pause().stop().destroy();
    }

    /**
     * Robolectric only records the intent that the Me tab's feed entry starts, so the feed
     * activity is built from that intent here. Its controller is kept in feeds so closeFeeds can
     * stop it.
     */
    private UserDynamicBikaActivity openFeed(MainBikaActivity main) {
        openMe(main).userBinding.llDynamicUser.performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(UserDynamicBikaActivity.class.getName(), i.getComponent().getClassName());
        feeds.add(Robolectric.buildActivity(UserDynamicBikaActivity.class, i).setup());
        return feeds.get(feeds.size() - 1).get();
    }

    /**
     * Counts whole recorded requests whose path or query contains the fragment. One request counts
     * once, however often the fragment appears in it, and a short fragment such as "user-basic"
     * matches wherever it occurs.
     */
    private int count(String path) {
        int n = 0;
        for (String s : sent) if (s.contains(path)) n++;
        return n;
    }

    /** The server's view of the logged-in user (a strong/* GET, decrypted with the app's key). */
    private JsonObject serverGet(String path) {
        Request req = new Request.Builder().url(host + "/pixiu/bika/" + path)
                .header("X-Access-Token", ConstantBika.getLoginToken()).build();
        // A fresh OkHttpClient bypasses the app's client, so these checks never show up in sent or
        // in count.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            // The envelope's data field must be a string; it is AES-decrypted and parsed as a JSON
            // object. A missing or non-string data field throws at runtime rather than an
            // IOException, so it is not caught here.
            String data = JsonParser.parseString(r.body().string()).getAsJsonObject().get("data").getAsString();
            return JsonParser.parseString(DecodeBikaUtils.doAESDecrypt(data)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A raw POST to the server as the logged-in user. */
    private void serverPost(String path, String json) {
        Request req = new Request.Builder().url(host + "/pixiu/bika/" + path).header("X-Access-Token", ConstantBika.getLoginToken())
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            // Only a 2xx status is checked; the body is never read.
            assertTrue(r.isSuccessful());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each call is a new GET, so a waitFor condition built on it asks the server again on every
     * check.
     */
    private JsonObject serverUser() {
        return serverGet("strong/user-basic");
    }

    /**
     * Polls the condition for up to 45 seconds of wall time. Between checks it calls waitFor with
     * an always-true condition and sleeps 100 ms. It is used for phases that run on their own
     * clock, such as the turntable's betting and result phases, and the wait for publishing to
     * finish.
     */
    private void waitLong(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 45_000;
        while (!cond.getAsBoolean()) {
            // The condition is tested before each wait, so a condition that is already true
            // returns at once, and the deadline is tested only after a failed check.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            waitFor(() -> true);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps row pos of a list: the row or the first of its views that takes clicks. */
    private void tapRow(RecyclerView rv, int pos) {
        // Waits until the adapter holds more than pos items. The list is then measured and laid
        // out at 1080 wide and at most 4000 tall, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        // If neither the row nor any view inside it has a click listener, clickable returns null
        // and this call throws NullPointerException.
        clickable(row).performClick();
        // Idling runs the work the click posted to the main looper before the caller checks
        // anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the view itself when it has a click listener, otherwise the
     * first match among its children in index order, and null when there is none.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Opens the pay sheet's channel list and taps the channel with that id; the sheet util of this show. */
    private PayChannelBikaUtils payWith(String channelId) {
        // recordRequests sets PayChannelBikaUtils.utils to null before each test, so this instance
        // is the one created during the current test.
        PayChannelBikaUtils pay = PayChannelBikaUtils.getInstance();
        // The list view, its adapter and a non-empty channel list must all be present before a
        // channel's position can be found and tapped.
        waitFor(() -> pay.rlPayChannel != null && pay.rlPayChannel.getAdapter() != null && !pay.channelsDTOList.isEmpty());
        // Linear search by channel id: with channels [google, card], payWith("card") taps position
        // 1. An id that is not listed walks past the end and throws IndexOutOfBoundsException.
        int pos = 0;
        while (!channelId.equals(pay.channelsDTOList.get(pos).getChannelId())) pos++;
        tapRow(pay.rlPayChannel, pos);
        return pay;
    }

    /** The payment page the app opened (a restart the stale screens of earlier tests may ask for is passed over). */
    private WebBikaActivity paymentPage() {
        // Waits until some activity start has been recorded, then drains recorded starts until one
        // targets WebBikaActivity, and builds and sets up that activity. If none is queued, the
        // loop eventually gets a null intent and throws.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent i;
        while (!WebBikaActivity.class.getName().equals((i = shadowOf(app).getNextStartedActivity()).getComponent().getClassName())) {
        }
        return Robolectric.buildActivity(WebBikaActivity.class, i).setup().get();
    }

    /** Buys through the app's order code on the web channel and pays it on the server (test only). */
    private void buyPaid(Activity activity, BikaProductInfo product) {
        // A one-element array lets the lambda store the URL, since a lambda can only capture
        // effectively final locals.
        String[] url = new String[1];
        // Calls the order code directly with "card" as the channel, without opening the pay sheet;
        // the callback's second argument is the payment URL.
        OrderPayBikaUtils.getInstance().doBikaPay(activity, product, "card", "card", null, (title, payUrl) -> url[0] = payUrl);
        waitFor(() -> url[0] != null);
        // The order id is the URL's last path segment, so a URL ending in /pay/X gives X; markPaid
        // must report success.
        assertTrue(BikaPayments.markPaid(url[0].substring(url[0].lastIndexOf('/') + 1)));
        // After the payment is marked, the app reloads the user info, and the wait ends once the
        // cached total cost is above zero.
        NetRequestBikaUtils.getInstance().upNetDateUserInfoBika(null);
        waitFor(() -> BaseDataBikaUtil.getInstance().getUserInfo().getTotalCost() > 0);
    }

    /**
     * setCurrentItem(4) selects the fifth tab. The wait covers the case where the fragment or its
     * binding is not yet set right after the switch.
     */
    private UserBikaFragment openMe(MainBikaActivity main) {
        main.mCustomTabBikaView.setCurrentItem(4);
        waitFor(() -> main.userBikaFragment != null && main.userBikaFragment.userBinding != null);
        return main.userBikaFragment;
    }

    /**
     * ShadowDialog keeps the most recently shown dialog, so a call right after a click reads the
     * dialog that click opened.
     */
    private Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }


    @Test
    public void meTabShowsAccountAndRefreshesOnShow() {
        MainBikaActivity main = startLoggedIn();
        UserBikaFragment me = openMe(main);
        // The uid is fetched once; each of the name and balance checks below makes its own server
        // request.
        long uid = serverUser().get("uid").getAsLong();
        // The id view only has to contain the uid, because its text may carry more around it.
        waitFor(() -> me.userBinding.tvIdUser.getText().toString().contains(String.valueOf(uid)));
        assertEquals(serverUser().get("nickName").getAsString(), me.userBinding.tvNameUser.getText().toString());
        // The balance is compared as the decimal text of the server's long value.
        assertEquals(String.valueOf(serverUser().get("balance").getAsLong()), me.userBinding.tvDiamondBalance.getText().toString());
        // another screen changes the name; showing the tab again reloads it (strong/user-basic)
        com.zentetec.bika.live.bean.UserInfoBikaParams p = new com.zentetec.bika.live.bean.UserInfoBikaParams();
        // The new name is sent through the app's request helper, not from the Me tab, so the tab's
        // name view can only change when the tab reloads.
        p.setNickName("Renamed");
        com.zentetec.bika.live.networkbika.NetRequestBikaUtils.getInstance().upDateUserInfo(p);
        waitFor(() -> "Renamed".equals(serverUser().get("nickName").getAsString()));
        // Leaving the tab for tab 0 and coming back to tab 4 is what triggers the reload that the
        // next wait observes.
        main.mCustomTabBikaView.setCurrentItem(0);
        main.mCustomTabBikaView.setCurrentItem(4);
        waitFor(() -> "Renamed".contentEquals(me.userBinding.tvNameUser.getText()));
    }


    @Test
    public void editProfileNameIntroAndAvatar() throws IOException {
        MainBikaActivity main = startLoggedIn();
        UserBikaFragment me = openMe(main);
        me.userBinding.rlAvatar.performClick();
        UserInfoBikaActivity info = nextStarted(UserInfoBikaActivity.class);
        // name
        info.binding.clNameDatum.performClick();
        // The name row opens an AlertDialog, and findFirst walks its decor view to reach the first
        // EditText.
        AlertDialog dialog = (AlertDialog) latestDialog();
        EditText et = findFirst(dialog.getWindow().getDecorView(), EditText.class);
        et.setText("Neo");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the server to hold the name first, then checks the screen, which must show it
        // as well.
        waitFor(() -> "Neo".equals(serverUser().get("nickName").getAsString()));
        assertEquals("Neo", info.binding.tvNameDatum.getText().toString());
        // intro
        info.binding.llBioDatum.performClick();
        dialog = (AlertDialog) latestDialog();
        findFirst(dialog.getWindow().getDecorView(), EditText.class).setText("Hello there");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Hello there".contentEquals(info.binding.tvIntro.getText()));
        // avatar refused: cancelling the reason dialog asks no more
        PermissionGroupInfo media = new PermissionGroupInfo();
        // The shadow package manager gets a permission group with a label resource, and the
        // rationale flag for READ_MEDIA_IMAGES is set to true. With these in place, denying the
        // request leads to the reason dialog tapped below.
        media.name = "android.permission-group.READ_MEDIA_VISUAL";
        media.labelRes = android.R.string.untitled;
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(media);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        info.binding.rlAvatarDatum.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // The denial is delivered by hand, using the request code and permissions of the request
        // the activity last recorded.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        latestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // assertSame on the recorded request shows that cancelling the reason dialog made no new
        // permission request.
        assertSame(asked, shadowOf(info).getLastRequestedPermission());
        // avatar: permission, the system picker, compress, OSS upload, user-info/edit
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The old avatar is read first, so the wait below can tell when the upload has replaced
        // it.
        String before = serverUser().get("avatar").getAsString();
        info.binding.rlAvatarDatum.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // A 40 by 30 PNG is written to the cache directory, and its file Uri is returned as the
        // picker's result.
        File png = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Waits until the server's avatar differs from the one read before the click; the new
        // value must then contain user_avatar/.
        waitFor(() -> !before.equals(serverUser().get("avatar").getAsString()));
        assertTrue(serverUser().get("avatar").getAsString().contains("user_avatar/"));
        // back: the Me tab reloads
        info.binding.ivBackDatum.performClick();
        // The Me tab must show the name saved earlier in this test once the profile screen is
        // left.
        waitFor(() -> "Neo".contentEquals(me.userBinding.tvNameUser.getText()));
    }


    @Test
    public void turntableRoundBetAndDialogs() {
        MainBikaActivity main = startLoggedIn();
        openMe(main).userBinding.clGameUser.performClick();
        TurntableBikaActivity game = nextStarted(TurntableBikaActivity.class);
        TurntableItemBikaView item = game.findViewById(R.id.tq);
        TextView round = game.findViewById(R.id.a9m);
        waitFor(() -> round.getText().length() > 0);
        // bets are taken in the first 30 s of each 40 s round; a user who never paid bets the first amount
        waitLong(item::hasOnClickListeners);
        // The balance is read before the tap as the base for the three checks below. For example,
        // 1000 with a bet of 20 must show 980 in the cache, on the server and in the view
        // R.id.a_q.
        long balance = BaseDataBikaUtil.getInstance().getUserInfo().getBalance();
        item.performClick();
        // wagerDiamond turns positive once the tap has placed the bet.
        waitFor(() -> item.wagerDiamond > 0);
        assertEquals(balance - item.wagerDiamond, (long) BaseDataBikaUtil.getInstance().getUserInfo().getBalance());
        assertEquals(balance - item.wagerDiamond, serverUser().get("balance").getAsLong());
        assertEquals(String.valueOf(balance - item.wagerDiamond), ((TextView) game.findViewById(R.id.a_q)).getText().toString());
        // the spin closes the bets; the result phase brings the round result dialog
        waitLong(() -> !item.hasOnClickListeners());
        // The result phase is recognised when the view R.id.aa0 shows the text of R.string.mi;
        // waitLong allows for the rest of the round.
        waitLong(() -> game.getString(R.string.mi).contentEquals(((TextView) game.findViewById(R.id.aa0)).getText()));
        // results (all and mine), ranking and rules
        game.findViewById(R.id.i3).performClick();
        // Each click is checked by the requests it causes. The first click must ask once for both
        // type=0 and type=1 at page 0 of 50. The second click asks for type=1 again, which brings
        // that count to 2.
        waitFor(() -> count("type=0&pageId=0&pageSize=50") == 1 && count("type=1&pageId=0&pageSize=50") == 1);
        game.findViewById(R.id.jr).performClick();
        waitFor(() -> count("type=1&pageId=0&pageSize=50") == 2);
        game.findViewById(R.id.td).performClick();
        waitFor(() -> count("load-betting-ranking") == 1);
        game.findViewById(R.id.te).performClick();
        // The last click only has to leave a dialog showing.
        assertTrue(latestDialog().isShowing());
    }

    /** Bet rules: a user who never paid keeps the first amount; refused bets show the text of their code. */
    @Test
    public void turntableBetRules() {
        MainBikaActivity main = startLoggedIn();
        openMe(main).userBinding.clGameUser.performClick();
        TurntableBikaActivity game = nextStarted(TurntableBikaActivity.class);
        // The current amount id is null or empty until the amounts have loaded.
        waitFor(() -> game.getCurrentAmountId() != null && !game.getCurrentAmountId().isEmpty());
        String first = game.getCurrentAmountId();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> amounts =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) game.findViewById(R.id.a26)).getAdapter();
        // The adapter's item click listener is called directly for position 1, without laying out
        // the list; the selected id must not change.
        amounts.getOnItemClickListener().onItemClick(amounts, game.findViewById(R.id.a26), 1);
        assertEquals(first, game.getCurrentAmountId());
        // The arrays pair by index: code 1002 with R.string.ms, 1003 with R.string.mt, and 7 with
        // R.string.mu. Each code is passed straight to wagerFailure, and the message is read from
        // the dialog it shows.
        int[] codes = {1002, 1003, 7};
        int[] texts = {R.string.ms, R.string.mt, R.string.mu};
        for (int i = 0; i < codes.length; i++) {
            game.wagerFailure(codes[i]);
            assertEquals(game.getString(texts[i]), ((TextView) latestDialog().findViewById(R.id.a7j)).getText().toString());
        }
        // free bets used up (1004): its dialog's button opens the quick sheet (3) with the free-diamonds text
        game.wagerFailure(1004);
        // The button R.id.kh of the latest dialog is clicked, and the dialog singleton's sheet
        // must then show R.string.lw.
        latestDialog().findViewById(R.id.kh).performClick();
        assertEquals(game.getString(R.string.lw), ((TextView) BuyDiamondBikaDialog.getInstance().sheetDialog.findViewById(R.id.a6f)).getText().toString());
    }


    @Test
    public void buyDiamondsOnTheWebChannelStaysUnpaid() {
        MainBikaActivity main = startLoggedIn();
        openMe(main).userBinding.clDiamondUser.performClick();
        DiamondStoreBikaActivity store = nextStarted(DiamondStoreBikaActivity.class);
        // a user who never paid gets the first top-up offer on top, selected
        waitFor(() -> store.showNewTopUp);
        // Once showNewTopUp is true, the first product in the list is the offer, and it must
        // already be selected.
        BikaProductInfo offer = store.diamonds.get(0);
        assertTrue(offer.isSelect());
        // a price shows the currency's symbol and the cents as units (d300: USD 499)
        layOut(store.diamondStoreBikaBinding.rlDiamondStore);
        com.zentetec.bika.live.databinding.ItemBuyDiamondBikaBinding row = androidx.databinding.DataBindingUtil
                .getBinding(store.diamondStoreBikaBinding.rlDiamondStore.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("$4.99", row.tvShowCurrency.getText().toString() + row.tvShowPrice.getText());
        store.diamondStoreBikaBinding.tvBuyBika.performClick();
        PayChannelBikaUtils pay = payWith("card");
        // The sheet's firstTopUpGive must equal the offer's bonus, and the chosen channel's bonus
        // must be at least that large.
        PayChannelBeanBikaCheck.bonusIncludesOffer(pay, offer);
        WebBikaActivity web = paymentPage();
        // The expected title is R.string.hu filled with the diamond count plus the channel's
        // bonus, so 100 diamonds with a bonus of 50 would give "150".
        int total = offer.getDiamond() + pay.channelsDTO.getBonus();
        assertEquals(store.getString(R.string.hu, String.valueOf(total)), web.webBikaBinding.tvTitleWeb.getText().toString());
        // The web view must have loaded a URL on host under /pay/.
        assertTrue(shadowOf(web.webBikaBinding.webViewBika).getLastLoadedUrl().startsWith(host + "/pay/"));
        // nothing is paid: the balance and the total cost stay
        NetRequestBikaUtils.getInstance().upNetDateUserInfoBika(null);
        // After the user info reload is requested, the wait only requires some user-basic request
        // to have been recorded; the server's total cost must still be 0.
        waitFor(() -> count("user-basic") > 0);
        assertEquals(0, serverUser().get("totalCost").getAsLong());
        // the quick sheet: first three products, the second preselected
        BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(main, 2, false);
        assertEquals(3, BuyDiamondBikaDialog.getInstance().diamondStoreBikaAdapter.getData().size());
        assertEquals(BuyDiamondBikaDialog.getInstance().diamondStoreBikaAdapter.getData().get(1), BuyDiamondBikaDialog.getInstance().mBuyProductInfo);
    }

    /** The channel rows carry the offer's bonus on top of their own. */
    private static final class PayChannelBeanBikaCheck {
        /**
         * firstTopUpGive is compared as a long, so the offer's bonus is widened to long for
         * assertEquals.
         */
        static void bonusIncludesOffer(PayChannelBikaUtils pay, BikaProductInfo offer) {
            assertEquals((long) offer.getBonus(), pay.firstTopUpGive);
            assertTrue(pay.channelsDTO.getBonus() >= offer.getBonus());
        }
    }

    @Test
    public void newUserTopUpDialogPaysTheFirstQuickProductWithTheOffer() {
        MainBikaActivity main = startLoggedIn();
        main.findViewById(R.id.a21).performClick();
        NewUserTopUpDialogBikaUtils offer = NewUserTopUpDialogBikaUtils.getInstance();
        waitFor(() -> offer.dialog != null && offer.dialog.isShowing());
        View view = offer.dialog.getDialogView();
        assertEquals("+100", ((TextView) view.findViewById(R.id.a6c)).getText().toString());
        assertEquals("$ 0.99", ((TextView) view.findViewById(R.id.a96)).getText().toString());
        JudeBikaUtils.lastClickTime = 0; // a tap later than the 500 ms click guard
        view.findViewById(R.id.a6e).performClick();
        PayChannelBikaUtils pay = payWith("card");
        // The sheet must hold the first quick product, with a first top-up give of 100 to match
        // the "+100" the dialog showed.
        BikaProductInfo first = BaseDataBikaUtil.getInstance().getQuickDiamondBika().get(0);
        assertEquals(first.getProductId(), pay.mProductInfo.getProductId());
        assertEquals(100, pay.firstTopUpGive);
        WebBikaActivity web = paymentPage();
        // The title is R.string.hu with that product's diamonds plus the card channel's bonus, and
        // the server's total cost stays 0 because nothing is paid.
        assertEquals(main.getString(R.string.hu, String.valueOf(first.getDiamond() + pay.channelsDTO.getBonus())), web.webBikaBinding.tvTitleWeb.getText().toString());
        assertEquals(0, serverUser().get("totalCost").getAsLong());
    }


    @Test
    public void buyVipFromTheVipStore() {
        MainBikaActivity main = startLoggedIn();
        openMe(main).userBinding.clVipUser.performClick();
        VipStoreActivity vip = nextStarted(VipStoreActivity.class);
        vip.tvBuyVip.performClick();
        PayChannelBikaUtils pay = payWith("card");
        assertEquals(1, pay.payType);
        WebBikaActivity web = paymentPage();
        // For a plan, the page title is the product's title rather than the diamond-count text
        // used for diamond products.
        assertEquals(pay.mProductInfo.getTitle(), web.webBikaBinding.tvTitleWeb.getText().toString());
        assertFalse(serverUser().get("vipMember").getAsBoolean());
        // paid (test only): the diamonds credited with the plan are the bonus its channel showed
        assertTrue(BikaPayments.markPaid(orderId(web)));
        // The balance must equal 60 plus the channel's bonus, so a bonus of 10 would leave 70.
        assertEquals(60 + pay.channelsDTO.getBonus(), serverUser().get("balance").getAsLong());
    }

    /** The order id of the payment page the app opened. */
    private static String orderId(WebBikaActivity web) {
        // Takes the last path segment of the URL the web view last loaded, the same rule buyPaid
        // uses.
        String url = shadowOf(web.webBikaBinding.webViewBika).getLastLoadedUrl();
        return url.substring(url.lastIndexOf('/') + 1);
    }


    @SuppressWarnings("unchecked")
    @Test
    public void googlePlayPurchaseStaysUnpaidAndAPaidOneIsCredited() throws Exception {
        MainBikaActivity main = startLoggedIn();
        openMe(main).userBinding.clDiamondUser.performClick();
        DiamondStoreBikaActivity store = nextStarted(DiamondStoreBikaActivity.class);
        // The billing client must be ready before product details can arrive.
        waitFor(() -> GooglePayBikaUtil.getInstance().clientReady());
        // the store's details of every SKU reach the product it was asked for
        com.zentetec.bika.live.bean.ProductInfoBikaBean products = BaseDataBikaUtil.getInstance().getProductInfo();
        waitFor(() -> java.util.stream.Stream.concat(products.getDiamonds().stream(), products.getVipMembers().stream())
                .allMatch(p -> p.getLocalPrice() != null));
        store.diamondStoreBikaBinding.tvBuyBika.performClick();
        payWith("google");
        // One create/order request must be sent; the extra waitFor round gives the store's answer
        // time to be handled before the stored orders are checked.
        waitFor(() -> count("create/order") == 1);
        waitFor(() -> true);
        // the store answered "canceled": nothing recorded, nothing sent
        assertTrue(ObjectBoxBika.queryAllGooglePaymentOrderBika() == null || ObjectBoxBika.queryAllGooglePaymentOrderBika().isEmpty());
        // test only: the store holds a paid purchase and tells the app
        BillingClient client = GooglePayBikaUtil.getInstance().mGpayClientBika;
        Purchase paid = new Purchase("{\"orderId\":\"GPA.1\",\"purchaseState\":0,\"purchaseToken\":\"tok1\",\"productId\":\"bika_live_1\"}", "sig");
        java.lang.reflect.Field purchases = BillingClient.class.getDeclaredField("purchases");
        purchases.setAccessible(true);
        ((List<Purchase>) purchases.get(client)).add(paid);
        java.lang.reflect.Field listener = BillingClient.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((PurchasesUpdatedListener) listener.get(client)).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(paid));
        // consumed, the receipt submitted (submit/google-receipt) and deleted
        waitFor(() -> count("submit/google-receipt") >= 1 && ObjectBoxBika.queryAllGlReceiptParamsBika().isEmpty());
        assertTrue(((List<Purchase>) purchases.get(client)).isEmpty());
        // the order is re-reported (report/google-order) on the timer's minute tick and marked reported
        main.onSchedule(60);
        waitFor(() -> count("report/google-order") >= 1);
        waitFor(() -> ObjectBoxBika.queryAllGooglePaymentOrderBika().get(0).getReported() == 1);
        assertEquals("STATUS.1-GPA.1", ObjectBoxBika.queryAllGooglePaymentOrderBika().get(0).getOrderId());
    }


    @Test
    public void diamondHistoryFromTheStore() {
        MainBikaActivity main = startLoggedIn();
        openMe(main).userBinding.clDiamondUser.performClick();
        DiamondStoreBikaActivity store = nextStarted(DiamondStoreBikaActivity.class);
        waitFor(() -> store.showNewTopUp);
        tapRow(store.diamondStoreBikaBinding.rlDiamondStore, 2); // 300 diamonds with a bonus of their own, by card
        store.diamondStoreBikaBinding.tvBuyBika.performClick();
        PayChannelBikaUtils pay = payWith("card");
        assertTrue(BikaPayments.markPaid(orderId(paymentPage()))); // paid (test only)
        store.diamondStoreBikaBinding.ivDiamondDetailsBika.performClick();
        DiamondDetailBikaActivity history = nextStarted(DiamondDetailBikaActivity.class);
        // Exactly two rows are expected: the paid top-up at index 0 and the new user's gift at
        // index 1.
        waitFor(() -> history.mAdapter.getData().size() == 2);
        // The history must have been loaded by exactly one request for page 0 of 30.
        assertTrue(count("user-flow?pageId=0&pageSize=30") == 1);
        DiamondDetailsBikaBean.FlowsDTO in = history.mAdapter.getData().get(0);
        assertEquals(0, in.getDirection());
        // credited: the diamonds and the bonus the payment page showed
        assertEquals("+" + (pay.mProductInfo.getDiamond() + pay.channelsDTO.getBonus()), in.getDiamond());
        // the top-up and the new user's gift carry their kinds' titles, not the fallback
        String fallback = in.getCateMap().get("99999"), gift = history.mAdapter.getData().get(1).getTitle();
        // A distinct count of 3 means the fallback title for category 99999, the top-up's title
        // and the gift's title all differ.
        assertEquals(3, java.util.stream.Stream.of(fallback, in.getTitle(), gift).distinct().count());
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives the list 1080 by 2000, so
        // row 0 gets a view holder.
        history.coinDetailBinding.rlDiamond.measure(0, 0);
        history.coinDetailBinding.rlDiamond.layout(0, 0, 1080, 2000);
        TextView amount = ((com.zentetec.bika.live.databinding.ItemDiamondDetailsBikaBinding) androidx.databinding.DataBindingUtil
                .getBinding(history.coinDetailBinding.rlDiamond.findViewHolderForAdapterPosition(0).itemView)).tv;
        // The amount text in row 0 must be drawn in the color the bean reports for that row.
        assertEquals(in.getColor(), amount.getCurrentTextColor());
    }


    @Test
    public void feedPostsNeedVipAndShowEmptyList() {
        MainBikaActivity main = startLoggedIn();
        UserDynamicBikaActivity feed = openFeed(main);
        // A user without posts sees the empty view.
        waitFor(() -> feed.userDynamicBikaBinding.flNoData.getVisibility() == View.VISIBLE);
        PublishDynamicBikaActivity publish = openPublish(feed);
        // For a user without VIP, the publish tap shows a dialog and sends no feed-pub request.
        publish.publishDynamicBinding.tvPublishDynamicBika.performClick();
        assertTrue(latestDialog().isShowing());
        assertEquals(0, count("feed-pub"));
    }

    /** The publish screen, from the feed's floating button. */
    private PublishDynamicBikaActivity openPublish(UserDynamicBikaActivity feed) {
        // The floating view gets raw touch events, a down and an up at (5, 5) 50 ms apart with no
        // move between them, instead of performClick.
        View drag = feed.userDynamicBikaBinding.rlPublishDynamicBika;
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        return nextStarted(PublishDynamicBikaActivity.class);
    }

    @Test
    public void vipPublishesAFeedPostWithPictures() throws IOException {
        MainBikaActivity main = startLoggedIn();
        // Buys the first VIP plan through buyPaid, and the wait ends once the cached user is a VIP
        // member.
        buyPaid(main, BaseDataBikaUtil.getInstance().getProductInfo().getVipMembers().get(0));
        waitFor(() -> BaseDataBikaUtil.getInstance().getUserInfo().isVipMember());
        UserDynamicBikaActivity feed = openFeed(main);
        waitFor(() -> feed.userDynamicBikaBinding.flNoData.getVisibility() == View.VISIBLE);
        PublishDynamicBikaActivity publish = openPublish(feed);
        // The intent the feed started for a result is kept, so the publish result can be routed
        // back to the feed later.
        Intent toPublish = shadowOf(feed).getNextStartedActivityForResult().intent;
        publish.publishDynamicBinding.etDynamic.setText("My first post");
        // "My first post" has 13 characters, and the counter shows 13 out of 130.
        assertEquals("13/130", publish.publishDynamicBinding.tvCountSurplus.getText().toString());
        // the camera cell: permission, then the system album (API 33+) answers with two pictures
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Row 0 of the image list is tapped with the read permission already granted, so the
        // system picker is started.
        tapRow(publish.publishDynamicBinding.rlImgPublishBika, 0);
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // Both pictures go into one ClipData: the first file creates it and the second is added to
        // it, as a multi-pick result carries them.
        Intent picked = new Intent();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File jpg = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            android.content.ClipData.Item item = new android.content.ClipData.Item(Uri.fromFile(jpg));
            if (picked.getClipData() == null) picked.setClipData(new android.content.ClipData("p", new String[]{"image/jpeg"}, item));
            else picked.getClipData().addItem(item);
        }
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, picked);
        // Picking two pictures leaves three adapter items.
        assertEquals(3, publish.mAdapter.getData().size());
        // compress, OSS uploads, discover/feed-pub {resUrl "u1#u2#"}; a toast, result 601
        publish.publishDynamicBinding.tvPublishDynamicBika.performClick();
        // Compression, uploads and the publish request can outlast a waitFor, so waitLong waits
        // until the screen is finishing.
        waitLong(publish::isFinishing);
        assertEquals(601, shadowOf(publish).getResultCode());
        // The toast's text is read from the first TextView of the toast's view.
        assertEquals(publish.getString(R.string.l9), findFirst(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), TextView.class).getText().toString());
        // the feed reloads and shows the post
        shadowOf(feed).receiveResult(toPublish, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        waitFor(() -> feed.mUserDynamicData.size() == 1);
        assertEquals("My first post", feed.mUserDynamicData.get(0).getContent());
        List<String> imgs = feed.mUserDynamicData.get(0).getImgs();
        assertEquals(2, imgs.size());
        // Both stored image URLs must contain /feed_image/.
        assertTrue(imgs.get(0).contains("/feed_image/") && imgs.get(1).contains("/feed_image/"));
        assertEquals(View.GONE, feed.userDynamicBikaBinding.flNoData.getVisibility());
    }


    @Test
    public void myFeedPagesByLastIdAndDeletesOwnPosts() {
        MainBikaActivity main = startLoggedIn();
        // Creates 51 posts directly on the server, one more than the page size of 50, so the feed
        // needs a second page; p0 is the first post created.
        for (int i = 0; i < 51; i++) serverPost("discover/feed-pub", "{\"content\":\"p" + i + "\",\"resUrl\":\"u" + i + "#\",\"role\":0,\"type\":0}");
        UserDynamicBikaActivity feed = openFeed(main);
        List<com.zentetec.bika.live.bean.DynamicBikaBean.FeedsDTO> rows = feed.mUserDynamicData;
        waitFor(() -> rows.size() == 50);
        // The id of the 50th loaded row is the value the next page request must carry as pageId.
        int last = rows.get(49).getId();
        // scrolled to the end, the next page is asked for after the last id (strong/feed-personal)
        RecyclerView rv = feed.userDynamicBikaBinding.rlDynamicUserBika;
        // Scrolling to position 50, one past the last loaded row, and laying out reach the end of
        // the list and trigger the next page.
        rv.scrollToPosition(50);
        layOut(rv);
        waitFor(() -> rows.size() == 51);
        // Exactly one request asks for the page after that id, and the only row it adds is p0, the
        // first post created.
        assertEquals(1, count("pageId=" + last + "&pageSize=50"));
        assertEquals("p0", rows.get(50).getContent());
        // delete from the top: each tap removes its own row and post (discover/feed-delete); none left shows the empty view
        rv.scrollToPosition(0);
        // Before each delete the second row's content is noted, and after the tap it must be at
        // the top, which shows the tap removed only row 0.
        while (!rows.isEmpty()) {
            String second = rows.size() > 1 ? rows.get(1).getContent() : null;
            tapDelete(rv);
            if (second != null) assertEquals(second, rows.get(0).getContent());
        }
        // There must be 51 delete requests, one for each post.
        waitFor(() -> count("feed-delete") == 51);
        assertEquals(View.VISIBLE, feed.userDynamicBikaBinding.flNoData.getVisibility());
        // The server's personal feed for this user's uid must come back empty.
        waitFor(() -> serverGet("strong/feed-personal?viewedId=" + serverUser().get("uid").getAsLong()).getAsJsonArray("feeds").size() == 0);
    }

    /**
     * Uses the same size as tapRow, then idles the main looper so work posted by layout or
     * scrolling runs.
     */
    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void tapDelete(RecyclerView rv) {
        // Row 0 needs a view holder, so the list is laid out before each tap, and row 0's delete
        // icon must be visible before it is clicked.
        layOut(rv);
        View delete = ((com.zentetec.bika.live.databinding.ItemDynamicAllBikaBinding) androidx.databinding.DataBindingUtil
                .getBinding(rv.findViewHolderForAdapterPosition(0).itemView)).ivDynamicDeleteBika;
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    @Test
    public void doNotDisturbStopsHeartbeats() {
        MainBikaActivity main = startLoggedIn();
        UserBikaFragment me = openMe(main);
        // The minute tick sends at least one heartbeat before do-not-disturb is turned on.
        main.onSchedule(60);
        waitFor(() -> count("report/heartbeat") >= 1);
        // on: the confirm dialog, then pref/save opened
        me.userBinding.topDisturb.performClick();
        // Clicks R.id.kh in the dialog the switch opened, and the static flag must then turn true.
        latestDialog().findViewById(R.id.kh).performClick();
        waitFor(() -> ConstantBika.doNotDisturb);
        // the Me tabs of earlier tests in this sandbox answer the same event: let their replies land
        long settled = System.currentTimeMillis() + 1000;
        waitLong(() -> System.currentTimeMillis() > settled);
        assertTrue(me.userBinding.switchMuteUser.isChecked());
        assertTrue(sent.stream().anyMatch(s -> s.contains("pref/save?name=dont_disturb&value=opened")));
        // Takes a baseline count, runs the 120 tick, and requires that no heartbeat is added while
        // do-not-disturb is on.
        int beats = count("report/heartbeat");
        main.onSchedule(120);
        waitFor(() -> true);
        assertEquals(beats, count("report/heartbeat"));
        // off from the Me switch: pref/save closed and a heartbeat at once
        me.userBinding.topDisturb.performClick();
        waitFor(() -> !ConstantBika.doNotDisturb && count("report/heartbeat") > beats);
        assertEquals("closed", serverGet("strong/basic-data").getAsJsonObject("basicData").get("dontDisturbMode").getAsString());
    }

    /** Do-not-disturb keeps robot calls and virtual calls away; a refused virtual call is reported (202). */
    @Test
    public void doNotDisturbKeepsRobotAndVirtualCallsAway() {
        MainBikaActivity main = startLoggedIn();
        main.aibMockCalTaskBika.mStopRunnableBika = true;
        // doNotDisturb is static, so the finally block turns it off again for later tests in the
        // same sandbox.
        ConstantBika.doNotDisturb = true;
        try {
            assertFalse(JudeBikaUtils.isStartLaunchAIBBika());
            CallVirtualCalledBikaActivity.launchVirtualCalledBika(main, ConstantCallBika.CALL_SOURCE_TYPE_SYSTEM, 200001, "s1", "", 0, "", "", "m1", 60);
            // The refusal must be reported once, with type=202 and the sid s1 that was passed to
            // the launch.
            waitFor(() -> count("robot/mock-call/report?type=202&sid=s1") == 1);
            Intent i;
            // Drains every recorded activity start; none of them may target the virtual call
            // screen.
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                assertNotEquals(CallVirtualCalledBikaActivity.class.getName(), i.getComponent().getClassName());
            }
        } finally {
            ConstantBika.doNotDisturb = false;
        }
    }


    @Test
    public void backgroundStartsLocalNotifications() {
        registerAccount();
        // After registering, StartBikaActivity is set up, and the main activity is built from the
        // first intent it starts.
        ActivityController<?> start = Robolectric.buildActivity(com.zentetec.bika.live.base.StartBikaActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<MainBikaActivity> main = Robolectric.buildActivity(MainBikaActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // the notification rounds run on Rx timers: a test clock stands in for the half minutes
        TestScheduler clock = new TestScheduler();
        // Every Rx computation scheduler becomes the TestScheduler, so those timers only move on
        // advanceTimeBy. It is installed before the screens stop, so timers scheduled on the way
        // to the background use it, and reset in finally restores the defaults.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            // Stopping both activities puts the app in the background, which appOnForeground must
            // reflect.
            start.pause().stop();
            main.pause().stop();
            assertFalse(ConstantBika.appOnForeground);
            waitFor(() -> true);
            clock.advanceTimeBy(90, TimeUnit.SECONDS); // the third of a round comes 40 to 67 s in
            NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            // At least two notifications must be posted, one of them with id 169.
            waitFor(() -> shadowOf(nm).getAllNotifications().size() >= 2);
            assertTrue(shadowOf(nm).getNotification(169) != null);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Depth-first search that returns v itself when it matches, otherwise the first match among
     * its children in index order, and null when there is none. The cast runs only after
     * cls.isInstance, so it cannot fail.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T findFirst(View v, Class<T> cls) {
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = findFirst(g.getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
