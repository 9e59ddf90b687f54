// Stand-in for AIHelp (customer service needs its server): the support chat's connection flag.
package net.aihelp.core.net.mqtt.config;

public class MqttConfig {

    private static final MqttConfig INSTANCE = new MqttConfig();
    private volatile boolean connected;

    public static MqttConfig getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
