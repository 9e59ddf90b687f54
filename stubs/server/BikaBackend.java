// Stand-in for the app's backend, which cannot be had: a local HTTP server for the /pixiu/bika API, the web pages, placeholder media and OSS objects.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code String base = BikaBackend.start(getString(R.string.ba));} binds 127.0.0.1 on a free port; the app's host is then
 * set to base. Replies are {code,msg,data}; for strong/* paths data is the reply JSON under
 * AES/ECB/PKCS5Padding with the app's key, in Base64. Error codes are listed on BikaState.
 * Settings: setNewUserDiamonds (default 60) and setVersionName (default 1.0.0).
 */
public final class BikaBackend {

    static final String PREFIX = "/pixiu/bika/";

    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final int[] COLOURS = {0xE91E63, 0x3F51B5, 0x009688, 0xFF9800, 0x9C27B0, 0x4CAF50, 0x795548, 0x607D8B};
    private static HttpServer server;
    private static ExecutorService pool;
    static volatile BikaState state;
    private static volatile byte[] key;
    static volatile int newUserDiamonds = 60;
    static volatile String versionName = "1.0.0";
    private static int port;

    private BikaBackend() {
    }

    /**
     * Starts a fresh server (stopping a running one) on the port of the last one, or a free port the first time, so a
     * stopped and restarted server keeps the app's host; keyText is the app's R.string.ba text. Returns the base URL.
     */
    public static synchronized String start(String keyText) {
        stop();
        byte[] k = key(keyText);
        encrypt(k, "{}");
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        InetSocketAddress at = server.getAddress();
        port = at.getPort();
        String base = "http://" + at.getHostString() + ":" + at.getPort();
        key = k;
        state = new BikaState(base);
        objects.clear();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "bika-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", BikaBackend::serve);
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    public static void setNewUserDiamonds(int n) {
        newUserDiamonds = n;
    }

    /** null restores the default. */
    public static void setVersionName(String v) {
        versionName = v != null ? v : "1.0.0";
    }

    /** For the RTM stand-in: an anchor rings a user; the invitation content with the channelId, or null. */
    public static Map<String, Object> anchorCalls(long anchorUid, long userUid) {
        BikaState s = state;
        if (s == null) return null;
        synchronized (s) {
            return s.anchorCalls(anchorUid, userUid);
        }
    }

    /** For the RTM stand-in: the anchor accepts or refuses the user's ringing call (bare channelId). */
    public static boolean anchorAnswers(long channelId, boolean accept) {
        BikaState s = state;
        if (s == null) return false;
        synchronized (s) {
            return s.anchorAnswers(channelId, accept);
        }
    }

    /** The app's key: lowercase text + "1533", spaces removed, left-padded with '0' to 16 characters. */
    static byte[] key(String keyText) {
        StringBuilder pwd = new StringBuilder(keyText.toLowerCase() + "1533");
        int fill = 16 - pwd.toString().replace(" ", "").length();
        for (int i = 0; i < fill; i++) pwd.insert(0, "0");
        return pwd.toString().replace(" ", "").getBytes(StandardCharsets.UTF_8);
    }

    static String encrypt(byte[] k, String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("The key text gives no AES key", e);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            BikaState s = state;
            if (path.startsWith(PREFIX)) {
                api(ex, s, path.substring(PREFIX.length()), body);
            } else if (path.startsWith("/media/")) {
                // Every /media/ name, .mp4 and .svga included, gets a 16x16 PNG in one of eight
                // colours picked by the path's hash, where a real media host would return the
                // named video or animation file.
                send(ex, 200, "image/png", png(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)]));
            } else if (path.startsWith("/oss/")) {
                oss(ex, path.substring(5), body);
            } else if (path.equals("/chat/terms-conditions")) {
                html(ex, 200, "Terms and Conditions", "<p>Use of this local service is for testing the app. Calls and purchases here are simulated.</p>");
            } else if (path.equals("/chat/privacy-policy")) {
                html(ex, 200, "Privacy Policy", "<p>This local service keeps accounts, messages and uploads in memory only, until it stops.</p>");
            } else if (path.startsWith("/pay/")) {
                String page;
                synchronized (s) {
                    page = s.payPage(path.substring(5));
                }
                html(ex, page == null ? 404 : 200, "Payment", page == null ? "<p>Unknown order</p>" : page);
            } else {
                html(ex, 404, "Not found", "<p>Not found</p>");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, BikaState s, String path, byte[] body) throws IOException {
        if (path.equals("common/aliyun-oss/token")) {
            // These credentials are random hex made up here rather than issued by Aliyun STS, and
            // the /oss/ routes never check a request signature against them.
            String token = BikaState.GSON.toJson(BikaState.m("StatusCode", 200, "AccessKeyId", "STS." + s.hex(8),
                    "AccessKeySecret", s.hex(16), "SecurityToken", s.hex(32),
                    "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()));
            send(ex, 200, "application/json; charset=utf-8", token.getBytes(StandardCharsets.UTF_8));
            return;
        }
        BikaState.Req r = BikaState.Req.of(ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
        int code = 0;
        String msg = "success";
        Object data;
        synchronized (s) {
            try {
                data = path.equals("login") ? s.login(r, ex.getRequestHeaders().getFirst("X-Country")) : s.handle(path, s.auth(ex.getRequestHeaders().getFirst("X-Access-Token")), r);
            } catch (BikaState.ApiError e) {
                code = e.code;
                msg = e.getMessage();
                data = null;
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data != null && path.startsWith("strong/") ? encrypt(key, BikaState.GSON.toJson(data)) : data);
        send(ex, code == 404 ? 404 : 200, "application/json; charset=utf-8", BikaState.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** PUT /oss/<bucket>/<key> stores the bytes; GET returns them. */
    private static void oss(HttpExchange ex, String name, byte[] body) throws IOException {
        // Only PUT writes, and any other method, DELETE and HEAD included, is answered as a GET,
        // whereas Aliyun OSS removes the object on DELETE and sends only headers on HEAD.
        if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(name, body);
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] b = objects.get(name);
        // The type is guessed from the object name rather than kept from the upload's Content-Type
        // as Aliyun OSS does, so a name with an unknown extension comes back as
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(name);
        if (b == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, type == null ? "application/octet-stream" : type, b);
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
