// Stand-in for RongCloud IMLib (not served; needs an IM server): how a message was received.
package io.rong.imlib.model;

public class ReceivedProfile {
}
