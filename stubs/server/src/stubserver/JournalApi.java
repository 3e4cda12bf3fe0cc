/*
 * Stand-in server, part of StubServer: the endpoints of journals and schedules (agenda), watch lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

class JournalApi implements StubServer.Api {

    static class Journal {
        int id;
        StubServer.User user;
        String content;
        /** The journal's day (midnight) and creation, Unix seconds. */
        long day;
        long createtime;
        List<String> images;
        /** The linked sign-ins as the app sends them: "|id|id|". */
        String attendance;
    }

    static class Agenda {
        int id;
        StubServer.User user;
        String title;
        String content;
        /** Start and end day (midnight, end 0 = none), creation: Unix seconds. */
        long start;
        long end;
        long createtime;
        /** Start and end time of day as "HH:mm" ("" = none). */
        String date;
        String dateEnd;
        List<String> images;
        List<StubServer.User> people;
        JsonArray reply = new JsonArray();
    }

    private final StubServer server;
    private final List<Journal> journals = new ArrayList<>();
    private final List<Agenda> agendas = new ArrayList<>();
    /** Followed user ids by "journal:" or "agenda:" + follower id, in the order followed. */
    private final Map<String, Set<Integer>> follows = new HashMap<>();
    private int lastId;

    JournalApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        if (!path.startsWith("journal/") && !path.startsWith("agenda/") && !path.equals("user/my_agenda")) {
            return null;
        }
        if (path.equals("journal/journaldetail")) {
            Journal j = journal(form.get("journal_id"));
            return j == null ? StubServer.fail(0, "日志不存在") : StubServer.ok("获取成功", journalJson(j));
        }
        if (path.equals("agenda/agendashow")) {
            Agenda a = agenda(form.get("agenda_id"));
            return a == null ? StubServer.fail(0, "日程不存在") : StubServer.ok("获取成功", agendaJson(a));
        }
        if (user == null) {
            return StubServer.fail(0, "请重新登录");
        }
        String kind = path.substring(0, path.indexOf('/'));
        switch (path) {
            case "journal/new_index": {
                // The user's journals; with a start_time, that day's only.
                StubServer.User of = user(form.get("user_id"));
                long day = num(form.get("start_time"));
                List<Journal> list = journals(j -> j.user == of && (day == 0 || j.day == dayStart(day)));
                return withCollect(page(list, form, this::journalJson), user, "journal", of);
            }
            case "journal/search_journal": {
                String type = form.get("select_type");
                List<Journal> list = journals(j -> (j.user == user || visible(user, j.user)) && inDepart(form, j.user)
                        && inRange(form, j.day) && matches(form, "1".equals(type) ? j.content : "2".equals(type) ? names(j.user) : null));
                return page(list, form, this::journalJson);
            }
            case "journal/new_other_journal": {
                long day = dayStart(num(form.get("start_time")));
                return byDepartment(user, form, "journalData", u -> visible(user, u), u -> array(journals(j -> j.user == u && j.day == day), this::journalJson));
            }
            case "journal/journal_auth_depart": {
                JsonArray departments = new JsonArray();
                JsonArray people = new JsonArray();
                for (Map.Entry<StubServer.Department, List<StubServer.User>> e : departments(u -> u != user && visible(user, u)).entrySet()) {
                    departments.add(department(e.getKey()));
                    e.getValue().forEach(u -> people.add(person(u)));
                }
                JsonObject answer = StubServer.ok("获取成功", null);
                answer.add("department", departments);
                answer.add("user", people);
                return answer;
            }
            case "journal/addjournal":
            case "journal/edit": {
                Journal j = path.endsWith("edit") ? journal(form.get("journal_id")) : new Journal();
                if (j == null || j.user != null && j.user != user) {
                    return StubServer.fail(0, j == null ? "日志不存在" : "只能修改自己的日志");
                }
                if (empty(form.get("journal_content"))) {
                    return StubServer.fail(0, "请输入日志内容");
                }
                j.content = form.get("journal_content");
                j.day = dayStart(num(form.get("journal_time")) == 0 ? now() : num(form.get("journal_time")));
                j.images = images(files);
                if (j.user == null) {
                    j.id = ++lastId;
                    j.user = user;
                    j.createtime = now();
                    j.attendance = form.get("attendance_id");
                    journals.add(j);
                    return StubServer.ok("发布成功", null);
                }
                return StubServer.ok("修改成功", null);
            }
            case "journal/attendance_by_journal": {
                Journal j = journal(form.get("journal_id"));
                if (form.containsKey("journal_id") && j == null) {
                    return StubServer.fail(0, "日志不存在");
                }
                return StubServer.ok("获取成功", signIns(j == null ? user : j.user, j));
            }
            case "journal/collect_other_journal":
            case "agenda/collect_other_agenda": {
                StubServer.User of = user(form.get("collect_id"));
                if (of == null || of == user) {
                    return StubServer.fail(0, of == null ? "用户不存在" : "不能关注自己");
                }
                Set<Integer> set = followed(user, kind);
                if ("1".equals(form.get("type"))) {
                    set.add(of.id);
                    return StubServer.ok("关注成功", null);
                }
                set.remove(of.id);
                return StubServer.ok("已取消关注", null);
            }
            case "journal/my_collect":
            case "agenda/my_collect": {
                JsonArray list = new JsonArray();
                for (int id : followed(user, kind)) {
                    list.add(person(user(String.valueOf(id))));
                }
                return StubServer.ok("获取成功", list);
            }
            case "agenda/index":
            case "agenda/agenda_list_new":
            case "agenda/today_agenda":
            case "user/my_agenda": {
                // Those the user (user_id "0" or none: the caller) created or takes part in; with a start_time, that day's only.
                StubServer.User of = "0".equals(form.getOrDefault("user_id", "0")) ? user : user(form.get("user_id"));
                long day = num(form.get("start_time"));
                List<Agenda> list = agendas(a -> takesPart(a, of) && (day == 0 || onDay(a, day)), form.get("time_type"));
                return withCollect(page(list, form, this::agendaJson), user, "agenda", of);
            }
            case "agenda/search_agenda": {
                String type = form.get("select_type");
                List<Agenda> list = agendas(a -> a.user.company.equals(user.company) && inDepart(form, a.user) && inRange(form, a.start)
                        && matches(form, "1".equals(type) ? a.title : "2".equals(type) ? a.content : "3".equals(type) ? names(a.user) : null), "1");
                return page(list, form, this::agendaJson);
            }
            case "agenda/new_other_agenda": {
                long day = num(form.get("start_time"));
                return byDepartment(user, form, "agendaData", u -> u.company.equals(user.company), u -> array(agendas(a -> a.user == u && onDay(a, day), "1"), this::agendaJson));
            }
            case "agenda/createagenda":
            case "agenda/edit": {
                Agenda a = path.endsWith("edit") ? agenda(form.get("agenda_id")) : new Agenda();
                if (a == null || a.user != null && a.user != user) {
                    return StubServer.fail(0, a == null ? "日程不存在" : "只能修改自己创建的日程");
                }
                List<StubServer.User> people = new ArrayList<>();
                for (String id : form.getOrDefault("to_people", "").split("\\|")) {
                    if (user(id) != null && !people.contains(user(id))) {
                        people.add(user(id));
                    }
                }
                String refusal = empty(form.get("title")) ? "请填写日程标题" : empty(form.get("content")) ? "请填写日程内容"
                        : people.isEmpty() ? "请选择参与人员" : num(form.get("processing_times")) == 0 ? "请选择开始日期"
                        : empty(form.get("processing_date")) ? "请选择开始时间" : null;
                if (refusal != null) {
                    return StubServer.fail(0, refusal);
                }
                a.title = form.get("title");
                a.content = form.get("content");
                a.people = people;
                a.start = dayStart(num(form.get("processing_times")));
                a.end = num(form.get("processing_times_end")) == 0 ? 0 : dayStart(num(form.get("processing_times_end")));
                a.date = hourMinute(form.get("processing_date"));
                a.dateEnd = hourMinute(form.get("processing_date_end"));
                a.images = images(files);
                if (a.user == null) {
                    a.id = ++lastId;
                    a.user = user;
                    a.createtime = now();
                    agendas.add(a);
                    return StubServer.ok("创建日程成功", null);
                }
                return StubServer.ok("日程修改成功", null);
            }
            case "agenda/agenda_reply": {
                Agenda a = agenda(form.get("agenda_id"));
                if (a == null || empty(form.get("content"))) {
                    return StubServer.fail(0, a == null ? "日程不存在" : "请输入回复内容");
                }
                JsonObject o = new JsonObject();
                o.addProperty("username", user.username);
                o.addProperty("content", form.get("content"));
                o.addProperty("createtime", now());
                a.reply.add(o);
                return StubServer.ok("回复成功", null);
            }
            default:
                return null;
        }
    }

    /** The journals kept by the filter, newest day first, then newest written first. */
    private List<Journal> journals(Predicate<Journal> keep) {
        List<Journal> list = new ArrayList<>();
        for (Journal j : journals) {
            if (keep.test(j)) {
                list.add(j);
            }
        }
        list.sort(Comparator.comparingLong((Journal j) -> j.day).thenComparingLong(j -> j.createtime).reversed());
        return list;
    }

    /**
     * The schedules kept by the filter. time_type "2" (即将截止): those not over yet, the soonest
     * ending first; otherwise newest start first, then newest created first.
     */
    private List<Agenda> agendas(Predicate<Agenda> keep, String timeType) {
        List<Agenda> list = new ArrayList<>();
        long today = dayStart(now());
        for (Agenda a : agendas) {
            if (keep.test(a) && (!"2".equals(timeType) || lastDay(a) >= today)) {
                list.add(a);
            }
        }
        if ("2".equals(timeType)) {
            list.sort(Comparator.comparingLong(this::lastDay).thenComparingLong(a -> a.start));
        } else {
            list.sort(Comparator.comparingLong((Agenda a) -> a.start).thenComparingLong(a -> a.createtime).reversed());
        }
        return list;
    }

    private long lastDay(Agenda a) {
        return Math.max(a.start, a.end);
    }

    /** Whether the schedule runs on the day of this time (Unix seconds). */
    private boolean onDay(Agenda a, long time) {
        long day = dayStart(time);
        return a.start <= day && lastDay(a) >= day;
    }

    private boolean takesPart(Agenda a, StubServer.User u) {
        return a.user == u || a.people.contains(u);
    }

    /** Journals: the same company, and the whole company for journal_role 1, else one's department. */
    private boolean visible(StubServer.User me, StubServer.User u) {
        return u.company.equals(me.company) && (me.journal_role == 1 || u.d_id == me.d_id);
    }

    /** The watched users (form user_id "1,2") the filter lets through, grouped by department. */
    private JsonObject byDepartment(StubServer.User me, Map<String, String> form, String key,
                                    Predicate<StubServer.User> allowed, Function<StubServer.User, JsonArray> entries) {
        List<String> ids = Arrays.asList(form.getOrDefault("user_id", "").split(","));
        JsonArray groups = new JsonArray();
        for (Map.Entry<StubServer.Department, List<StubServer.User>> e : departments(u -> u != me && ids.contains(String.valueOf(u.id)) && allowed.test(u)).entrySet()) {
            JsonArray data = new JsonArray();
            e.getValue().forEach(u -> data.addAll(entries.apply(u)));
            JsonObject o = department(e.getKey());
            o.add(key, data);
            groups.add(o);
        }
        JsonObject answer = StubServer.ok("获取成功", null);
        answer.add("department", groups);
        return answer;
    }

    /** The departments in order, each with its users that the filter keeps; departments left empty are left out. */
    private Map<StubServer.Department, List<StubServer.User>> departments(Predicate<StubServer.User> keep) {
        Map<StubServer.Department, List<StubServer.User>> map = new LinkedHashMap<>();
        for (StubServer.Department d : server.departments) {
            for (StubServer.User u : server.users) {
                if (u.d_id == d.id && keep.test(u)) {
                    map.computeIfAbsent(d, k -> new ArrayList<>()).add(u);
                }
            }
        }
        return map;
    }

    private static JsonObject department(StubServer.Department d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        return o;
    }

    /** The user's sign-ins of today, or those linked to the journal, grouped by attendance kind. */
    private JsonArray signIns(StubServer.User u, Journal j) {
        long today = dayStart(now());
        Map<String, JsonArray> kinds = new LinkedHashMap<>();
        for (JsonObject s : server.sign.signsOf(u.id, j == null ? today : 0, j == null ? today + 86400 : Long.MAX_VALUE)) {
            if (j == null || j.attendance != null && j.attendance.contains("|" + s.get("attendance_id").getAsString() + "|")) {
                kinds.computeIfAbsent(s.get("attendance_kind").getAsString(), k -> new JsonArray()).add(s);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : kinds.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("attendance_kind", e.getKey());
            o.add("attendance_list", e.getValue());
            list.add(o);
        }
        return list;
    }

    private static <T> JsonArray array(List<T> list, Function<T, JsonObject> json) {
        JsonArray array = new JsonArray();
        for (T t : list) {
            array.add(json.apply(t));
        }
        return array;
    }

    /** Page page_index (from 1) of the list, 10 a page. */
    private static <T> JsonObject page(List<T> list, Map<String, String> form, Function<T, JsonObject> json) {
        int page = Math.max(1, (int) num(form.get("page_index")));
        return StubServer.ok("获取成功", array(list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)), json));
    }

    /** The ids of the users whose journals or schedules (kind) this user follows. */
    private Set<Integer> followed(StubServer.User u, String kind) {
        return follows.computeIfAbsent(kind + ":" + u.id, k -> new LinkedHashSet<>());
    }

    private JsonObject withCollect(JsonObject answer, StubServer.User me, String kind, StubServer.User of) {
        boolean followed = of != null && followed(me, kind).contains(of.id);
        answer.addProperty("collect", followed ? 1 : 0);
        return answer;
    }

    private JsonObject journalJson(Journal j) {
        JsonObject o = new JsonObject();
        o.addProperty("journal_id", j.id);
        o.addProperty("u_id", j.user.id);
        o.addProperty("name", server.departmentName(j.user.d_id));
        o.addProperty("username", j.user.username);
        o.addProperty("journal_content", j.content);
        o.add("journal_image", strings(j.images));
        o.addProperty("createtime", j.createtime);
        o.addProperty("journalTime", j.day);
        return o;
    }

    private JsonObject agendaJson(Agenda a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("agenda_id", a.id);
        o.addProperty("user_id", a.user.id);
        o.addProperty("username", a.user.username);
        o.addProperty("title", a.title);
        o.addProperty("content", a.content);
        o.add("content_image", strings(a.images));
        o.addProperty("createtime", a.createtime);
        o.addProperty("processing_times", String.valueOf(a.start));
        o.addProperty("processing_times_end", a.end == 0 ? "" : String.valueOf(a.end));
        o.addProperty("processing_date", a.date);
        o.addProperty("processing_date_end", a.dateEnd);
        o.addProperty("is_read", 0);
        JsonArray people = new JsonArray();
        for (StubServer.User u : a.people) {
            JsonObject p = person(u);
            p.addProperty("id", String.valueOf(u.id));
            p.addProperty("d_id", String.valueOf(u.d_id));
            people.add(p);
        }
        o.add("to_people", people);
        o.add("reply", a.reply);
        return o;
    }

    /** A person as the lists show one: name is the department's name, username the person's. */
    private JsonObject person(StubServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("d_id", u.d_id);
        o.addProperty("name", server.departmentName(u.d_id));
        o.addProperty("username", u.username);
        o.addProperty("head_photo", u.head_photo);
        return o;
    }

    private String names(StubServer.User u) {
        return u.name + " " + u.username;
    }

    /** select_depart "|1|3|" holds the author's department. */
    private boolean inDepart(Map<String, String> form, StubServer.User u) {
        return form.getOrDefault("select_depart", "").contains("|" + u.d_id + "|");
    }

    /** time_select "1": start_time <= time < end_time. */
    private boolean inRange(Map<String, String> form, long time) {
        return !"1".equals(form.get("time_select")) || time >= num(form.get("start_time")) && time < num(form.get("end_time"));
    }

    /** An empty select_value matches all; otherwise the searched text must contain it. */
    private boolean matches(Map<String, String> form, String text) {
        String value = form.get("select_value");
        return empty(value) || text != null && text.contains(value);
    }

    private Journal journal(String id) {
        for (Journal j : journals) {
            if (String.valueOf(j.id).equals(id)) {
                return j;
            }
        }
        return null;
    }

    private Agenda agenda(String id) {
        for (Agenda a : agendas) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    private StubServer.User user(String id) {
        for (StubServer.User u : server.users) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static List<String> images(Map<String, List<String>> files) {
        return files.getOrDefault("image[]", new ArrayList<>());
    }

    private static JsonArray strings(List<String> list) {
        JsonArray array = new JsonArray();
        for (String s : list) {
            array.add(s);
        }
        return array;
    }

    /** "9:5" as the app sends it becomes "09:05"; empty stays "". */
    private static String hourMinute(String s) {
        if (empty(s)) {
            return "";
        }
        String[] hm = s.split(":");
        return String.format("%02d:%02d", Integer.parseInt(hm[0].trim()), Integer.parseInt(hm[1].trim()));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long num(String s) {
        return empty(s) ? 0 : Long.parseLong(s.trim());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Midnight (this machine's zone, as the app's) of the day of this time, Unix seconds. */
    private static long dayStart(long time) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochSecond(time).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }
}
