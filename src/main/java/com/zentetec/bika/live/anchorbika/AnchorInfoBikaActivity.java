/*
 * Shows an anchor's profile page, built from an anchor bean passed in the launch intent or
 * restored from saved state. Once that bean supplies the anchor id, three GET requests run
 * independently: profile detail, video list and photo album. Each success callback fills its own
 * part of the data-bound layout, and a failed request leaves that part unchanged. The shared
 * anchorInfo starts as the launch data, is replaced by the fetched detail, is updated by follow
 * toggles and is saved for recreation. The buttons start a call or chat, toggle follow, open
 * reports and open the "more" pages, and onResume shows a dialog when the anchor is in the local
 * blacklist.
 */
package com.zentetec.bika.live.anchorbika;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AnchorImageBikaBean;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.bean.VideoListBeanBika;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.databinding.ActivityAnchorwomanInfoBikaBinding;
import com.zentetec.bika.live.dialogbika.BlackListAddDialogBika;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.tab4.DynamicBikaAdapter;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika;
import com.zentetec.bika.live.viewsbika.viewpagerbika.ImageHolderBannerBika;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AnchorInfoBikaActivity
  extends BaseBikaActivity
  implements IOnClickBikaListener {

  // data
  public String anchorId;
  /**
   * Avatar taken from the launch data. It is the first banner page and also overwrites the avatar
   * of the fetched detail bean.
   */
  public String anchorAvatar;

  /**
   * Starts as an empty bean, is then set to the launch data, and is replaced by the server detail
   * once that arrives. onSaveInstanceState stores it under the same key getLocalPageBikaData
   * reads, so a recreated page restores the latest copy rather than the original intent extra.
   */
  public AnchorwomanBikaBean anchorInfo = new AnchorwomanBikaBean();
  /**
   * Stays null until the video request succeeds, and both "more" buttons pass it on as it is at
   * click time.
   */
  public VideoListBeanBika videoListBean;

  public AnchorImageBikaBean anchorImageBikaBean;

  /**
   * Banner pages: the avatar always goes at index 0, and album items are appended after it.
   */
  public List<AnchorImageBikaBean.MediaDTO> mMediaDTOYo;
  public ActivityAnchorwomanInfoBikaBinding binding;

  public AnchorVideoBikaAdapter anchorVideoYoAdapter;

  /**
   * Banner page count including the avatar, set only after a non-empty album response; for example
   * the avatar plus 5 album items gives 6.
   */
  public int photoCount;

  @Override
  public int getLayoutId() {
    return R.layout.a4;
  }

  /**
   * set view
   */
  public final void setViewBika() {
    // The cast binding must be assigned here, before initData, because getLocalPageBikaData and
    // every request callback write through it.
    binding = (ActivityAnchorwomanInfoBikaBinding) mViewBinding;
    setTransparencyStatusBarBika();
    StatusBarBikaUtil.setLightStatusBar(this, true, true);
    setStatusLinearLayoutBika(this, binding.viewTopStatusBar);
    forbidScreenShotBika();
  }

  /**
   * set data
   */
  public final void initData(Bundle savedInstanceState) {
    // The list must exist before getAnchorPhotoDataBika inserts into it and before setAnchorBika
    // reads it.
    mMediaDTOYo = new ArrayList<>();
    // Runs first because it sets anchorId and anchorAvatar, which the three requests below send or
    // display.
    getLocalPageBikaData(savedInstanceState);
    getAnchorBikaData();
    getAnchorVideoDataBika();
    getAnchorPhotoDataBika();
  }

  public final void getAnchorPhotoDataBika() {
    // The avatar is shown at once as a one-page banner, so the page is not empty while the album
    // request is in flight.
    mMediaDTOYo.add(0, new AnchorImageBikaBean.MediaDTO(anchorAvatar));
    setAnchorPhotoBika();
    GetBuilder okhttpBika = OkHttpUtils.get();
    okhttpBika.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/detail/album"));
    okhttpBika.addParams("viewedId", anchorId);
    okhttpBika.addParams("pageId", "0");
    // On success the media are appended after the avatar and the banner is rebuilt. An empty or
    // unparsable response returns early and leaves only the avatar page.
    okhttpBika.addParams("pageSize", "0");
    okhttpBika.build().execute(new DecryptBikaCallBack() {
      @Override
      public void onSuccessBika(String response, int id) {
        anchorImageBikaBean = JsonBikaUtil.parseJsonToBean(response, AnchorImageBikaBean.class);
        if (anchorImageBikaBean == null || CommonBikaUtil.isEmpty(anchorImageBikaBean.getMedia())) {
          return;
        }
        // set photo data
        mMediaDTOYo.addAll(anchorImageBikaBean.getMedia());
        photoCount = mMediaDTOYo.size();
        setAnchorPhotoBika();
      }

      @Override
      public void onFailureBika(Call call, Exception e, int id) {

      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters here: the binding is set up first, then the data is loaded, then the listeners
    // are attached.
    super.onCreate(savedInstanceState);
    setViewBika();
    initData(savedInstanceState);
    initListener();
    GSYVideoType.setShowType(4);
  }

  /**
   * initiate call
   */
  public final void initiateCallBika() {
    // A user viewing their own profile gets only a toast and no call.
    if (ConstantBika.isCurrentUser(anchorId)) {
      ToastUtils.show(getString(R.string.km));
      return;
    }
    // The anchor's online value decides the branch. If it counts as callable, a new bean is built
    // from the current detail plus the launch avatar and passed to the call page.
    if (AnchorInfoBikaUtils.judgeAnchorCallStatusBika(anchorInfo.getOnline())) {
      AnchorwomanBikaBean anchorBean =
        new AnchorwomanBikaBean(
          anchorId,
          anchorInfo.getNickName(),
          anchorInfo.getAge(),
          anchorAvatar,
          anchorInfo.getChargePerMin());
      PageStartInstanceBika.getInstance().launchCallPageBika(this, anchorBean);
    } else {
      // send a hang-up call record
      RongYunClientBikaUtils
        .getInstance(this)
        .sendVideoMsg(
          anchorId,
          VideoCallStatusBikaMessage.Status.MY_HANG_UP.getStatus(),
          "00:00");
      // notice message
      RongYunClientBikaUtils.getInstance(this)
        .sendTextMsgBika(
          anchorId, getString(R.string.gy), 0, 1, true, null);
      ToastUtils.show(R.string.ge);
    }
  }

  /**
   * Called twice, once with only the avatar and again after the album loads. Each call resets the
   * holder creator and pages, so the banner always reflects the current contents of mMediaDTOYo.
   */
  public final void setAnchorPhotoBika() {
    BannerBika<AnchorImageBikaBean.MediaDTO> bannerBika = binding.bannerPhotoAnchor;
    bannerBika.setAutoPlay(false);
    bannerBika.setHolderCreator(new ImageHolderBannerBika(4));
    bannerBika.setPages(mMediaDTOYo);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      binding.bannerPhotoAnchor.setRoundCorners(30);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // anchorId is empty only when no launch data was found, and in that case the blacklist check
    // is skipped.
    if (TextUtils.isEmpty(anchorId)) return;
    // The string id is parsed as a long for the local blacklist lookup. A matching entry shows the
    // blacklist dialog with the stored source each time the page resumes.
    LocalBlackListBikaEntity blackListDbEntity =
      ObjectBoxBika.queryBlackListBika(Long.parseLong(anchorId));
    if (blackListDbEntity != null) {
      BlackListAddDialogBika.getInstance()
        .addBlackListDialogBika(this, anchorId, 0, blackListDbEntity.getSource());
    }
  }

  /**
   * Receives the parsed detail response, which may be null. A null response is replaced by an
   * empty bean, so the layout still binds and later getters return defaults.
   */
  public final void setAnchorBika(AnchorwomanBikaBean anchorwomanInfo) {
    anchorInfo = anchorwomanInfo;
    if (anchorInfo == null) {
      anchorInfo = new AnchorwomanBikaBean();
    }
    // A null album list is replaced with an empty one so anything bound to it can iterate without
    // a null check.
    if (anchorInfo.getAlbumResUrls() == null) {
      anchorInfo.setAlbumResUrls(new ArrayList<>());
    }
    mMediaDTOYo.size();
    // The launch avatar overwrites whatever avatar the detail response carried.
    anchorInfo.setAvatar(anchorAvatar);
    binding.setAnchor(anchorInfo);
    // A followed value of 1 shows the followed icon, and any other value shows the unfollowed one.
    if (anchorInfo.getFollowed() == 1) {
      binding.ivFollowAnchor.setImageResource(R.mipmap.fm);
    } else {
      binding.ivFollowAnchor.setImageResource(R.mipmap.fl);
    }
    binding.tvLikeAnchor.setText(String.valueOf(anchorInfo.getFansNumber()));
    binding.ivStateAnchorDetails.setJSAnchorStateNoBG(anchorInfo.getOnline());
    binding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(anchorInfo.getChargePerMin()));
    // Only the latest feed is shown, and only when the detail contains any feeds.
    setAnchorFeeds(anchorInfo);
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putSerializable("AnchorwomanInfoData", anchorInfo);
  }

  /**
   * set anchor follow status
   *
   * @param isFollow anchor follow status
   */
  public final void setAnchorFollowStateBika(boolean isFollow) {
    if (isFollow) {
      anchorInfo.setFansNumber(anchorInfo.getFansNumber() + 1);
      anchorInfo.setFollowed(1);
      ToastUtils.show(R.string.kw);
    } else {
      anchorInfo.setFansNumber(anchorInfo.getFansNumber() - 1);
      anchorInfo.setFollowed(0);
      ToastUtils.show(R.string.kv);
    }
    binding.tvLikeAnchor.setText(String.valueOf(anchorInfo.getFansNumber()));
    // The icon is set from isFollow directly, matching the followed value written above.
    binding.ivFollowAnchor.setImageResource(!isFollow ? R.mipmap.fl : R.mipmap.fm);
  }

  /**
   * anchor video album data
   */
  public final void getAnchorVideoDataBika() {
    GetBuilder okhttpBika = OkHttpUtils.get();
    okhttpBika.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/detail/video-list"));
    okhttpBika.addParams("viewedId", anchorId);
    okhttpBika.build().execute(new DecryptBikaCallBack() {
      @Override
      public void onSuccessBika(String response, int id) {
        // The dialog is dismissed only on success; the failure callback is empty.
        dismissDialog();
        videoListBean = JsonBikaUtil.parseJsonToBean(response, VideoListBeanBika.class);
        // If the list is missing or empty, setVideoView is not called, so the "more" controls keep
        // their layout visibility and the no-video placeholder stays as it is.
        if (videoListBean == null || CommonBikaUtil.isEmpty(videoListBean.getVideos())) {
          return;
        }
        setVideoView();
      }

      @Override
      public void onFailureBika(Call call, Exception e, int id) {

      }
    });
  }

  /**
   * Shows the "more" controls, hides the no-video placeholder and shows at most three videos. With
   * 5 videos, the sublist 0 to 3 keeps the first three, which fill one row of the three-column
   * grid.
   */
  public final void setVideoView() {
    binding.ivMorePhotoBika.setVisibility(View.VISIBLE);
    binding.tvMorePhotoBika.setVisibility(View.VISIBLE);
    binding.flNoVideoData.setVisibility(View.GONE);
    List<VideoListBeanBika.VideosDTO> videosDTOYos = videoListBean.getVideos();
    List<VideoListBeanBika.VideosDTO> newVideosDTOYos = new ArrayList<>();
    if (videosDTOYos.size() > 3) {
      newVideosDTOYos.addAll(videosDTOYos.subList(0, 3));
    } else {
      newVideosDTOYos.addAll(videosDTOYos);
    }
    anchorVideoYoAdapter = new AnchorVideoBikaAdapter(this, newVideosDTOYos,anchorId);
    binding.rlVideoBika.setLayoutManager(new GridLayoutManager(this, 3));
    binding.rlVideoBika.setAdapter(anchorVideoYoAdapter);
  }

  /**
   * anchor's information data
   */
  public final void getAnchorBikaData() {
    GetBuilder okhttpBika = OkHttpUtils.get();
    okhttpBika.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/detail/main"));
    okhttpBika.addParams("viewedId", anchorId);
    // The user's country is sent along with the viewed anchor id.
    okhttpBika.addParams("country", ConstantBika.getUserCountry());
    okhttpBika.build().execute(new DecryptBikaCallBack() {
      @Override
      public void onSuccessBika(String response, int id) {
        AnchorwomanBikaBean anchorInfoYos =
          JsonBikaUtil.parseJsonToBean(response, AnchorwomanBikaBean.class);
        // The parsed bean is passed on even when parsing yields null, and setAnchorBika
        // substitutes an empty bean in that case.
        setAnchorBika(anchorInfoYos);
      }

      @Override
      public void onFailureBika(Call call, Exception e, int id) {

      }
    });
  }

  @Override
  public void finish() {
    // The release event is posted before the activity finishes, and the diamond counter is reset
    // afterwards.
    LiveEventBus.get("bika_release_video").post("");
    super.finish();
    CallLineCalculateDiamondBika.getInstance().resetDiamond();
  }

  /**
   * show the latest feed
   */
  public final void setAnchorFeeds(AnchorwomanBikaBean anchorInfoYo) {
    if (!CommonBikaUtil.isEmpty(anchorInfoYo.getFeeds())) {
      binding.ivMoreDynamicBika.setVisibility(View.VISIBLE);
      binding.tvMoreDynamicBika.setVisibility(View.VISIBLE);
      binding.flNoDynamicData.setVisibility(View.GONE);
      // Built as a one-item list holding the first feed, so the adapter shows exactly one entry.
      List newFeedsDTOSYos = new ArrayList<>();
      newFeedsDTOSYos.add(anchorInfoYo.getFeeds().get(0));
      DynamicBikaAdapter dynamicAdapterYo =
        new DynamicBikaAdapter(newFeedsDTOSYos, 1);
      binding.rlDynamicAnchor.setLayoutManager(new LinearLayoutManager(this));
      binding.rlDynamicAnchor.setAdapter(dynamicAdapterYo);
    }
  }

  /**
   * router parameters
   */
  public final void getLocalPageBikaData(Bundle bundle) {
    AnchorwomanBikaBean anchorwomanInfo;
    // A fresh start reads the intent extra, while a recreation reads the bean stored by
    // onSaveInstanceState under the same key.
    if (bundle == null) {
      anchorwomanInfo =
        (AnchorwomanBikaBean) getIntent().getSerializableExtra("AnchorwomanInfoData");
    } else {
      anchorwomanInfo = (AnchorwomanBikaBean) bundle.getSerializable("AnchorwomanInfoData");
    }
    // Without anchor data the page finishes.
    if (anchorwomanInfo == null) {
      finish();
      return;
    }
    anchorId = anchorwomanInfo.getUid();
    anchorAvatar = anchorwomanInfo.getAvatar();
    binding.setAnchor(anchorwomanInfo);
    // The id is parsed as a long to cache the anchor's name, avatar and age.
    AnchorInfoBikaUtils.cacheUpAnchorInfoBika(
      Long.parseLong(anchorId),
      anchorwomanInfo.getNickName(),
      anchorAvatar,
      anchorwomanInfo.getAge());
    anchorInfo = anchorwomanInfo;
    binding.ivStateAnchorDetails.setJSAnchorStateNoBG(anchorwomanInfo.getOnline());
    binding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(anchorInfo.getChargePerMin()));
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  public final void initListener() {
    // The observer is bound to this activity's lifecycle. The back button posts this event, and
    // any other post of it also closes this page with its exit transition.
    LiveEventBus.get("bika_finish_anchor")
      .observe(this, s -> finishAfterTransition());
    // report
    binding.ivReportAnchor.setOnClickListener(
      view ->
        BlackListAddBikaUtils.showReportAnchorBottomSheet(
          AnchorInfoBikaActivity.this, anchorId, 0));
    // back
    binding.ivBackAnchor.setOnClickListener(
      view -> LiveEventBus.get("bika_finish_anchor").post(""));
    // call icon
    binding.llAnchorCallBika.setOnClickListener(view -> initiateCallBika());
    // attention or cancel attention
    binding.vFollow.setOnClickListener(
      view -> {
        // Following is ignored on the user's own profile and throttled by enableClick.
        if (ConstantBika.isCurrentUser(anchorId)) return;
        if (!JudeBikaUtils.enableClick()) return;
        // The current followed value is sent, and the callback's result updates the count and icon
        // through setAnchorFollowStateBika.
        CallNetBikaUtils.getInstance()
          .setAttentionBika(
            anchorId, anchorInfo.getFollowed(), isFollow -> setAnchorFollowStateBika(isFollow));
      });
    // chat
    binding.llAnchorChatBika.setOnClickListener(
      view -> {
        if (ConstantBika.isCurrentUser(anchorId)) {
          ToastUtils.show(getString(R.string.kl));
          return;
        }
        // The chat page receives the anchor id, the current nickname and age, and the launch
        // avatar.
        ChatMessageBeanBika chatMsgData =
          new ChatMessageBeanBika(
            anchorId,
            anchorInfo.getNickName(),
            anchorAvatar,
            anchorInfo.getAge());
        PageStartInstanceBika.getInstance().showChatIntent(this, chatMsgData);
      });

    // more
    binding.tvMorePhotoBika.setOnClickListener(
      view -> AnchorMoreBikaActivity.launchMoreActivity(this, videoListBean, anchorId, 0));

    binding.tvMoreDynamicBika.setOnClickListener(
      view -> AnchorMoreBikaActivity.launchMoreActivity(this, videoListBean, anchorId, 1));

  }

  @Override
  public void IOnClickListener(View.OnClickListener v, OnClickBeanBika onClickEvent) {
    onClickEvent.getPosition();

  }

  @Override
  public void IOnLongClickListener(View.OnLongClickListener v, OnClickBeanBika onClickEvent) {

  }
}
