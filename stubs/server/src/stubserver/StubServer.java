/*
 * Stand-in for the app's two servers (not reachable here): the config server (paths api/...)
 * and the company server (the app's host, which check_user_configure names as
 * http://127.0.0.1 and this server's own port). One JDK HttpServer on 127.0.0.1; data lives in
 * memory, seeded from stub-data.json (its pictures under uploads/ beside it). Answers are
 * {"code":1,"message":...,"data":...}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests run one at a time through the synchronized serve, which, like the public lookups,
 * shares the in-memory lists and the token, SMS-code and reg-id maps. A GET under uploads/ returns
 * a file saved from an earlier multipart post, else a class-path resource; any other non-POST
 * request gets 404. A POST body becomes form fields plus saved file paths; post answers its own
 * fixed paths (config, register, sign-in, binding, SMS, password) and gives the rest to the area
 * Api objects in list order, keeping the first non-null answer. Runtime exceptions become a 500
 * with their text.
 */
public class StubServer {

    /**
     * One area's endpoints (the *Api classes beside this file). post answers a path it serves, or
     * null; user is the caller found by access_token (null without one); files holds the paths of
     * the uploaded parts (image[], file[] ...) by field name, as getHostImageUrl() + path serves them.
     */
    public interface Api {
        JsonObject post(String path, User user, Map<String, String> form, Map<String, List<String>> files);
    }

    public static class Company {
        public String name;
        public String lat;
        public String lng;
    }

    public static class Department {
        public int id;
        public String name;
    }

    public static class User {
        public int id;
        public String login_id;
        public String password;
        public String name;
        public String username;
        public String company;
        public int d_id;
        public int d_role;
        public int journal_role;
        public int task_role;
        public String head_photo = "";
    }

    /** A third-party account (type "1" QQ, "2" WeChat) bound to a user's login_id. */
    public static class Binding {
        public String type;
        public String open_id;
        public String login_id;
    }

    /** The seed file's shape. */
    static class Seed {
        String sign_key;
        String default_password;
        List<Company> companies;
        List<Department> departments;
        List<User> users;
        List<Binding> bindings;
    }

    private final HttpServer server;
    private final String signKey;
    private final String defaultPassword;
    final List<Company> companies;
    final List<Department> departments;
    final List<User> users;
    final List<Binding> bindings;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> regIds = new HashMap<>();
    private final Random random = new Random();
    private final AtomicInteger busy = new AtomicInteger();
    /** The seed file as read, for the areas' own keys. */
    final JsonObject seed;
    final HomeApi home = new HomeApi(this);
    final SignApi sign = new SignApi(this);
    final TaskApi task = new TaskApi(this);
    final PeopleApi people = new PeopleApi(this);
    final JournalApi journal = new JournalApi(this);
    final MineApi mine = new MineApi(this);
    private final List<Api> apis = Arrays.asList(home, sign, task, people, journal, mine);
    private final Path uploads = Files.createTempDirectory("stub-uploads");
    private int uploadCount;

    private StubServer(JsonObject json, int port) throws IOException {
        Seed seed = new Gson().fromJson(json, Seed.class);
        this.seed = json;
        signKey = seed.sign_key;
        defaultPassword = seed.default_password;
        companies = seed.companies;
        departments = seed.departments;
        users = seed.users;
        bindings = seed.bindings;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ex -> {
            busy.incrementAndGet();
            try {
                serve(ex);
            } finally {
                busy.decrementAndGet();
            }
        });
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed "/stub-data.json" from the class path. */
    public static StubServer start(int port) {
        InputStream in = StubServer.class.getResourceAsStream("/stub-data.json");
        if (in == null) {
            throw new IllegalStateException("stub-data.json is not on the class path");
        }
        return start(port, in);
    }

    private static StubServer start(int port, InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StubServer(new Gson().fromJson(reader, JsonObject.class), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer stub = args.length > 1 ? start(port, new FileInputStream(args[1])) : start(port);
        System.out.println("stub server on http://127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** True while no request is being answered. */
    public boolean idle() {
        return busy.get() == 0;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this mobile and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The push registration id stored for this user id (user/reg_id), or null. */
    public synchronized String regId(int userId) {
        return regIds.get(String.valueOf(userId));
    }

    /** The login_id bound to this third-party account, or null. */
    public synchronized String boundLogin(String type, String openId) {
        for (Binding b : bindings) {
            if (b.type.equals(type) && b.open_id.equals(openId)) {
                return b.login_id;
            }
        }
        return null;
    }

    /** The user that signed in with this access_token, or null. */
    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The user whose login_id (the mobile number) is this, or null. */
    public synchronized User userByLogin(String loginId) {
        for (User u : users) {
            if (u.login_id.equals(loginId)) {
                return u;
            }
        }
        return null;
    }

    private Company company(String name) {
        for (Company c : companies) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").toLowerCase(Locale.ROOT);
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("uploads/")) {
                Path file = uploads.resolve(path.substring("uploads/".length())).normalize();
                // an uploaded file, else one of the seed's own pictures (data/uploads) from the class path
                InputStream picture = file.startsWith(uploads) && Files.isRegularFile(file) ? Files.newInputStream(file)
                        : path.contains("..") ? null : StubServer.class.getResourceAsStream("/" + path);
                if (picture == null) {
                    send(ex, 404, "not found");
                    return;
                }
                byte[] bytes;
                try (InputStream in = picture) {
                    bytes = readAll(in);
                }
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "not found");
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, List<String>> files = new HashMap<>();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), form, files);
            }
            send(ex, 200, post(path, form, files).toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, e.toString());
        }
    }

    private JsonObject post(String path, Map<String, String> form, Map<String, List<String>> files) {
        if (path.startsWith("api/") && form.containsKey("sign") && !form.get("sign").equals(sign(form))) {
            return fail(0, "签名错误");
        }
        switch (path) {
            case "api/user/check_user_configure": {
                User u = userByLogin(form.get("login_id"));
                return u == null ? fail(0, "用户不存在") : ok("获取成功", configData(u));
            }
            case "api/user/select_company": {
                JsonArray list = new JsonArray();
                for (Company c : companies) {
                    JsonObject o = new JsonObject();
                    o.addProperty("company_name", c.name);
                    list.add(o);
                }
                return ok("获取成功", list);
            }
            case "api/user/register":
                return register(form.get("login_id"), form.get("company_name"));
            case "api/user/third_login": {
                User u = userByLogin(boundLogin(form.get("type"), form.get("open_id")));
                if (u == null) {
                    return fail(3, "该账号未绑定");
                }
                JsonObject data = configData(u);
                data.addProperty("mobile_phone", u.login_id);
                return ok("登录成功", data);
            }
            case "api/user/third_bind":
                return thirdBind(form.get("type"), form.get("open_id"), form.get("mobile_phone"));
            case "api/user/third_unbind": {
                if (userByLogin(form.get("mobile_phone")) == null) {
                    return fail(0, "用户不存在");
                }
                removeBindings(form.get("type"), null, form.get("mobile_phone"));
                return ok("解绑成功", null);
            }
            case "user/sign_in": {
                User u = userByLogin(form.get("login_id"));
                if (u == null || !u.password.equals(form.get("password"))) {
                    return fail(0, "账号或密码错误");
                }
                return ok("登录成功", userData(u));
            }
            case "user/third_login": {
                User u = userByLogin(form.get("login_id"));
                return u == null ? fail(0, "用户不存在") : ok("登录成功", userData(u));
            }
            case "user/reg_id":
                if ("2".equals(form.get("type"))) {
                    regIds.remove(form.get("u_id"));
                } else {
                    regIds.put(form.get("u_id"), form.get("reg_id"));
                }
                return ok("操作成功", null);
            case "sms/send_code": {
                String mobile = form.get("mobile");
                if (userByLogin(mobile) == null) {
                    return fail(0, "该手机号未注册");
                }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                System.out.println("SMS to " + mobile + ": " + code);
                smsCodes.put(mobile, code);
                return ok("验证码发送成功", null);
            }
            case "user/forget_password":
            case "user/update_password": {
                String mobile = form.get("mobile");
                String code = form.get("code");
                if (code == null || !code.equals(smsCodes.get(mobile))) {
                    return fail(0, "验证码错误");
                }
                smsCodes.remove(mobile);
                userByLogin(mobile).password = form.get("password");
                return ok("密码设置成功", null);
            }
            default:
                for (Api api : apis) {
                    JsonObject answer = api.post(path, userByToken(form.get("access_token")), form, files);
                    if (answer != null) {
                        return answer;
                    }
                }
                return fail(0, "未知接口");
        }
    }

    private JsonObject register(String loginId, String companyName) {
        if (company(companyName) == null) {
            return fail(0, "公司不存在");
        }
        if (loginId == null || !loginId.matches("1\\d{10}")) {
            return fail(0, "手机号格式不正确");
        }
        if (userByLogin(loginId) != null) {
            return fail(0, "该手机号已注册");
        }
        User u = new User();
        for (User other : users) {
            u.id = Math.max(u.id, other.id);
        }
        u.id++;
        u.login_id = loginId;
        u.password = defaultPassword;
        u.name = loginId;
        u.username = loginId;
        u.company = companyName;
        users.add(u);
        return ok("注册成功", null);
    }

    private JsonObject thirdBind(String type, String openId, String mobile) {
        if (userByLogin(mobile) == null) {
            return fail(0, "用户不存在");
        }
        removeBindings(type, openId, mobile);
        Binding b = new Binding();
        b.type = type;
        b.open_id = openId;
        b.login_id = mobile;
        bindings.add(b);
        return ok("绑定成功", null);
    }

    /** Removes the bindings of this type that hold this open_id or this login_id. */
    private void removeBindings(String type, String openId, String loginId) {
        for (Iterator<Binding> it = bindings.iterator(); it.hasNext(); ) {
            Binding b = it.next();
            if (b.type.equals(type) && (b.open_id.equals(openId) || b.login_id.equals(loginId))) {
                it.remove();
            }
        }
    }

    private JsonObject configData(User u) {
        Company c = company(u.company);
        JsonObject area = new JsonObject();
        area.addProperty("center_lat", c.lat);
        area.addProperty("center_lng", c.lng);
        JsonObject data = new JsonObject();
        data.addProperty("domain_name", "http://127.0.0.1");
        data.addProperty("port", String.valueOf(port()));
        data.addProperty("qq_status", boundType(u, "1") ? 1 : 0);
        data.addProperty("wx_status", boundType(u, "2") ? 1 : 0);
        data.add("area", area);
        return data;
    }

    private boolean boundType(User u, String type) {
        for (Binding b : bindings) {
            if (b.type.equals(type) && b.login_id.equals(u.login_id)) {
                return true;
            }
        }
        return false;
    }

    /** The user as sign-in answers show it, with a fresh access_token. */
    private JsonObject userData(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject data = new JsonObject();
        data.addProperty("id", u.id);
        data.addProperty("d_id", u.d_id);
        data.addProperty("d_role", u.d_role);
        data.addProperty("journal_role", u.journal_role);
        data.addProperty("task_role", u.task_role);
        data.addProperty("access_token", token);
        data.addProperty("head_photo", u.head_photo);
        data.addProperty("name", departmentName(u.d_id));
        data.addProperty("username", u.username);
        data.addProperty("mobile_phone", u.login_id);
        return data;
    }

    /** The department's name (the app shows a user's "name" as the department), or "". */
    String departmentName(int id) {
        for (Department d : departments) {
            if (d.id == id) {
                return d.name;
            }
        }
        return "";
    }

    /** MD5 (lowercase hex) of the fields but sign, sorted by key as "k=v&...", then "key=" + the sign key. */
    private String sign(Map<String, String> form) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(signKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of the rows: page_index counts from 1, 10 rows a page. */
    static JsonArray page(List<JsonObject> rows, String pageIndex) {
        int from = (pageIndex == null || !pageIndex.matches("\\d+") ? 0 : Integer.parseInt(pageIndex) - 1) * 10;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + 10, rows.size()); i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    /** Text parts go to form; each file part is saved under uploads/ and its path added to files. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, List<String>> files) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                String saved = (++uploadCount) + "_" + file.group(1).replaceAll("[^\\w.]", "_");
                Files.write(uploads.resolve(saved), value);
                files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add("uploads/" + saved);
            } else {
                form.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
