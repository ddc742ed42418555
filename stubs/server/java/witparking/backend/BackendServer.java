// The backend replacement (stubs/server): a small HTTP/1.1 server on one loopback port that answers
// the WitParking app's API (Backend), serves its pictures (ParkPic/{fileUuid}) and takes the
// WebSocket that WebSocketService opens on the same port, which only acknowledges. The JDK's
// HttpServer can't upgrade a connection, so requests are read from the socket here.
// Alone: java -cp <test classpath> witparking.backend.BackendServer [port]
package witparking.backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Accepts loopback connections on a pool of daemon threads and reads each HTTP request by hand, up
 * to the blank line. It routes each request by path: picture paths and API paths go to the shared
 * Backend, and any other path gets a placeholder page. A request with Upgrade: websocket is
 * checked for a session, using its token query parameter, and the connection then switches to
 * frame handling. The running instance is held statically: start reuses it, backend() starts it on
 * demand, and stop closes it, so a later start opens a new socket with a fresh Backend.
 */
public final class BackendServer {
    /** The request header that carries the login token. */
    public static final String TOKEN_HEADER = "userToken";
    /** 3x5 bitmaps of the digits 0-9, row by row, for the captcha picture. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private static BackendServer running;
    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "witparking-backend");
        t.setDaemon(true);
        return t;
    });
    private final Backend backend = new Backend();
    private final String url;

    private BackendServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        url = "http://127.0.0.1:" + server.getLocalPort();
        pool.execute(this::accept);
    }

    /** Starts the server on a free loopback port (once per JVM) and returns its base URL, "http://127.0.0.1:PORT". */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running.url;
    }

    public static synchronized void stop() {
        if (running != null) {
            try {
                running.server.close();
            } catch (IOException ignored) {
                // already closed
            }
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** Puts the state back to the seed: sessions, codes, uploads and every change are dropped. */
    public static void reset() {
        backend().reset();
    }

    static synchronized Backend backend() {
        start();
        return running.backend;
    }

    public static void main(String[] args) throws InterruptedException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("WitParking backend replacement at " + url + "  (the app: -Dwitparking.server=" + url + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            Req q;
            while ((q = Req.read(in, url)) != null) {
                if ("websocket".equalsIgnoreCase(q.header("Upgrade"))) {
                    webSocket(q, in, out);
                    return;
                }
                respond(out, answer(q));
                if ("close".equalsIgnoreCase(q.header("Connection"))) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private Resp answer(Req q) {
        try {
            String pics = Backend.API + "ParkPic/";
            if (q.path.startsWith(pics)) {
                Object[] image = backend.image(q.path.substring(pics.length()));
                return image == null ? new Resp(404, "text/plain", "no such picture".getBytes(UTF_8))
                        : new Resp(200, (String) image[0], (byte[]) image[1]);
            }
            if (q.path.startsWith(Backend.API)) {
                Object reply = backend.api(q.path.substring(Backend.API.length()), q);
                return reply == null ? json(404, Backend.fail("接口不存在")) : json(200, reply);
            }
            // The H5 pages are the real backend's own web app and are not rebuilt.
            String page = "<html><body>WitParking H5 " + q.path.replace("&", "&amp;").replace("<", "&lt;") + "</body></html>";
            return new Resp(200, "text/html; charset=UTF-8", page.getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, Backend.fail("服务器错误"));
        }
    }

    private static Resp json(int status, Object reply) {
        return new Resp(status, "application/json; charset=UTF-8", Backend.GSON.toJson(reply).getBytes(UTF_8));
    }

    private static void respond(OutputStream out, Resp r) throws IOException {
        // Any status other than 200, 401 and 404 gets the phrase "Server Error", while HTTP names
        // 500 "Internal Server Error". Clients go by the number, so this only shows in logs.
        String reason = r.status == 200 ? "OK" : r.status == 401 ? "Unauthorized" : r.status == 404 ? "Not Found" : "Server Error";
        out.write(("HTTP/1.1 " + r.status + " " + reason + "\r\nContent-Type: " + r.type + "\r\nContent-Length: "
                + r.body.length + "\r\n\r\n").getBytes(ISO_8859_1));
        out.write(r.body);
        out.flush();
    }

    private record Resp(int status, String type, byte[] body) {
    }

    record Part(String name, String type, byte[] bytes) {
    }

    /** One HTTP request: path (decoded), query parameters, headers, body and the base URL it was sent to. */
    static final class Req {
        final String path, base;
        final byte[] body;
        private final Map<String, String> headers = new HashMap<>(), params = new HashMap<>();

        private Req(String head, InputStream in, String fallbackBase) throws IOException {
            String[] lines = head.split("\r\n");
            int first = 0;
            while (lines[first].isEmpty()) {
                first++;
            }
            for (int i = first + 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            // Tolerates a raw space in the target (the app's day-active URL ends with one).
            String line = lines[first];
            int start = line.indexOf(' '), end = line.lastIndexOf(" HTTP/");
            String target = line.substring(start + 1, end > start ? end : line.length());
            int query = target.indexOf('?');
            path = decode(query < 0 ? target : target.substring(0, query)).trim();
            for (String pair : query < 0 ? new String[0] : target.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String host = header("Host");
            base = host == null ? fallbackBase : "http://" + host;
            String length = header("Content-Length");
            // Only a Content-Length body is read. A body sent with Transfer-Encoding: chunked,
            // which HTTP/1.1 allows, stays in the stream and would be parsed as the next request
            // head.
            body = length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
        }

        static Req read(InputStream in, String fallbackBase) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int last = 0;
            while (last != 0x0d0a0d0a) {
                int c = in.read();
                if (c < 0) {
                    return null;
                }
                head.write(c);
                last = (last << 8) | c;
            }
            return new Req(head.toString(UTF_8), in, fallbackBase);
        }

        /** Values come raw (UTF-8), %-encoded, or %-encoded twice. */
        private static String decode(String s) {
            try {
                String once = URLDecoder.decode(s, UTF_8);
                return once.matches("(?s).*%[0-9A-Fa-f]{2}.*") ? URLDecoder.decode(once, UTF_8) : once;
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A query parameter, "" when absent. */
        String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The body as a JSON object, read leniently; empty when it is none. */
        JsonObject json() {
            return Backend.parse(new String(body, UTF_8));
        }

        /** The first file of a multipart/form-data body, or null. */
        Part filePart() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : chunk.substring(0, split));
                if (name.find()) {
                    Matcher partType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(chunk.substring(0, split));
                    String data = chunk.substring(split + 4);
                    data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
                    return new Part(new String(name.group(1).getBytes(ISO_8859_1), UTF_8),
                            partType.find() ? partType.group(1).trim() : "application/octet-stream", data.getBytes(ISO_8859_1));
                }
            }
            return null;
        }
    }

    // ------------------------------------------------------------------ WebSocket (RFC 6455), acknowledging only

    private void webSocket(Req q, InputStream in, OutputStream out) throws IOException {
        if (backend.session(q.param("token")) == null) {
            respond(out, new Resp(401, "text/plain; charset=UTF-8", "未登录".getBytes(UTF_8)));
            return;
        }
        String accept;
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((q.header("Sec-WebSocket-Key")
                    + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(ISO_8859_1));
            accept = Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(ISO_8859_1));
        out.flush();
        while (true) {
            int b0 = in.read(), b1 = in.read();
            if (b1 < 0) {
                return;
            }
            long length = b1 & 0x7f;
            int extra = length == 126 ? 2 : length == 127 ? 8 : 0;
            if (extra > 0) {
                length = 0;
                for (int i = 0; i < extra; i++) {
                    length = (length << 8) | in.read();
                }
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] data = in.readNBytes((int) length);
            for (int i = 0; mask != null && i < data.length; i++) {
                data[i] ^= mask[i % 4];
            }
            // Unlike a full RFC 6455 endpoint, this loop ignores the FIN bit and does not require
            // client frames to be masked. Continuation (0) and binary (2) frames are read and
            // dropped, so a text message split across frames gets no acknowledgement.
            int opcode = b0 & 0x0f;
            if (opcode == 8) {
                frame(out, 8, data);
                return;
            } else if (opcode == 9) {
                frame(out, 10, data);
            } else if (opcode == 1) {
                JsonObject message = Backend.parse(new String(data, UTF_8));
                frame(out, 1, Backend.GSON.toJson(Backend.map("success", true, "msg", "已接收",
                        "type", Backend.str(message, "type"), "number", Backend.str(message, "number"))).getBytes(UTF_8));
            }
        }
    }

    private static void frame(OutputStream out, int opcode, byte[] data) throws IOException {
        out.write(0x80 | opcode);
        if (data.length < 126) {
            out.write(data.length);
        } else if (data.length < 65536) {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length & 0xff);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) {
                out.write(i < 4 ? (data.length >>> (8 * i)) & 0xff : 0);
            }
        }
        out.write(data);
        out.flush();
    }

    // ------------------------------------------------------------------ pictures

    /** A solid picture in one colour. */
    static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return encode(image);
    }

    /** The captcha: its digits drawn from DIGITS, slightly shifted and coloured, over a speckled ground. */
    static byte[] captchaPng(String digits, Random random) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 100; x++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xB0B8C4 : 0xF2F4F7);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            String glyph = DIGITS[digits.charAt(i) - '0'];
            int x0 = 10 + i * 22 + random.nextInt(4), y0 = 4 + random.nextInt(8);
            int color = (random.nextInt(120) << 16) | (random.nextInt(120) << 8) | random.nextInt(160);
            for (int k = 0; k < 15; k++) {
                if (glyph.charAt(k) == '1') {
                    for (int dy = 0; dy < 5; dy++) {
                        for (int dx = 0; dx < 5; dx++) {
                            image.setRGB(x0 + (k % 3) * 5 + dx, y0 + (k / 3) * 5 + dy, color);
                        }
                    }
                }
            }
        }
        return encode(image);
    }

    private static byte[] encode(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
