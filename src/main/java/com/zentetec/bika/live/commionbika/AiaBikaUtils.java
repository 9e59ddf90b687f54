/*
 * Handles one incoming chat message that carries a JSON extra. setAIAMsgBika stores the message,
 * activity and chat client in fields and parses the extra. It then either checks a time window
 * (judgeTimeBika) or goes straight to judgeVirtualMsgBika, and finally setMessageViewBika acts on
 * the isDeleteMsg flag those steps set. Type-4 messages and messages outside their window are
 * deleted and their unread count cleared; the rest are posted on the event bus and the message
 * list is reloaded. setAIAMsgBika fills and resets the shared fields, so it must run before the
 * other methods.
 */
package com.zentetec.bika.live.commionbika;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.MsgExtraBikaBean;
import com.zentetec.bika.live.callbika.CallVirtualCalledBikaActivity;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.RobotCallVideoBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class AiaBikaUtils {
	/**
	 * Set true by the judge methods when the message is to be removed instead of shown;
	 * setMessageViewBika reads it.
	 */
	public boolean isDeleteMsg = false;
	public Message aiaMessage;
	public BaseBikaActivity baseBikaActivity;
	public RongYunClientBikaUtils rongYunClientBikaUtils;
	
	/**
	 * Reads timeRange as "start#end" and converts both ends and the current time from
	 * TimeBikaUtils.getTimeH() with getLongTime. Only when now lies strictly between them does the
	 * message go on to judgeVirtualMsgBika, so a time equal to start or end counts as outside.
	 * Outside the window the message is marked for deletion, after first acknowledging it to the
	 * server when answerNeeded is 1.
	 */
	public final void judgeTimeBika(MsgExtraBikaBean msgExtraBean) {
		String timeRange = msgExtraBean.getTimeRange();
		String[] split = timeRange.split("#");
		long rangeTimeStart = TimeBikaUtils.getLongTime(split[0]);
		long rangeTimeEnd = TimeBikaUtils.getLongTime(split[1]);
		long timeLocal = TimeBikaUtils.getLongTime(TimeBikaUtils.getTimeH());
		if (timeLocal > rangeTimeStart && timeLocal < rangeTimeEnd) {
			judgeVirtualMsgBika(msgExtraBean);
		} else {
			if (1 == msgExtraBean.getAnswerNeeded()) {
				NetRequestBikaUtils.getInstance().answeredMsgBika(String.valueOf(msgExtraBean.getSid()), msgExtraBean.getMsgId());
			}
			isDeleteMsg = true;
		}
	}
	
	public final void judgeVirtualMsgBika(MsgExtraBikaBean msgExtraBean) {
		// message type 4 starts a virtual incoming call
		if (4 == msgExtraBean.getMsgType()) {
			// runOnUiThread posts the launch to the main thread when called from another thread,
			// and runs it at once when already on it.
			baseBikaActivity.runOnUiThread(() -> CallVirtualCalledBikaActivity.launchVirtualCalledBika(baseBikaActivity, ConstantCallBika.CALL_SOURCE_TYPE_MSG, msgExtraBean.getuId(), String.valueOf(msgExtraBean.getSid()), msgExtraBean.getResUrl(), msgExtraBean.getPlayVoice(), msgExtraBean.getReplyItem1(), msgExtraBean.getReplyItem2(), msgExtraBean.getMsgId(), msgExtraBean.getChargePerMin()));
			// The message itself is deleted afterwards, so only the virtual call screen remains of
			// it.
			isDeleteMsg = true;
		} else {
			// For any other type the sender's id, name and portrait are cached as anchor info, and
			// isDeleteMsg stays false so the message is shown.
			UserInfo userInfo = aiaMessage.getContent().getUserInfo();
			AnchorInfoBikaUtils.cacheUpAnchorInfoBika(CommonBikaUtil.getUIdBika(userInfo.getUserId()), userInfo.getName(), userInfo.getPortraitUri().toString(), 0);
		}
		
	}
	
	public final void setMessageViewBika() {
		if (isDeleteMsg) {
			rongYunClientBikaUtils.deleteMessage(new int[]{aiaMessage.getMessageId()});
			rongYunClientBikaUtils.clearMsgCount(aiaMessage.getTargetId());
		} else {
			// Subscribers receive the raw message under the key "BIKA_ACCEPT_REMOTE_MESSAGE"
			// before the list is reloaded.
			LiveEventBus.get("BIKA_ACCEPT_REMOTE_MESSAGE", Message.class).post(aiaMessage);
			rongYunClientBikaUtils.getMsgListBika();
		}
	}
	
	public void setAIAMsgBika(BaseBikaActivity mContext, Message msg, String msgJsonStr) {
		// Reset here because the same instance keeps the flag from the previous message.
		this.isDeleteMsg = false;
		this.aiaMessage = msg;
		this.baseBikaActivity = mContext;
		this.rongYunClientBikaUtils = RongYunClientBikaUtils.getInstance(this.baseBikaActivity);
		MsgExtraBikaBean msgExtraBean = JsonBikaUtil.parseJsonToBean(msgJsonStr, MsgExtraBikaBean.class);
		// If the extra cannot be parsed, the method returns before anything is deleted or posted.
		if (msgExtraBean == null)
			return;
		
		// For robot video messages, the resource URL in the message content replaces the one in
		// the extra.
		if (aiaMessage.getContent() instanceof RobotCallVideoBikaMessage)
			msgExtraBean.setResUrl(((RobotCallVideoBikaMessage) aiaMessage.getContent()).getResUrl());
		
		msgExtraBean.setuId(CommonBikaUtil.getUIdBika(msg.getSenderUserId()));
		// A timeLimit of 0 skips the time-window check; any other value goes through
		// judgeTimeBika.
		if (msgExtraBean.getTimeLimit() == 0)
			judgeVirtualMsgBika(msgExtraBean);
		else
			judgeTimeBika(msgExtraBean);
		setMessageViewBika();
	}
	
}
