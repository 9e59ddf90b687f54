/*
 * Runs one chat conversation screen. It opens from a serialized message bean (from the intent, or
 * from saved state after recreation), loads local history in pages through an event bus, and turns
 * each message into an adapter bean. That conversion uses scratch fields that getMsgInfoBika fills
 * and the caller reads right away. Non-VIP users spend a stored count of free messages on each
 * text or image they send. Unconfirmed text sends are tracked by adapter position until a send
 * result arrives on the bus. Picked images go through compress, then upload, then send, with the
 * picked local path kept in a field across those steps.
 */
package com.zentetec.bika.live.tab3.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.MsgExtraBikaBean;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.bean.QueryAnchorBikaBean;
import com.zentetec.bika.live.commionbika.ALiYunOssBikaUtil;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.BasicBikaEntity;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.commionbika.voice.AudioPlayerMgrBika;
import com.zentetec.bika.live.databinding.ActivityChatBikaBinding;
import com.zentetec.bika.live.dialogbika.BlackListAddDialogBika;
import com.zentetec.bika.live.dialogbika.BuyVipBikaDialog;
import com.zentetec.bika.live.dialogbika.FeedBackHelpDialogBikaUtils;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.networkbika.ApiBikaService;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.GiftBikaMessage;
import com.zentetec.bika.live.tab3.message.SystemBikaMessage;
import com.zentetec.bika.live.tab3.message.SystemVoiceBikaMessage;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.AppAlbumBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.utilsbika.chat.EditTextBikaUtils;
import com.zentetec.bika.live.utilsbika.chat.EmotionBikaUtils;
import com.zentetec.bika.live.utilsbika.chat.MessageParseBikaUtils;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zentetec.bika.live.viewsbika.gift.GiftDialogBikaUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.bean.ImageConfig;
import utils.task.CompressImageTask;

public class ChitChatBikaActivity extends BaseBikaActivity implements View.OnClickListener, TextWatcher,
	IOnClickBikaListener, ALiYunOssBikaUtil.UploadListener {
	
	/**
	 * Taken from the base class's mViewBinding in onCreate; every other method assumes it is set.
	 */
	public ActivityChatBikaBinding binding;
	/**
	 * Conversation id with the head prefix from addHeadIdChatBika; the numeric user id is
	 * recovered from it with getUIdBika wherever the anchor id is needed.
	 */
	public String targetId;
	/**
	 * Bean the screen was opened with; onSaveInstanceState stores it under "msgBean" so
	 * initChatView can restore it after recreation.
	 */
	public ChatMessageBeanBika pageDataMsg;
	/**
	 * Set by getMsgInfoBika for voice content and reset by the caller once voiceMsgUrl is copied
	 * into the bean; without that reset, the next message would also get the voice url.
	 */
	public boolean isVoiceMsg = false;
	/**
	 * Stays true until the first history batch is handled, so only that batch scrolls to the
	 * bottom.
	 */
	public boolean isLoadData = true;
	public boolean isSystem = false;
	/**
	 * Number of messages requested per history page.
	 */
	public int pageSize = 30;
	public String mAnchorName;
	public String mAnchorAvatar;
	public ChatBikaAdapter mChatBikaAdapter;
	public List<ChatMessageBeanBika> mMsgAdapterData = new ArrayList<>();
	/**
	 * -1 until the first batch arrives; then holds the id of element 0 of the reversed batch and
	 * is passed as the anchor for the next pull-to-refresh history request.
	 */
	public long lastMessageId = -1;
	/**
	 * msgContent, voiceMsgUrl, msgType and msgExtra are scratch values that getMsgInfoBika writes
	 * and the caller reads immediately to build a ChatMessageBeanBika.
	 */
	public String msgContent = "";
	public String voiceMsgUrl;
	/**
	 * Display type code: 1 text, 9 gift, 3 image and 5 call for sent messages; 2 text, 6 call, 7
	 * voice and 4 image for received ones.
	 */
	public int msgType = 1;
	public String msgExtra;
	/**
	 * Free messages left for a non-VIP user. It starts at 5 until initChatView reads the stored
	 * value, and is persisted under CHAT_ENABLED_BIKA on every decrement.
	 */
	public int chatNumber = 5;
	/**
	 * Path of the picked image; kept so onUploadSuccess can pass it along with the remote url.
	 */
	public String localPath;
	public int mAnchorAge;
	public AppAlbumBikaUtils appAlbumBikaUtils;
	/**
	 * Adapter position mapped to the text of a message not yet confirmed sent; created lazily, and
	 * an entry is dropped only when a send result for that position reports success.
	 */
	public Map<Integer, String> positionMap;
	
	/**
	 * Kept as a field so the same instance can be removed in onPause and added again in onResume,
	 * since observeForever is not bound to the lifecycle.
	 */
	public Observer observer;
	public RongYunClientBikaUtils clientUtils;
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same key that initChatView reads from both the intent and the restored bundle.
		outState.putSerializable("msgBean", pageDataMsg);
	}
	
	@SuppressLint("StringFormatInvalid")
	@Override
	public void onClick(View v) {
		// Only the send button is registered with this listener; empty input does nothing.
		String msg = binding.etChat.getText().toString();
		if (!TextUtils.isEmpty(msg)) {
			// For a non-VIP user at zero, the buy-VIP dialog opens and the typed text is kept.
			// Otherwise one message is reported, the count drops, and it is persisted and shown.
			// Example: chatNumber 1 becomes 0 after this send, and the next tap opens the dialog.
			if (!BaseDataBikaUtil.getInstance().isVipMemberBika()) {
				if (chatNumber <= 0) {
					BuyVipBikaDialog.getInstance().quickBuyVipBika(this, "", 0);
					return;
				} else {
					NetRequestBikaUtils.getInstance().searchReportChatNumberYo(1, null);
					chatNumber--;
					SPBikaUtils.put(ApplicationBika.contextBika, LocalPDataBikaUtils.CHAT_ENABLED_BIKA, chatNumber);
					binding.llBuyCoin.tvBuyHintYo.setText(getFreeChatHint());
				}
			}
			examineWordsMsg();
			// The current adapter size is passed as the position, so the send result routed to
			// sendMsgCallBack can find and update the row's status.
			clientUtils.sendTextMsgBika(targetId, msg, mChatBikaAdapter.getData().size(), 1,
				false, null);
			binding.etChat.setText("");
			if (positionMap == null) {
				positionMap = new HashMap<>();
			}
			positionMap.put(mChatBikaAdapter.getData().size() - 1, msg);
		}
	}
	
	public final String getFreeChatHint() {
		// Picks R.string.gv when more than one message remains and R.string.gw otherwise, both
		// formatted with the count: 3 uses gv with "3"; 1 or 0 uses gw.
		return chatNumber > 1 ? String.format(getString(R.string.gv), String.valueOf(chatNumber)) : String.format(getString(R.string.gw),
			String.valueOf(chatNumber));
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.ab;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: initChatView sets pageDataMsg, targetId and isSystem, which the
		// history request, the adapter and initViewListener all read.
		super.onCreate(savedInstanceState);
		binding = (ActivityChatBikaBinding)mViewBinding;
		initChatView(savedInstanceState);
		initChatAnchorData();
		initChatMessageAdapter();
		initRefreshChatRecord();
		initViewListener();
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public final void initViewListener() {
		// These two observers are bound to this activity's lifecycle, unlike the history observer
		// below.
		LiveEventBus.get("BIKA_ACCEPT_REMOTE_MESSAGE").observe(this, o -> acceptRemoteMsg((Message)o));
		LiveEventBus.get("BIKA_SEND_MESSAGE_RESULT").observe(this, o -> sendMsgCallBack((ChatMessageBeanBika)o));
		binding.ivBackChat.setOnClickListener(v -> finish());
		observer = o -> handlerChatMsg((List<Message>)o);
		LiveEventBus.get("BIKA_HISTORY_MSG_CHAT").observeForever(observer);
		// In a system conversation, setup stops here, so the input, emoji, call, follow, report
		// and album controls get no listeners; the three bus observers above still run.
		if (isSystem) return;
		binding.tvNameTitleBika.setOnClickListener(v -> PageStartInstanceBika.showAnchorwomanBika(this, String.valueOf(
				CommonBikaUtil.getUIdBika(targetId)), mAnchorName, 0, 0, 1, mAnchorAvatar, 60,
			1));
		// Focusing or tapping the text field closes the emoji grid and its delete button, so the
		// keyboard and the grid are not shown together.
		binding.etChat.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus && binding.rlEmotion.getVisibility() == View.VISIBLE) {
				binding.rlEmotion.setVisibility(View.GONE);
				binding.ivDeleteChat.setVisibility(View.GONE);
			}
		});
		binding.etChat.setOnClickListener(v -> {
			if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
				binding.rlEmotion.setVisibility(View.GONE);
				binding.ivDeleteChat.setVisibility(View.GONE);
			}
		});
		// A smaller bottom edge means the list was squeezed, for example by the keyboard; the
		// scroll to the last item is posted so it runs after the new layout.
		binding.rlChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			if (bottom < oldBottom) {
				binding.rlChat.post(() -> {
					if (mChatBikaAdapter.getItemCount() > 0) {
						binding.rlChat.smoothScrollToPosition(mChatBikaAdapter.getItemCount() - 1);
					}
				});
			}
		});
		binding.ivGiftChat.setOnClickListener(v -> openGiftLiftViewBika());
		binding.imgChat.setOnClickListener(v -> openImgSelectViewBika());
		binding.etChat.addTextChangedListener(this);
		binding.btnSendChat.setOnClickListener(this);
		// Returns false so the list still receives the touch and can scroll after the keyboard is
		// hidden.
		binding.rlChat.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(binding.etChat.getWindowToken(), 0);
				if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
					binding.rlEmotion.setVisibility(View.GONE);
					binding.ivDeleteChat.setVisibility(View.GONE);
				}
			}
			return false;
		});
		binding.ivFollowChat.setOnClickListener(v -> {
			// enableClick guards against repeated taps; the follow icon hides only when the server
			// callback reports the anchor as followed.
			if (JudeBikaUtils.enableClick()) {
				CallNetBikaUtils.getInstance().setAttentionBika(String.valueOf(CommonBikaUtil.getUIdBika(targetId)), 0, isAttention -> {
					if (isAttention) {
						v.setVisibility(View.GONE);
					}
				});
			}
		});
		binding.ivCallChatBika.setOnClickListener(v -> {
			String mAnchorId = String.valueOf(CommonBikaUtil.getUIdBika(targetId));
			showLoading();
			// The anchor's status is fetched first. If judgeAnchorCallStatusBika accepts it, a
			// bean with the charge per minute opens the call page. Otherwise a hang-up call status
			// with duration "00:00" and a text message flagged true are sent, and a toast is
			// shown.
			NetRequestBikaUtils.getInstance().searchAnchorInfoBika(mAnchorId, response -> {
				dismissDialog();
				if (AnchorInfoBikaUtils.judgeAnchorCallStatusBika(response.getOnline())) {
					AnchorwomanBikaBean anchor = new AnchorwomanBikaBean(String.valueOf(CommonBikaUtil.getUIdBika(targetId)),
						mAnchorName, mAnchorAge, mAnchorAvatar, response.getChargePerMin());
					PageStartInstanceBika.getInstance().launchCallPageBika(this, anchor);
				} else {
					RongYunClientBikaUtils.getInstance(this).sendVideoMsg(mAnchorId,
						VideoCallStatusBikaMessage.Status.MY_HANG_UP.getStatus(), "00:00");
					RongYunClientBikaUtils.getInstance(this).sendTextMsgBika(mAnchorId, getString(R.string.gy), 0,
						1, true, null);
					ToastUtils.show(R.string.ge);
				}
			}, false);
		});
		//举报
		binding.ivReportChat.setOnClickListener(v -> BlackListAddBikaUtils.showReportAnchorBottomSheet(this, String.valueOf(
			CommonBikaUtil.getUIdBika(targetId)), 2));
		// Deleting goes through the bus; the bika_delete_emj observer registered below removes
		// text from the input.
		binding.ivDeleteChat.setOnClickListener(v -> LiveEventBus.get("bika_delete_emj").post(""));
		binding.emjChat.setOnClickListener(v -> {
			// Toggles the emoji grid; each time it opens, a fresh adapter and a 6-column grid are
			// built and the keyboard is hidden.
			if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
				binding.rlEmotion.setVisibility(View.GONE);
				binding.ivDeleteChat.setVisibility(View.GONE);
			} else {
				binding.rlEmotion.setVisibility(View.VISIBLE);
				EmotionBikaAdapter bikaAdapter = new EmotionBikaAdapter(this, EmotionBikaUtils.getEmojiList());
				binding.rlEmotion.setAdapter(bikaAdapter);
				binding.rlEmotion.setLayoutManager(new GridLayoutManager(this, 6));
				binding.ivDeleteChat.setVisibility(View.VISIBLE);
				AppBikaUtils.hideInput(this);
			}
		});
		// The key includes the anchor's user id, so only follow changes for this conversation
		// reach setFollowState.
		LiveEventBus.get("bika_anchor_follow_state" + CommonBikaUtil.getUIdBika(targetId)).observe(this,
			o -> setFollowState((Boolean)o));
		LiveEventBus.get("bika_delete_emj").observe(this, o -> EditTextBikaUtils.deleteText(binding.etChat));
		// The posted Integer is turned into an emoji string and inserted at the current cursor
		// index.
		LiveEventBus.get("bika_add_emj").observe(this, o -> binding.etChat.getText().insert(EditTextBikaUtils.getEditTextCursorIndex(
			binding.etChat), EmotionBikaUtils.getEmojiByUnicode((Integer)o)));
		appAlbumBikaUtils = new AppAlbumBikaUtils();
		// Single-image album callback: the first path is kept as localPath for the final send,
		// then the list is compressed.
		appAlbumBikaUtils.initAlbumOneBika(this, images -> {
			localPath = images.get(0);
			compressPictureBika(images);
		});
	}
	
	/**
	 * Appends a converted bean to msgList for each message. A message that throws is logged and
	 * skipped, so one bad entry does not drop the whole batch.
	 */
	public final void loadMsgListBika(List<Message> messageList, List<ChatMessageBeanBika> msgList) {
		for (int i = 0; i < messageList.size(); i++) {
			try {
				Message message = messageList.get(i);
				// If the content matches no branch in getMsgInfoBika, the scratch fields keep the
				// previous message's values.
				getMsgInfoBika(message, i == messageList.size());
				UserInfo user = message.getContent().getUserInfo();
				// In a system conversation, messages whose content comes out empty are deleted
				// from local storage and skipped; the rest get a fixed "System" sender built from
				// the system id.
				if (isSystem) {
					if (TextUtils.isEmpty(msgContent)) {
						RongYunClientBikaUtils.getInstance(this).deleteMessage(new int[]{message.getMessageId()});
						continue;
					}
					user = new UserInfo(CommonBikaUtil.addHeadIdChatBika(ConstantChatBika.ID_SYSTEM_BIKA), "System", Uri.parse("uri"));
				}
				ChatMessageBeanBika messageBika = new ChatMessageBeanBika(targetId, message.getMessageId(), msgContent, user.getName(),
					user.getPortraitUri().toString(), msgType, message.getSentTime(), msgExtra);
				if (isVoiceMsg) {
					messageBika.setUrl(voiceMsgUrl);
					isVoiceMsg = false;
				}
				if (isSystem) {
					messageBika.setAvatarId(R.mipmap.d2);
				} else {
					messageBika.setAvatarId(R.mipmap.fk);
				}
				// Any status other than SENT marks the bean as failed and records its index in
				// positionMap, so a later resend result can update that row.
				if (message.getSentStatus().getValue() != Message.SentStatus.SENT.getValue()) {
					messageBika.setSendStatue(false);
					if (positionMap == null) {
						positionMap = new HashMap<>();
					}
					positionMap.put(i, messageBika.msg);
				}
				msgList.add(messageBika);
				if (i == 0) {
					lastMessageId = message.getMessageId();
				}
				// Only the last message of the batch can open the answer panel, and only when it
				// carries extra data.
				if (i == messageList.size() - 1 && !TextUtils.isEmpty(msgExtra)) {
					showEssayBika();
				}
			} catch (Exception e) {
				LogBikaUtils.d(e.getMessage());
			}
		}
	}
	
	public final void setSystemChatViewBika() {
		// Hides the input bar and the report, follow and call buttons, sets a fixed title and
		// shows the help dialog; isSystem also makes initViewListener stop early.
		isSystem = true;
		binding.clBottom.setVisibility(View.GONE);
		binding.ivReportChat.setVisibility(View.GONE);
		binding.ivFollowChat.setVisibility(View.GONE);
		binding.ivCallChatBika.setVisibility(View.GONE);
		binding.tvNameTitleBika.setText(R.string.h2);
		FeedBackHelpDialogBikaUtils.showHelpDialogBika(this);
	}
	
	public final void initChatAnchorData() {
		clientUtils = RongYunClientBikaUtils.getInstance(this);
		// The request returns asynchronously on BIKA_HISTORY_MSG_CHAT, which handlerChatMsg
		// consumes.
		clientUtils.getLocalHistoryMsg(targetId, lastMessageId, pageSize);
		binding.setChat(pageDataMsg);
		binding.setUser(getUserInfo());
	}
	
	public final void initRefreshChatRecord() {
		binding.refreshLayoutChat.setHeaderHeight(40f);
		binding.refreshLayoutChat.setOnRefreshListener(refreshLayout -> {
			// Requests the next page anchored at lastMessageId; the header closes after 800 ms
			// whether or not the data has arrived.
			clientUtils.getLocalHistoryMsg(targetId, lastMessageId, pageSize);
			refreshLayout.finishRefresh(800);
		});
	}
	
	public final void setFollowState(boolean isFollow) {
		if (isFollow) {
			binding.ivFollowChat.setVisibility(View.GONE);
		} else {
			binding.ivFollowChat.setVisibility(View.VISIBLE);
		}
	}
	
	@SuppressLint("StringFormatInvalid")
	public final void initChatView(Bundle bundle) {
		setTransparencyStatusBarBika();
		forbidScreenShotBika();
		initStatusBika(binding.viewTopStatusBar);
		// A null bundle means a fresh start, so the bean comes from the intent; otherwise it comes
		// from the saved state.
		if (bundle == null) {
			pageDataMsg = (ChatMessageBeanBika)getIntent().getSerializableExtra("msgBean");
		} else {
			pageDataMsg = (ChatMessageBeanBika)bundle.getSerializable("msgBean");
		}
		if (pageDataMsg == null) {
			ToastUtils.show(getString(R.string.i7));
			return;
		}
		targetId = CommonBikaUtil.addHeadIdChatBika(pageDataMsg.getTargetId());
		mAnchorName = pageDataMsg.getName();
		mAnchorAvatar = pageDataMsg.getAvatar();
		mAnchorAge = pageDataMsg.getAge();
		// A substring match on the system id selects the system layout; every other conversation
		// fetches the follow state and the free-message count.
		if (targetId.contains(ConstantChatBika.ID_SYSTEM_BIKA)) {
			setSystemChatViewBika();
		} else {
			CallNetBikaUtils.getInstance().getFollowStateBika(CommonBikaUtil.getUIdBika(targetId) + "", this::setFollowState);
			chatNumber = LocalPDataBikaUtils.getChatNumberBika();
			binding.llBuyCoin.tvBuyHintYo.setText(getFreeChatHint());
			// VIP users, and users whose stored count is already 0, skip the server check.
			if (chatNumber == 0 || BaseDataBikaUtil.getInstance().isVipMemberBika()) {
				return;
			}
			// The report call takes 0 here and 1 after each send. A non-negative result is
			// persisted, but a positive one leaves the in-memory chatNumber at the locally read
			// value; zero or less forces chatNumber to 0.
			NetRequestBikaUtils.getInstance().searchReportChatNumberYo(0, (freeNumber) -> {
				if (freeNumber >= 0) {
					SPBikaUtils.put(ApplicationBika.contextBika, LocalPDataBikaUtils.CHAT_ENABLED_BIKA, freeNumber);
				}
				if (freeNumber <= 0) {
					chatNumber = 0;
				}
				binding.llBuyCoin.tvBuyHintYo.setText(getFreeChatHint());
			});
		}
		// One second after setup, the call button fades to full opacity over 300 ms; this also
		// runs for system chats, where the button is hidden.
		binding.ivCallChatBika.postDelayed(
			() -> runOnUiThread(() -> binding.ivCallChatBika.animate().alpha(1f).setDuration(300)), 1000);
	}
	
	public final void initChatMessageAdapter() {
		// The adapter is given mMsgAdapterData, and the anchor's numeric id is narrowed to int for
		// QueryAnchorBikaBean.
		mChatBikaAdapter = new ChatBikaAdapter(mMsgAdapterData, this, pageDataMsg, new QueryAnchorBikaBean(mAnchorName,
			(int)CommonBikaUtil.getUIdBika(targetId), mAnchorAvatar));
		binding.rlChat.setAdapter(mChatBikaAdapter);
		binding.rlChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mChatBikaAdapter.setItemOnClick(this);
	}
	
	public void examineWordsMsg() {
		// If the newest adapter message is flagged report-stop, its sid and message id are
		// reported before a new outgoing message is added.
		ChatMessageBeanBika oldDto = mChatBikaAdapter.getLastMsgBika();
		if (oldDto != null && oldDto.isReportStop()) {
			NetRequestBikaUtils.getInstance().stopWordsMsgBika(oldDto.getExtraSId(), oldDto.getExtraMsgId());
		}
	}
	
	public final void setChatViewDefault(boolean isDefault) {
		// true shows the input bar and hides the answer panel; false does the reverse. Each branch
		// switches only from the opposite state, so repeated calls change nothing.
		if (isDefault) {
			if (binding.flEssay.getVisibility() == View.VISIBLE) {
				binding.flEssay.setVisibility(View.GONE);
				binding.clBottom.setVisibility(View.VISIBLE);
			}
		} else {
			if (binding.flEssay.getVisibility() == View.GONE) {
				binding.flEssay.setVisibility(View.VISIBLE);
				binding.clBottom.setVisibility(View.GONE);
			}
		}
	}
	
	//远程消息 remoteMessage
	public void acceptRemoteMsg(Message message) {
		// Messages for other conversations are ignored; a matching one is converted, appended at
		// the end and scrolled into view.
		if (TextUtils.equals(targetId, message.getTargetId())) {
			UserInfo user = message.getContent().getUserInfo();
			getMsgInfoBika(message, true);
			try {
				int position = mChatBikaAdapter.getData().size();
				ChatMessageBeanBika messageBika = new ChatMessageBeanBika(targetId, message.getMessageId(), msgContent, user.getName(),
					user.getPortraitUri().toString(), msgType, message.getSentTime(), msgExtra);
				if (isVoiceMsg) {
					messageBika.setUrl(voiceMsgUrl);
					isVoiceMsg = false;
				}
				mChatBikaAdapter.addItem(position, messageBika);
				binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
				// A message with extra data may open the answer panel; one without extra data
				// closes any open panel.
				if (!TextUtils.isEmpty(msgExtra)) {
					showEssayBika();
				} else {
					closeEssayBika();
				}
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registers the history observer again after onPause removed it.
		LiveEventBus.get("BIKA_HISTORY_MSG_CHAT").removeObserver(observer);
		LiveEventBus.get("BIKA_HISTORY_MSG_CHAT").observeForever(observer);
		// If the anchor is in the local blacklist, the blacklist dialog opens with the recorded
		// source on every resume.
		LocalBlackListBikaEntity localBean = ObjectBoxBika.queryBlackListBika(CommonBikaUtil.getUIdBika(targetId));
		if (localBean != null) {
			BlackListAddDialogBika.getInstance().addBlackListDialogBika(this, CommonBikaUtil.getUIdBika(targetId) + "",
				2, localBean.getSource());
		}
	}
	
	public void handlerChatMsg(List<Message> messages) {
		// An empty batch is ignored once the list has content, so a refresh with nothing older
		// leaves the list unchanged; an empty first load still runs and shows the hint banner.
		if (messages.size() == 0 && mChatBikaAdapter.getData().size() > 0) {
			return;
		}
		if (messages.size() > 0 && messages.get(0) == null) {
			return;
		}
		List<ChatMessageBeanBika> list = new ArrayList<>();
		// The batch is reversed in place before conversion, and setDataList then replaces the
		// adapter contents with it.
		Collections.reverse(messages);
		loadMsgListBika(messages, list);
		mChatBikaAdapter.setDataList(list);
		// Non-VIP users outside the system chat see a banner that opens the buy-VIP dialog.
		if (!getUserInfo().isVipMember() && !isSystem) {
			binding.flBuyDiamondHint.setVisibility(View.VISIBLE);
			binding.flBuyDiamondHint.setOnClickListener(v -> BuyVipBikaDialog.getInstance().quickBuyVipBika(this, "", 0));
		}
		if (isLoadData) {
			binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
		}
		isLoadData = false;
	}
	
	public void addVideoMsg(ChatMessageBeanBika bean) {
		// A containment match accepts bean ids with or without the head prefix.
		if (!targetId.contains(bean.getTargetId())) return;
		examineWordsMsg();
		mChatBikaAdapter.addItem(mChatBikaAdapter.getData().size(), bean);
		binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
	}
	
	public final void getMsgInfoBika(Message message, boolean isRemote) {
		// Direction value 1 is a sent message and 2 a received one; each content class sets
		// msgContent, msgExtra and the msgType code the adapter renders.
		if (message.getMessageDirection().getValue() == 1) {
			if (message.getContent() instanceof TextMessage) {
				TextMessage textMessage = (TextMessage)message.getContent();
				msgContent = textMessage.getContent();
				msgExtra = textMessage.getExtra();
				msgType = 1;
			} else if (message.getContent() instanceof GiftBikaMessage) {
				GiftBikaMessage giftMessage = (GiftBikaMessage)message.getContent();
				msgContent = giftMessage.getImageUrl();
				msgExtra = giftMessage.getExtra();
				msgType = 9;
			} else if (message.getContent() instanceof ImageMessage) {
				ImageMessage imageMessage = (ImageMessage)message.getContent();
				msgContent = imageMessage.getRemoteUri().toString();
				msgExtra = imageMessage.getExtra();
				msgType = 3;
			} else if (message.getContent() instanceof VideoCallStatusBikaMessage) {
				VideoCallStatusBikaMessage videoMessage = (VideoCallStatusBikaMessage)message.getContent();
				msgContent = MessageParseBikaUtils.getCallMessageBika(this, videoMessage.getCallStatus(), videoMessage.getDuration(),
					true);
				msgExtra = videoMessage.getExtra();
				msgType = 5;
			}
		} else if (message.getMessageDirection().getValue() == 2) {
			if (message.getContent() instanceof TextMessage) {
				TextMessage textMessage = (TextMessage)message.getContent();
				// In the system conversation, received text is parsed from JSON as a
				// SystemBikaMessage and rendered as a payment tip.
				if (targetId.contains(ConstantChatBika.ID_SYSTEM_BIKA)) {
					msgContent = MessageParseBikaUtils.getInstance().doPaySuccessfulTipsBika(JsonBikaUtil.parseJsonToBean(
						textMessage.getContent(), SystemBikaMessage.class));
				} else {
					msgContent = textMessage.getContent();
				}
				msgExtra = textMessage.getExtra();
				msgType = 2;
			} else if (message.getContent() instanceof VideoCallStatusBikaMessage) {
				VideoCallStatusBikaMessage systemMessage = (VideoCallStatusBikaMessage)message.getContent();
				msgContent = MessageParseBikaUtils.getCallMessageBika(this, systemMessage.getCallStatus(),
					systemMessage.getDuration(), false);
				msgExtra = systemMessage.getExtra();
				msgType = 6;
			} else if (message.getContent() instanceof SystemVoiceBikaMessage) {
				// Server voice messages carry a remote url, and the caller copies it into the bean
				// because isVoiceMsg is set.
				SystemVoiceBikaMessage voiceMessage = (SystemVoiceBikaMessage)message.getContent();
				msgContent = String.valueOf(voiceMessage.getDuration());
				try {
					msgContent = String.valueOf(voiceMessage.getDuration());
				} catch (Exception e) {
					msgContent = voiceMessage.getDuration() + "";
				}
				isVoiceMsg = true;
				voiceMsgUrl = voiceMessage.getRemoteUrl();
				msgExtra = voiceMessage.getExtra();
				msgType = 7;
			} else if (message.getContent() instanceof ImageMessage) {
				ImageMessage imageMessage = (ImageMessage)message.getContent();
				msgContent = imageMessage.getRemoteUri().toString();
				msgExtra = imageMessage.getExtra();
				msgType = 4;
			} else if (message.getContent() instanceof VoiceMessage) {
				// Platform voice messages use their local uri as the playable url and their
				// duration as the text.
				VoiceMessage voiceMessage = (VoiceMessage)message.getContent();
				try {
					msgContent = String.valueOf(voiceMessage.getDuration());
				} catch (Exception e) {
					msgContent = voiceMessage.getDuration() + "";
				}
				msgExtra = voiceMessage.getExtra();
				isVoiceMsg = true;
				voiceMsgUrl = voiceMessage.getUri().toString();
				msgType = 7;
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops playback, clears the unread count and resets the call cost state; the observer is
		// removed so history delivered while paused does not touch this screen.
		AudioPlayerMgrBika.getInstance().stopPlay();
		RongYunClientBikaUtils.getInstance(this).clearMsgCount(targetId);
		CallLineCalculateDiamondBika.getInstance().resetDiamond();
		LiveEventBus.get("BIKA_HISTORY_MSG_CHAT").removeObserver(observer);
	}
	
	public void showEssayBika() {
		// First resets to the input bar; it stays there if the extra data does not parse or
		// answerNeeded is 0.
		setChatViewDefault(true);
		MsgExtraBikaBean bean = JsonBikaUtil.parseJsonToBean(msgExtra, MsgExtraBikaBean.class);
		if (bean == null || bean.getAnswerNeeded() == 0) return;
		setChatViewDefault(false);
		binding.ilEssay.btn1Essay.setText(bean.getAnswerItem1());
		binding.ilEssay.btn2Essay.setText(bean.getAnswerItem2());
		binding.ilEssay.btn1Essay.setOnClickListener(view -> {
			// The chosen answer is stored as an outgoing message, the anchor's reply is scheduled
			// 6000 ms later, the answer is reported, and the panel closes; the second button does
			// the same with item 2.
			clientUtils.insertOutgoingMessage(targetId, bean.getAnswerItem1());
			clientUtils.sendDelayedMsg(targetId, mAnchorName, mAnchorAvatar, bean.getReplyItem1(), 6 * 1000);
			NetRequestBikaUtils.getInstance().answeredMsgBika(String.valueOf(bean.getSid()), bean.getMsgId());
			closeEssayBika();
		});
		binding.ilEssay.btn2Essay.setOnClickListener(view -> {
			clientUtils.insertOutgoingMessage(targetId, bean.getAnswerItem2());
			clientUtils.sendDelayedMsg(targetId, mAnchorName, mAnchorAvatar, bean.getReplyItem2(), 6 * 1000);
			NetRequestBikaUtils.getInstance().answeredMsgBika(String.valueOf(bean.getSid()), bean.getMsgId());
			closeEssayBika();
		});
	}
	
	public final void closeEssayBika() {
		setChatViewDefault(true);
	}
	
	public void sendMsgCallBack(ChatMessageBeanBika item) {
		// Results are matched by conversation id with a containment check.
		if (!targetId.contains(item.getTargetId())) return;
		switch (item.type) {
			case 1:
				// Type 1 text appears only once its result arrives; the status update at the
				// recorded position keeps a failed entry in positionMap so a tap can resend it.
				mChatBikaAdapter.addItem(mChatBikaAdapter.getData().size(), item);
				binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
				if (positionMap != null && positionMap.containsKey(item.getPosition())) {
					mChatBikaAdapter.upItemStatue(item.getPosition(), item.isSendStatue());
					if (item.isSendStatue()) {
						positionMap.remove(item.getPosition());
					}
				}
				break;
			case 2:
			case 6:
				mChatBikaAdapter.addItem(mChatBikaAdapter.getData().size(), item);
				binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
				break;
			// Type 3 runs examineWordsMsg before adding; types not listed here are not shown.
			case 3:
				examineWordsMsg();
				mChatBikaAdapter.addItem(mChatBikaAdapter.getData().size(), item);
				binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
				break;
		}
	}
	
	public void openGiftLiftViewBika() {
		GiftDialogBikaUtils.getInstance().showGiftBika(this, getUserInfo(), targetId, "", 2);
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The send button is dimmed to 0.3 while the input is empty.
		if (TextUtils.isEmpty(s.toString())) {
			binding.btnSendChat.setAlpha(0.3f);
		} else {
			binding.btnSendChat.setAlpha(1.0f);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 999 is the in-app picker started on older Android versions; its imagePath and
		// localPath extras are sent directly, without the compress and upload steps.
		if (requestCode == 999 && data != null) {
			Bundle bundle = data.getExtras();
			String imagePath = bundle.getString("imagePath");
			String localPath = bundle.getString("localPath");
			sendImgMsg(imagePath, localPath);
		}
	}
	
	@SuppressLint("StringFormatInvalid")
	public final void sendImgMsg(String imagePath, String localPath) {
		// A non-VIP user with messages left spends one; at zero the image is still sent here,
		// since openImgSelectViewBika blocks earlier.
		if (!BaseDataBikaUtil.getInstance().isVipMemberBika()) {
			if (chatNumber > 0) {
				chatNumber--;
				SPBikaUtils.put(ApplicationBika.contextBika, LocalPDataBikaUtils.CHAT_ENABLED_BIKA, chatNumber);
				binding.llBuyCoin.tvBuyHintYo.setText(getFreeChatHint());
				NetRequestBikaUtils.getInstance().searchReportChatNumberYo(1, null);
			}
		}
		examineWordsMsg();
		// The bean returned by the client is added at once, unlike text, which waits for its send
		// result.
		ChatMessageBeanBika beanBika = RongYunClientBikaUtils.getInstance(this).sendImgMsg(targetId, imagePath, localPath);
		mChatBikaAdapter.addItem(mChatBikaAdapter.getData().size(), beanBika);
		binding.rlChat.scrollToPosition(mChatBikaAdapter.getData().size() - 1);
	}
	
	public void openImgSelectViewBika() {
		// VIP users, or users with free messages left, get the permission request; everyone else
		// gets the buy-VIP dialog.
		if (BaseDataBikaUtil.getInstance().isVipMemberBika() || chatNumber > 0) {
			requestSDPermissionBika();
		} else {
			BuyVipBikaDialog.getInstance().quickBuyVipBika(this, "", 0);
		}
	}
	
	public final void requestSDPermissionBika() {
		PermissionBuilder builder = PermissionX.init(this).permissions(AppBikaUtils.getImagePermissions());
		builder.onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
			scope.showRequestReasonDialog(
				deniedList,
				getString(R.string.l3),
				getString(R.string.hj),
				getString(R.string.hi));
		});
		builder.onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
			scope.showForwardToSettingsDialog(
				deniedList,
				getString(R.string.l2),
				getString(R.string.hj));
		});
		builder.request((allGranted, grantedList, deniedList) -> {
			if (allGranted) {
				// On Android 13 and later, the album helper's picker is used, and its callback
				// compresses and uploads; earlier versions open the in-app picker for a single
				// image.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					appAlbumBikaUtils.startAndroidAlbumBika();
				} else {
					Intent intent = new Intent(this, SelectPictureBikaActivity.class);
					intent.putExtra("type", "message_image");
					intent.putExtra("selectCount", 1);
					startActivityForResult(intent, 999);
				}
			} else {
				// Denied: nothing is picked; the user can tap the image button again.
			}
		});
	}
	
	@Override
	public void IOnClickListener(View.OnClickListener v, OnClickBeanBika bean) {
		// Tapping a type 1 row resends its text with its stored position, so the send result
		// updates that same row.
		if (bean.getType() == 1) {
			clientUtils.sendTextMsgBika(targetId, bean.getMsg(), bean.getPosition(), bean.getType(), false, null);
		}
	}
	
	@Override
	public void IOnLongClickListener(View.OnLongClickListener v, OnClickBeanBika bean) {
	
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The check runs only on ACTION_DOWN, and the event always goes on to the default
		// dispatch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (getWindow().peekDecorView() instanceof RecyclerView) {
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// At 100 or more characters, a toast shows the limit; the text itself is not cut here.
		if (s.length() >= 100) {
			ToastUtils.show(String.format(getString(R.string.i9), "100"));
		}
	}
	
	/**
	 * 压缩图片
	 */
	public final void compressPictureBika(List<String> imagePath) {
		List<ImageConfig> imgList = new ArrayList<>();
		// Compressed copies go into a folder named after the package inside the app's external
		// files directory, and keep their source file names.
		File compressFile = new File(getExternalFilesDir(null) + "", "/" + getPackageName() + "/");
		if (!compressFile.exists()) {
			compressFile.mkdir();
		}
		for (String path : imagePath) {
			File file = new File(path);
			ImageConfig config = ImageConfig.getDefaultConfig(path, compressFile.getAbsolutePath() + "/" + file.getName());
			// Each image is capped at 1920 by 1080 with a compressSize of 1000 before upload.
			config.compressHeight = 1920;
			config.compressWidth = 1080;
			config.compressSize = 1000;
			imgList.add(config);
		}
		compressImages(imgList);
	}
	
	/**
	 * 上传图片
	 */
	public final void uploadPictureBika(List<File> fileList) {
		// A token shorter than 5 characters aborts the upload; otherwise its last 5 characters are
		// removed. Example: a 12-character token passes its first 7.
		if (ConstantBika.getLoginToken().length() < 5) return;
		String realToken = ConstantBika.getLoginToken().substring(0, ConstantBika.getLoginToken().length() - 5);
		BasicBikaEntity basicBean = BaseDataBikaUtil.getInstance().getBasicInfoBika();
		// Bucket, image domain and endpoint come from the cached basic info, and this activity
		// receives the upload callbacks.
		ALiYunOssBikaUtil.getInstance().uploadMultiImages(this, fileList, "message_image", realToken, basicBean.getOssBucketName(),
			basicBean.getImageDomain(), basicBean.getOssEndpoint(), ApiBikaService.aliOssBika, this);
	}
	
	@Override
	public void uploadProgress(int progress, long currentSize, long totalSize) {
	
	}
	
	@Override
	public void onUploadSuccess(String image) {
		// The result is moved to the UI thread before the loading dialog is closed and the remote
		// url is sent with the kept localPath.
		runOnUiThread(() -> {
			dismissDialog();
			sendImgMsg(image, localPath);
		});
	}
	
	@Override
	public void onUploadFailure(String errorMsg) {
		// On failure, the loading dialog closes; no message is sent and no free message is spent.
		dismissDialog();
	}
	
	/**
	 * 压缩图片
	 */
	public final void compressImages(List<ImageConfig> images) {
		CompressImageTask.get().compressImages(images, new CompressImageTask.OnImagesResult() {
			
			@Override
			public void startCompress() {
				// Loading shows when compression starts and is closed on error, after the
				// background task, and in the upload callbacks.
				showLoading();
			}
			
			@Override
			public void resultFilesSucceed(List<File> fileList) {
				new AsyncTask<Void, Integer, List<String>>() {
					
					@Override
					public void onProgressUpdate(Integer... progress) {
						super.onProgressUpdate(progress);
					}
					
					@Override
					public void onPostExecute(List<String> result) {
						super.onPostExecute(result);
						runOnUiThread(() -> dismissDialog());
					}
					
					@Override
					public List<String> doInBackground(Void... voids) {
						// Upload starts on the background thread; the task returns null and
						// onPostExecute only closes the loading dialog.
						uploadPictureBika(fileList);
						return null;
					}
					
				}.execute();
			}
			
			@Override
			public void resultFilesError() {
				dismissDialog();
			}
		});
	}
}
