// Stand-in for Agora RTM (not served; needs Agora's servers): a call invitation a peer sent to this client.
package io.agora.rtm;

public class RemoteInvitation {

    private final String callerId;
    private final String channelId;
    private final String content;
    private int state = RECEIVED;

    public static final int RECEIVED = 0;
    public static final int ACCEPTED = 1;
    public static final int REFUSED = 2;
    public static final int CANCELED = 3;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    /** RECEIVED until this client accepts or refuses it, or the caller cancels it. */
    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
