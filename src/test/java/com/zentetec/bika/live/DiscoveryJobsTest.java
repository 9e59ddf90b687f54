/*
 * Drives the app under Robolectric from a logged-in main screen through its discovery flows: the
 * recommended list with paging and blocking, message-tab banners, anchor profiles and feeds,
 * following, VIP-locked videos, map and match cards, reporting, the blacklist screen and the daily
 * free-card limits. Each test starts a fresh user through helpers inherited from BikaTestBase
 * (startLoggedIn, waitFor, nextStarted, registerAccount, host, app), then reaches views through
 * public fields of the app's activities and fragments. The private helpers chain together: home
 * waits for the first page, openProfile taps a card and waits for the profile data, and openFeed
 * goes on to that anchor's posts. openMap waits for a tappable pin. server and account read the
 * backend's in-memory state by reflection, so a test can check what the app sent and not only what
 * it shows. JudeBikaUtils.lastClickTime is zeroed before taps that follow soon after another tap.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zentetec.bika.live.anchorbika.AnchorVideoBikaAdapter;
import com.zentetec.bika.live.anchorbika.ImageBikaActivity;
import com.zentetec.bika.live.base.StartBikaActivity;
import com.zentetec.bika.live.bean.DynamicBikaBean;
import com.zentetec.bika.live.bean.FollowBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.databinding.ItemBlackListBikaBinding;
import com.zentetec.bika.live.databinding.ItemDynamicAllBikaBinding;
import com.zentetec.bika.live.databinding.ItemImgVideoDetailsAnchorYoBinding;
import com.zentetec.bika.live.dialogbika.BuyVipBikaDialog;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.zentetec.bika.live.dialogbika.MapAnchorBikaDialog;
import com.zentetec.bika.live.dialogbika.MatchAnchorBikaDialog;
import com.zentetec.bika.live.tab2.MapBikaFragment;
import com.zentetec.bika.live.tab2.MatchBikaFragment;
import com.zentetec.bika.live.tab4.BlackListBikaActivity;
import com.zentetec.bika.live.tab4.BlackListBikaAdapter;
import com.zentetec.bika.live.tab4.DynamicBikaFragment;
import com.zentetec.bika.live.tab4.ImageStringBikaAdapter;
import com.zentetec.bika.live.tab4.user.UserSettingBikaActivity;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.viewsbika.MapAnchorBikaView;
import com.zentetec.bika.live.viewsbika.video.GSYVideoBikaUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BikaBackend;
import server.BikaPayments;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.anchorbika.AnchorInfoBikaActivity;
import com.zentetec.bika.live.anchorbika.AnchorMoreBikaActivity;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.databinding.ItemRecommendAnchorHomeBikaBinding;
import com.zentetec.bika.live.tab1.FollowAnchorListBikaActivity;
import com.zentetec.bika.live.tab1.recommend.RecommendTab1BikaFragment;
import com.zentetec.bika.live.tab3.follow.FollowAnchorBikaFragment;
import com.zentetec.bika.live.tab3.message.MessageBikaFragment;
import com.zentetec.bika.live.turntable.TurntableBikaActivity;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Discovery jobs, each from the main screen against the backend stand-in. */
public class DiscoveryJobsTest extends BikaTestBase {

    /**
     * Runs before every test. Clearing the static list means no test starts with the blocked
     * entries that an earlier test's user left in that process-wide field.
     */
    @Before
    public void freshProcess() {
        // static caches of the app live as long as the process; each test is a new process and user
        FiltrationBlackListDataBika.localBlackListEntities = null;
    }

    /**
     * Runs after every test. It dismisses the sheet only if the singleton holds one that is still
     * showing. Several tests open the VIP sheet, and the singleton lives on past the test that
     * opened it.
     */
    @After
    public void closeBuyVipSheet() {
        // its banner timer outlives the test otherwise
        CustomDialogBika sheet = BuyVipBikaDialog.getInstance().dialog;
        if (sheet != null && sheet.isShowing()) sheet.dismiss();
    }

    /**
     * Returns the main activity's recommend fragment once its adapter holds at least one anchor.
     * Callers can then read or tap cards without racing the first load.
     */
    private RecommendTab1BikaFragment home(MainBikaActivity main) {
        RecommendTab1BikaFragment home = main.homeAnchorFragment;
        waitFor(() -> home.homeRecommendBikaAdapter.getData().size() > 0);
        return home;
    }

    /**
     * The cast to long lets contains(200002L) match. A boxed Integer never equals a Long, so an
     * int-typed list would make every such check false.
     */
    private static List<Long> uids(List<RecommendBeanBika.UserShowsDTO> shows) {
        List<Long> out = new ArrayList<>();
        for (RecommendBeanBika.UserShowsDTO s : shows) out.add((long) s.getUid());
        return out;
    }

    /** Taps the home card at the given data position and opens the profile the app starts. */
    private AnchorInfoBikaActivity openProfile(RecommendTab1BikaFragment home, int pos) {
        // Forces an exact 1080x4000 measure and layout so the RecyclerView binds holders for the
        // positions on screen. Without a layout pass, findViewHolderForAdapterPosition finds no
        // holder.
        RecyclerView rv = home.binding.reRl;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Data position pos sits after the adapter's header views. With one header, data item 0 is
        // adapter position 1.
        BaseDataBindingHolder<?> vh = (BaseDataBindingHolder<?>) rv.findViewHolderForAdapterPosition(pos + home.homeRecommendBikaAdapter.getHeaderLayoutCount());
        ((ItemRecommendAnchorHomeBikaBinding) vh.getDataBinding()).clParentBika.performClick();
        AnchorInfoBikaActivity info = nextStarted(AnchorInfoBikaActivity.class);
        // The profile counts as loaded only when the album URLs, the video adapter and a positive
        // photo count are all set.
        waitFor(() -> info.anchorInfo.getAlbumResUrls() != null && info.anchorVideoYoAdapter != null && info.photoCount > 0);
        return info;
    }

    /**
     * The backend serves eight recommended anchors at first. With 200002 blocked and pages of
     * five, the first page keeps 4 of its 5, and the second page brings the total to 7 with pageNO
     * at 2. This fits seven unblocked anchors spread over two pages.
     */
    @Test
    public void browseRecommendedAnchors() {
        RecommendTab1BikaFragment home = home(startLoggedIn());
        assertEquals(8, home.homeRecommendBikaAdapter.getData().size());
        // the cards are laid out on screen under the header
        waitFor(() -> home.binding.reRl.getChildCount() > home.homeRecommendBikaAdapter.getHeaderLayoutCount());
        assertTrue(home.binding.reRl.getHeight() > 0);
        // blocked on this device: left out of every page
        FiltrationBlackListDataBika.addLocalBlackBika(new LocalBlackListBikaEntity(200002, ConstantBika.getCurrentUserIdBika(), 1));
        // A page size below eight forces a second page. autoRefresh restarts the list from the
        // first page with the new size.
        home.pageSize = 5;
        home.binding.reRefreshLayout.autoRefresh();
        waitFor(() -> home.homeRecommendBikaAdapter.getData().size() == 4);
        home.homeRecommendBikaAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> home.homeRecommendBikaAdapter.getData().size() == 7);
        assertEquals(2, home.pageNO);
        assertFalse(uids(home.homeRecommendBikaAdapter.getData()).contains(200002L));
        // a block elsewhere drops the anchor from the list at once
        LiveEventBus.get("bika_black_list_data").post("200003");
        waitFor(() -> !uids(home.homeRecommendBikaAdapter.getData()).contains(200003L));
    }

    /**
     * Tab 3 holds the message fragment, whose banner has three pages. Page 0 should start the
     * diamond store, page 1 the turntable, and page 2 a web page. getNextStartedActivity removes
     * each intent as it reads it, so each assertion sees only the activity the last tap started.
     */
    @Test
    public void bannerTapOpensItsTarget() {
        MainBikaActivity main = startLoggedIn();
        main.mCustomTabBikaView.setCurrentItem(3);
        waitFor(() -> main.messageTabBikaFragment != null && main.messageTabBikaFragment.getView() != null);
        BannerBika<?> banner = main.messageTabBikaFragment.getView().findViewById(R.id.g0);
        assertEquals(3, banner.pages.size());
        banner.onPageClickListener.onPageClick(banner, 0);
        assertEquals(DiamondStoreBikaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        banner.onPageClickListener.onPageClick(banner, 1);
        assertEquals(TurntableBikaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        banner.onPageClickListener.onPageClick(banner, 2);
        WebBikaActivity web = nextStarted(WebBikaActivity.class);
        // The web page's url extra must begin with the test host, so the banner links come from
        // the backend's data.
        assertTrue(web.getIntent().getStringExtra("url").startsWith(host));
    }

    /**
     * The first recommended card is anchor 200001, "Luna", with 4 photos and 2 videos. The more
     * button opens AnchorMoreBikaActivity for the same id. The later checks use view heights,
     * since an unmeasured view reports 0.
     */
    @Test
    public void anchorProfile() {
        AnchorInfoBikaActivity info = openProfile(home(startLoggedIn()), 0);
        assertEquals("200001", info.anchorId);
        assertEquals("Luna", info.anchorInfo.getNickName());
        assertEquals(4, info.photoCount);
        assertEquals(2, info.anchorVideoYoAdapter.getItemCount());
        info.binding.tvMoreDynamicBika.performClick();
        AnchorMoreBikaActivity more = nextStarted(AnchorMoreBikaActivity.class);
        assertEquals("200001", more.anchorId);
        // readable tab titles above the pages
        TabLayout tabs = more.findViewById(R.id.yi);
        // Waits until the view R.id.yj has been laid out before the tab titles are measured.
        waitFor(() -> more.findViewById(R.id.yj).getHeight() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++)
            assertTrue(tabs.getTabAt(i).getCustomView().findViewById(R.id.a4b).getHeight() > 0);
        // the selected title, white, reads on the colour behind it
        View selected = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView();
        // Equal heights show that the view behind the selected title covers the title's full
        // height.
        assertEquals(selected.findViewById(R.id.a4b).getHeight(), selected.findViewById(R.id.ab2).getHeight());
    }

    /**
     * The bus key is the prefix with the anchor id appended. Each follow state change posts a
     * Boolean that the observer collects. The local follow record is keyed by the user id joined
     * as text to the anchor id: a user id 12 gives "12200001".
     */
    @Test
    public void followAndUnfollow() {
        AnchorInfoBikaActivity info = openProfile(home(startLoggedIn()), 0);
        List<Object> events = new ArrayList<>();
        LiveEventBus.get("bika_anchor_follow_state200001").observeForever(events::add);
        int fans = info.anchorInfo.getFansNumber();
        info.binding.vFollow.performClick();
        waitFor(() -> info.anchorInfo.getFollowed() == 1);
        assertEquals(fans + 1, info.anchorInfo.getFansNumber());
        assertNotNull(ObjectBoxBika.queryFollowAnchorBikaBika(ConstantBika.getCurrentUserIdBika() + "200001"));
        // The unfollow tap comes right after the follow tap, so the click time is zeroed first.
        JudeBikaUtils.lastClickTime = 0;
        info.binding.vFollow.performClick();
        waitFor(() -> info.anchorInfo.getFollowed() == 0);
        assertNull(ObjectBoxBika.queryFollowAnchorBikaBika(ConstantBika.getCurrentUserIdBika() + "200001"));
        // Exactly one event per change, in order: true for the follow, then false for the
        // unfollow.
        assertEquals(List.of(true, false), events);
    }

    /**
     * Follows anchors 200001 to 200005 through the network helper before opening the list. Pages
     * of two then give 2, 4 and 5 rows. The final set of five distinct uids shows that no anchor
     * repeats across page boundaries.
     */
    @Test
    public void followedAnchorsWithPaging() {
        MainBikaActivity main = startLoggedIn();
        // A one-element array, because the callback lambda cannot assign a local int but can
        // change an array element.
        int[] done = {0};
        for (long uid = 200001; uid <= 200005; uid++) CallNetBikaUtils.getInstance().setAttentionBika(String.valueOf(uid), 0, f -> done[0]++);
        waitFor(() -> done[0] == 5);
        // The follow list opens from the view R.id.sa in the recommend fragment's header.
        home(main).headView.findViewById(R.id.sa).performClick();
        FollowAnchorListBikaActivity list = nextStarted(FollowAnchorListBikaActivity.class);
        FollowAnchorBikaFragment follow = (FollowAnchorBikaFragment) list.getSupportFragmentManager().findFragmentById(R.id.nj);
        waitFor(() -> follow.followListBikaAdapter.getData().size() == 5);
        follow.pageSize = 2;
        follow.binding.attRefreshLayout.autoRefresh();
        waitFor(() -> follow.followListBikaAdapter.getData().size() == 2);
        follow.followListBikaAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> follow.followListBikaAdapter.getData().size() == 4);
        follow.followListBikaAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> follow.followListBikaAdapter.getData().size() == 5);
        assertEquals(5, new HashSet<>(uids(follow.followListBikaAdapter.getData())).size());
    }


    /** Lays the list out on a tall screen and gives the holder at pos. */
    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T holderAt(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (T) rv.findViewHolderForAdapterPosition(pos);
    }

    /** A user who bought VIP: a VIP order paid on the backend before the app starts. */
    private MainBikaActivity startLoggedInVip() throws IOException {
        String token = registerAccount();
        Request req = new Request.Builder().url(host + "/pixiu/bika/create/order").header("X-Access-Token", token)
                .post(RequestBody.create("{\"productId\":\"v7\",\"channelId\":\"card\",\"methodCode\":\"card\"}",
                        MediaType.parse("application/json"))).build();
        // try-with-resources closes the response and its body after orderId is read from
        // data.orderId in the JSON reply.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            String orderId = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("orderId").getAsString();
            assertTrue(BikaPayments.markPaid(orderId));
        }
        Robolectric.buildActivity(StartBikaActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted(MainBikaActivity.class);
    }

    /** Reads a field of the backend stand-in's state (test only). */
    private static Object server(Object o, String name) {
        try {
            Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
            Field f = null;
            // The loop's update step moves c up one class after each miss. Once f is found, the
            // condition ends the loop.
            for (; f == null; c = c.getSuperclass()) {
                try {
                    f = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    if (c.getSuperclass() == null) throw e;
                }
            }
            f.setAccessible(true);
            // A static field is read with a null receiver.
            return f.get(o instanceof Class ? null : o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks up the current user's account record in the backend's static state, by the app's
     * current user id.
     */
    private static Object account() {
        Map<?, ?> accounts = (Map<?, ?>) server(server(BikaBackend.class, "state"), "accounts");
        return accounts.get(ConstantBika.getCurrentUserIdBika());
    }

    /**
     * Unboxing the busy flag throws if account() found no record.
     */
    private static boolean busy() {
        return (boolean) server(account(), "busy");
    }

    /**
     * Tab 1 is the map. The test waits for the fragment and its clGui view, taps that view, and
     * waits until a pin can be tapped.
     */
    private MapBikaFragment openMap(MainBikaActivity main) {
        main.mCustomTabBikaView.setCurrentItem(1);
        waitFor(() -> main.mapBikaFragment != null && main.mapBikaFragment.clGui != null);
        MapBikaFragment map = main.mapBikaFragment;
        map.clGui.performClick();
        waitFor(() -> pin(map) != null);
        return map;
    }

    /**
     * Returns the first child of the current map parent that is visible and has a click listener,
     * or null if there is none. The cast assumes every such child is a MapAnchorBikaView.
     */
    private static MapAnchorBikaView pin(MapBikaFragment map) {
        for (int i = 0; i < map.currentMapParent.getChildCount(); i++) {
            View v = map.currentMapParent.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) return (MapAnchorBikaView) v;
        }
        return null;
    }

    /**
     * A non-VIP user sees a lock on the first profile video. Tapping the video must open the VIP
     * sheet and register no new video player.
     */
    @Test
    public void privateVideoOffersVipToOthers() {
        AnchorInfoBikaActivity info = openProfile(home(startLoggedIn()), 0);
        ItemImgVideoDetailsAnchorYoBinding cell = (ItemImgVideoDetailsAnchorYoBinding) ((AnchorVideoBikaAdapter.ViewHolder) holderAt(info.binding.rlVideoBika, 0)).binding;
        assertEquals(View.VISIBLE, cell.ivLockVip.getVisibility());
        // Copies the key set, because a map's keySet is a live view and would change along with
        // the map. The copy is a snapshot to compare against after the tap.
        Set<String> players = new HashSet<>(GSYVideoBikaUtils.getInstance().videoPlayerMap.keySet());
        cell.clParent.performClick();
        assertTrue(BuyVipBikaDialog.getInstance().dialog.isShowing());
        View pay = BuyVipBikaDialog.getInstance().dialog.findViewById(R.id.a6e);
        // Waits until the sheet's view R.id.a6e has a measured height, so the sheet has really
        // been laid out.
        waitFor(() -> pay.getHeight() > 0);
        assertEquals(players, GSYVideoBikaUtils.getInstance().videoPlayerMap.keySet());
    }

    /**
     * For a VIP the lock is hidden, and tapping the cell registers a player keyed by that video's
     * URL.
     */
    @Test
    public void vipWatchesPrivateVideo() throws IOException {
        AnchorInfoBikaActivity vip = openProfile(home(startLoggedInVip()), 0);
        String url = vip.videoListBean.getVideos().get(0).getVideoUrl();
        ItemImgVideoDetailsAnchorYoBinding cell = (ItemImgVideoDetailsAnchorYoBinding) ((AnchorVideoBikaAdapter.ViewHolder) holderAt(vip.binding.rlVideoBika, 0)).binding;
        assertEquals(View.GONE, cell.ivLockVip.getVisibility());
        cell.clParent.performClick();
        assertTrue(GSYVideoBikaUtils.getInstance().videoPlayerMap.containsKey(url));
    }

    /**
     * Opens the anchor's "more" screen and finds its DynamicBikaFragment; if several match, the
     * last one wins. It then waits for exactly one post.
     */
    private DynamicBikaFragment openFeed(AnchorInfoBikaActivity info) {
        info.binding.tvMoreDynamicBika.performClick();
        AnchorMoreBikaActivity more = nextStarted(AnchorMoreBikaActivity.class);
        DynamicBikaFragment feed = null;
        for (Fragment f : more.getSupportFragmentManager().getFragments()) if (f instanceof DynamicBikaFragment) feed = (DynamicBikaFragment) f;
        // The lambda needs an effectively final variable, and feed is reassigned inside the loop.
        DynamicBikaFragment found = feed;
        waitFor(() -> found.mDynamicData.size() == 1);
        return feed;
    }

    @Test
    public void anchorFeedAndFullScreenPhotos() {
        DynamicBikaFragment feed = openFeed(openProfile(home(startLoggedIn()), 0));
        assertEquals(feed.mDynamicData.get(0).getId(), feed.pageId);
        BaseDataBindingHolder<ItemDynamicAllBikaBinding> row = holderAt(feed.dynamicBikaBinding.rlDynamicBika, 0);
        ImageStringBikaAdapter.ViewHolder photo = holderAt(row.getDataBinding().rlImgDynamic, 1);
        photo.imageView.performClick();
        ImageBikaActivity image = nextStarted(ImageBikaActivity.class);
        assertEquals(2, image.getIntent().getStringArrayListExtra("urlList").size());
        assertEquals(1, image.getIntent().getIntExtra("index", 0));
    }

    /**
     * The like count text updates at once on the tap, before the server answers. The test then
     * finds the backend feed with the same id and waits for the user to appear among its likers. A
     * second tap only shows the toast R.string.iv and leaves the count at likes + 1.
     */
    @Test
    public void likePost() {
        DynamicBikaFragment feed = openFeed(openProfile(home(startLoggedIn()), 0));
        DynamicBikaBean.FeedsDTO post = feed.mDynamicData.get(0);
        int likes = post.getLikedTimes();
        BaseDataBindingHolder<ItemDynamicAllBikaBinding> row = holderAt(feed.dynamicBikaBinding.rlDynamicBika, 0);
        JudeBikaUtils.lastClickTime = 0;
        row.getDataBinding().flDynamicLikeBika.performClick();
        assertEquals(String.valueOf(likes + 1), row.getDataBinding().tvLikeDynamic.getText().toString());
        List<?> feeds = (List<?>) server(server(BikaBackend.class, "state"), "feeds");
        Object served = null;
        // When several feeds share an id, the last one wins. A missing id leaves served null, and
        // the next reflective read then fails.
        for (Object f : feeds) if ((int) server(f, "id") == post.getId()) served = f;
        Set<?> likers = (Set<?>) server(served, "likers");
        waitFor(() -> likers.contains(ConstantBika.getCurrentUserIdBika()));
        JudeBikaUtils.lastClickTime = 0;
        row.getDataBinding().flDynamicLikeBika.performClick();
        assertEquals(app.getString(R.string.iv), ShadowToast.getTextOfLatestToast());
        assertEquals(likes + 1, post.getLikedTimes());
    }

    /**
     * A fresh user starts with "10" free map cards. Tapping a pin shows the card dialog and
     * registers its player with the video utility. Closing the card drops the label to "9".
     */
    @Test
    public void mapCards() {
        MainBikaActivity main = startLoggedIn();
        MapBikaFragment map = openMap(main);
        assertEquals("10", map.tvMapFree.getText().toString());
        JudeBikaUtils.lastClickTime = 0;
        pin(map).performClick();
        MapAnchorBikaDialog card = MapAnchorBikaDialog.getInstance();
        assertTrue(card.luckCardDialog.isShowing());
        assertTrue(GSYVideoBikaUtils.getInstance().videoPlayerMap.containsValue(card.multiVideoPlayerBikaView));
        card.ivClose.performClick();
        // Runs the work posted to the main looper so the dismissal finishes before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.luckCardDialog.isShowing());
        assertEquals("9", map.tvMapFree.getText().toString());
    }

    /**
     * Tab 2 is the match screen. Opening a card must mark the account busy on the backend. Each
     * match shows a new dialog instance after a four-second wait and raises the local match count:
     * 1, then 2. Closing the card must clear busy again.
     */
    @Test
    public void cardMatch() {
        MainBikaActivity main = startLoggedIn();
        main.mCustomTabBikaView.setCurrentItem(2);
        MatchBikaFragment match = main.matchBikaFragment;
        waitFor(() -> match.bgOpenPaper != null);
        JudeBikaUtils.lastClickTime = 0;
        match.bgOpenPaper.performClick();
        waitFor(() -> match.matchAnchorBeanBika != null && busy());
        MatchAnchorBikaDialog card = MatchAnchorBikaDialog.getInstance();
        // The dialog reference is kept so the test can check that the match shows a different
        // Dialog object and not the earlier one.
        Dialog before = card.luckCardDialog;
        // Advances the main looper's clock four seconds, so delayed posts within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(card.luckCardDialog != before && card.luckCardDialog.isShowing());
        assertEquals(1, LocalPDataBikaUtils.cardMatchCountBika);
        Dialog first = card.luckCardDialog;
        card.tvNextAnchor.performClick();
        waitFor(() -> match.matchAnchorBeanBika != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(card.luckCardDialog != first && card.luckCardDialog.isShowing());
        assertEquals(2, LocalPDataBikaUtils.cardMatchCountBika);
        assertTrue(busy());
        card.ivClose.performClick();
        waitFor(() -> !busy());
    }

    /**
     * Covers two report paths. Blocking from the profile stores the block locally and on the
     * server, removes 200001 from the home list, and the confirm button closes the profile. A
     * report with a reason from a map card closes only the card and its confirm dialog. The server
     * blacklist then holds both anchors, so its size is 2.
     */
    @Test
    public void reportOrBlockAnchor() {
        MainBikaActivity main = startLoggedIn();
        RecommendTab1BikaFragment home = home(main);
        // profile (source 0): block; the anchor leaves the list and the button closes the profile
        AnchorInfoBikaActivity info = openProfile(home, 0);
        info.binding.ivReportAnchor.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a6b).performClick();
        waitFor(() -> ObjectBoxBika.queryBlackListBika(200001) != null);
        // The server blacklist is keyed by Long, so the key 200001L is needed.
        assertTrue(((Map<?, ?>) server(account(), "blacklist")).containsKey(200001L));
        waitFor(() -> !uids(home.homeRecommendBikaAdapter.getData()).contains(200001L));
        ShadowDialog.getLatestDialog().findViewById(R.id.kh).performClick();
        assertTrue(info.isFinishing());
        // map card (source 3): report with a reason; the card closes, the main screen stays
        MapBikaFragment map = openMap(main);
        JudeBikaUtils.lastClickTime = 0;
        pin(map).performClick();
        MapAnchorBikaDialog card = MapAnchorBikaDialog.getInstance();
        card.ivReport.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a9g).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a67).performClick();
        waitFor(() -> !card.luckCardDialog.isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.kh).performClick();
        assertFalse(done.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(2, ((Map<?, ?>) server(account(), "blacklist")).size());
    }

    @Test
    public void blacklistScreenUnblocks() {
        MainBikaActivity main = startLoggedIn();
        // Blocks 200004 directly through the utility, so the blacklist screen opens with one row.
        // Deleting that row must clear the local record and the server list, and then show the
        // empty view.
        BlackListAddBikaUtils.addServiceBlackListBika("200004", main, 3, 1);
        waitFor(() -> ObjectBoxBika.queryBlackListBika(200004) != null);
        main.mCustomTabBikaView.setCurrentItem(4);
        waitFor(() -> main.userBikaFragment != null && main.userBikaFragment.userBinding != null);
        main.userBikaFragment.userBinding.llSetUser.performClick();
        UserSettingBikaActivity settings = nextStarted(UserSettingBikaActivity.class);
        settings.activitySettingBikaBinding.clBlackSetting.performClick();
        BlackListBikaActivity black = nextStarted(BlackListBikaActivity.class);
        waitFor(() -> black.mAdapter.getDataSize() == 1);
        ItemBlackListBikaBinding row = (ItemBlackListBikaBinding) ((BlackListBikaAdapter.ViewHolder) holderAt(black.binding.rlBlank, 0)).binding;
        row.ivDeleteBlack.performClick();
        waitFor(() -> black.mAdapter.getDataSize() == 0);
        assertNull(ObjectBoxBika.queryBlackListBika(200004));
        assertTrue(((Map<?, ?>) server(account(), "blacklist")).isEmpty());
        assertEquals(View.VISIBLE, black.binding.flNoData.getVisibility());
    }

    // ---- rules ----

    @Test
    public void tenFreeCardsADayForNonVip() {
        // Today's date goes with 10 map uses and 9 match uses. The asserts fit a limit of ten: 0
        // map cards and 1 match card remain. One more match use disables both and opens the VIP
        // sheet. Moving the map day back 24 hours restores ten.
        MainBikaActivity main = startLoggedIn();
        long now = System.currentTimeMillis();
        SPBikaUtils.put(app, LocalPDataBikaUtils.MAP_COUNT_DAY_BIKA, now);
        SPBikaUtils.put(app, LocalPDataBikaUtils.MAP_COUNT_BIKA, 10);
        SPBikaUtils.put(app, LocalPDataBikaUtils.MATCH_COUNT_DAY_BIKA, now);
        SPBikaUtils.put(app, LocalPDataBikaUtils.MATCH_COUNT_BIKA, 9);
        assertEquals(0, LocalPDataBikaUtils.getMapCountBika());
        assertEquals(1, LocalPDataBikaUtils.getLuckCardCountBika());
        assertTrue(LocalPDataBikaUtils.getCardMatchEnabledBika(main));
        LocalPDataBikaUtils.addCardMatchCountBika();
        assertFalse(LocalPDataBikaUtils.getCardMatchEnabledBika(main));
        assertFalse(LocalPDataBikaUtils.getMapEnabledBika(main));
        assertTrue(BuyVipBikaDialog.getInstance().dialog.isShowing());
        // a new day gives ten again
        SPBikaUtils.put(app, LocalPDataBikaUtils.MAP_COUNT_DAY_BIKA, now - 86_400_000L);
        assertEquals(10, LocalPDataBikaUtils.getMapCountBika());
        assertTrue(LocalPDataBikaUtils.getMapEnabledBika(main));
    }

    /**
     * For a VIP, ten map uses today still leave the map enabled. Tapping a pin opens a card
     * without raising the static map count above 10, and the free-count label stays hidden.
     */
    @Test
    public void vipHasNoDailyLimit() throws IOException {
        MainBikaActivity main = startLoggedInVip();
        assertTrue(BaseDataBikaUtil.getInstance().isVipMemberBika());
        long now = System.currentTimeMillis();
        SPBikaUtils.put(app, LocalPDataBikaUtils.MAP_COUNT_DAY_BIKA, now);
        SPBikaUtils.put(app, LocalPDataBikaUtils.MAP_COUNT_BIKA, 10);
        // The return value is not checked here; only the enabled flag that follows is asserted.
        LocalPDataBikaUtils.getMapCountBika();
        assertTrue(LocalPDataBikaUtils.getMapEnabledBika(main));
        // a VIP's card does not count
        MapBikaFragment map = openMap(main);
        JudeBikaUtils.lastClickTime = 0;
        pin(map).performClick();
        assertTrue(MapAnchorBikaDialog.getInstance().luckCardDialog.isShowing());
        assertEquals(10, LocalPDataBikaUtils.mapCountBika);
        assertEquals(View.GONE, map.tvMapFree.getVisibility());
    }

    /**
     * The follow paging cursor is the smallest pageId on a page: of 45, 38 and 41 it is "38".
     * Gson's fromJson reads leniently, so the unquoted names and single-quoted strings parse. The
     * fragment is never attached, since getPageId works on the page it is given.
     */
    @Test
    public void followCursorIsTheSmallestPageId() {
        FollowAnchorBikaFragment follow = new FollowAnchorBikaFragment();
        FollowBeanBika page = new Gson().fromJson("{userShows:[{uid:1,pageId:'45'},{uid:2,pageId:'38'},{uid:3,pageId:'41'}]}", FollowBeanBika.class);
        assertEquals("38", follow.getPageId(page));
    }
}
