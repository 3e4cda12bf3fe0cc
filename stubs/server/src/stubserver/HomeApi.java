/*
 * Stand-in server, part of StubServer: the endpoints of the home tab: banners, notices and news of each kind, duty roster, toolbox roles.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class HomeApi implements StubServer.Api {

    /** A news entry of a kind (notice, file, status, party, law, rule); a notice reaches its recipients and, shared, its author's company. */
    static class Item {
        int id;
        String kind;
        StubServer.User author;
        String title;
        String text;
        long createtime;
        boolean share = true;
        Set<String> to = new HashSet<>();
        List<String> images = new ArrayList<>();
        List<String> enclosure = new ArrayList<>();
        Set<Integer> readers = new HashSet<>();
    }

    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** List and detail paths by kind. */
    private static final Map<String, String> KINDS = new HashMap<>();

    static {
        String[] paths = {"notice", "news/important_info", "file", "news/get_important_file", "file", "news/important_file_info",
                "status", "news/get_work_dynamics", "status", "news/work_dynamics_info", "party", "news/get_party_garden",
                "party", "news/party_garden_info", "law", "news/get_laws_regulations", "law", "news/laws_regulations_info",
                "rule", "news/get_rules_regulations", "rule", "news/rules_regulations_info"};
        for (int i = 0; i < paths.length; i += 2) {
            KINDS.put(paths[i + 1], paths[i]);
        }
    }

    private final StubServer server;
    /** Oldest first; filled from the seed on the first call (the seed is read after the Apis are made). */
    private List<Item> items;
    private int lastId;

    HomeApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        JsonObject home = server.seed.getAsJsonObject("home");
        if (items == null) {
            items = new ArrayList<>();
            for (JsonElement e : home.getAsJsonArray("news")) {
                JsonObject o = e.getAsJsonObject();
                Item n = add(o.get("kind").getAsString(), userById(o.get("user_id").getAsInt()), o.get("title").getAsString(), o.get("text").getAsString());
                n.createtime = o.get("createtime").getAsLong();
                if (o.has("enclosure")) {
                    o.getAsJsonArray("enclosure").forEach(x -> n.enclosure.add(x.getAsString()));
                }
            }
            items.sort(Comparator.comparingLong(n -> n.createtime));
        }
        switch (path) {
            case "publics/get_banner": {
                JsonArray list = new JsonArray();
                for (JsonElement e : home.getAsJsonArray("banners")) {
                    JsonObject o = new JsonObject();
                    o.add("id", e.getAsJsonObject().get("id"));
                    o.add("image_url", e.getAsJsonObject().get("image_url"));
                    list.add(o);
                }
                JsonObject answer = StubServer.ok("获取成功", null);
                answer.add("banner_list", list);
                return answer;
            }
            case "publics/banner_info":
                for (JsonElement e : home.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("id").getAsString().equals(form.get("id"))) {
                        JsonObject answer = StubServer.ok("获取成功", null);
                        answer.add("banner_info", article(userById(b.get("user_id").getAsInt()), b.get("title").getAsString(),
                                b.get("createtime").getAsLong(), b.get("content").toString()));
                        return answer;
                    }
                }
                return StubServer.fail(0, "新闻不存在");
            case "dutylist/timeshow": {
                JsonArray days = new JsonArray();
                for (int i = 0; i < 7; i++) {
                    LocalDate d = LocalDate.now().plusDays(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("times", d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                    o.addProperty("china_weeks", WEEKS[d.getDayOfWeek().getValue() - 1]);
                    o.addProperty("china_times", d.getMonthValue() + "月" + d.getDayOfMonth() + "日");
                    days.add(o);
                }
                return StubServer.ok("获取成功", days);
            }
            case "dutylist/dutyshow":
                return duty(home, form.get("times"));
            default:
                break;
        }
        if (!path.startsWith("news/") && !path.equals("publics/task_list") && !path.equals("publics/get_user_role")) {
            return null;
        }
        if (user == null) {
            return StubServer.fail(0, "请重新登录");
        }
        String kind = KINDS.get(path);
        if (kind != null && path.contains("info")) {
            Item n = items.stream().filter(x -> x.kind.equals(kind) && String.valueOf(x.id).equals(form.get("id")) && visible(x, user))
                    .findFirst().orElse(null);
            if (n == null) {
                return StubServer.fail(0, "内容不存在");
            }
            n.readers.add(user.id);
            JsonArray content = new JsonArray();
            content.add(block("text", n.text));
            for (String image : n.images) {
                content.add(block("image", image));
            }
            JsonObject o = article(n.author, n.title, n.createtime, content.toString());
            JsonArray enclosure = new JsonArray();
            n.enclosure.forEach(enclosure::add);
            o.add("enclosure", enclosure);
            return StubServer.ok("获取成功", o);
        }
        if (kind != null) {
            return list(x -> x.kind.equals(kind), form);
        }
        Predicate<Item> notice = x -> x.kind.equals("notice") && visible(x, user);
        switch (path) {
            case "publics/task_list": {
                JsonArray list = new JsonArray();
                server.task.pendingOf(user).forEach(list::add);
                return StubServer.ok("获取成功", list);
            }
            case "publics/get_user_role": {
                JsonObject auth = new JsonObject();
                for (String role : new String[]{"clock_role", "attendance_role", "trail_role"}) {
                    auth.addProperty(role, 0);
                    for (JsonElement e : home.getAsJsonArray("roles")) {
                        if (e.getAsJsonObject().get("user_id").getAsInt() == user.id) {
                            auth.add(role, e.getAsJsonObject().get(role));
                        }
                    }
                }
                JsonObject answer = StubServer.ok("获取成功", null);
                answer.add("auth", auth);
                return answer;
            }
            case "news/get_important_notice":
                return list(notice, new HashMap<>());
            case "news/get_more_important_notice":
                return list("1".equals(form.get("type")) ? notice.and(x -> x.author == user) : notice, form);
            case "news/unread_news":
                return list(notice.and(x -> !x.readers.contains(user.id)), form);
            case "news/search_notice": {
                String value = form.getOrDefault("select_value", "");
                Set<String> departs = ids(form.get("select_depart"));
                boolean time = "1".equals(form.get("time_select"));
                return list(notice.and(x -> value.isEmpty()
                        || ("1".equals(form.get("select_type")) ? x.title : x.author.name + x.author.username).contains(value))
                        .and(x -> departs.isEmpty() || departs.contains(String.valueOf(x.author.d_id)))
                        .and(x -> !time || x.createtime >= Long.parseLong(form.get("start_time")) && x.createtime <= Long.parseLong(form.get("end_time"))), form);
            }
            case "news/create_notice": {
                String title = form.get("title");
                String text = form.get("content");
                boolean share = !"0".equals(form.get("share"));
                Set<String> to = ids(form.get("forwarding_people"));
                if (blank(title) || blank(text) || !share && to.isEmpty()) {
                    return StubServer.fail(0, blank(title) ? "请填写通知标题" : blank(text) ? "请填写通知内容" : "请选择发送人员");
                }
                Item n = add("notice", user, title, text);
                n.share = share;
                n.to = to;
                n.images = files.getOrDefault("image[]", new ArrayList<>());
                n.readers.add(user.id);
                return StubServer.ok("发布成功", null);
            }
            default:
                return null;
        }
    }

    private Item add(String kind, StubServer.User author, String title, String text) {
        Item n = new Item();
        n.id = ++lastId;
        n.kind = kind;
        n.author = author;
        n.title = title;
        n.text = text;
        n.createtime = System.currentTimeMillis() / 1000;
        items.add(n);
        return n;
    }

    /** Other kinds are open to all; a notice to its author, its recipients and, shared, its author's company. */
    private static boolean visible(Item n, StubServer.User u) {
        return !n.kind.equals("notice") || n.author == u || n.to.contains(String.valueOf(u.id)) || n.share && n.author.company.equals(u.company);
    }

    /** One page (page_index, 10 a page) of the entries kept, newest first. */
    private JsonObject list(Predicate<Item> keep, Map<String, String> form) {
        int page = Integer.parseInt(form.getOrDefault("page_index", "1"));
        JsonArray rows = new JsonArray();
        int skip = (page - 1) * 10;
        for (int i = items.size() - 1; i >= 0 && rows.size() < 10; i--) {
            Item n = items.get(i);
            if (keep.test(n) && skip-- <= 0) {
                JsonObject o = article(n.author, n.title, n.createtime, null);
                o.addProperty("id", n.id);
                o.addProperty("image", n.images.isEmpty() ? "" : n.images.get(0));
                o.addProperty("not_read_count", n.to.stream().filter(id -> !n.readers.contains(Integer.parseInt(id))).count());
                rows.add(o);
            }
        }
        return StubServer.ok("获取成功", rows);
    }

    /** The day's roster by weekday: leaders, then the people on duty by department. */
    private JsonObject duty(JsonObject home, String times) {
        if (blank(times)) {
            return StubServer.fail(0, "请选择日期");
        }
        int week = Instant.ofEpochSecond(Long.parseLong(times)).atZone(ZoneId.systemDefault()).getDayOfWeek().getValue();
        JsonArray leads = new JsonArray();
        JsonArray info = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("duty")) {
            JsonObject day = e.getAsJsonObject();
            if (day.get("week").getAsInt() != week) {
                continue;
            }
            day.getAsJsonArray("leads").forEach(id -> leads.add(person(userById(id.getAsInt()))));
            for (StubServer.Department d : server.departments) {
                JsonArray people = new JsonArray();
                for (JsonElement id : day.getAsJsonArray("people")) {
                    if (userById(id.getAsInt()).d_id == d.id) {
                        people.add(person(userById(id.getAsInt())));
                    }
                }
                if (people.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("depart_name", d.name);
                    o.add("depart_people", people);
                    info.add(o);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("duty_leads", leads);
        data.add("duty_info", info);
        return StubServer.ok("获取成功", data);
    }

    /** name is the author's department, username the author's. */
    private JsonObject article(StubServer.User author, String title, long createtime, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("username", author.username);
        o.addProperty("createtime", createtime);
        o.addProperty("content", content);
        o.addProperty("name", server.departmentName(author.d_id));
        return o;
    }

    private static JsonObject person(StubServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile_phone", u.login_id);
        o.addProperty("username", u.username);
        return o;
    }

    /** A paragraph of content: [{"type","value"}]. */
    private static JsonArray block(String type, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("value", value);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private StubServer.User userById(int id) {
        return server.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    /** "|2|3|" -> {"2", "3"}. */
    private static Set<String> ids(String ids) {
        Set<String> set = new HashSet<>();
        for (String id : (ids == null ? "" : ids).split("\\|")) {
            if (!id.isEmpty()) {
                set.add(id);
            }
        }
        return set;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
