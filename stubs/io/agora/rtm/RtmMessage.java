// Stand-in for Agora RTM (not served; needs Agora's servers): a peer text message.
package io.agora.rtm;

public class RtmMessage {

    private final String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
