// Stand-in for AIHelp (customer service needs its server): how the support conversation opens.
package net.aihelp.config;

public class ConversationConfig {

    private boolean alwaysShowHumanSupportButtonInBotPage;

    public boolean isAlwaysShowHumanSupportButtonInBotPage() {
        return alwaysShowHumanSupportButtonInBotPage;
    }

    public static class Builder {
        private final ConversationConfig config = new ConversationConfig();

        public Builder setAlwaysShowHumanSupportButtonInBotPage(boolean show) {
            config.alwaysShowHumanSupportButtonInBotPage = show;
            return this;
        }

        public ConversationConfig build() {
            return config;
        }
    }
}
