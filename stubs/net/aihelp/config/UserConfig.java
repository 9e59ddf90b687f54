// Stand-in for AIHelp (customer service needs its server): the user the support desk sees.
package net.aihelp.config;

public class UserConfig {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private final UserConfig config = new UserConfig();

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        /**
         * Ignored in this stub, as are the tags and custom data; AIHelp's builder keeps all three.
         */
        public Builder setUserName(String userName) {
            return this;
        }

        public Builder setUserTags(String userTags) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public UserConfig build() {
            return config;
        }
    }
}
