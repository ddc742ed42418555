package witparking.backend;

/** Test-only changes to the backend replacement's state, for cases its seed doesn't hold. */
public final class ServerState {

    /** The open-screen advert ended an hour ago. */
    public static void expireOpenScreen() {
        Backend b = BackendServer.backend();
        synchronized (b) {
            b.seed.adverts.openScreen.addProperty("endTime", System.currentTimeMillis() - 3_600_000L);
        }
    }

    /**
     * No payment host is here, so nothing pays a bill; a test may settle one as if the host had confirmed a payment
     * of the amount due.
     */
    public static boolean markPaid(String inUuid) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            Backend.Rec r = b.rec(inUuid);
            if (r == null || !b.owes(r)) {
                return false;
            }
            Backend.Order last = b.lastPaid(r), o = null;
            for (Backend.Order x : b.orders) {
                if (x.inUuid.equals(inUuid) && x.result == 1) {
                    o = x;
                }
            }
            if (o == null) {
                o = new Backend.Order();
                o.payUuid = b.uuid();
                o.inUuid = inUuid;
                o.from = last == null ? r.in : last.time;
                b.orders.add(o);
            }
            o.amount = b.due(r, System.currentTimeMillis());
            o.time = System.currentTimeMillis();
            o.result = 2;
            return true;
        }
    }

    /** The function whitelist shows (1) or hides (0) the function for every user without an own setting. */
    public static void showFunction(String funcCode, int isView) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            b.seed.whiteList.put(funcCode, isView);
        }
    }

    /** Whether the user holds a WeChat binding (an openId). */
    public static boolean weChatBound(String tel) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            return b.seed.users.stream().anyMatch(u -> u.tel.equals(tel) && !u.openIds.isEmpty());
        }
    }

    /** The plate's quiet-pay state (1 pending, 2 open), or null when it was never opened. */
    public static Integer quietPay(String tel, String plate) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            return b.seed.users.stream().filter(u -> u.tel.equals(tel)).findFirst().map(u -> u.quietPay.get(plate)).orElse(null);
        }
    }
}
