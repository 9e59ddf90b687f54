/*
 * Static holder for the application context, the token-invalid callback, push timing values and a
 * map of anchor ids to flags. initCommonBika must run before getAppContext or iStartLogin is used.
 */
package com.zentetec.bika.live.commionbika;

import android.content.Context;

import com.zentetec.bika.live.inter.ILoginTokenInvalid;

import java.util.HashMap;
import java.util.Map;

public class BasicCommonBika {
	
	public static Context mAppContext;
	public static ILoginTokenInvalid iLoginTokenInvalid;
	
	public static long startTimePushBika = 0;
	public static long recordTime = 0;
	public static Map<Long, Boolean> anchorPushMessage = new HashMap<>();
	
	public static void initCommonBika(Context context, ILoginTokenInvalid iLoginTokenInvalid) {
		// Keeps the application context rather than the context passed in, so no activity is held
		// by this static field.
		mAppContext = context.getApplicationContext();
		BasicCommonBika.iLoginTokenInvalid = iLoginTokenInvalid;
	}
	
	public static Context getAppContext() {
		return mAppContext;
	}
	
	public static void iStartLogin() {
		iLoginTokenInvalid.loginTokenInvalid();
	}
}
