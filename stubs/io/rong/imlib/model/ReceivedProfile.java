// Stand-in for RongCloud IMLib (not served; needs an IM server): how a message was received.
package io.rong.imlib.model;

public class ReceivedProfile {

    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    /** Messages still to come in the same batch. */
    public int getLeft() {
        return left;
    }

    public boolean isOffline() {
        return offline;
    }
}
