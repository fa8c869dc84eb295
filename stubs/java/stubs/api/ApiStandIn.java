// Stand-in for the VPN provider's HTTP API (login, token refresh, server and protocol lists, ip-geo,
// WireGuard config), which can't be reached here. It answers on 127.0.0.1 from the data files in
// stubs/data; stubs/README.md holds the JSON contract. Plain JDK, Java 8, no other dependency, so it
// also runs on its own: java stubs/java/stubs/api/ApiStandIn.java [port] [data-dir]
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandIn {

    public static final int DEFAULT_PORT = 8765;

    static final int BLOCKED = 1201;
    static final int AUTHENTICATION = 1202;
    static final int EXPIRED = 1203;
    static final int BAD_REQUEST = 1204;
    static final int NOT_FOUND = 1205;

    static final long ACCESS_TOKEN_SECONDS = 7L * 24 * 3600;
    static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;
    static final int WIREGUARD_PROTOCOL_ID = 16;

    private final List<Object> accounts;
    private final Map<String, Object> servers;
    private final List<Object> protocols;
    private final List<Object> ipGeo;

    /** Issued tokens: access token or refresh token -> its grant. */
    private final Map<String, Grant> accessTokens = new LinkedHashMap<>();
    private final Map<String, Grant> refreshTokens = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private HttpServer server;
    private ExecutorService executor;

    public ApiStandIn() throws IOException {
        this(new File("stubs/data"));
    }

    public ApiStandIn(File dataDir) throws IOException {
        accounts = list(Json.parse(read(new File(dataDir, "accounts.json"))));
        servers = map(Json.parse(read(new File(dataDir, "servers.json"))));
        protocols = list(Json.parse(read(new File(dataDir, "protocols.json"))));
        ipGeo = list(Json.parse(read(new File(dataDir, "ipgeo.json"))));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        ApiStandIn api = new ApiStandIn(dataDir);
        api.start(port);
        System.out.println("API stand-in on " + api.baseUrl() + " (data " + dataDir + ")");
    }

    /** Listens on 127.0.0.1:port; port 0 takes any free port (see getPort). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (ApiError e) {
            reply = e.reply();
        } catch (IllegalArgumentException | ClassCastException e) {
            reply = new ApiError(400, BAD_REQUEST, "bad request: " + e.getMessage()).reply();
        }
        byte[] body = Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(method) && "/v3/login".equals(path)) {
            return new Reply(200, login(body(exchange)));
        }
        if ("POST".equals(method) && "/v3/refresh".equals(path)) {
            return new Reply(200, refresh(body(exchange)));
        }
        if ("GET".equals(method) && "/v3/servers".equals(path)) {
            bearer(exchange);
            return new Reply(200, object("servers", serverList()));
        }
        if ("GET".equals(method) && "/v3/protocols".equals(path)) {
            bearer(exchange);
            return new Reply(200, object("protocols", protocols));
        }
        if ("GET".equals(method) && "/ipgeo".equals(path)) {
            return new Reply(200, ipGeo(exchange.getRequestURI(), exchange.getRemoteAddress().getAddress()));
        }
        if ("POST".equals(method) && "/generate".equals(path)) {
            Map<String, Object> request = body(exchange);
            required(request, "api_key");
            Map<String, Object> account = vpnAccount(required(request, "username"), required(request, "password"));
            return new Reply(200, wireGuard(account, request));
        }
        if ("POST".equals(method) && "/api/v3/wireguard".equals(path)) {
            Map<String, Object> account = bearer(exchange);
            return new Reply(200, wireGuard(account, body(exchange)));
        }
        throw new ApiError(404, NOT_FOUND, "no such endpoint: " + method + " " + path);
    }

    // ---- login, refresh, bearer ----

    private Map<String, Object> login(Map<String, Object> request) {
        String username = required(request, "username");
        String password = required(request, "password");
        required(request, "api_key");
        Map<String, Object> account = findAccount("username", username);
        if (account == null || !password.equals(account.get("password"))) {
            throw new ApiError(401, AUTHENTICATION, "wrong username or password");
        }
        checkStanding(account);
        return issue(account);
    }

    private synchronized Map<String, Object> refresh(Map<String, Object> request) {
        String refreshToken = required(request, "refresh_token");
        Grant grant = refreshTokens.get(refreshToken);
        if (grant == null || grant.refreshExpiry <= now()) {
            throw new ApiError(401, AUTHENTICATION, "bad or expired refresh token");
        }
        Map<String, Object> account = findAccount("username", grant.username);
        checkStanding(account);
        refreshTokens.remove(refreshToken);
        accessTokens.remove(grant.accessToken);
        return issue(account);
    }

    /** The account of a live access token in "Authorization: Bearer ...", still in good standing. */
    private synchronized Map<String, Object> bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        Grant grant = token == null ? null : accessTokens.get(token);
        if (grant == null || grant.accessExpiry <= now()) {
            throw new ApiError(401, AUTHENTICATION, "bad or expired access token");
        }
        Map<String, Object> account = findAccount("username", grant.username);
        checkStanding(account);
        return account;
    }

    private Map<String, Object> vpnAccount(String username, String password) {
        Map<String, Object> account = findAccount("vpn_username", username);
        if (account == null || !password.equals(account.get("vpn_password"))) {
            throw new ApiError(401, AUTHENTICATION, "wrong VPN username or password");
        }
        checkStanding(account);
        return account;
    }

    private void checkStanding(Map<String, Object> account) {
        if ("blocked".equals(account.get("status"))) {
            throw new ApiError(403, BLOCKED, "account blocked");
        }
        if (number(account.get("subscription_end")).longValue() < now()) {
            throw new ApiError(403, EXPIRED, "subscription expired");
        }
    }

    private synchronized Map<String, Object> issue(Map<String, Object> account) {
        Grant grant = new Grant();
        grant.username = (String) account.get("username");
        grant.accessToken = token();
        grant.accessExpiry = now() + ACCESS_TOKEN_SECONDS;
        grant.refreshExpiry = now() + REFRESH_TOKEN_SECONDS;
        String refreshToken = token();
        accessTokens.put(grant.accessToken, grant);
        refreshTokens.put(refreshToken, grant);

        Map<String, Object> auth = object("username", account.get("vpn_username"));
        auth.put("password", account.get("vpn_password"));
        Map<String, Object> response = object("access_token", grant.accessToken);
        response.put("refresh_token", refreshToken);
        response.put("access_token_expiry", grant.accessExpiry);
        response.put("user_id", number(account.get("user_id")).longValue());
        response.put("auth", auth);
        response.put("email", account.get("email"));
        response.put("subscription_end", number(account.get("subscription_end")).longValue());
        response.put("account_type", number(account.get("account_type")).intValue());
        response.put("account_status", "blocked".equals(account.get("status")) ? 2 : 1);
        return response;
    }

    private Map<String, Object> findAccount(String key, String value) {
        for (Object each : accounts) {
            Map<String, Object> account = map(each);
            if (value.equals(account.get(key))) {
                return account;
            }
        }
        return null;
    }

    // ---- servers ----

    /** servers.json's country/city/pop tree, flattened to one JsonServer per server. */
    private List<Object> serverList() {
        List<Object> result = new ArrayList<>();
        long now = now();
        for (Object c : list(servers.get("countries"))) {
            Map<String, Object> country = map(c);
            for (Object t : list(country.get("cities"))) {
                Map<String, Object> city = map(t);
                for (Object p : list(city.get("pops"))) {
                    Map<String, Object> pop = map(p);
                    for (Object s : list(pop.get("servers"))) {
                        Map<String, Object> data = map(s);
                        Map<String, Object> json = object("name", data.get("name"));
                        json.put("pop", pop.get("name"));
                        json.put("ip_address", data.get("ip_address"));
                        json.put("maintenance", Boolean.TRUE.equals(data.get("maintenance")));
                        Object hours = data.get("maintenance_in_hours");
                        json.put("scheduled_maintenance", hours == null ? 0L : now + number(hours).longValue() * 3600);
                        json.put("exists", !Boolean.FALSE.equals(data.get("exists")));
                        json.put("city", city.get("name"));
                        json.put("country", country.get("name"));
                        json.put("country_code", country.get("code"));
                        json.put("latitude", number(city.get("latitude")).doubleValue());
                        json.put("longitude", number(city.get("longitude")).doubleValue());
                        List<Object> capacities = new ArrayList<>();
                        for (Object id : list(data.get("protocols"))) {
                            Map<String, Object> capacity = object("protocol", number(id).intValue());
                            capacity.put("capacity", number(data.get("load")).intValue());
                            capacities.add(capacity);
                        }
                        json.put("capacities", capacities);
                        result.add(json);
                    }
                }
            }
        }
        return result;
    }

    // ---- ip-geo ----

    private Map<String, Object> ipGeo(URI uri, InetAddress caller) {
        String query = uri.getRawQuery();
        if (query == null || !("&" + query).contains("&apikey=")) {
            throw new ApiError(400, BAD_REQUEST, "missing apikey");
        }
        byte[] address = caller.getAddress();
        for (Object each : ipGeo) {
            Map<String, Object> entry = map(each);
            if (inNetwork(address, (String) entry.get("network"))) {
                Map<String, Object> location = new LinkedHashMap<>(entry);
                location.remove("network");
                Map<String, Object> response = object("ip", caller.getHostAddress());
                response.put("location", location);
                return response;
            }
        }
        throw new ApiError(404, NOT_FOUND, "no location for " + caller.getHostAddress());
    }

    static boolean inNetwork(byte[] address, String cidr) {
        String[] parts = cidr.split("/");
        byte[] network;
        try {
            network = InetAddress.getByName(parts[0]).getAddress();
        } catch (IOException e) {
            throw new IllegalStateException("bad network in ipgeo.json: " + cidr, e);
        }
        if (network.length != address.length) {
            return false;
        }
        int bits = parts.length > 1 ? Integer.parseInt(parts[1]) : address.length * 8;
        for (int i = 0; i < bits; i++) {
            int mask = 0x80 >> (i % 8);
            if ((address[i / 8] & mask) != (network[i / 8] & mask)) {
                return false;
            }
        }
        return true;
    }

    // ---- WireGuard ----

    private Map<String, Object> wireGuard(Map<String, Object> account, Map<String, Object> request) {
        required(request, "uuid");
        String serverName = required(request, "server_name");
        byte[] publicKey;
        try {
            publicKey = Base64.getDecoder().decode(required(request, "public_key"));
        } catch (IllegalArgumentException e) {
            publicKey = new byte[0];
        }
        if (publicKey.length != 32) {
            throw new ApiError(400, BAD_REQUEST, "public_key is not a base64 Curve25519 key");
        }
        Map<String, Object> server = serverData(serverName);
        if (server == null || Boolean.FALSE.equals(server.get("exists")) || server.get("wg_public_key") == null
            || !list(server.get("protocols")).contains((long) WIREGUARD_PROTOCOL_ID)) {
            throw new ApiError(404, NOT_FOUND, "no WireGuard server " + serverName);
        }
        int port = 0;
        for (Object each : protocols) {
            Map<String, Object> protocol = map(each);
            if (number(protocol.get("id")).intValue() == WIREGUARD_PROTOCOL_ID) {
                port = number(protocol.get("port")).intValue();
            }
        }
        // The client's tunnel address follows from its key, so the same key gets the same address.
        String address = "10.64." + (publicKey[0] & 0xff) + "." + ((publicKey[1] & 0xff) % 253 + 2) + "/32";
        Map<String, Object> config = object("addresses", Arrays.<Object>asList(address));
        config.put("dns", Arrays.<Object>asList("10.64.0.1"));
        config.put("public_key", server.get("wg_public_key"));
        config.put("endpoint", server.get("ip_address") + ":" + port);
        config.put("allowed_ips", Arrays.<Object>asList("0.0.0.0/0", "::/0"));
        config.put("persistent_keepalive", 25);
        Map<String, Object> response = object("success", Boolean.TRUE);
        response.put("config", config);
        return response;
    }

    private Map<String, Object> serverData(String name) {
        for (Object c : list(servers.get("countries"))) {
            for (Object t : list(map(c).get("cities"))) {
                for (Object p : list(map(t).get("pops"))) {
                    for (Object s : list(map(p).get("servers"))) {
                        if (name.equals(map(s).get("name"))) {
                            return map(s);
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---- helpers ----

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> body(HttpExchange exchange) throws IOException {
        Object parsed = Json.parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) {
            throw new ApiError(400, BAD_REQUEST, "body is not a JSON object");
        }
        return map(parsed);
    }

    private static String required(Map<String, Object> request, String key) {
        Object value = request.get(key);
        if (value == null || String.valueOf(value).isEmpty()) {
            throw new ApiError(400, BAD_REQUEST, "missing " + key);
        }
        return String.valueOf(value);
    }

    private static Map<String, Object> object(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static Number number(Object o) {
        return o instanceof String ? Double.valueOf((String) o) : (Number) o;
    }

    private static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class Grant {
        String username;
        String accessToken;
        long accessExpiry;
        long refreshExpiry;
    }

    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error reply: HTTP status and the ResponseError body {"code", "message"}. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Reply reply() {
            Map<String, Object> body = object("code", code);
            body.put("message", getMessage());
            return new Reply(status, body);
        }
    }

    /** Minimal JSON: objects as LinkedHashMap, arrays as ArrayList, numbers as Long or Double. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.pos != text.length()) {
                throw new IllegalArgumentException("trailing characters at " + json.pos);
            }
            return value;
        }

        private void space() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private char peek() {
            space();
            if (pos >= text.length()) {
                throw new IllegalArgumentException("unexpected end of JSON");
            }
            return text.charAt(pos);
        }

        private void expect(char c) {
            if (peek() != c) {
                throw new IllegalArgumentException("expected '" + c + "' at " + pos);
            }
            pos++;
        }

        private Object value() {
            char c = peek();
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                if (peek() == '}') {
                    pos++;
                    return map;
                }
                do {
                    String key = string();
                    expect(':');
                    map.put(key, value());
                } while (more('}'));
                return map;
            }
            if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                do {
                    list.add(value());
                } while (more(']'));
                return list;
            }
            if (c == '"') {
                return string();
            }
            if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            }
            if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            }
            if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        /** After an element: true on ',', false on the closing bracket. */
        private boolean more(char close) {
            char c = peek();
            pos++;
            if (c == ',') {
                return true;
            }
            if (c == close) {
                return false;
            }
            throw new IllegalArgumentException("expected ',' or '" + close + "' at " + (pos - 1));
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= text.length()) {
                    throw new IllegalArgumentException("unterminated string");
                }
                char c = text.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: sb.append(e);
                }
            }
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object value) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                sb.append(value);
            } else if (value instanceof Map) {
                sb.append('{');
                String comma = "";
                for (Map.Entry<String, Object> entry : map(value).entrySet()) {
                    sb.append(comma);
                    writeString(sb, entry.getKey());
                    sb.append(':');
                    write(sb, entry.getValue());
                    comma = ",";
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                String comma = "";
                for (Object each : list(value)) {
                    sb.append(comma);
                    write(sb, each);
                    comma = ",";
                }
                sb.append(']');
            } else {
                writeString(sb, value.toString());
            }
        }

        private static void writeString(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
