package server;

/** Tests only: confirms a payment on the backend stand-in, as the payment provider would, and pushes its notice. */
public final class BikaPayments {

    /** What the server pushes through the IM stand-in; set by whoever wires it. */
    public interface Push {
        /** A TextMessage from the system account global-yame100001 to imUserId ("global-yame" + uid); json is a SystemBikaMessage. */
        void systemNotice(String imUserId, String json);
    }

    private static volatile Push push;

    private BikaPayments() {
    }

    public static void setPush(Push p) {
        push = p;
    }

    /**
     * Credits a created order (diamonds, bonus, VIP days), writes the diamond flow and pushes the system notice
     * (type 0 diamonds, 1 VIP). False for an unknown or already paid order.
     */
    public static boolean markPaid(String orderId) {
        BikaState s = BikaBackend.state;
        if (s == null) return false;
        String[] notice;
        synchronized (s) {
            notice = s.markPaid(orderId);
        }
        Push p = push;
        if (notice != null && p != null) p.systemNotice(notice[0], notice[1]);
        return notice != null;
    }
}
