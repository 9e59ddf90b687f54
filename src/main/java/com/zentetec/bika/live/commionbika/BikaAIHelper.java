/*
 * Wraps the AIHelp support SDK. initAiHelp splits an "appKey#domain#appId" string and starts the
 * SDK. When the SDK reports it is ready, initSuc is set and the current user's id, name, tag and
 * device data are sent. openAssistBika opens the conversation screen, and resetUserInfo clears the
 * SDK's user.
 */
package com.zentetec.bika.live.commionbika;

import android.os.Build;
import android.text.TextUtils;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.core.net.mqtt.config.MqttConfig;
import net.aihelp.init.AIHelpSupport;

import org.json.JSONObject;

public final class BikaAIHelper {
	/**
	 * Set true only by the initialization callback; it stays false if initAiHelp returned early.
	 */
	public boolean initSuc = false;
	
	public static class SingletonHolder {
		public static final BikaAIHelper INSTANCE = new BikaAIHelper();
	}
	
	public static BikaAIHelper getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	public boolean isInitSuc() {
		return initSuc;
	}
	
	/**
	 * 更新 AIHelp 用戶信息
	 */
	public void updateUserInfo() {
		// The user comes from BaseDataBikaUtil, so a default entity is used when none is stored.
		UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
		JSONObject customData = getCustomData(userInfo);
		UserConfig userConfig = new UserConfig.Builder()
				// 用戶 Id
				.setUserId(String.valueOf(userInfo.getUid()))
				// 用戶的顯示名稱
				.setUserName(userInfo.getNickName())
				// 用戶的標簽信息
				.setUserTags(BasicCommonBika.getAppContext().getString(R.string.ba))
				// 用戶的額外信息
				.setCustomData(customData.toString())
				.build();
		AIHelpSupport.updateUserInfo(userConfig);
	}
	
	public void openAssistBika() {
		// Marks the MQTT connection as disconnected before the conversation is shown, with the
		// human support button kept on the bot page.
		MqttConfig.getInstance().setConnected(false);
		ConversationConfig.Builder builder = new ConversationConfig.Builder();
		builder.setAlwaysShowHumanSupportButtonInBotPage(true);
		AIHelpSupport.showConversation(builder.build());
		
	}
	
	public void resetUserInfo() {
		AIHelpSupport.resetUserInfo();
	}
	
	public void initAiHelp(String tokenYqLink) {
		// An empty string or one with fewer than three parts skips initialization, and parts after
		// the third are ignored. Example: "k#d#a" gives appKey k, domain d and appId a.
		if (TextUtils.isEmpty(tokenYqLink)) return;
		String[] split = tokenYqLink.split("#");
		if (split.length < 3) return;
		String appKey = split[0];
		String domainName = split[1];
		String appId = split[2];
		
		AIHelpSupport.init(BasicCommonBika.getAppContext(), appKey, domainName, appId);
		AIHelpSupport.setOnAIHelpInitializedCallback(() -> {
			initSuc = true;
			updateUserInfo();
		});
		
	}
	
	
	/**
	 * A JSONException from any put is swallowed, and the keys added before it stay in the returned
	 * object.
	 */
	public final JSONObject getCustomData(UserBikaEntity userBikaEntity) {
		JSONObject customData = new JSONObject();
		try {
			
			customData.put("SystemVersion", Build.VERSION.RELEASE);//获取当前系统的安卓版本号
			customData.put("VIP", userBikaEntity.isVipMember());
			customData.put("Version", AppBikaUtils.getVersionName(BasicCommonBika.getAppContext()));
			customData.put("SystemModel", Build.MODEL);//手机型号
			customData.put("Brand", Build.BRAND);//手机厂商
		} catch (Exception e) {
		
		}
		return customData;
	}
	
}
