// Stand-in for Agora RTM (not served; needs Agora's servers): a call invitation a peer sent to this client.
package io.agora.rtm;

public class RemoteInvitation {

    private final String callerId;
    private final String channelId;
    private final String content;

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
}
