// Stand-in for AIHelp (customer service needs its server): told when the SDK is ready.
package net.aihelp.ui.listener;

public interface OnAIHelpInitializedCallback {
    void onAIHelpInitialized();
}
