package witparking.backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Test-only changes to the backend replacement's state, for cases its seed doesn't hold, and reads of it. */
public final class ServerState {

    /** fn on the backend's state, under its lock. */
    private static <T> T locked(Function<Backend, T> fn) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            return fn.apply(b);
        }
    }

    /** The answer of the newest captcha not yet used, "" when there is none. */
    public static String lastCaptcha() {
        Backend b = BackendServer.backend();
        synchronized (b) {
            String answer = "";
            for (Backend.Code c : b.captchas.values()) {
                answer = c.value;
            }
            return answer;
        }
    }

    /** The SMS code sent to the phone and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        return locked(b -> b.smsCodes.containsKey(phone) ? b.smsCodes.get(phone).value : null);
    }

    /** Whether the phone holds a session. */
    public static boolean loggedIn(String phone) {
        return locked(b -> b.sessions.containsValue(phone));
    }

    /** The plates of the user's cars, in list order. */
    public static List<String> cars(String phone) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            List<String> plates = new ArrayList<>();
            b.seed.users.stream().filter(u -> u.tel.equals(phone)).forEach(u -> u.cars.forEach(c -> plates.add(c.plate)));
            return plates;
        }
    }

    /** Whether the user's day-active ping arrived today. */
    public static boolean activeToday(String phone) {
        return locked(b -> b.seed.users.stream().anyMatch(u -> u.tel.equals(phone) && u.activeDays.contains(Backend.today())));
    }

    /** How often an endpoint (its path under /app/api/objs/, e.g. "function_code/check_new") was called. */
    public static int hits(String endpoint) {
        return locked(b -> b.hits.getOrDefault(endpoint, 0));
    }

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

    /** The phone's session expired on the server; the app still holds its token. */
    public static void expireSession(String tel) {
        locked(b -> b.sessions.values().removeIf(tel::equals));
    }

    /** The phone's day-active pings are forgotten, as on a new day. */
    public static void newDay(String tel) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            b.seed.users.stream().filter(u -> u.tel.equals(tel)).forEach(u -> u.activeDays.clear());
        }
    }

    /** The adverts' browse log, one "uuid:browseType" a record (1 a tap, 2 an impression). */
    public static List<String> browses() {
        Backend b = BackendServer.backend();
        synchronized (b) {
            List<String> log = new ArrayList<>();
            for (Map<String, Object> m : b.browseLog) {
                log.add(m.get("uuid") + ":" + m.get("browseType"));
            }
            return log;
        }
    }

    /**
     * A newer version is published (the seed holds none): its APK is served at downUrl, and md5 is what the
     * config claims for it.
     */
    public static void publishVersion(String versionCode, int updateType, byte[] apk, String md5) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            String id = b.uuid();
            b.files.put(id, apk);
            b.fileTypes.put(id, "application/vnd.android.package-archive");
            b.seed.version.addProperty("versionCode", versionCode);
            b.seed.version.addProperty("updateFlag", 1);
            b.seed.version.addProperty("updateType", updateType);
            b.seed.version.addProperty("downUrl", System.getProperty("witparking.server") + Backend.API + "ParkPic/" + id);
            b.seed.version.addProperty("md5", md5);
            b.seed.version.addProperty("upgradeTips", "修复已知问题");
        }
    }

    /** The car parks, charging stations and merchants the user has collected. */
    public static Set<String> collections(String tel) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            Set<String> all = new LinkedHashSet<>();
            for (Backend.User u : b.seed.users) {
                if (u.tel.equals(tel)) {
                    all.addAll(u.parkCollect);
                    all.addAll(u.nodeCollect);
                    all.addAll(u.marketCollect);
                }
            }
            return all;
        }
    }

    /** The endpoint answers a failure with this message, as a busy server does. */
    public static void fail(String endpoint, String msg) {
        locked(b -> b.failing.put(endpoint, msg));
    }

    /** The whitelist shows (1) or hides (0) the function code. */
    public static void whiteList(String funcCode, int isView) {
        locked(b -> b.seed.whiteList.put(funcCode, isView));
    }

    /** n more car parks like the seed's first, each a kilometre further north than the last. */
    public static void addParks(int n) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            for (int i = 1; i <= n; i++) {
                com.google.gson.JsonObject p = b.seed.parks.get(0).deepCopy();
                p.addProperty("uuid", "PX" + i);
                p.addProperty("parkName", "新增停车场" + i);
                p.addProperty("latitude", String.valueOf(31.40 + i * 0.01));
                b.seed.parks.add(p);
            }
        }
    }

    /** The payment host reported that the user cancelled the paying order of the bill. */
    public static void cancelPayment(String inUuid) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            b.orders.stream().filter(o -> o.inUuid.equals(inUuid) && o.result == 1).forEach(o -> o.result = 4);
        }
    }

    /** The operator voided the bill. */
    public static void voidBill(String inUuid) {
        Backend b = BackendServer.backend();
        synchronized (b) {
            b.rec(inUuid).voided = true;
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
