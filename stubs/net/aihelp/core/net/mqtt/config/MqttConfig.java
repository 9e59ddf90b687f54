// Stand-in for AIHelp (customer service needs its server): the support chat's connection flag, which nothing here reads.
package net.aihelp.core.net.mqtt.config;

public class MqttConfig {

    private static final MqttConfig INSTANCE = new MqttConfig();

    public static MqttConfig getInstance() {
        return INSTANCE;
    }

    public void setConnected(boolean connected) {
    }
}
