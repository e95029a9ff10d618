// Stand-in of the shop's server: the 苗木之家 HTTP API on 127.0.0.1 (JDK HttpServer), store seeded from seed.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    interface H { Object run(Req r) throws Exception; }

    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }

    /** An answer sent as it is, outside the envelope. */
    static final class Whole { final JSONObject o; Whole(JSONObject o) { this.o = o; } }

    static Fail fail(String msg) { return new Fail(msg); }

    final Store db;
    private final Map<String, H> routes = new HashMap<>();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        db = new Store(System.getProperty("plant.seed", "stubs/server/seed.json"));
        Account.reg(this, db);
        Content.reg(this, db);
        Trade.reg(this, db);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ShopServer: http://127.0.0.1:" + s.port() + "/");
    }

    void on(String path, H h) { routes.put(path, h); }

    // ---- hooks for tests ----
    /** Last SMS code sent to this phone (null if none or already used). */
    public synchronized String lastCode(String phone) { return db.codes.get(phone); }

    /** Marks paid an order (orderId/orderNum), a service order (serviceOrderId/orderNum) or a VIP/promotion payment (paymentId). */
    public synchronized boolean markPaid(String id) { return Trade.markPaid(db, id); }

    /** Platform approves the user's certification of this type (0 person, 1 organisation, 2 agent). */
    public synchronized boolean approveAuth(String userId, int type) { return Account.approve(db, userId, type); }

    /** First row of a store table whose key equals value (the live object), or null. */
    public synchronized JSONObject find(String table, String key, Object value) { return db.get(table, key, value); }

    /** Bytes of an uploaded file by its key, or null. */
    public synchronized byte[] upload(String key) { return db.files.get(key); }

    private void handle(HttpExchange x) throws IOException {
        JSONObject out;
        int code = 200;
        try {
            Req r = new Req(x);
            H h = routes.get(r.path);
            if (h == null) {
                code = 404;
                throw fail("接口不存在");
            }
            synchronized (this) {
                r.me = db.byToken(r.token);
                if (r.path.startsWith("api/auth/") && r.me == null) throw fail("请先登录");
                Object d = h.run(r);
                out = d instanceof Whole ? ((Whole) d).o : env(true, "操作成功", d);
            }
        } catch (Fail f) {
            out = env(false, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = env(false, "服务器异常", null);
        }
        byte[] b = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    static JSONObject env(boolean ok, String msg, Object data) {
        return Store.o("success", ok, "msg", msg, "data", data);
    }

    /** One request: path without leading '/', form/query/multipart fields, uploaded files, the token's user. */
    static final class Req {
        final String path, token;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JSONObject me;

        Req(HttpExchange x) throws IOException {
            path = x.getRequestURI().getPath().trim().replaceAll("^/+", "");
            token = x.getRequestHeaders().getFirst("token");
            form(x.getRequestURI().getRawQuery());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            InputStream in = x.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            byte[] body = bo.toByteArray();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
            if (ct != null && ct.startsWith("multipart/") && m.find()) multipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            else form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, byte[] d) {
            for (int i = find(b, d, 0); i >= 0; ) {
                int s = i + d.length + 2, h = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s);
                int n = h < 0 ? -1 : find(b, d, h + 4);
                if (n < 0) return;
                String head = new String(b, s, h - s, StandardCharsets.UTF_8), name = attr(head, "name"), fn = attr(head, "filename");
                byte[] v = Arrays.copyOfRange(b, h + 4, n - 2);
                if (fn != null) {
                    files.put(name, v);
                    p.put(name + ".filename", fn);
                } else if (name != null) p.put(name, new String(v, StandardCharsets.UTF_8));
                i = n;
            }
        }

        private static String attr(String head, String k) {
            Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int find(byte[] b, byte[] t, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= b.length - t.length; i++) {
                for (int j = 0; j < t.length; j++) if (b[i + j] != t[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        /** The logged-in user (any path); fails when there is none. */
        JSONObject me() {
            if (me == null) throw fail("请先登录");
            return me;
        }

        String uid() { return me == null ? "" : me.getString("userId"); }
    }
}
