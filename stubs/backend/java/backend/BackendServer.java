/*
 * Stand-in for the app's backend, which can't be reached here. A small HTTP server on the loopback
 * address that answers the app's POST calls (AppApi/..., APPNeedSignature/...) with the
 * {"CODE":0,"MSG":"<json text>"} envelope, from the data in data.json and from its own state in
 * memory: users (SMS-code login, anonymous users), the codes it "sends" (printed on the console),
 * feedback, and VIP orders. It also serves the files its replies point at: a placeholder image for
 * /img/..., small HTML pages for /pages/... and the update file for /files/.... Absolute URLs are
 * built from the request's Host header. No endpoint pays an order: only the test method markPaid.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's POST calls, and serves GET requests for files, from data.json and from state
 * kept in memory, on a pool of four daemon threads. Each POST first sets base from that request's
 * Host header, then runs call and absolute while holding the instance's lock. As a result, every
 * string that begins with "/" in the reply, at any depth of objects and lists, gets the host that
 * request used. Calls under APPNeedSignature first look up the userid and reset vipstate to 0 once
 * today is past vipendtime. An order's paystatus becomes 1 only through markPaid.
 */
public class BackendServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String SIGNED = "/APPNeedSignature/";

    /** Answered as a non-zero CODE with its message. */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private final JSONObject data;
    private final byte[] placeholder;
    private final Map<String, JSONArray> articles = new LinkedHashMap<>(); // teaching tagid -> all its articles
    private final Map<String, String> pageTitles = new HashMap<>();        // served page path -> title
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> phoneUsers = new HashMap<>();       // phone -> user id
    private final Map<String, String[]> codes = new HashMap<>();          // cache code -> {phone, code}
    private final Map<String, String> lastCodes = new HashMap<>();        // phone -> last code sent
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final List<JSONObject> paidOrders = new ArrayList<>();        // in order of payment
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private JSONObject release;
    private long seq;
    private String base; // "http://" + Host of the request being answered (set under the lock)

    private HttpServer server;
    private ExecutorService pool;

    private BackendServer() throws IOException {
        data = JSON.parseObject(new String(resource("data.json"), StandardCharsets.UTF_8), Feature.OrderedField);
        placeholder = resource("placeholder.png");
        release = data.getJSONObject("release");
        for (Object o : data.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            pageTitles.put(b.getString("url"), b.getString("name"));
        }
        data.getJSONObject("pages").forEach((name, path) -> pageTitles.put((String) path, name));
        for (Object o : data.getJSONArray("teaching")) {
            JSONObject cat = (JSONObject) o;
            String tagid = cat.getString("tagid");
            JSONArray list = new JSONArray();
            if (cat.containsKey("articles")) {
                list.addAll(cat.getJSONArray("articles"));
            }
            JSONObject s = cat.getJSONObject("series"); // a run of numbered articles made from one template
            for (int n = 1; s != null && n <= s.getIntValue("count"); n++) {
                JSONObject a = new JSONObject(true);
                a.put("title", String.format(s.getString("title"), n));
                a.put("imgurl", "/img/" + tagid + "-" + n + ".png");
                a.put("showtime", LocalDate.parse(s.getString("showtime")).minusDays(n - 1).toString());
                a.put("detail", s.getString("detail"));
                a.put("url", "/pages/" + tagid + "-" + n + ".html");
                a.put("vipstate", n % s.getIntValue("vipEvery") == 0 ? 1 : 0);
                list.add(a);
            }
            for (Object a : list) {
                pageTitles.put(((JSONObject) a).getString("url"), ((JSONObject) a).getString("title"));
            }
            articles.put(tagid, list);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing resource " + name);
            }
            return in.readAllBytes();
        }
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer();
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            b.pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            b.server.setExecutor(b.pool);
            b.server.createContext("/", b::handle);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in at http://localhost:" + b.port() + "/");
    }

    // ---- for test code ----

    /** What the payment service would do: marks the order paid and makes its user VIP for the plan's days. */
    public synchronized void markPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("unknown order " + orderId);
        }
        if (order.getIntValue("paystatus") == 1) {
            return;
        }
        order.put("paystatus", 1);
        order.put("paytime", LocalDateTime.now().format(TIME));
        paidOrders.add(order);
        JSONObject user = users.get(order.getString("userid"));
        user.put("vipstate", 1);
        user.put("vipendtime", LocalDate.now().plusDays(plan(order.getString("czid")).getIntValue("days")).toString());
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized void publish(String version, String notes, boolean force) {
        release = new JSONObject(true);
        release.put("version", version);
        release.put("notes", notes);
        release.put("force", force);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String requestBase = "http://" + (host != null ? host : "localhost:" + port());
            if (!"POST".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject rsp = new JSONObject(true);
            try {
                Object msg;
                synchronized (this) {
                    base = requestBase;
                    msg = call(path, body.isBlank() ? new JSONObject() : JSON.parseObject(body));
                    msg = absolute(msg);
                }
                if (msg == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such call".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                rsp.put("CODE", 0);
                rsp.put("MSG", msg instanceof String ? msg : JSON.toJSONString(msg));
            } catch (Fail f) {
                rsp.put("CODE", 1);
                rsp.put("MSG", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                rsp.put("CODE", 500);
                rsp.put("MSG", "server error: " + e);
            }
            send(ex, 200, "application/json; charset=utf-8", rsp.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String version;
        String title;
        synchronized (this) {
            version = release.getString("version");
            title = pageTitles.get(path);
        }
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", placeholder);
        } else if (path.equals("/files/lovewiki-" + version + ".apk")) {
            byte[] apk = new byte[100 * 1024];
            new Random(version.hashCode()).nextBytes(apk);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("/pages/") && title != null) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy of a reply with every data path ("/img/...", "/pages/...") made absolute. */
    private Object absolute(Object value) {
        if (value instanceof JSONObject) {
            JSONObject copy = new JSONObject(true);
            ((JSONObject) value).forEach((k, v) -> copy.put(k, absolute(v)));
            return copy;
        }
        if (value instanceof List) {
            JSONArray copy = new JSONArray();
            ((List<?>) value).forEach(v -> copy.add(absolute(v)));
            return copy;
        }
        return value instanceof String && ((String) value).startsWith("/") ? base + value : value;
    }

    // ---- the calls; each runs under the lock and answers the MSG content (null: no such call) ----

    private Object call(String path, JSONObject req) {
        JSONObject user = null;
        if (path.startsWith(SIGNED)) {
            user = users.get(req.getString("userid"));
            if (user == null) {
                throw new Fail("unknown user");
            }
            if (user.getIntValue("vipstate") > 0 && LocalDate.now().toString().compareTo(user.getString("vipendtime")) > 0) {
                user.put("vipstate", 0); // membership ran out
            }
        }
        switch (path) {
            case "/AppApi/appbanners":
                return data.getJSONArray("banners");
            case "/AppApi/hometags": {
                JSONArray tags = data.getJSONArray("hometags");
                int size = req.getIntValue("pagesize");
                return size > 0 && size < tags.size() ? tags.subList(0, size) : tags;
            }
            case "/AppApi/hotsearchs": {
                List<Object> hot = new ArrayList<>(data.getJSONArray("hotsearchs"));
                hot.sort(Comparator.comparingInt(h -> ((JSONObject) h).getIntValue("paixv")));
                return hot;
            }
            case "/AppApi/getaphoneyzm":
                return sendCode(req.getString("phone"));
            case "/AppApi/login":
                return login(req.getString("phone"), req.getString("code"), req.getString("yzm"));
            case "/AppApi/iamtourist":
                return newUser(null);
            case SIGNED + "myinfo":
                return user;
            case "/AppApi/verifyApp":
                return verifyApp(req.getString("version"), req.getString("markname"));
            case "/AppApi/html_special_from_zh_word": {
                String page = data.getJSONObject("pages").getString(req.getString("name"));
                return page == null ? "" : page;
            }
            case SIGNED + "feedback": {
                String text = req.getString("feedback");
                if (text == null || text.isBlank()) {
                    throw new Fail("feedback is empty");
                }
                JSONObject f = new JSONObject(true);
                f.put("userid", user.getString("id"));
                f.put("tittle", req.getString("tittle"));
                f.put("feedback", text);
                f.put("ct", LocalDateTime.now().format(TIME));
                feedbacks.add(f);
                return new JSONObject();
            }
            case SIGNED + "payments": {
                List<Object> mine = new ArrayList<>();
                for (int i = paidOrders.size() - 1; i >= 0; i--) {
                    JSONObject o = paidOrders.get(i);
                    if (o.getString("userid").equals(user.getString("id"))) {
                        JSONObject row = new JSONObject(true);
                        row.put("id", o.getString("id"));
                        row.put("paytime", o.getString("paytime"));
                        row.put("paytype", o.getString("paytype"));
                        row.put("realpay", o.getIntValue("realpay"));
                        mine.add(row);
                    }
                }
                return page(mine, req.getIntValue("PAGE"), req.getIntValue("PAGESIZE"));
            }
            case SIGNED + "selectlovingwordsbykeyword": {
                String keyword = req.getString("keyword");
                if (keyword == null || keyword.isBlank()) {
                    throw new Fail("keyword is empty");
                }
                return lovingWords(user, null, keyword.trim());
            }
            case SIGNED + "selectlovingwordsbytag":
                return lovingWords(user, req.getString("tagid"), null);
            case SIGNED + "ketangdata": {
                JSONArray cats = new JSONArray();
                for (Object o : data.getJSONArray("teaching")) {
                    JSONObject cat = new JSONObject(true);
                    cat.put("tagid", ((JSONObject) o).getString("tagid"));
                    cat.put("tagname", ((JSONObject) o).getString("tagname"));
                    JSONArray list = articles.get(cat.getString("tagid"));
                    cat.put("articles", list.subList(0, Math.min(3, list.size())));
                    cats.add(cat);
                }
                return cats;
            }
            case SIGNED + "ketangdata_list": {
                JSONArray list = articles.get(req.getString("tagid"));
                if (list == null) {
                    throw new Fail("unknown tag");
                }
                return page(list, req.getIntValue("PAGE"), req.getIntValue("PAGESIZE"));
            }
            case "/AppApi/chongzhidatas":
                return data.getJSONArray("plans");
            case SIGNED + "yucongzhihuiyuan_zhifubao":
                return newOrder(user, req.getString("czid"), false);
            case SIGNED + "yucongzhihuiyuan_weixin":
                return newOrder(user, req.getString("czid"), true);
            case SIGNED + "selectapayment": {
                JSONObject order = orders.get(req.getString("out_trade_no"));
                if (order == null || !order.getString("userid").equals(user.getString("id"))) {
                    throw new Fail("unknown order");
                }
                JSONObject r = new JSONObject(true);
                r.put("paystatus", order.getIntValue("paystatus"));
                return r;
            }
            default:
                return null;
        }
    }

    private JSONObject sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new Fail("bad phone number");
        }
        String code = String.format("%04d", random.nextInt(10000));
        String cachecode = new BigInteger(64, random).toString(16);
        codes.put(cachecode, new String[] {phone, code});
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        JSONObject r = new JSONObject(true);
        r.put("cachecode", cachecode);
        r.put("yzm", code);
        return r;
    }

    private JSONObject login(String phone, String cachecode, String yzm) {
        String[] issued = codes.get(cachecode);
        if (issued == null || !issued[0].equals(phone) || !issued[1].equals(yzm)) {
            throw new Fail("wrong verification code");
        }
        codes.remove(cachecode);
        String id = phoneUsers.get(phone);
        return id != null ? users.get(id) : newUser(phone);
    }

    private JSONObject newUser(String phone) {
        JSONObject u = new JSONObject(true);
        u.put("id", "u" + (10000 + users.size() + 1));
        u.put("phone", phone);
        u.put("vipstate", 0);
        u.put("wxheadimg", "/img/avatar.png");
        u.put("ct", LocalDateTime.now().format(TIME));
        users.put(u.getString("id"), u);
        if (phone != null) {
            phoneUsers.put(phone, u.getString("id"));
        }
        return u;
    }

    private JSONObject verifyApp(String version, String channel) {
        JSONObject settings = data.getJSONObject("channels").getJSONObject(channel);
        JSONObject r = new JSONObject(true);
        r.put("ISOPEND", settings == null ? 0 : settings.getIntValue("ISOPEND"));
        String newest = release.getString("version");
        if (compareVersions(version, newest) < 0) {
            r.put("DOWNLOADURL", "/files/lovewiki-" + newest + ".apk");
            r.put("UPDATEDATA", release.getString("notes"));
            r.put("ISNEEDDOWNFORCE", release.getBooleanValue("force") ? 1 : 0);
        }
        return r;
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Chat-line entries of a tag item, or those whose title or lines hold the keyword; lines only for VIPs. */
    private JSONArray lovingWords(JSONObject user, String tagid, String keyword) {
        boolean vip = user.getIntValue("vipstate") > 0;
        JSONArray result = new JSONArray();
        for (Object o : data.getJSONArray("lovingwords")) {
            JSONObject entry = (JSONObject) o;
            String lines = String.join("|", entry.getJSONArray("lines").toJavaList(String.class));
            boolean hit = tagid != null ? tagid.equals(entry.getString("tagid"))
                    : entry.getString("title").contains(keyword) || lines.contains(keyword);
            if (hit) {
                JSONObject r = new JSONObject(true);
                r.put("title", entry.getString("title"));
                r.put("loving_callback", vip ? lines : "");
                result.add(r);
            }
        }
        return result;
    }

    /** A paged reply: MAX, MAXPAGE and LIST (the page's array as JSON text); page is 0-based. */
    private JSONObject page(List<Object> all, int page, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.min(Math.max(page, 0) * size, all.size());
        JSONObject r = new JSONObject(true);
        r.put("MAX", all.size());
        r.put("MAXPAGE", (all.size() + size - 1) / size);
        r.put("LIST", JSON.toJSONString(absolute(all.subList(from, Math.min(from + size, all.size())))));
        return r;
    }

    private JSONObject plan(String czid) {
        for (Object o : data.getJSONArray("plans")) {
            if (((JSONObject) o).getString("id").equals(czid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** An unpaid order and what the client hands to the payment SDK; only the payment service pays it. */
    private JSONObject newOrder(JSONObject user, String czid, boolean wx) {
        JSONObject plan = plan(czid);
        if (plan == null) {
            throw new Fail("unknown plan");
        }
        int fee = plan.getIntValue("chongzhi_fee");
        JSONObject order = new JSONObject(true);
        order.put("id", "LW" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq));
        order.put("userid", user.getString("id"));
        order.put("czid", czid);
        order.put("paytype", wx ? "微信" : "支付宝");
        order.put("realpay", fee);
        order.put("paystatus", 0);
        order.put("ct", LocalDateTime.now().format(TIME));
        orders.put(order.getString("id"), order);

        JSONObject r = new JSONObject(true);
        r.put("id", order.getString("id"));
        if (!wx) {
            r.put("body", "out_trade_no=" + order.getString("id") + "&total_amount="
                    + String.format("%d.%02d", fee / 100, fee % 100) + "&subject=" + plan.getString("name"));
            return r;
        }
        r.put("appId", "stand-in-app");
        r.put("partnerId", "stand-in-partner");
        r.put("prepayId", "wx" + new BigInteger(64, random).toString(16));
        r.put("packageValue", "Sign=WXPay");
        r.put("nonceStr", new BigInteger(64, random).toString(16));
        r.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("sign", md5("appid=" + r.getString("appId") + "&noncestr=" + r.getString("nonceStr")
                + "&package=" + r.getString("packageValue") + "&partnerid=" + r.getString("partnerId")
                + "&prepayid=" + r.getString("prepayId") + "&timestamp=" + r.getString("timeStamp")));
        return r;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
