// Stand-in for AIHelp (customer service needs its server): keeps the user it is given; showConversation records the request and opens nothing.
package net.aihelp.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;

import java.util.ArrayList;
import java.util.List;

/** Once init has run, the initialized callback is called (on the main thread). */
public class AIHelpSupport {

    private static boolean initialized;
    private static OnAIHelpInitializedCallback initializedCallback;
    private static UserConfig userConfig;
    private static final List<ConversationConfig> shownConversations = new ArrayList<>();

    public static synchronized void init(Context context, String key, String domainName, String id) {
        initialized = true;
        notifyInitialized();
    }

    public static synchronized void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        initializedCallback = callback;
        notifyInitialized();
    }

    private static void notifyInitialized() {
        final OnAIHelpInitializedCallback callback = initializedCallback;
        if (initialized && callback != null) new Handler(Looper.getMainLooper()).post(callback::onAIHelpInitialized);
    }

    public static synchronized void updateUserInfo(UserConfig config) {
        userConfig = config;
    }

    public static synchronized UserConfig getUserConfig() {
        return userConfig;
    }

    public static synchronized void resetUserInfo() {
        userConfig = null;
    }

    public static synchronized void showConversation(ConversationConfig config) {
        shownConversations.add(config);
    }

    /** Every conversation the app asked to show, oldest first. */
    public static synchronized List<ConversationConfig> getShownConversations() {
        return new ArrayList<>(shownConversations);
    }
}
