/*
 * Stubs: a small local stand-in for the device-report server that cn.valleria.kkcore.ca.Valleria
 * posts to (the real one can't be had here). It serves POST <base>/app/device/report: the form
 * fields must carry the sign that RequestInterceptor adds (md5 of "k=v&k=v" over the sorted
 * fields, then the secret), or the report is refused with 403. A good report gets code 200 with
 * the device's user id (one per deviceId, kept while the server runs) and the server time in ms.
 *
 * Run: java -cp target/classes reportserver.DeviceReportServer [port] [secret]
 * and start the app with -Dvalleria.serverBaseUrl=http://127.0.0.1:<port>/
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DeviceReportServer implements HttpHandler {
    public static final String DEFAULT_SECRET = "YOUR_SIGN_SECRET";

    private final HttpServer server;
    private final String secret;
    private final Map<String, String> userIds = new HashMap<>();

    public DeviceReportServer(int port, String secret) throws IOException {
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/device/report", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"code\":405,\"message\":\"POST only\"}");
            return;
        }
        Map<String, String> fields = new TreeMap<>();
        for (String pair : readBody(exchange.getRequestBody()).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, split), "UTF-8"),
                        URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
            }
        }
        String sign = fields.remove("sign");
        if (sign == null || !sign.equals(sign(fields))) {
            answer(exchange, 403, "{\"code\":403,\"message\":\"bad sign\"}");
            return;
        }
        String deviceId = fields.containsKey("deviceId") ? fields.get("deviceId") : "";
        String userId;
        synchronized (userIds) {
            userId = userIds.get(deviceId);
            if (userId == null) {
                userId = String.valueOf(10001 + userIds.size());
                userIds.put(deviceId, userId);
            }
        }
        answer(exchange, 200, "{\"code\":200,\"data\":{\"userId\":\"" + userId
                + "\",\"serverTime\":" + System.currentTimeMillis() + "}}");
    }

    /** md5 (lower-case hex) of the sorted fields as "k=v&k=v" followed by the secret. */
    String sign(Map<String, String> sortedFields) {
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> field : sortedFields.entrySet()) {
            if (source.length() > 0) source.append('&');
            source.append(field.getKey()).append('=').append(field.getValue());
        }
        source.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String secret = args.length > 1 ? args[1] : DEFAULT_SECRET;
        DeviceReportServer server = new DeviceReportServer(port, secret);
        System.out.println("device report server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
