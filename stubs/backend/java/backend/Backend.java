// Stands in for the app's server, which can't be had: answers the app's index.php API from an in-memory Store
// on this machine, and serves the images the Aliyun OSS stand-in (stubs/android) stored under zhuanhu.oss.dir.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes index.php?c=X&a=Y (also act=X&op=Y, c=X&op=Y, //index.php; under /api/ or the root) to the
 * handlers that the modules (backend.CategoryApi, ...) register. Query and form-encoded POST body are
 * merged, the last value of a key wins, values are trimmed. Every reply is HTTP 200 {"errcode":200,"errmsg":..,"data":..}.
 */
public class Backend {
    static final String[] MODULES = {"CategoryApi", "AccountApi", "ArticleApi", "MarketApi", "OrderApi", "TaskApi",
            "PublishApi", "MyTaskApi", "MessageApi", "WalletApi", "MerchantApi"};

    /**
     * The API lives under this folder: the app also calls base + "/index.php", and the JDK server can't route
     * a request for "//index.php" (it reads "index.php" as a host name), but it can route "/api//index.php".
     */
    private static final String API = "/api/";
    private static Backend shared;

    private final Router router = new Router();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private Store store = new Store();
    /** "http://127.0.0.1:<port>/api/" (zhuanhu.url); images are served from the root (zhuanhu.ossroot). */
    public final String url;
    public final String root;

    /** The one server of this class loader, started on first use; sets zhuanhu.url, zhuanhu.ossroot, zhuanhu.oss.dir. */
    public static synchronized Backend shared() {
        if (shared == null) shared = new Backend(0);
        return shared;
    }

    private Backend(int port) {
        InetAddress lo = InetAddress.getLoopbackAddress();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(lo, port), 0);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            root = "http://" + lo.getHostAddress() + ":" + server.getAddress().getPort() + "/";
            url = root + API.substring(1);
            if (System.getProperty("zhuanhu.oss.dir") == null)
                System.setProperty("zhuanhu.oss.dir", Files.createTempDirectory("zhuanhu-oss").toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("zhuanhu.url", url);
        System.setProperty("zhuanhu.ossroot", root);
        for (String name : MODULES) {
            Class<?> c;
            try {
                c = Class.forName("backend." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Module) c.getDeclaredConstructor().newInstance()).register(router);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized Store store() {
        return store;
    }

    /** Forgets everything written so far: a fresh store from the seed (call before each test). */
    public synchronized void reset() {
        store = new Store();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().toString();
            int q = raw.indexOf('?');
            String path = (q < 0 ? raw : raw.substring(0, q)).replaceAll("/{2,}", "/");
            if (path.equals("/index.php") || path.equals(API + "index.php")) api(ex, q < 0 ? "" : raw.substring(q + 1));
            else file(ex, decode(path));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String query) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(query, p);
        if ("POST".equals(ex.getRequestMethod()))
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), p);
        String c = p.getOrDefault("c", p.getOrDefault("act", ""));
        String a = p.getOrDefault("a", p.getOrDefault("op", "index"));
        String route = c + "/" + a;
        Map<String, Object> reply = new LinkedHashMap<>();
        String json;
        Store s = store();
        synchronized (s) {
            Req req = new Req(ex.getRequestMethod(), p, s);
            try {
                Router.Handler h = router.get(route);
                if (h == null) {
                    System.err.println("backend: no handler for " + route + " " + p);
                    throw new Refusal(404, "未知接口 " + route);
                }
                Object data = h.handle(req);
                reply.put("errcode", 200);
                reply.put("errmsg", req.errmsg);
                reply.put("data", data == null ? new LinkedHashMap<>() : data);
                reply.putAll(req.top);
            } catch (Refusal r) {
                reply.put("errcode", r.errcode);
                reply.put("errmsg", r.errmsg);
                reply.put("data", r.data == null ? new LinkedHashMap<>() : r.data);
                reply.putAll(r.top);
            } catch (RuntimeException e) {
                System.err.println("backend: " + route + " " + p + " failed");
                e.printStackTrace();
                reply.put("errcode", 500);
                reply.put("errmsg", "服务器错误 " + e);
                reply.put("data", new LinkedHashMap<>());
            }
            json = gson.toJson(reply);
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files: <zhuanhu.oss.dir>/<path>. */
    private void file(HttpExchange ex, String path) throws IOException {
        Path base = Paths.get(System.getProperty("zhuanhu.oss.dir")).toAbsolutePath().normalize();
        Path f = base.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!"GET".equals(ex.getRequestMethod()) || !f.startsWith(base) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String key = decode(i < 0 ? pair : pair.substring(0, i)).trim();
            if (!key.isEmpty()) into.put(key, i < 0 ? "" : decode(pair.substring(i + 1)).trim());
        }
    }

    /** %-decoding as UTF-8; the text arrives as bytes in ISO-8859-1 chars (raw non-ASCII bytes included). */
    private static String decode(String s) {
        try {
            s = URLDecoder.decode(s, "ISO-8859-1");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            // a stray '%' (e.g. "100%"): keep the text as sent
        }
        return new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Runs the server alone: port from the first argument or -Dport (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        synchronized (Backend.class) {
            shared = new Backend(port);
        }
        System.out.println("backend: " + shared.url + "  (images from " + System.getProperty("zhuanhu.oss.dir") + ")");
    }
}
