// Stand-in for AIHelp (customer service needs its server): how the support conversation opens.
package net.aihelp.config;

public class ConversationConfig {

    public static class Builder {

        public Builder setAlwaysShowHumanSupportButtonInBotPage(boolean show) {
            return this;
        }

        public ConversationConfig build() {
            return new ConversationConfig();
        }
    }
}
