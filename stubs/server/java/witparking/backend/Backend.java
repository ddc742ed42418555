// The backend replacement (stubs/server): the WitParking API's state and endpoints. State lives in
// memory, seeded from witparking-seed.json; BackendServer carries the HTTP and WebSocket side.
package witparking.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Backend {
    static final String API = "/app/api/objs/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The one "not logged in" reply (HTTP 200); the app's HttpClient answers it with FORCE_OFFLINE. */
    static final Map<String, Object> NOT_LOGGED_IN = map("success", false, "msg", "未登录", "code", 401);
    private static final long MIN = 60_000L, DAY = 1440 * MIN;
    private static final double LAT = 31.33, LNG = 118.38;
    private static final String[] WX_PLATE_COLORS = {"OTHERS", "BLUE", "YELLOW", "BLACK", "WHITE", "GREEN", "LIMEGREEN"};
    /** Endpoints that answer without a session; every other one needs a valid token. */
    private static final Set<String> OPEN = Set.of("Captcha/login", "Parking/LoginSendSMS", "Parking/LoginSms",
            "Parking/logout", "VersionConfig/queryVersionUpgradeConfigDetail", "AdvertisingMarketing/openScreenDetail",
            "AdvertisingMarketing/bannerList", "AdvertisingMarketing/popupDetail", "function_code/check_new",
            "CarPark/queryNearbyCarParkList", "CarPark/nearbyPlaceList", "chgNode/queryChgNodeList",
            "CarPark/queryCarParkDetail", "chgNode/queryChgNodeDetail", "ChargeGunBySource");

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<Cert> certifications = new ArrayList<>();
        List<Rec> records = new ArrayList<>();
        List<JsonObject> parks = new ArrayList<>(), nodes = new ArrayList<>(), merchants = new ArrayList<>();
        Map<String, Integer> whiteList = new LinkedHashMap<>();
        JsonObject version = new JsonObject(), payScore = new JsonObject();
        Adverts adverts = new Adverts();
        Map<String, String> images = new HashMap<>();
    }

    static final class User {
        String tel, name, code, userCode, org = "WH01", point = "0";
        long registerTime, memberEnd;
        int memberDays;
        boolean lehuiOpen;
        List<Car> cars = new ArrayList<>();
        Set<String> parkCollect = new LinkedHashSet<>(), nodeCollect = new LinkedHashSet<>(), marketCollect = new LinkedHashSet<>();
        List<String> openIds = new ArrayList<>();
        Map<String, Integer> quietPay = new LinkedHashMap<>(), whiteList = new HashMap<>();
        Set<String> activeDays = new LinkedHashSet<>();
    }

    static final class Car {
        String uuid, plate, color = "1";
        int id, newEnergy, isDefault;
        long createTime;
    }

    static final class Vehicle {
        String plate, vin;
    }

    static final class Cert {
        String uuid, carUuid, plate, tel, vin = "", fileUuid = "", fileUrl = "", opinion = "";
        int status, applyMin, approvalMin;
        long applyTime, approvalTime;
    }

    static final class Rec {
        String inUuid, plate, park, berth = "";
        int inMin;
        Integer outMin;
        long in;
        Long out;
        boolean monthly, voided;
        List<Order> payments = new ArrayList<>();
    }

    static final class Order {
        String payUuid, inUuid, tel = "";
        double amount;
        int min, result;
        long time, from;
    }

    static final class Adverts {
        JsonObject openScreen;
        List<JsonObject> popups = new ArrayList<>(), banners = new ArrayList<>();
    }

    static final class Code {
        final String value;
        final long expires;

        Code(String value, long validMinutes) {
            this.value = value;
            this.expires = System.currentTimeMillis() + validMinutes * MIN;
        }
    }

    private final SecureRandom random = new SecureRandom();
    Seed seed;
    private int carIds;
    final List<Order> orders = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    /** Captchas by key, in the order issued; SMS codes by phone. */
    final Map<String, Code> captchas = new LinkedHashMap<>(), smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final List<Map<String, Object>> browseLog = new ArrayList<>();
    /** How often each endpoint was called. */
    final Map<String, Integer> hits = new HashMap<>();
    /** Endpoints that answer a failure with this message, as a busy server does (set by tests). */
    final Map<String, String> failing = new HashMap<>();

    Backend() {
        reset();
    }

    /** Drops every session, code, upload and change, and loads the seed again. */
    synchronized void reset() {
        seed = GSON.fromJson(new InputStreamReader(Backend.class.getResourceAsStream("/witparking-seed.json"),
                StandardCharsets.UTF_8), Seed.class);
        orders.clear();
        sessions.clear();
        captchas.clear();
        smsCodes.clear();
        files.clear();
        fileTypes.clear();
        browseLog.clear();
        hits.clear();
        failing.clear();
        carIds = 0;
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            u.memberEnd = u.memberDays == 0 ? 0 : now + u.memberDays * DAY;
            for (Car c : u.cars) {
                c.uuid = uuid();
                c.id = ++carIds;
                c.createTime = u.registerTime;
            }
        }
        for (Cert c : seed.certifications) {
            c.uuid = uuid();
            c.carUuid = car(user(c.tel), c.plate).uuid;
            c.applyTime = now - c.applyMin * MIN;
            c.approvalTime = c.status == 0 ? 0 : now - c.approvalMin * MIN;
        }
        for (Rec r : seed.records) {
            r.in = now - r.inMin * MIN;
            r.out = r.outMin == null ? null : now - r.outMin * MIN;
            long from = r.in;
            for (Order o : r.payments) {
                o.payUuid = uuid();
                o.inUuid = r.inUuid;
                o.result = 2;
                o.time = now - o.min * MIN;
                o.from = from;
                from = o.time;
                orders.add(o);
            }
        }
        List<JsonObject> ads = new ArrayList<>(seed.adverts.banners);
        ads.addAll(seed.adverts.popups);
        if (seed.adverts.openScreen != null) {
            ads.add(seed.adverts.openScreen);
        }
        for (JsonObject ad : ads) {
            ad.addProperty("endTime", now + ad.get("endDays").getAsLong() * DAY);
        }
    }

    /** Answers one API call (name = the path under /app/api/objs/); null when there is no such endpoint. */
    synchronized Object api(String name, BackendServer.Req q) {
        hits.merge(name, 1, Integer::sum);
        if (failing.containsKey(name)) {
            return fail(failing.get(name));
        }
        String token = q.header(BackendServer.TOKEN_HEADER);
        User u = sessionUser(token);
        if (u == null && !OPEN.contains(name)) {
            return NOT_LOGGED_IN;
        }
        JsonObject b = q.json();
        switch (name) {
            case "Captcha/login":
                return captcha();
            case "Parking/LoginSendSMS":
                return sendSms(str(b, "mobile"), str(b, "verifyImgCode"), str(b, "verifyImgKey"));
            case "Parking/LoginSms":
                return login(str(b, "mobile"), str(b, "verifyCode"));
            case "Parking/logout":
                sessions.remove(token);
                return ok("退出成功", null);
            case "CurrentUser":
                return ok(userJson(u, ""));
            case "MemberMobile/detail":
                int status = u.memberEnd == 0 ? 0 : u.memberEnd > System.currentTimeMillis() ? 1 : 2;
                return ok(map("memberStatus", status, "validityPeriodEndTime", u.memberEnd == 0 ? "" : String.valueOf(u.memberEnd)));
            case "user_point/detail":
                return ok(map("id", seed.users.indexOf(u) + 1, "point", u.point, "userUuid", u.code,
                        "createdAt", String.valueOf(u.registerTime), "updatedAt", String.valueOf(System.currentTimeMillis())));
            case "HappyPoint/queryAccountIsOpen":
                return u.lehuiOpen ? ok("已开通", null) : fail("未开通乐惠积分");
            case "operating_log/receive":
                u.activeDays.add(today());
                return ok(null);
            case "function_code/check_new":
                Map<String, Integer> codes = new LinkedHashMap<>(seed.whiteList);
                if (u != null) {
                    codes.putAll(u.whiteList);
                }
                List<Object> rows = new ArrayList<>();
                codes.forEach((code, view) -> rows.add(map("funcCode", code, "isView", view)));
                return ok(map("data", rows));
            case "VersionConfig/queryVersionUpgradeConfigDetail":
                JsonObject v = seed.version;
                return q.param("platformId").equals(str(v, "platformId")) && q.param("uniqueCode").equals(str(v, "uniqueCode"))
                        ? ok(v) : fail("暂无版本信息");
            case "AdvertisingMarketing/openScreenDetail":
                return ok(seed.adverts.openScreen);
            case "AdvertisingMarketing/bannerList":
                List<JsonObject> banners = new ArrayList<>();
                for (JsonObject ad : seed.adverts.banners) {
                    if (ad.get("endTime").getAsLong() > System.currentTimeMillis()) {
                        JsonObject o = ad.deepCopy();
                        o.addProperty("fileUrl", q.base + API + "ParkPic/" + str(ad, "fileUuid"));
                        banners.add(o);
                    }
                }
                return ok(map("data", banners));
            case "AdvertisingMarketing/popupDetail":
                for (JsonObject ad : seed.adverts.popups) {
                    if (str(ad, "applicationPage").equals(q.param("applicationPage")) && ad.get("endTime").getAsLong() > System.currentTimeMillis()) {
                        return ok(ad);
                    }
                }
                return ok(null);
            case "AdvertisingMarketing/insertBrowse":
                return insertBrowse(u, b);
            case "Car/userCarList":
                return ok(map("data", carsJson(u)));
            case "Car/setUserCarDefault":
                Car d = car(u, str(b, "licensePlate"));
                if (d == null) {
                    return fail("未找到该车辆");
                }
                for (Car c : u.cars) {
                    c.isDefault = c == d ? 1 : 0;
                }
                return ok("设置成功", map("data", carsJson(u)));
            case "Car/addUserCar":
                return addCar(u, str(b, "licensePlate"), str(b, "newEnergy"), str(b, "plateColor"));
            case "Car/delUserCar":
                return delCar(u, str(b, "licensePlate"));
            case "PaymentOrder/licensePlate":
                return plateInfo(q.param("licensePlate"));
            case "Car/carBillList":
                return carBill(u, q.param("licensePlate"), q.param("syncFlag"), q.param("plateColor"));
            case "Payment/undone":
                return ok(page(bills(u, false), q));
            case "Payment/arrears":
                return ok(page(bills(u, true), q));
            case "Payment/detail":
                Rec r = rec(q.param("inUuid"));
                return r == null ? fail("未找到停车订单") : ok(bill(r, null));
            case "Payment/finish":
                return ok(page(paid(u), q));
            case "Payment/finishDetail":
                Order o = order(q.param("payUuid"));
                return o == null ? fail("未找到缴费记录") : ok(bill(rec(o.inUuid), o));
            case "Payment":
                return pay(u, str(b, "inUuid"));
            case "Payment/accelerate":
            case "Payment/check":
                return check(name.endsWith("check"), q.param("inUuid"));
            case "CarPark/queryNearbyCarParkList":
            case "CarPark/nearbyPlaceList":
            case "chgNode/queryChgNodeList":
            case "CarPark/queryAccountParkCollectList":
            case "chgNode/queryAccountCollectChgNodeList":
                return ok(page(places(name, q, u), q));
            case "CarPark/queryCarParkDetail":
            case "chgNode/queryChgNodeDetail":
                return placeDetail(name.startsWith("CarPark") ? seed.parks : seed.nodes, q, u);
            case "ChargeGunBySource":
                return guns(q);
            case "CarPark/addAccountParkCollect":
                return collect(u.parkCollect, seed.parks, str(b, "parkUuid"), true);
            case "CarPark/deleteAccountParkCollect":
                return collect(u.parkCollect, seed.parks, str(b, "parkUuid"), false);
            case "chgNode/addAccountCollectChgNodeDetail":
                return collect(u.nodeCollect, seed.nodes, str(b, "nodeUuid"), true);
            case "chgNode/deleteAccountCollectChgNodeDetail":
                return collect(u.nodeCollect, seed.nodes, str(b, "nodeUuid"), false);
            case "user/collect":
                return ok(merchants(u, q));
            case "user/uncollected":
                return collect(u.marketCollect, seed.merchants, str(b, "uuid"), false);
            case "Certification/commitCertification":
            case "Certification/certificationByVerified":
                return certify(u, str(b, "licensePlate"), name.endsWith("commitCertification") ? str(b, "vehicleIdentificationNumber") : null);
            case "Certification/retrieveCertification":
                return review(u, str(b, "licensePlate"), str(b, "fileUrl"));
            case "Certification/certificationDetail":
                return certDetail(q.param("relationUuid"), q.base);
            case "PerThirdUser":
                List<Object> bound = new ArrayList<>();
                for (String id : u.openIds) {
                    bound.add(map("accountUuid", u.code, "channelType", 12, "openId", id, "thirdOpenId", id));
                }
                return ok(bound);
            case "PerThirdUserBindByCode":
                return bindWeChat(u, str(b, "authCode"));
            case "CarOwner":
                List<Object> owners = new ArrayList<>();
                u.quietPay.forEach((plate, open) -> owners.add(map("plateNo", plate,
                        "carOwnerStatusVOList", List.of(map("openType", 10, "payWay", 3, "openStatus", open)))));
                return ok(map("data", owners));
            case "CarOwner/open":
                return openQuietPay(u, q.param("plateNo"));
            case "FileUploadV2":
                return upload(q);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ account

    private Object captcha() {
        String answer = digits(4), key = uuid();
        captchas.put(key, new Code(answer, 5));
        String png = Base64.getEncoder().encodeToString(BackendServer.captchaPng(answer, random));
        return ok(map("k", key, "snapPicture", "data:image/png;base64," + png));
    }

    private Object sendSms(String mobile, String imageCode, String key) {
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        Code captcha = captchas.remove(key);
        if (captcha == null || captcha.expires < System.currentTimeMillis()) {
            return fail("图形验证码已失效，请点击图片刷新");
        }
        if (!captcha.value.equalsIgnoreCase(imageCode.trim())) {
            return fail("图形验证码错误，请点击图片刷新");
        }
        String code = digits(6);
        smsCodes.put(mobile, new Code(code, 5));
        // The code is printed to standard output with the text an SMS would carry, and no message
        // goes to the phone, so the code for Parking/LoginSms has to be read from the console.
        System.out.println("[SMS gateway] to " + mobile + ": 【芜优停车】您的登录验证码为" + code + "，5分钟内有效。");
        return ok(map("send", true));
    }

    private Object login(String mobile, String code) {
        Code sms = smsCodes.get(mobile);
        if (sms == null) {
            return fail("请先获取短信验证码");
        }
        if (sms.expires < System.currentTimeMillis()) {
            return fail("短信验证码已过期，请重新获取");
        }
        if (!sms.value.equals(code.trim())) {
            return fail("短信验证码错误");
        }
        smsCodes.remove(mobile);
        User u = user(mobile);
        if (u == null) {
            u = new User();
            int n = seed.users.size() + 10001;
            u.tel = mobile;
            u.name = "用户" + mobile.substring(7);
            u.code = "A" + n;
            u.userCode = "U" + n;
            u.registerTime = System.currentTimeMillis();
            seed.users.add(u);
        }
        String token = hex(16);
        sessions.put(token, mobile);
        return ok("登录成功", userJson(u, token));
    }

    private Object insertBrowse(User u, JsonObject b) {
        String uuid = str(b, "uuid");
        List<JsonObject> ads = new ArrayList<>(seed.adverts.banners);
        ads.addAll(seed.adverts.popups);
        if (seed.adverts.openScreen != null) {
            ads.add(seed.adverts.openScreen);
        }
        if (ads.stream().noneMatch(ad -> str(ad, "uuid").equals(uuid))) {
            return fail("广告不存在");
        }
        browseLog.add(map("uuid", uuid, "browseType", str(b, "browseType"), "sourceType", str(b, "sourceType"),
                "tel", u.tel, "time", System.currentTimeMillis()));
        return ok(null);
    }

    private Object bindWeChat(User u, String authCode) {
        if (authCode.isEmpty()) {
            return fail("微信授权码无效");
        }
        // The auth code is never exchanged with WeChat for an openId, as WeChat's OAuth flow
        // requires. Instead the openId is a name-based UUID of the code itself, so any non-empty
        // code is accepted, and the same code always yields the same openId.
        String openId = "oWx" + UUID.nameUUIDFromBytes(authCode.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 24);
        if (!u.openIds.contains(openId)) {
            u.openIds.add(openId);
        }
        return ok("绑定成功", null);
    }

    private Object openQuietPay(User u, String plate) {
        Car c = car(u, plate);
        if (c == null) {
            return fail("未找到该车辆");
        }
        if (certStatus(c) != 1) {
            return fail("开通无感支付需要认证");
        }
        if (u.openIds.isEmpty()) {
            return fail("用户未绑定微信");
        }
        // Pending until WeChat reports the signing, which no host here does.
        u.quietPay.putIfAbsent(plate, 1);
        int color = Integer.parseInt(c.color);
        return ok(map("plateNo", plate, "signStatus", u.quietPay.get(plate) == 2 ? 1 : 0, "openCarOwnerInfoVO", map(
                "openid", u.openIds.get(0), "mchid", str(seed.payScore, "mchid"), "subMchid", str(seed.payScore, "subMchid"),
                "plateNumber", plate, "plateColor", WX_PLATE_COLORS[color < WX_PLATE_COLORS.length ? color : 0], "tradeScene", "1")));
    }

    // ------------------------------------------------------------------ cars and certification

    private Object addCar(User u, String plate, String newEnergy, String color) {
        plate = plate.trim().toUpperCase();
        if (plate.length() < 7 || plate.length() > 8) {
            return fail("车牌号格式不正确");
        }
        if (car(u, plate) != null) {
            return fail("该车辆已添加");
        }
        if (u.cars.size() >= 5) {
            return fail("最多可以添加5辆车");
        }
        Car c = new Car();
        c.uuid = uuid();
        c.id = ++carIds;
        c.plate = plate;
        c.color = color.matches("\\d") ? color : "1";
        c.newEnergy = "1".equals(newEnergy) ? 1 : 0;
        c.isDefault = u.cars.isEmpty() ? 1 : 0;
        c.createTime = System.currentTimeMillis();
        u.cars.add(c);
        return ok("添加成功", null);
    }

    private Object delCar(User u, String plate) {
        Car c = car(u, plate);
        if (c == null) {
            return fail("未找到该车辆");
        }
        u.cars.remove(c);
        u.quietPay.remove(c.plate);
        seed.certifications.removeIf(x -> x.carUuid.equals(c.uuid));
        if (c.isDefault == 1 && !u.cars.isEmpty()) {
            u.cars.get(0).isDefault = 1;
        }
        return ok("删除成功", null);
    }

    /** vin == null: automatic check of a 皖B plate against the registry; else the VIN's last 6 characters. */
    private Object certify(User u, String plate, String vin) {
        Car c = car(u, plate);
        if (c == null) {
            return fail("未找到该车辆");
        }
        if (certStatus(c) == 1) {
            return ok(auth("200", c, "该车辆已认证"));
        }
        Vehicle v = seed.vehicles.stream().filter(x -> x.plate.equals(c.plate)).findFirst().orElse(null);
        if (vin == null) {
            if (!c.plate.startsWith("皖B") || v == null) {
                return ok(auth("500", c, "车辆信息不完整，请输入车辆识别代号完成认证"));
            }
        } else if (v == null) {
            return ok(auth("500", c, "未查询到该车辆的登记信息"));
        } else if (vin.trim().length() != 6 || !v.vin.toUpperCase().endsWith(vin.trim().toUpperCase())) {
            return ok(auth("500", c, "车辆识别代号错误，请核对行驶证"));
        }
        Cert cert = newCert(u, c);
        cert.vin = vin == null ? "" : vin.trim().toUpperCase();
        cert.status = 1;
        cert.approvalTime = cert.applyTime;
        cert.opinion = vin == null ? "车辆信息核验通过" : "车辆识别代号核验通过";
        return ok(auth("200", c, "认证成功"));
    }

    private Object review(User u, String plate, String fileUrl) {
        Car c = car(u, plate);
        if (c == null) {
            return fail("未找到该车辆");
        }
        if (fileUrl.isEmpty()) {
            return fail("请上传行驶证照片");
        }
        if (certStatus(c) == 2) {
            return fail("该车辆正在审核中，请勿重复提交");
        }
        Cert cert = newCert(u, c);
        cert.fileUrl = fileUrl;
        cert.fileUuid = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        return ok("提交成功", carJson(u, c));
    }

    private Object certDetail(String carUuid, String base) {
        List<Cert> list = new ArrayList<>();
        for (Cert c : seed.certifications) {
            if (c.carUuid.equals(carUuid)) {
                list.add(0, c);
            }
        }
        if (list.isEmpty()) {
            return fail("暂无认证记录");
        }
        // The history is a list of events, newest first: each decision, then its submission.
        List<Object> events = new ArrayList<>();
        for (Cert c : list) {
            if (c.status != 0) {
                events.add(certJson(c, c.status, base));
            }
            events.add(certJson(c, 0, base));
        }
        Map<String, Object> top = certJson(list.get(0), list.get(0).status, base);
        top.put("recordVOList", events);
        return ok(top);
    }

    private Cert newCert(User u, Car c) {
        Cert cert = new Cert();
        cert.uuid = uuid();
        cert.carUuid = c.uuid;
        cert.plate = c.plate;
        cert.tel = u.tel;
        cert.applyTime = System.currentTimeMillis();
        seed.certifications.add(cert);
        return cert;
    }

    /** A car's certificationStatus follows its latest certification: none 0, approved 1, pending 2, rejected 3. */
    private int certStatus(Car car) {
        int status = 0;
        for (Cert c : seed.certifications) {
            if (c.carUuid.equals(car.uuid)) {
                status = c.status == 0 ? 2 : c.status == 1 ? 1 : 3;
            }
        }
        return status;
    }

    // ------------------------------------------------------------------ parking records, bills and payments

    private Object plateInfo(String plate) {
        Rec r = current(plate);
        if (r == null) {
            return ok("未入场", map("licensePlate", plate, "paymentType", -1));
        }
        Map<String, Object> m = bill(r, null);
        Order last = lastPaid(r);
        m.put("accessInTime", r.in);
        m.put("payTime", last == null ? 0 : last.time);
        return ok(m);
    }

    private Object carBill(User u, String plate, String syncFlag, String color) {
        if ("1".equals(syncFlag) && car(u, plate) == null) {
            addCar(u, plate, plate.length() == 8 ? "1" : "0", color);
        }
        Rec r = current(plate);
        if (r == null) {
            return fail("当前车牌没有未支付订单");
        }
        // parked with nothing due (free time, paid within the exit window, monthly): no bill to pay
        return ok(owes(r) ? bill(r, null) : null);
    }

    private Object pay(User u, String inUuid) {
        Rec r = rec(inUuid);
        if (r == null) {
            return fail("未找到停车订单");
        }
        if (!owes(r)) {
            return fail(r.voided ? "订单已作废" : "当前订单无需支付");
        }
        for (Order o : orders) {
            if (o.inUuid.equals(inUuid) && o.result == 1) {
                o.result = 4;
            }
        }
        Order last = lastPaid(r);
        Order o = new Order();
        o.payUuid = uuid();
        o.inUuid = inUuid;
        o.tel = u.tel;
        o.amount = due(r, System.currentTimeMillis());
        o.result = 1;
        o.from = last == null ? r.in : last.time;
        orders.add(o);
        // Only the shape of a WeChat Pay request is built here. packageMsg and nonceStr are random
        // hex, and paySign is Base64 of random hex rather than an RSA signature over the other
        // fields, so a WeChat client given these values cannot verify or complete a payment.
        return ok(map("payUuid", o.payUuid, "inUuid", inUuid, "ruleInfoUuid", r.park, "timeStamp",
                String.valueOf(System.currentTimeMillis() / 1000), "nonceStr", hex(16), "packageMsg", "wx" + hex(13),
                "signType", "RSA", "paySign", Base64.getEncoder().encodeToString(hex(32).getBytes(StandardCharsets.US_ASCII)), "body", ""));
    }

    /**
     * No payment host answers here, so asking it to confirm a paying order finds no payment: the
     * order fails and check reports it (0 no order, 1 paying, 2 paid, 3 failed, 4 cancelled).
     */
    private Object check(boolean report, String inUuid) {
        Rec r = rec(inUuid);
        Order o = null;
        for (Order x : orders) {
            if (x.inUuid.equals(inUuid)) {
                o = x;
            }
        }
        if (r == null) {
            return fail("未找到停车订单");
        }
        if (o != null && o.result == 1) {
            o.result = 3;
        }
        if (!report) {
            return ok(null);
        }
        Map<String, Object> m = bill(r, null);
        m.put("payResult", o == null ? 0 : r.voided ? 5 : o.result);
        if (o != null) {
            m.put("payAmount", o.amount);
            m.put("payUuid", o.payUuid);
        }
        return ok(m);
    }

    private List<Object> bills(User u, boolean arrears) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : seed.records) {
            if (car(u, r.plate) != null && !r.voided && (arrears ? paymentType(r) == 5 : r.out == null)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((Rec r) -> r.in).reversed());
        List<Object> rows = new ArrayList<>();
        for (Rec r : list) {
            rows.add(bill(r, null));
        }
        return rows;
    }

    private List<Object> paid(User u) {
        List<Object> rows = new ArrayList<>();
        List<Order> newestFirst = new ArrayList<>(orders);
        newestFirst.sort(Comparator.comparingLong((Order o) -> o.time).reversed());
        for (Order o : newestFirst) {
            Rec r = rec(o.inUuid);
            if (o.result == 2 && (u.tel.equals(o.tel) || car(u, r.plate) != null)) {
                rows.add(bill(r, o));
            }
        }
        return rows;
    }

    /** CarBillObj: the bill as it stands now; with a payment given, that payment's row. */
    private Map<String, Object> bill(Rec r, Order shown) {
        long now = System.currentTimeMillis();
        JsonObject park = find(seed.parks, r.park);
        int type = paymentType(r);
        Order pay = shown != null ? shown : lastPaid(r);
        double amount = shown != null ? shown.amount : owes(r) ? due(r, now) : pay != null && type != 4 && type != 6 ? pay.amount : 0;
        List<Object> history = new ArrayList<>();
        int version = 0;
        for (Order o : orders) {
            if (o.inUuid.equals(r.inUuid) && o.result == 2) {
                history.add(map("payStartTime", String.valueOf(o.from), "payEndTime", String.valueOf(o.time), "payAmount", o.amount, "dataVersion", ++version));
            }
        }
        long end = r.out != null ? r.out : now;
        return map("uuid", r.inUuid, "inUuid", r.inUuid, "billNo", "BL" + r.inUuid, "orderNo", pay == null ? "" : pay.payUuid,
                "licensePlate", r.plate, "parkingCode", str(park, "parkCode"), "parkingName", str(park, "parkName"),
                "parkingRegion", str(park, "address"), "berthNumber", r.berth,
                "accessInTime", String.valueOf(r.in), "accessOutTime", r.out == null ? "" : String.valueOf(r.out),
                "parkTime", (int) ((end - r.in) / MIN), "freeTime", park.get("freeTimeMinute").getAsInt(),
                "payAmount", amount, "paymentAmount", amount, "paymentType", type, "payResult", pay == null ? 0 : pay.result,
                "payTime", pay == null ? "" : String.valueOf(pay.time), "payUuid", pay == null ? "" : pay.payUuid,
                "payStartTime", pay == null ? "" : String.valueOf(pay.from), "payEndTime", pay == null ? "" : String.valueOf(pay.time),
                "traceType", 0, "traceTime", park.get("stayTimeMinute").getAsInt(), "traceDate", "",
                "hasAppeal", 0, "appealUuid", "", "thirdUserId", "", "dataVersion", version, "paymentHistoryListVOList", history);
    }

    /**
     * -1 void; parked: 6 monthly, 4 within the free time, 0 to pay, 1 paid and within the exit window,
     * 2 paid but past the window; left: 3 settled, 5 owing.
     */
    private int paymentType(Rec r) {
        long now = System.currentTimeMillis();
        if (r.voided) {
            return -1;
        }
        if (r.out != null) {
            return due(r, now) > 0 ? 5 : 3;
        }
        if (r.monthly) {
            return 6;
        }
        if (lastPaid(r) == null) {
            return due(r, now) > 0 ? 0 : 4;
        }
        return due(r, now) > 0 ? 2 : 1;
    }

    boolean owes(Rec r) {
        int type = paymentType(r);
        return type == 0 || type == 2 || type == 5;
    }

    /** The fee not yet paid: from entry (after the free time), or for the time past the exit window of the last payment. */
    double due(Rec r, long now) {
        if (r.monthly || r.voided) {
            return 0;
        }
        JsonObject park = find(seed.parks, r.park);
        long end = r.out != null ? r.out : now;
        Order last = lastPaid(r);
        if (last == null) {
            long minutes = (end - r.in) / MIN;
            return minutes <= park.get("freeTimeMinute").getAsInt() ? 0 : fee(park, minutes);
        }
        long minutes = (end - last.time) / MIN;
        return minutes <= park.get("stayTimeMinute").getAsInt() ? 0 : fee(park, minutes);
    }

    /** Each started hour at the park's price, each day capped at its day price. */
    private static double fee(JsonObject park, long minutes) {
        double price = park.get("price").getAsDouble(), cap = park.get("dayCap").getAsDouble();
        double fee = (minutes / 1440) * cap + Math.min(Math.ceil((minutes % 1440) / 60.0) * price, cap);
        return Math.round(fee * 100) / 100.0;
    }

    /** The plate's record that matters now: still parked, else the latest one left owing. */
    private Rec current(String plate) {
        Rec owing = null;
        for (Rec r : seed.records) {
            if (r.plate.equals(plate) && !r.voided) {
                if (r.out == null) {
                    return r;
                }
                if (paymentType(r) == 5 && (owing == null || r.in > owing.in)) {
                    owing = r;
                }
            }
        }
        return owing;
    }

    Order lastPaid(Rec r) {
        Order last = null;
        for (Order o : orders) {
            if (o.inUuid.equals(r.inUuid) && o.result == 2) {
                last = o;
            }
        }
        return last;
    }

    Rec rec(String inUuid) {
        return seed.records.stream().filter(r -> r.inUuid.equals(inUuid)).findFirst().orElse(null);
    }

    private Order order(String payUuid) {
        return orders.stream().filter(o -> o.payUuid.equals(payUuid) && o.result == 2).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ car parks, charging stations, merchants

    /** A list sorted by distance from the given point (the city centre when it is unknown). */
    private List<JsonObject> places(String name, BackendServer.Req q, User u) {
        boolean parks = name.startsWith("CarPark");
        Set<String> mine = u == null ? Set.of() : parks ? u.parkCollect : u.nodeCollect;
        boolean collected = name.contains("Collect");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : parks ? seed.parks : seed.nodes) {
            String uuid = str(p, "uuid");
            if (collected && !mine.contains(uuid)
                    || !q.param("parkType").isEmpty() && !q.param("parkType").equals(str(p, "parkType"))
                    || "1".equals(q.param("allowSharing")) && !"1".equals(str(p, "isSharePark"))
                    || !q.param("shareWay").isEmpty() && !q.param("shareWay").equals(str(p, "shareWay"))) {
                continue;
            }
            rows.add(place(p, parks, q, mine));
        }
        rows.sort(Comparator.comparingDouble(p -> p.get("meters").getAsDouble()));
        rows.forEach(p -> p.remove("meters"));
        return rows;
    }

    private Object placeDetail(List<JsonObject> all, BackendServer.Req q, User u) {
        JsonObject p = find(all, q.param("uuid"));
        if (p == null) {
            return fail(all == seed.parks ? "未找到该车场" : "未找到该充电站");
        }
        if (u == null) {
            u = seed.users.stream().filter(x -> x.userCode.equals(q.param("userCode"))).findFirst().orElse(null);
        }
        boolean park = all == seed.parks;
        JsonObject o = place(p, park, q, u == null ? Set.of() : park ? u.parkCollect : u.nodeCollect);
        o.remove("meters");
        return ok(o);
    }

    private JsonObject place(JsonObject p, boolean park, BackendServer.Req q, Set<String> collected) {
        JsonObject o = p.deepCopy();
        double meters = meters(q, "latitude", "longitude", p, "latitude", "longitude");
        o.addProperty("meters", meters);
        o.addProperty("distance", meters < 1000 ? Math.round(meters) : Math.round(meters / 10) / 100.0);
        o.addProperty("unit", meters < 1000 ? "M" : "KM");
        o.addProperty("isAccountCollect", collected.contains(str(p, "uuid")) ? 1 : 0);
        o.addProperty("ispoi", false);
        if (!park) {
            // The counts follow the guns' states: 2 free, 1 occupied, 0 offline; pileType 1 fast, 2 slow.
            // isPleasant/isSlowCharge: 0 when the station has that kind of pile, 1 when not.
            int fast = 0, fastFree = 0, slow = 0, slowFree = 0, busy = 0;
            for (JsonElement e : gunList(p)) {
                JsonObject gun = e.getAsJsonObject();
                int state = gun.get("chargeGunStatus").getAsInt();
                boolean isFast = gun.get("pileType").getAsInt() == 1;
                fast += isFast ? 1 : 0;
                slow += isFast ? 0 : 1;
                fastFree += isFast && state == 2 ? 1 : 0;
                slowFree += !isFast && state == 2 ? 1 : 0;
                busy += state == 1 ? 1 : 0;
            }
            o.addProperty("isPleasant", fast > 0 ? 0 : 1);
            o.addProperty("pleasantQuantity", fast);
            o.addProperty("pleasantRemainingQuantity", fastFree);
            o.addProperty("isSlowCharge", slow > 0 ? 0 : 1);
            o.addProperty("slowChargeQuantity", slow);
            o.addProperty("slowChargeRemainingQuantity", slowFree);
            o.addProperty("chgPileQuantity", fast + slow);
            o.addProperty("chgPileOccupyQuantity", busy);
            o.addProperty("chgPileRemainingQuantity", fastFree + slowFree);
            o.addProperty("remainChargeSpaceNum", fastFree + slowFree);
        }
        return o;
    }

    private Object guns(BackendServer.Req q) {
        JsonObject n = find(seed.nodes, q.param("nodeUuid"));
        if (n == null || "1".equals(q.param("dataSource")) && !q.param("externalId").equals(str(n, "externalId"))) {
            return fail("未查询到充电枪信息");
        }
        return ok(map("uuid", str(n, "uuid"), "chargeGunMobileList", gunList(n)));
    }

    private static List<JsonElement> gunList(JsonObject node) {
        List<JsonElement> guns = new ArrayList<>();
        for (JsonElement pile : node.getAsJsonArray("chargeGunList")) {
            pile.getAsJsonObject().getAsJsonArray("chargeGunMobileList").forEach(guns::add);
        }
        return guns;
    }

    private List<Object> merchants(User u, BackendServer.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : seed.merchants) {
            if (u.marketCollect.contains(str(m, "uuid"))) {
                JsonObject o = m.deepCopy();
                double meters = meters(q, "lat", "lng", m, "lat", "lng");
                o.addProperty("meters", meters);
                o.addProperty("distance", meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000));
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingDouble(m -> m.get("meters").getAsDouble()));
        rows.forEach(m -> m.remove("meters"));
        return new ArrayList<Object>((List<?>) page(rows, q).get("data"));
    }

    private Object collect(Set<String> mine, List<JsonObject> all, String uuid, boolean add) {
        if (find(all, uuid) == null) {
            return fail("收藏对象不存在");
        }
        if (add) {
            return mine.add(uuid) ? ok("收藏成功", null) : fail("已收藏");
        }
        return mine.remove(uuid) ? ok("取消收藏成功", null) : fail("未收藏");
    }

    // ------------------------------------------------------------------ files

    private Object upload(BackendServer.Req q) {
        BackendServer.Part part = q.filePart();
        if (part == null || part.bytes().length == 0) {
            return fail("未收到文件");
        }
        String id = uuid();
        files.put(id, part.bytes());
        fileTypes.put(id, part.type());
        return ok("上传成功", map("fileUuid", id, "httpUrl", q.base + API + "ParkPic/" + id, "fileName", part.name()));
    }

    /** ParkPic/{id}: an uploaded file, or a seeded picture drawn in its colour; null when unknown. */
    synchronized Object[] image(String id) {
        if (files.containsKey(id)) {
            return new Object[]{fileTypes.get(id), files.get(id)};
        }
        String color = seed.images.get(id);
        return color == null ? null : new Object[]{"image/png", BackendServer.png(240, 160, Integer.parseInt(color.substring(1), 16))};
    }

    // ------------------------------------------------------------------ WebSocket

    synchronized String session(String token) {
        return sessions.get(token);
    }

    // ------------------------------------------------------------------ JSON shapes and helpers

    private Map<String, Object> userJson(User u, String token) {
        return map("accountName", u.name, "accountCode", u.code, "accountTel", u.tel, "registerTime", u.registerTime,
                "userToken", token, "userCode", u.userCode, "organizeCode", u.org, "isRead", "true");
    }

    private List<Object> carsJson(User u) {
        List<Object> cars = new ArrayList<>();
        u.cars.forEach(c -> cars.add(carJson(u, c)));
        return cars;
    }

    private Map<String, Object> carJson(User u, Car c) {
        String fileUuid = "";
        for (Cert cert : seed.certifications) {
            if (cert.carUuid.equals(c.uuid)) {
                fileUuid = cert.fileUuid;
            }
        }
        return map("uuid", c.uuid, "carUuid", c.uuid, "id", c.id, "accountCode", u.code, "accountTel", u.tel,
                "licensePlate", c.plate, "licensePlateType", c.newEnergy == 1 ? "52" : "02", "carType", 1,
                "newEnergy", c.newEnergy, "plateColor", c.color, "isDefault", c.isDefault, "certificationStatus", certStatus(c),
                "certificationCode", "", "fileUuid", fileUuid, "createTime", c.createTime, "updateTime", c.createTime);
    }

    private Map<String, Object> certJson(Cert c, int status, String base) {
        String fileUrl = !c.fileUrl.isEmpty() ? c.fileUrl : c.fileUuid.isEmpty() ? "" : base + API + "ParkPic/" + c.fileUuid;
        String applied = String.valueOf(c.applyTime), decided = c.approvalTime == 0 ? "" : String.valueOf(c.approvalTime);
        return map("uuid", c.uuid, "certificationUuid", c.uuid, "relationUuid", c.carUuid, "licensePlate", c.plate,
                "vehicleIdentificationNumber", c.vin, "phone", c.tel, "fileUuid", c.fileUuid, "fileUrl", fileUrl,
                "approvalStatus", status, "approvalOpinion", status == 0 ? "" : c.opinion, "approvalUser", decided.isEmpty() ? "" : "审核员",
                "approvalTime", decided, "applyTime", applied, "createTime", applied, "createUser", c.tel,
                "updateTime", decided.isEmpty() ? applied : decided, "updateUser", decided.isEmpty() ? c.tel : "审核员",
                "remark", "", "tenantUuid", "WH01");
    }

    private Map<String, Object> auth(String code, Car c, String msg) {
        return map("resultCode", code, "uuid", c.uuid, "certificationStatus", certStatus(c), "resultMessage", msg);
    }

    private User sessionUser(String token) {
        String tel = token == null ? null : sessions.get(token);
        return tel == null ? null : user(tel);
    }

    private User user(String tel) {
        return seed.users.stream().filter(u -> u.tel.equals(tel)).findFirst().orElse(null);
    }

    private static Car car(User u, String plate) {
        return u.cars.stream().filter(c -> c.plate.equals(plate)).findFirst().orElse(null);
    }

    private static JsonObject find(List<JsonObject> all, String uuid) {
        return all.stream().filter(o -> str(o, "uuid").equals(uuid)).findFirst().orElse(null);
    }

    private static double meters(BackendServer.Req q, String latKey, String lngKey, JsonObject p, String pLat, String pLng) {
        double lat = coordinate(q.param(latKey), LAT), lng = coordinate(q.param(lngKey), LNG);
        double lat2 = p.get(pLat).getAsDouble(), lng2 = p.get(pLng).getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double coordinate(String value, double unknown) {
        try {
            double v = Double.parseDouble(value);
            return v == 0 ? unknown : v;
        } catch (NumberFormatException e) {
            return unknown;
        }
    }

    private static Map<String, Object> page(List<?> rows, BackendServer.Req q) {
        int size = Math.max(1, toInt(q.param("pageSize"), 10)), page = Math.max(0, toInt(q.param("page"), 0));
        int from = Math.min(rows.size(), page * size), to = Math.min(rows.size(), from + size);
        return map("pageCount", (rows.size() + size - 1) / size, "total", rows.size(), "data", rows.subList(from, to));
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = map("success", true, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
