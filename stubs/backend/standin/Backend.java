package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the clinic backend, which cannot be had here. Listens on 127.0.0.1 ports 80 and
 * 443 (https with the key that build/android.sh makes); the JVM hosts file points every host the
 * app names at it. Its data starts from seed.json beside this file and changes with what the app
 * posts. Answers in the envelope BasicBean parses: {"code":"success","data":...} or
 * {"code":"fail","msg":...}.
 */
public final class Backend {

    /** What a route answers from the posted parameters: the value becomes "data". */
    public interface Route {
        Object answer(Map<String, String> params) throws Refused;
    }

    /** Answered as {"code":"fail","msg":message}. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    private static final String KEY = "standin.Backend";
    private static final Map<String, Route> routes = new HashMap<>();
    /** Every request, as "path params", newest last: what the stand-in received, logged once answered. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private static JsonObject data;

    private Backend() {
    }

    /** Starts the stand-in once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (System.getProperties().containsKey(KEY)) {
            return;
        }
        try {
            data = JsonParser.parseReader(new InputStreamReader(
                    Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            Routes.register();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", Backend::handle);
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", Backend::handle);
            https.start();
            System.getProperties().put(KEY, http);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The stand-in's data: seed.json as loaded, changed by what routes store. */
    public static synchronized JsonObject data() {
        return data;
    }

    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "standin").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, params);
        }
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, params);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        System.out.println("[backend] " + path + " " + params);
        JsonObject answer = new JsonObject();
        Route route = routes.get(path);
        int status = 200;
        if (route == null) {
            status = 404;
            answer.addProperty("code", "fail");
            answer.addProperty("msg", "no such path: " + path);
        } else {
            try {
                Object value;
                synchronized (Backend.class) {
                    value = route.answer(params);
                }
                answer.addProperty("code", "success");
                answer.add("data", value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
            } catch (Refused refused) {
                answer.addProperty("code", "fail");
                answer.addProperty("msg", refused.getMessage());
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
        received.add(path + " " + params);
    }

    private static void form(String text, Map<String, String> params) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
