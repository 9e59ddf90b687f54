// Stand-in state of the app's backend, which cannot be had: accounts, anchors, follows, feeds, calls, orders, diamond flows and turntable rounds.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;

/**
 * Error codes (envelope "code"; the app toasts "msg" for codes it does not handle itself):
 * 5001 missing or unknown X-Access-Token (every endpoint but login, the OSS token and the pages);
 * 1001 unknown target (anchor, feed, call, order, product, gift, payment channel);
 * 1002 turntable bet phase over (wager's errorCode); 1003 bet amount not allowed (wager's errorCode);
 * 1004 balance short (gift; wager's and call/create's errorCode) or free turntable bets used up;
 * 1005 bad or missing parameter; 1006 not allowed now (call in another state, callee busy or offline,
 * someone else's feed).
 * Login answers code 0 with data.errorCode: 0 ok, 5201 wrong password, 5202 unknown account,
 * 5203 already registered, 5204 bad input (e-mail, MD5 password or optType). optType 0 registers,
 * optType 1 signs in.
 */
final class BikaState {
    static final int NOT_FOUND = 1001, PHASE_OVER = 1002, AMOUNT = 1003, SHORT = 1004, BAD = 1005, STATE = 1006, TOKEN = 5001;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String BUCKET = "bika-media";
    static final int FREE_TEXTS = 5, FREE_BETS = 2;
    static final long RING_MS = 60_000, BET_MS = 30_000, SPIN_MS = 5_000, ROUND_MS = 40_000, DAY_MS = 86_400_000L;
    static final int RINGING = 0, ACCEPTED = 1, REJECTED = 2, CANCELLED = 3, DONE = 4;
    static final String[] ITEMS = {"bet_item_01", "bet_item_02", "bet_item_03", "bet_item_04", "bet_item_05", "bet_item_06", "bet_item_07", "bet_item_08"};
    static final int[] ODDS = {15, 5, 45, 5, 10, 5, 25, 5};
    static final String[] AMOUNT_IDS = {"bet_amount_01", "bet_amount_02", "bet_amount_03", "bet_amount_04", "bet_amount_05"};
    static final int[] AMOUNTS = {2, 10, 50, 100, 1000};

    // uid|nickName|age|region|countryCode|chargePerMin|presence (0 online, 2 offline)|intro|feed text
    private static final String[] ANCHORS = {
            "200001|Luna|22|all|USA|60|0|Music and late talks|Sunset walk today",
            "200002|Camila|24|es|COL|80|0|Hablemos un rato|Cafe y buena musica",
            "200003|Mia|21|all|PHL|60|0|Island girl|New photos from the beach",
            "200004|Sofia|25|es|ESP|100|2|Dance and travel|Madrid nights",
            "200005|Linh|23|all|VNM|60|0|Let's be friends|Morning coffee",
            "200006|Valentina|26|es|ARG|120|0|Tango lover|Tango class done",
            "200007|Ana|22|es|PER|60|2|Cooking is my passion|Ceviche time",
            "200008|Grace|27|all|USA|150|0|Yoga and good vibes|Yoga at dawn"};
    // productId|type (0 diamonds, 1 VIP)|diamond|bonus|vipDays|price in US cents|title; the app gives a store SKU the price
    // of the first product whose id it contains, so no id occurs in another's SKU
    private static final String[] PRODUCTS = {
            "d0060|0|60|0|0|99|60 Diamonds", "d0300|0|300|30|0|499|300 Diamonds", "d0650|0|650|80|0|999|650 Diamonds",
            "d1400|0|1400|200|0|1999|1400 Diamonds", "d3000|0|3000|500|0|3999|3000 Diamonds",
            "v7|1|0|0|7|499|VIP 7 days", "v30|1|0|100|30|1499|VIP 30 days", "v90|1|0|300|90|3499|VIP 90 days",
            "v180|1|0|600|180|5999|VIP 180 days"};
    private static final String FIRST_OFFER = "d_first|0|100|100|0|99|New user offer";
    // giftId|name|diamond
    private static final String[] GIFTS = {"g1|Rose|10", "g2|Kiss|30", "g3|Heart|60", "g4|Ring|199", "g5|Car|520", "g6|Castle|1314"};
    // code|showName|region|local channel id|local channel name|currency|local units per US dollar
    private static final String[] COUNTRIES = {
            "USA|United States|all||||1", "ARG|Argentina|es|mercadopago|Mercado Pago|ARS|900",
            "COL|Colombia|es|pse|PSE|COP|4000", "ESP|Espana|es|bizum|Bizum|EUR|0.92", "PER|Peru|es|yape|Yape|PEN|3.7",
            "PHL|Philippines|all|gcash|GCash|PHP|56", "VEN|Venezuela|es|pagomovil|Pago Movil|VES|36",
            "VNM|Viet Nam|all|momo|MoMo|VND|25000"};

    static class Person {
        long uid;
        String nickName, avatar, region, country, intro = "";
        int age, gender;
    }

    static final class Anchor extends Person {
        int chargePerMin, presence;
        final Map<String, Integer> giftWall = new LinkedHashMap<>();
    }

    static final class Account extends Person {
        String email, password, imToken, rtmToken;
        long balance, totalCost, vipExpiredDate, birthday, lastHeartbeat;
        int textUsed, freeBets = FREE_BETS;
        boolean busy;
        final List<String> topics = new ArrayList<>();
        final Map<String, String> prefs = new HashMap<>(), robot = new LinkedHashMap<>();
        final LinkedHashMap<Long, Integer> follows = new LinkedHashMap<>();
        final LinkedHashMap<Long, Long> blacklist = new LinkedHashMap<>();
        final List<Map<String, Object>> flows = new ArrayList<>(), records = new ArrayList<>();

        boolean vip() {
            return vipExpiredDate > System.currentTimeMillis();
        }
    }

    static final class Feed {
        int id, type;
        long uid, publishTime;
        String content, resUrl;
        final Set<Long> likers = new HashSet<>();
    }

    static final class Call {
        long channelId, userUid, anchorUid, callerId, calleeId, created, accepted;
        int price, state, duration, callDiamond, giftDiamond;
        String callerToken, calleeToken;
        boolean recorded;
    }

    static final class Order {
        long id, uid, amount;
        String[] product;
        String channelId, currency;
        int channelBonus;
        boolean paid, reported;
    }

    static final class Bet {
        long uid, round;
        int item, amount, won;
        boolean settled;
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** Request parameters: the query string and the fields of a JSON body, as text. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();

        static Req of(String rawQuery, String body) {
            Req r = new Req();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                        JsonElement v = en.getValue();
                        if (!v.isJsonNull()) r.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not a JSON body
            }
            return r;
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String s(String k) {
            return p.get(k);
        }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) throw fail(BAD, "Missing " + k);
            return v;
        }

        long l(String k) {
            try {
                return Long.parseLong(need(k).trim());
            } catch (NumberFormatException e) {
                throw fail(BAD, "Bad " + k);
            }
        }

        int i(String k, int def) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw fail(BAD, "Bad " + k);
            }
        }
    }

    final String base;
    final long started = System.currentTimeMillis(), firstRound = started / ROUND_MS - 20;
    final Map<Long, Account> accounts = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Anchor> anchors = new LinkedHashMap<>();
    final List<Feed> feeds = new ArrayList<>();
    final Map<Long, Call> calls = new HashMap<>();
    final Map<Long, Order> orders = new HashMap<>();
    final List<Bet> bets = new ArrayList<>();
    final Random rnd = new SecureRandom();
    long nextUid = 300001, nextChannel = 500001, nextOrder = 800001;
    int nextFeed = 1, nextPage = 1;

    BikaState(String base) {
        this.base = base;
        for (String line : ANCHORS) {
            String[] f = line.split("\\|");
            Anchor a = new Anchor();
            a.uid = Long.parseLong(f[0]);
            a.nickName = f[1];
            a.age = Integer.parseInt(f[2]);
            a.region = f[3];
            a.country = f[4];
            a.chargePerMin = Integer.parseInt(f[5]);
            a.presence = Integer.parseInt(f[6]);
            a.intro = f[7];
            a.gender = 2;
            a.avatar = media("a" + a.uid + ".png");
            anchors.put(a.uid, a);
            Feed feed = new Feed();
            feed.id = nextFeed++;
            feed.uid = a.uid;
            feed.content = f[8];
            feed.resUrl = media("f" + a.uid + "_1.png") + "#" + media("f" + a.uid + "_2.png");
            feed.publishTime = started - anchors.size() * 3_600_000L;
            feeds.add(feed);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static ApiError fail(int code, String msg) {
        return new ApiError(code, msg);
    }

    String media(String name) {
        return base + "/media/" + name;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", rnd.nextInt(256)));
        return sb.toString();
    }

    Account auth(String token) {
        Long uid = token == null ? null : tokens.get(token);
        Account a = uid == null ? null : accounts.get(uid);
        if (a == null) throw fail(TOKEN, "Please log in again");
        return a;
    }

    // ---- login: optType 0 registers, 1 signs in ----
    Object login(Req r, String country) {
        int opt = r.i("optType", -1);
        String email = r.s("openId") == null ? "" : r.s("openId").trim().toLowerCase(Locale.ROOT);
        String pwd = r.s("password") == null ? "" : r.s("password").toLowerCase(Locale.ROOT);
        boolean valid = email.length() >= 5 && email.length() <= 60 && email.contains("@") && pwd.matches("[0-9a-f]{32}");
        if (!valid || (opt != 0 && opt != 1)) return m("errorCode", 5204);
        Account a = null;
        for (Account x : accounts.values()) if (x.email.equals(email)) a = x;
        if (opt == 0) {
            if (a != null) return m("errorCode", 5203);
            a = register(email, pwd, country);
        } else if (a == null) {
            return m("errorCode", 5202);
        } else if (!a.password.equals(pwd)) {
            return m("errorCode", 5201);
        }
        String token = hex(16);
        tokens.put(token, a.uid);
        return m("errorCode", 0, "accessToken", token, "uid", a.uid);
    }

    private Account register(String email, String pwd, String country) {
        Account a = new Account();
        a.uid = nextUid++;
        a.email = email;
        a.password = pwd;
        a.nickName = email.substring(0, email.indexOf('@')).isEmpty() ? "User" + a.uid : email.substring(0, email.indexOf('@'));
        a.avatar = media("u" + a.uid + ".png");
        a.age = 23;
        a.gender = 1;
        String[] c = country(country);
        a.country = c[0];
        a.region = c[2];
        accounts.put(a.uid, a);
        credit(a, BikaBackend.newUserDiamonds, "New user gift", "newUser");
        return a;
    }

    String[] country(String code) {
        for (String line : COUNTRIES) if (line.startsWith(code + "|")) return line.split("\\|", -1);
        return COUNTRIES[0].split("\\|", -1);
    }

    void credit(Account a, long n, String title, String category) {
        a.balance += n;
        if (n != 0) flow(a, n, 0, title, category);
    }

    void debit(Account a, long n, String title, String category) {
        a.balance -= n;
        if (n != 0) flow(a, n, 1, title, category);
    }

    /** The app's flow categories (1-9; others show its fallback title), one per kind of record. */
    private static final List<String> CATEGORIES = List.of("recharge", "vip", "call", "gift", "betting", "newUser");

    void flow(Account a, long n, int direction, String title, String category) {
        a.flows.add(m("pageId", nextPage++, "title", title, "diamond", n, "direction", direction,
                "finishedTime", System.currentTimeMillis(), "categoryId", CATEGORIES.indexOf(category) + 1));
    }

    /** Rows are kept in rising pageId order; a page is the newest rows below the cursor (0 = newest). */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, long cursor, int size) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (size <= 0) size = Integer.MAX_VALUE;
        for (int i = rows.size() - 1; i >= 0 && out.size() < size; i--) {
            long id = Long.parseLong(String.valueOf(rows.get(i).get("pageId")));
            if (cursor <= 0 || id < cursor) out.add(rows.get(i));
        }
        return out;
    }

    Object handle(String path, Account a, Req r) {
        long now = System.currentTimeMillis();
        settle(now);
        switch (path) {
            case "strong/basic-data":
                return basicData(a);
            case "logout":
                logout(a);
                return true;
            case "pref/save":
                a.prefs.put(r.need("name"), r.need("value"));
                return null;
            case "report/heartbeat":
                a.lastHeartbeat = now;
                return null;
            case "strong/diamond-first-buying":
                return a.totalCost == 0 ? firstOffer() : null;
            case "robot/chat-msg/pause":
            case "robot/chat-msg/answered":
                a.robot.put(r.need("sid") + "/" + r.need("msgId"), path.substring("robot/chat-msg/".length()));
                return null;
            case "robot/mock-call/report":
                a.robot.put("call/" + r.need("sid"), String.valueOf(r.i("type", 0)));
                return null;
            case "report/free-text-message2":
                if (r.i("type", 0) == 1 && !a.vip() && a.textUsed < FREE_TEXTS) a.textUsed++;
                return a.textUsed;
            case "call/change-dontdisturb":
                a.busy = "0".equals(r.need("status"));
                return null;
            case "strong/user-basic":
                return user(a);
            case "strong/user-extra":
                return m("intro", a.intro, "birthday", a.birthday, "topics", a.topics);
            case "user-info/edit":
                edit(a, r);
                return null;
            case "strong/search-anchor":
                return show(anchor(r.l("targetUid")), a);
            case "user-info/check-follow":
                return a.follows.containsKey(r.l("followUid")) ? 1 : 0;
            case "user-show/detail/follow":
                long followUid = anchor(r.l("followUid")).uid;
                a.follows.remove(followUid);
                if (r.i("type", 0) == 0) a.follows.put(followUid, nextPage++);
                return null;
            case "strong/user-follow":
                return m("userShows", followPage(a, r));
            case "app/update-black-list":
                block(a, r.l("targetUid"), r.i("type", 0) == 0, now);
                return null;
            case "app/load-black-list":
                return m("blacklists", blacklist(a));
            case "strong/user-anchor":
                return m("userShows", anchorPage(a, r));
            case "strong/recommend-anchors":
                return m("anchors", shows(a, ranked(a, false), 6));
            case "strong/detail/main":
                return detail(a, anchor(r.l("viewedId")));
            case "strong/detail/album":
                return m("media", album(anchor(r.l("viewedId"))));
            case "strong/detail/video-list":
                return m("videos", videos(anchor(r.l("viewedId"))));
            case "strong/anchor-multi-media":
                return m("mediaList", multiMedia(a, r.i("pageSize", 7)));
            case "strong/recommend/video":
                return matchCard(a, "true".equals(r.s("needOnline")));
            case "strong/mock-call/anchor":
                return mockCall(a);
            case "discover/feed-pub":
                publish(a, r, now);
                return null;
            case "discover/feed-like":
                feed(r).likers.add(a.uid);
                return null;
            case "discover/feed-delete":
                Feed f = feed(r);
                if (f.uid != a.uid) throw fail(STATE, "Not your post");
                feeds.remove(f);
                return null;
            case "strong/feed-personal":
                return m("feeds", feedPage(a, r));
            case "strong/call-records":
                List<Map<String, Object>> recs = new ArrayList<>();
                for (Map<String, Object> row : page(a.records, r.i("pageId", 0), r.i("pageSize", 30))) {
                    Map<String, Object> copy = new LinkedHashMap<>(row);
                    Anchor x = anchors.get((Long) row.get("anchorUid"));
                    copy.put("online", x == null ? 2 : presence(x));
                    recs.add(copy);
                }
                return m("callRecords", recs);
            case "call/create":
                return createCall(a, r.l("calleeId"));
            case "call/accept":
            case "call/reject":
            case "call/cancel":
            case "call/complete":
            case "call/renew-token":
                return callStep(a, path.substring(5), r, now);
            case "strong/user-flow":
                return m("flows", page(a.flows, r.i("pageId", 0), r.i("pageSize", 30)));
            case "strong/payment-channel":
                String country = r.s("country") == null || r.s("country").isEmpty() ? a.country : r.s("country");
                return m("channels", channels(country, product(a, r.need("productId"))));
            case "create/order":
                return createOrder(a, r);
            case "report/trade":
                Order o = orders.get(r.l("tradeId"));
                if (o == null || o.uid != a.uid) throw fail(NOT_FOUND, "Unknown trade");
                o.reported = true;
                return null;
            case "submit/google-receipt":
            case "report/google-order":
                return null;
            case "strong/load-betting-info":
                return bettingInfo(a, now);
            case "strong/load-betting-result":
                return m("results", results(a, r, now));
            case "strong/load-betting-ranking":
                return m("rankings", ranking(null, r.i("pageSize", 20)));
            case "strong/betting": // turntable wager, not in the app's commit: {errorCode (0, 1002, 1003, 1004), balance}
                try {
                    return wager(a, r, now);
                } catch (ApiError e) {
                    return m("errorCode", e.code);
                }
            case "gift/send": // gift send, not in the app's commit: POST {channelId,giftId,recvId,sign}; {balance}, 1004 when short
                return sendGift(a, r);
            default:
                throw fail(404, "Unknown endpoint " + path);
        }
    }

    // ---- account ----
    Map<String, Object> user(Account a) {
        return m("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "age", a.age, "gender", a.gender,
                "balance", a.balance, "totalCost", a.totalCost, "vipMember", a.vip(), "vipExpiredDate", a.vipExpiredDate,
                "country", a.country, "region", a.region, "intro", a.intro, "role", 1, "online", online(a));
    }

    private Object basicData(Account a) {
        if (a.imToken == null) {
            // The IM stand-in takes the user id from the token's text before '@': the app's IM id of this user.
            a.imToken = "global-yame" + a.uid + "@" + hex(8);
            // Agora's real RTM tokens are signed with the project's certificate, but this one is
            // plain text holding only the uid and random hex.
            a.rtmToken = "rtm-" + a.uid + "-" + hex(8);
        }
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (int i = 0; i < GIFTS.length; i++) {
            String[] g = GIFTS[i].split("\\|");
            gifts.add(m("giftId", g[0], "name", g[1], "diamond", Integer.parseInt(g[2]), "iconUrl", media("gift_" + g[0] + ".png"),
                    "resUrl", media("gift_" + g[0] + ".svga"), "position", i));
        }
        List<Map<String, Object>> countries = new ArrayList<>();
        for (String line : COUNTRIES) {
            String[] c = line.split("\\|", -1);
            countries.add(m("code", c[0], "name", c[0], "showName", c[1], "iconUrl", media("flag_" + c[0] + ".png")));
        }
        return m("banners", List.of(
                        m("title", "Top up", "content", "Diamonds for calls", "resUrl", media("banner_recharge.png"),
                                "pageUrl", "nt://bika?target=recharge-center", "type", 0),
                        m("title", "Turntable", "content", "Spin and win", "resUrl", media("banner_game.png"),
                                "pageUrl", "nt://bika?target=game-betting", "type", 0),
                        m("title", "Rules", "content", "How calls are charged", "resUrl", media("banner_rules.png"),
                                "pageUrl", base + "/chat/terms-conditions", "type", 0)),
                "productInfo", m("recmdProductId", "d0650", "region", a.region, "serviceId", "bika",
                        "diamonds", products(0), "vipMembers", products(1)),
                "userInfo", user(a),
                "basicData", m("uId", a.uid, "versionName", BikaBackend.versionName, "helpInfoGo888", false,
                        "ossEndpoint", base + "/oss", "ossBucketName", BUCKET, "imageDomain", base + "/oss/" + BUCKET,
                        "rongAppKey", "bika-im", "rongCloudToken", a.imToken, "agoraAppId", "bika-rtc",
                        "agoraRtmToken", a.rtmToken, "adjustAppId", "",
                        "dontDisturbMode", a.prefs.getOrDefault("dont_disturb", "closed"),
                        "aiHelpInfo", "bika-help#" + base.substring(base.indexOf("//") + 2) + "#bika"),
                "gifts", gifts,
                "countryInfo", m("country", a.country, "region", a.region, "countries", countries));
    }

    private void edit(Account a, Req r) {
        if (r.s("nickName") != null) {
            if (r.s("nickName").trim().isEmpty()) throw fail(BAD, "Empty name");
            a.nickName = r.s("nickName").trim();
        }
        if (r.s("avatar") != null) a.avatar = r.s("avatar");
        if (r.s("age") != null) a.age = r.i("age", a.age);
        if (r.s("gender") != null) a.gender = r.i("gender", a.gender);
        if (r.s("birthday") != null) a.birthday = r.l("birthday");
        if (r.s("intro") != null) a.intro = r.s("intro");
    }

    private void logout(Account a) {
        accounts.remove(a.uid);
        tokens.values().removeIf(uid -> uid == a.uid);
        feeds.removeIf(f -> f.uid == a.uid);
        for (Account x : accounts.values()) x.blacklist.remove(a.uid);
    }

    int online(Person p) {
        if (p instanceof Anchor) return presence((Anchor) p);
        Account a = (Account) p;
        if (System.currentTimeMillis() - a.lastHeartbeat > 120_000) return 2;
        return a.busy ? 1 : 0;
    }

    // ---- anchors ----
    Anchor anchor(long uid) {
        Anchor x = anchors.get(uid);
        if (x == null) throw fail(NOT_FOUND, "Unknown anchor");
        return x;
    }

    int presence(Anchor x) {
        if (x.presence != 0) return 2;
        long now = System.currentTimeMillis();
        for (Call c : calls.values()) if (c.anchorUid == x.uid && live(c, now)) return 1;
        return 0;
    }

    static boolean live(Call c, long now) {
        return c.state == ACCEPTED || c.state == RINGING && now - c.created < RING_MS;
    }

    Map<String, Object> show(Anchor x, Account viewer) {
        return m("uid", x.uid, "nickName", x.nickName, "avatar", x.avatar, "age", x.age, "gender", x.gender,
                "online", presence(x), "followed", viewer.follows.containsKey(x.uid) ? 1 : 0, "chargePerMin", x.chargePerMin,
                "region", x.region, "countryCode", x.country, "country", x.country, "intro", x.intro,
                "countryIcon", media("flag_" + x.country + ".png"), "media", album(x));
    }

    /** Anchors the viewer has not blocked: online first, then busy, then offline; shuffled within each. */
    List<Anchor> ranked(Account a, boolean onlineOnly) {
        List<Anchor> list = new ArrayList<>();
        for (Anchor x : anchors.values()) {
            if (!a.blacklist.containsKey(x.uid) && (!onlineOnly || presence(x) == 0)) list.add(x);
        }
        Collections.shuffle(list, rnd);
        list.sort(Comparator.comparingInt(this::presence));
        return list;
    }

    List<Map<String, Object>> shows(Account a, List<Anchor> list, int size) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(size, list.size()); i++) out.add(show(list.get(i), a));
        return out;
    }

    private List<Map<String, Object>> anchorPage(Account a, Req r) {
        String region = r.s("region");
        List<Anchor> list = new ArrayList<>();
        for (Anchor x : anchors.values()) if (!a.blacklist.containsKey(x.uid)) list.add(x);
        // the asked region first, then by presence and uid, so pages stay stable
        list.sort(Comparator.comparingInt((Anchor x) -> x.region.equals(region) ? 0 : 1)
                .thenComparingInt(this::presence).thenComparingLong(x -> x.uid));
        int size = Math.max(1, r.i("pageSize", 15));
        long from = (long) (Math.max(1, r.i("pageNo", 1)) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (long i = from; i < Math.min(list.size(), from + size); i++) {
            Map<String, Object> s = show(list.get((int) i), a);
            s.put("pageId", String.valueOf(i + 1));
            out.add(s);
        }
        return out;
    }

    private List<Map<String, Object>> followPage(Account a, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : a.follows.entrySet()) {
            Anchor x = anchors.get(e.getKey());
            if (x == null) continue;
            Map<String, Object> s = show(x, a);
            s.put("pageId", String.valueOf(e.getValue()));
            rows.add(s);
        }
        return page(rows, r.i("pageId", 0), r.i("pageSize", 20));
    }

    private Object detail(Account a, Anchor x) {
        Map<String, Object> d = show(x, a);
        int fans = 0;
        for (Account u : accounts.values()) if (u.follows.containsKey(x.uid)) fans++;
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Feed f : feeds) if (f.uid == x.uid && (latest.isEmpty() || f.id > (int) latest.get(0).get("id"))) latest = List.of(feedJson(f, a));
        List<String> urls = new ArrayList<>();
        for (Map<String, Object> p : album(x)) urls.add((String) p.get("resUrl"));
        List<Map<String, Object>> wall = new ArrayList<>();
        x.giftWall.forEach((id, n) -> wall.add(m("giftId", id, "count", n)));
        d.put("fansNumber", fans);
        d.put("feeds", latest);
        d.put("albumResUrls", urls);
        d.put("giftWalls", wall);
        return d;
    }

    List<Map<String, Object>> album(Anchor x) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; i <= 3; i++) out.add(m("id", String.valueOf(x.uid * 10 + i), "resUrl", media("a" + x.uid + "_" + i + ".png"), "type", 0));
        return out;
    }

    List<Map<String, Object>> videos(Anchor x) {
        return List.of(video(x, 1, 720, 1280), video(x, 2, 1280, 720));
    }

    private Map<String, Object> video(Anchor x, int n, int w, int h) {
        return m("videoUrl", media("v" + x.uid + "_" + n + ".mp4"), "coverUrl", media("v" + x.uid + "_" + n + ".png"), "width", w, "height", h);
    }

    private List<Map<String, Object>> multiMedia(Account a, int size) {
        List<Anchor> list = new ArrayList<>();
        for (Anchor x : anchors.values()) if (!a.blacklist.containsKey(x.uid)) list.add(x);
        Collections.shuffle(list, rnd);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(size, list.size()); i++) {
            Anchor x = list.get(i);
            out.add(m("uid", x.uid, "nickName", x.nickName, "avatar", x.avatar, "age", x.age, "intro", x.intro,
                    "chargePerMin", x.chargePerMin, "online", presence(x), "videoUrl", videos(x).get(0).get("videoUrl")));
        }
        return out;
    }

    private Object matchCard(Account a, boolean needOnline) {
        List<Anchor> list = ranked(a, needOnline);
        if (list.isEmpty()) return null;
        Anchor x = list.get(rnd.nextInt(list.size()));
        Map<String, Object> v = videos(x).get(rnd.nextInt(2));
        return m("uid", x.uid, "nickName", x.nickName, "age", x.age, "avatar", x.avatar, "chargePerMin", x.chargePerMin,
                "videoUrl", v.get("videoUrl"), "videoViewPlayType", (int) v.get("height") > (int) v.get("width") ? 1 : 0);
    }

    private Object mockCall(Account a) {
        List<Anchor> list = ranked(a, true);
        if (list.isEmpty()) return null;
        Anchor x = list.get(rnd.nextInt(list.size()));
        boolean ring = !"opened".equals(a.prefs.get("dont_disturb")) && a.balance >= price(x);
        return m("uid", x.uid, "nickName", x.nickName, "avatar", x.avatar, "age", x.age, "gender", x.gender,
                "chargePerMin", x.chargePerMin, "videoUrl", videos(x).get(0).get("videoUrl"), "showType", ring ? 0 : 1);
    }

    private void block(Account a, long uid, boolean add, long now) {
        if (!anchors.containsKey(uid) && !accounts.containsKey(uid)) throw fail(NOT_FOUND, "Unknown user");
        a.blacklist.remove(uid);
        if (add) a.blacklist.put(uid, now);
    }

    private List<Map<String, Object>> blacklist(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : a.blacklist.entrySet()) {
            Person p = person(e.getKey());
            if (p != null) out.add(0, m("blackUid", p.uid, "nickName", p.nickName, "avatar", p.avatar, "timestamp", e.getValue()));
        }
        return out;
    }

    Person person(long uid) {
        Person p = anchors.get(uid);
        return p != null ? p : accounts.get(uid);
    }

    // ---- feeds ----
    private Feed feed(Req r) {
        long id = r.l("feedId");
        for (Feed f : feeds) if (f.id == id) return f;
        throw fail(NOT_FOUND, "Unknown post");
    }

    private void publish(Account a, Req r, long now) {
        StringBuilder urls = new StringBuilder();
        for (String u : r.need("resUrl").split("#")) if (!u.trim().isEmpty()) urls.append(urls.length() == 0 ? "" : "#").append(u.trim());
        if (urls.length() == 0) throw fail(BAD, "No picture");
        Feed f = new Feed();
        f.id = nextFeed++;
        f.uid = a.uid;
        f.content = r.s("content") == null ? "" : r.s("content");
        f.resUrl = urls.toString();
        f.type = r.i("type", 0);
        f.publishTime = now;
        feeds.add(f);
    }

    private Map<String, Object> feedJson(Feed f, Account viewer) {
        Person p = person(f.uid);
        return m("id", f.id, "uid", f.uid, "nickName", p.nickName, "avatar", p.avatar, "age", p.age, "gender", p.gender,
                "region", p.region, "country", p.country, "content", f.content, "resUrl", f.resUrl, "likedTimes", f.likers.size(),
                "publishTime", f.publishTime, "type", f.type, "status", 0, "followed", viewer.follows.containsKey(f.uid) ? 1 : 0,
                "online", online(p), "avatarFrameId", "");
    }

    private List<Map<String, Object>> feedPage(Account a, Req r) {
        long uid = r.l("viewedId"), cursor = r.i("pageId", 0);
        int size = r.i("pageSize", 50);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0 && out.size() < size; i--) {
            Feed f = feeds.get(i);
            if (f.uid == uid && (cursor <= 0 || f.id < cursor)) out.add(feedJson(f, a));
        }
        return out;
    }

    // ---- calls ----
    static int price(Anchor x) {
        return x.chargePerMin > 0 ? x.chargePerMin : 60;
    }

    private Call newCall(Account a, Anchor x, boolean outgoing) {
        Call c = new Call();
        c.channelId = nextChannel++;
        c.userUid = a.uid;
        c.anchorUid = x.uid;
        c.callerId = outgoing ? a.uid : x.uid;
        c.calleeId = outgoing ? x.uid : a.uid;
        c.price = price(x);
        c.created = System.currentTimeMillis();
        c.callerToken = rtcToken(c, c.callerId, paidUntil(a, c, c.created));
        c.calleeToken = rtcToken(c, c.calleeId, paidUntil(a, c, c.created));
        calls.put(c.channelId, c);
        return c;
    }

    /** The end (ms) of the paid time that the balance covers when the call is talked from start. */
    private static long paidUntil(Account a, Call c, long start) {
        return start + a.balance / c.price * 60_000;
    }

    /** An RTC token; its last field is its expiry in epoch seconds, which the RTC stand-in reads. */
    private String rtcToken(Call c, long uid, long expiresMs) {
        // Agora's real tokens are signed with the project's certificate, so no field can be read
        // off them, but this one is plain text: for example, channel 500001, uid 300001 and a paid
        // end of 1,600,000 ms give rtc-500001-300001-<hex>-1600.
        return "rtc-" + c.channelId + "-" + uid + "-" + hex(8) + "-" + expiresMs / 1000;
    }

    /** call/create: errorCode 0 ok, 1001 unknown callee, 1006 callee busy or offline, 1004 balance below one minute. */
    private Object createCall(Account a, long calleeId) {
        Anchor x = anchors.get(calleeId);
        int err = x == null ? NOT_FOUND : presence(x) != 0 ? STATE : a.balance < price(x) ? SHORT : 0;
        if (err != 0) return m("errorCode", err);
        Call c = newCall(a, x, true);
        return m("errorCode", 0, "channelId", c.channelId, "callerToken", c.callerToken, "calleeToken", c.calleeToken, "chargePerMin", c.price);
    }

    /** An anchor rings a user (for the RTM stand-in): the invitation content, or null when either side cannot take a call. */
    Map<String, Object> anchorCalls(long anchorUid, long userUid) {
        Anchor x = anchors.get(anchorUid);
        Account a = accounts.get(userUid);
        if (x == null || a == null || presence(x) != 0 || a.busy || "opened".equals(a.prefs.get("dont_disturb"))) return null;
        Call c = newCall(a, x, false);
        return m("channelId", c.channelId, "calleeToken", c.calleeToken, "callerToken", c.callerToken, "nickName", x.nickName,
                "age", x.age, "avatar", x.avatar, "gender", x.gender, "chargePerMin", c.price, "callType", 0);
    }

    /** The anchor answers the user's ringing outgoing call (for the RTM stand-in). */
    boolean anchorAnswers(long channelId, boolean accept) {
        Call c = calls.get(channelId);
        long now = System.currentTimeMillis();
        if (c == null || c.callerId != c.userUid || !live(c, now) || c.state != RINGING) return false;
        if (accept) {
            c.state = ACCEPTED;
            c.accepted = now;
        } else {
            end(c, REJECTED);
        }
        return true;
    }

    private void end(Call c, int state) {
        c.state = state;
        Account a = accounts.get(c.userUid);
        Anchor x = anchors.get(c.anchorUid);
        if (c.recorded || a == null) return;
        c.recorded = true;
        a.records.add(m("callerId", c.callerId, "calleeId", c.calleeId, "anchorUid", x.uid, "nickName", x.nickName,
                "avatar", x.avatar, "age", x.age, "gender", x.gender, "country", x.country, "chargePerMin", c.price,
                "startTime", c.created, "duration", c.duration, "pageId", nextPage++));
    }

    private Object callStep(Account a, String step, Req r, long now) {
        String id = r.need("channelId");
        if (id.startsWith("gl")) id = id.substring(2);
        Call c;
        try {
            c = calls.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            throw fail(BAD, "Bad channelId");
        }
        if (c == null || c.userUid != a.uid) throw fail(NOT_FOUND, "Unknown call");
        boolean incoming = c.calleeId == a.uid, ringing = c.state == RINGING && live(c, now);
        switch (step) {
            case "accept":
                if (!incoming || !ringing) throw fail(STATE, "The call has ended");
                c.state = ACCEPTED;
                c.accepted = now;
                return null;
            case "reject":
                if (!incoming || !ringing) throw fail(STATE, "The call has ended");
                end(c, REJECTED);
                return null;
            case "cancel":
                if (c.state == ACCEPTED || c.state == DONE) throw fail(STATE, "The call is connected");
                if (c.state == RINGING) end(c, CANCELLED);
                return null;
            case "renew-token":
                // the renewal timer runs once the remote side has joined: an outgoing call the
                // anchor side never marked answered counts as accepted from here
                if (ringing && !incoming) {
                    c.state = ACCEPTED;
                    c.accepted = now;
                }
                if (c.state != ACCEPTED) throw fail(STATE, "The call has ended");
                long paidUntil = paidUntil(a, c, c.accepted);
                c.callerToken = rtcToken(c, c.callerId, paidUntil);
                return m("token", c.callerToken, "expireTs", (int) Math.max(0, Math.min(120, (paidUntil - now) / 1000)));
            default: // complete
                if (c.state == ACCEPTED) {
                    c.duration = (int) ((now - c.accepted) / 1000);
                    c.callDiamond = (int) Math.min((c.duration + 59L) / 60 * c.price, a.balance);
                    debit(a, c.callDiamond, "Video call with " + anchors.get(c.anchorUid).nickName, "call");
                }
                if (c.state != DONE) end(c, DONE);
                return m("callDiamond", c.callDiamond, "giftDiamond", c.giftDiamond, "balance", a.balance, "duration", c.duration);
        }
    }

    private Object sendGift(Account a, Req r) {
        String[] g = null;
        for (String line : GIFTS) if (line.startsWith(r.need("giftId") + "|")) g = line.split("\\|");
        if (g == null) throw fail(NOT_FOUND, "Unknown gift");
        Anchor x;
        try {
            x = anchor(Long.parseLong(r.need("recvId").replace("global-yame", "").trim()));
        } catch (NumberFormatException e) {
            throw fail(BAD, "Bad recvId");
        }
        int cost = Integer.parseInt(g[2]);
        if (a.balance < cost) throw fail(SHORT, "Not enough diamonds");
        debit(a, cost, "Gift " + g[1] + " to " + x.nickName, "gift");
        x.giftWall.merge(g[0], 1, Integer::sum);
        String ch = r.s("channelId");
        if (ch != null && ch.replace("gl", "").matches("\\d+")) {
            Call c = calls.get(Long.parseLong(ch.replace("gl", "")));
            if (c != null && c.userUid == a.uid) c.giftDiamond += cost;
        }
        return m("balance", a.balance);
    }

    // ---- products, channels, orders ----
    private List<Map<String, Object>> products(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String line : PRODUCTS) {
            String[] p = line.split("\\|");
            if (Integer.parseInt(p[1]) == type) out.add(productJson(p));
        }
        return out;
    }

    private Map<String, Object> productJson(String[] p) {
        int bonus = Integer.parseInt(p[3]);
        return m("productId", p[0], "type", Integer.parseInt(p[1]), "diamond", Integer.parseInt(p[2]), "bonus", bonus,
                "vipDays", Integer.parseInt(p[4]), "currency", "USD", "currentPrice", Long.parseLong(p[5]), "title", p[6],
                "promotion", bonus > 0 ? "+" + bonus : "", "iconUrl", media("product_" + p[0] + ".png"), "paySuccessfulTips", "");
    }

    private Object firstOffer() {
        String[] p = FIRST_OFFER.split("\\|");
        return m("productId", p[0], "title", p[6], "diamond", p[2], "bonus", p[3], "currency", "USD",
                "currentPrice", Long.parseLong(p[5]), "promotion", "+" + p[3]);
    }

    private String[] product(Account a, String productId) {
        for (String line : PRODUCTS) if (line.startsWith(productId + "|")) return line.split("\\|");
        if (a.totalCost == 0 && FIRST_OFFER.startsWith(productId + "|")) return FIRST_OFFER.split("\\|");
        throw fail(NOT_FOUND, "Unknown product");
    }

    /**
     * Google Play and card for every country, plus the country's local channel. A channel's bonus is the product's own
     * (but the first-purchase offer's, which the app adds itself) and, for diamonds by card or local channel, 10% more.
     */
    private List<Map<String, Object>> channels(String countryCode, String[] p) {
        String[] c = country(countryCode);
        long cents = Long.parseLong(p[5]);
        int own = FIRST_OFFER.startsWith(p[0] + "|") ? 0 : Integer.parseInt(p[3]);
        int bonus = own + ("0".equals(p[1]) ? Integer.parseInt(p[2]) / 10 : 0);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(channel("google", "google_play", "Google Play", "USD", cents / 100.0, own));
        out.add(channel("card", "card", "Card", "USD", cents / 100.0, bonus));
        // The local price uses the fixed units-per-dollar rate in COUNTRIES rather than a live
        // exchange rate: for example, the 99-cent product in Colombia costs 99 × 4000 / 100 =
        // 3960.00 COP.
        if (!c[3].isEmpty()) out.add(channel(c[3], c[3], c[4], c[5], cents * Double.parseDouble(c[6]) / 100.0, bonus));
        return out;
    }

    private Map<String, Object> channel(String id, String method, String name, String currency, double price, int bonus) {
        return m("channelId", id, "methodCode", method, "name", name, "iconUrl", media("pay_" + id + ".png"),
                "currency", currency, "currentPrice", String.format(Locale.US, "%.2f", price), "bonus", bonus);
    }

    private Object createOrder(Account a, Req r) {
        String[] p = product(a, r.need("productId"));
        String country = r.s("country") == null || r.s("country").isEmpty() ? a.country : r.s("country");
        Map<String, Object> ch = null;
        for (Map<String, Object> c : channels(country, p)) if (c.get("channelId").equals(r.need("channelId"))) ch = c;
        if (ch == null) throw fail(NOT_FOUND, "Unknown payment channel");
        Order o = new Order();
        o.id = nextOrder++;
        o.uid = a.uid;
        o.product = p;
        o.channelId = (String) ch.get("channelId");
        o.currency = (String) ch.get("currency");
        o.amount = Math.round(Double.parseDouble((String) ch.get("currentPrice")) * 100);
        o.channelBonus = (int) ch.get("bonus");
        orders.put(o.id, o);
        boolean google = "google".equals(o.channelId);
        return m("orderId", String.valueOf(o.id), "channelName", o.channelId, "linkType", 0, "pageUrl", google ? "" : base + "/pay/" + o.id);
    }

    /** Credits a paid order; returns {IM user id, SystemBikaMessage JSON}, or null for an unknown or already paid order. */
    String[] markPaid(String orderId) {
        Order o;
        try {
            o = orders.get(Long.parseLong(orderId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        Account a = o == null ? null : accounts.get(o.uid);
        if (a == null || o.paid) return null;
        o.paid = true;
        String[] p = o.product;
        int type = Integer.parseInt(p[1]);
        int bonus = o.channelBonus + (FIRST_OFFER.startsWith(p[0] + "|") ? Integer.parseInt(p[3]) : 0); // as the app shows it
        long diamonds = Integer.parseInt(p[2]) + bonus, now = System.currentTimeMillis();
        a.totalCost += Long.parseLong(p[5]);
        if (type == 1) a.vipExpiredDate = Math.max(a.vipExpiredDate, now) + Integer.parseInt(p[4]) * DAY_MS;
        a.balance += diamonds;
        flow(a, diamonds, 0, p[6], type == 1 ? "vip" : "recharge");
        String json = GSON.toJson(m("type", type, "content", p[6], "productId", p[0], "amount", o.amount, "tradeId", o.id,
                "fbAmount", o.amount, "bonus", bonus, "channelName", o.channelId, "currency", o.currency));
        return new String[]{"global-yame" + a.uid, json};
    }

    String payPage(String orderId) {
        Order o = orderId.matches("\\d{1,18}") ? orders.get(Long.parseLong(orderId)) : null;
        if (o == null) return null;
        return "<p>Order " + o.id + ": " + o.product[6] + "</p><p>" + String.format(Locale.US, "%.2f", o.amount / 100.0) + " " + o.currency
                + " by " + o.channelId + "</p><p>Status: " + (o.paid ? "paid" : "awaiting payment") + "</p>";
    }

    // ---- turntable: rounds of ROUND_MS from the epoch; bets in the first BET_MS, then the spin, then the result ----
    static int won(long round) {
        Random r = new Random(round * 0x9E3779B97F4A7C15L);
        int total = 0;
        for (int o : ODDS) total += 450 / o;
        int pick = r.nextInt(total);
        for (int i = 0; i < ODDS.length; i++) {
            pick -= 450 / ODDS[i];
            if (pick < 0) return i;
        }
        return ODDS.length - 1;
    }

    void settle(long now) {
        long upTo = Math.floorDiv(now - BET_MS, ROUND_MS);
        for (Bet b : bets) {
            if (b.settled || b.round > upTo) continue;
            b.settled = true;
            if (b.item != won(b.round)) continue;
            b.won = b.amount * ODDS[b.item];
            Account a = accounts.get(b.uid);
            if (a != null) credit(a, b.won, "Turntable win", "betting");
        }
    }

    private Object wager(Account a, Req r, long now) {
        long round = now / ROUND_MS;
        if (now - round * ROUND_MS >= BET_MS) throw fail(PHASE_OVER, "Betting is closed for this round");
        int item = List.of(ITEMS).indexOf(r.need("betItemId"));
        if (item < 0) throw fail(BAD, "Unknown item");
        int amountIndex = List.of(AMOUNT_IDS).indexOf(r.need("amountId"));
        if (amountIndex < 0) throw fail(AMOUNT, "Amount not allowed");
        int amount = AMOUNTS[amountIndex];
        if (a.totalCost == 0 && a.freeBets <= 0) throw fail(SHORT, "Free diamonds used up");
        if (a.balance < amount) throw fail(SHORT, "Not enough diamonds");
        debit(a, amount, "Turntable bet", "betting");
        if (a.totalCost == 0) a.freeBets--;
        Bet b = new Bet();
        b.uid = a.uid;
        b.round = round;
        b.item = item;
        b.amount = amount;
        bets.add(b);
        return m("errorCode", 0, "balance", a.balance);
    }

    private Object bettingInfo(Account a, long now) {
        long round = now / ROUND_MS, t = now - round * ROUND_MS;
        int status = t < BET_MS ? 0 : t < BET_MS + SPIN_MS ? 1 : 2;
        long end = status == 0 ? BET_MS : status == 1 ? BET_MS + SPIN_MS : ROUND_MS;
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int today = 0;
        List<Bet> mine = new ArrayList<>();
        for (Bet b : bets) {
            if (b.uid != a.uid) continue;
            if (b.round * ROUND_MS >= dayStart) today += b.won;
            if (b.round == round) mine.add(b);
        }
        Map<String, Object> d = m("status", status, "duration", (int) ((end - t + 999) / 1000), "roundId", String.valueOf(round),
                "wonBetItemId", status == 0 ? "" : ITEMS[won(round)], "betItemOdds", List.of(ITEMS), "betAmountIds", List.of(AMOUNT_IDS),
                "balance", a.balance, "freeTimes", a.totalCost == 0 ? a.freeBets : 0, "todayWonDiamonds", today);
        if (status == 2 && !mine.isEmpty()) {
            int bet = 0, won = 0;
            for (Bet b : mine) {
                bet += b.amount;
                won += b.won;
            }
            d.put("bettingRoundResult", m("betAmount", bet, "betItemId", ITEMS[mine.get(mine.size() - 1).item], "wonDiamonds", won,
                    "rankings", ranking(round, 3)));
        }
        return d;
    }

    private List<Map<String, Object>> results(Account a, Req r, long now) {
        int type = r.i("type", 0), size = r.i("pageSize", 6);
        long cursor = r.i("pageId", 0), upTo = Math.floorDiv(now - BET_MS, ROUND_MS);
        List<Map<String, Object>> out = new ArrayList<>();
        for (long round = cursor > 0 ? Math.min(cursor - 1, upTo) : upTo; round >= firstRound && out.size() < size; round--) {
            int bonus = 0, winners = 0;
            Bet last = null;
            for (Bet b : bets) {
                if (b.round != round) continue;
                if (b.uid == a.uid) last = b;
                if (type == 1 && b.uid != a.uid) continue;
                bonus += b.won;
                if (b.won > 0) winners++;
            }
            if (type == 1 && last == null) continue;
            out.add(m("roundId", String.valueOf(round), "pageId", (int) round, "wonBetItemId", ITEMS[won(round)], "bonusAmount", bonus,
                    "wonBettingNum", winners, "selfBetItemId", last == null ? null : ITEMS[last.item]));
        }
        return out;
    }

    /** Winners by total won, all settled rounds or one round. */
    private List<Map<String, Object>> ranking(Long round, int size) {
        Map<Long, Integer> sum = new HashMap<>();
        for (Bet b : bets) if (b.won > 0 && (round == null || b.round == round)) sum.merge(b.uid, b.won, Integer::sum);
        List<Map.Entry<Long, Integer>> list = new ArrayList<>(sum.entrySet());
        list.sort(Map.Entry.<Long, Integer>comparingByValue().reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : list) {
            Account a = accounts.get(e.getKey());
            if (a != null && out.size() < size) out.add(m("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "bonus", e.getValue()));
        }
        return out;
    }
}
