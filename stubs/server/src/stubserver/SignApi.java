/*
 * Stand-in server, part of StubServer: the endpoints of sign-ins, clock in/out, sign history and feed, map points and trajectories.
 * Clock records, sign-ins and uploaded map points live in memory; the attendance kinds are the seed's "sign" key.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SignApi implements StubServer.Api {

    /** A clock in (type "1") or out ("2"), a sign-in, or an uploaded fix: who, when (Unix seconds) and the rest. */
    private static class Rec {
        int id;
        StubServer.User user;
        long time;
        String type;
        String lng;
        String lat;
        String place;
        String description;
        List<String> images;
    }

    private final StubServer server;
    private final List<Rec> clocks = new ArrayList<>();
    private final List<Rec> signs = new ArrayList<>();
    private final List<Rec> points = new ArrayList<>();

    SignApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        switch (path) {
            case "attendance/attendace_type":
                return StubServer.ok("获取成功", kinds());
            case "attendance/get_index_attendance":
                return StubServer.ok("获取成功", page(signsOfIds(form.get("user_id")), "1", 2));
            case "attendance/get_more_attendance":
                return StubServer.ok("获取成功", page(signsOfIds(form.get("user_id")), form.get("page_index"), 10));
            case "trail/trail_peoples":
                return trailPeoples(num(form.get("depart_id")), num(form.get("time")), num(form.get("end_time")));
            case "clock/clock_info":
                if (form.containsKey("id")) {
                    return clockInfoOf(num(form.get("id")));
                }
        }
        if (!Arrays.asList("clock/is_clock", "clock/clock", "clock/clock_info", "clock/clock_show", "attendance/add_attendace",
                "attendance/attendance_list", "attendance/other_attendance", "mappoint/map_point", "trail/trail_depart",
                "trail/date_trail").contains(path)) {
            return null;
        }
        if (user == null) {
            return StubServer.fail(0, "请重新登录");
        }
        switch (path) {
            case "clock/is_clock": {
                JsonObject data = new JsonObject();
                data.addProperty("startwork", onDuty(user) ? 1 : 2);
                return StubServer.ok("获取成功", data);
            }
            case "clock/clock":
                return clock(user, form);
            case "clock/clock_info":
                return clockInfo(user, num(form.get("start_time")));
            case "clock/clock_show":
                return byDepartment(user, clocks, num(form.get("start_time")), num(form.get("start_time")) + 86400, "clock_id");
            case "attendance/add_attendace":
                return addSign(user, form, files.get("image[]"));
            case "attendance/attendance_list": {
                List<JsonObject> list = new ArrayList<>();
                for (Rec s : of(signs, form.get("user_id"), num(form.get("start_time")), num(form.get("end_time")))) {
                    list.add(signJson(s));
                }
                return StubServer.ok("获取成功", page(list, form.get("page_index"), 10));
            }
            case "attendance/other_attendance":
                return byDepartment(user, signs, num(form.get("start_time")), num(form.get("end_time")), "user_id");
            case "mappoint/map_point": {
                Rec p = rec(user, num(form.get("createtime")));
                p.lng = form.get("longitude");
                p.lat = form.get("latitude");
                if (p.time == 0 || p.lng == null || p.lat == null) {
                    return StubServer.fail(0, "位置信息不完整");
                }
                points.add(p);
                return StubServer.ok("上传成功", null);
            }
            case "trail/trail_depart": {
                JsonArray data = new JsonArray();
                for (StubServer.Department d : departments(user)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", d.name);
                    o.addProperty("depart_id", d.id);
                    data.add(o);
                }
                return StubServer.ok("获取成功", data);
            }
            default: { // trail/date_trail
                JsonArray data = new JsonArray();
                for (Rec p : of(points, form.get("user_id"), num(form.get("time")), num(form.get("end_time")))) {
                    data.add(pointJson(p));
                }
                return StubServer.ok("获取成功", data);
            }
        }
    }

    /**
     * This user's sign-ins with from <= attendace_time < to, newest first, as the sign lists show
     * them (with attendance_id), once per kind of the sign with that kind's name in attendance_kind.
     */
    List<JsonObject> signsOf(int userId, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (Rec s : of(signs, String.valueOf(userId), from, to)) {
            for (JsonElement kind : signJson(s).getAsJsonArray("attendace_type")) {
                JsonObject o = signJson(s);
                o.add("attendance_kind", kind.getAsJsonObject().get("attendance_kind"));
                list.add(o);
            }
        }
        return list;
    }

    /** On duty when the user's last clock was a clock in. */
    private boolean onDuty(StubServer.User user) {
        List<Rec> own = of(clocks, user);
        return !own.isEmpty() && "1".equals(own.get(own.size() - 1).type);
    }

    private JsonObject clock(StubServer.User user, Map<String, String> form) {
        String type = form.get("clock_type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return StubServer.fail(0, "打卡类型错误");
        }
        if (onDuty(user) == "1".equals(type)) {
            return StubServer.fail(0, onDuty(user) ? "您已上班打卡" : "您还没有上班打卡");
        }
        Rec c = rec(user, num(form.get("clock_time")));
        c.type = type;
        c.place = form.get("clock_city");
        String[] loglat = String.valueOf(form.get("clock_loglat")).split(",");
        c.lng = loglat[0];
        c.lat = loglat.length > 1 ? loglat[1] : "";
        clocks.add(c);
        return StubServer.ok("打卡成功", null);
    }

    /** The clock ins (start_info) and outs (end_info) of this user in the day that starts at dayStart. */
    private JsonObject clockInfo(StubServer.User user, long dayStart) {
        JsonArray start = new JsonArray();
        JsonArray end = new JsonArray();
        for (Rec c : of(clocks, String.valueOf(user.id), dayStart, dayStart + 86400)) {
            JsonObject o = new JsonObject();
            o.addProperty("time", String.valueOf(c.time));
            o.addProperty("city", c.place);
            ("1".equals(c.type) ? start : end).add(o);
        }
        JsonObject data = new JsonObject();
        data.add("start_info", start);
        data.add("end_info", end);
        return StubServer.ok("获取成功", data);
    }

    /** One clock record's detail: all clock records of its owner on its day. */
    private JsonObject clockInfoOf(long id) {
        for (Rec c : clocks) {
            if (c.id == id) {
                ZoneId zone = ZoneId.systemDefault();
                return clockInfo(c.user, Instant.ofEpochSecond(c.time).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond());
            }
        }
        return StubServer.fail(0, "打卡记录不存在");
    }

    /**
     * The caller's colleagues (himself left out) with records in [from, to), grouped by department:
     * {"department":[{"name","otherData":[{idKey,"username"}]}]}; idKey is "clock_id" (their first
     * record that day) or "user_id".
     */
    private JsonObject byDepartment(StubServer.User user, List<Rec> records, long from, long to, String idKey) {
        JsonArray department = new JsonArray();
        for (StubServer.Department d : departments(user)) {
            JsonArray people = new JsonArray();
            for (StubServer.User u : server.users) {
                List<Rec> own = of(records, String.valueOf(u.id), from, to);
                if (u.d_id == d.id && u != user && u.company.equals(user.company) && !own.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty(idKey, idKey.equals("user_id") ? u.id : own.get(own.size() - 1).id);
                    o.addProperty("username", u.username);
                    people.add(o);
                }
            }
            if (people.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("name", d.name);
                o.add("otherData", people);
                department.add(o);
            }
        }
        JsonObject answer = StubServer.ok("获取成功", null);
        answer.add("department", department);
        return answer;
    }

    private JsonObject addSign(StubServer.User user, Map<String, String> form, List<String> images) {
        Rec s = rec(user, num(form.get("attendace_time")));
        s.place = form.get("attendace_address");
        if (s.time == 0 || s.place == null || s.place.trim().isEmpty()) {
            return StubServer.fail(0, "签到时间或地址不能为空");
        }
        if (images == null || images.isEmpty()) {
            return StubServer.fail(0, "请添加签到图片");
        }
        String[] loglat = String.valueOf(form.get("attendace_loglat")).split(",");
        s.lng = loglat[0];
        s.lat = loglat.length > 1 ? loglat[1] : "";
        s.type = form.get("attendace_type") == null ? "|1|" : form.get("attendace_type");
        s.description = form.get("attendace_description");
        s.images = images;
        signs.add(s);
        return StubServer.ok("签到成功", null);
    }

    /** Every department's people with their last fix in [from, to); those without one have empty coordinates. */
    private JsonObject trailPeoples(long departId, long from, long to) {
        JsonArray data = new JsonArray();
        for (StubServer.User u : server.users) {
            if (u.d_id == departId) {
                List<Rec> own = of(points, String.valueOf(u.id), from, to);
                Rec last = own.isEmpty() ? rec(u, 0) : own.get(0);
                JsonObject o = pointJson(last);
                o.addProperty("user_id", String.valueOf(u.id));
                if (own.isEmpty()) {
                    o.addProperty("createtime", "");
                    o.addProperty("latitude", "");
                    o.addProperty("longitude", "");
                }
                data.add(o);
            }
        }
        return StubServer.ok("获取成功", data);
    }

    /** Sign-ins of the users in the comma list ids (all users when it is empty), newest first. */
    private List<JsonObject> signsOfIds(String ids) {
        List<String> wanted = ids == null || ids.trim().isEmpty() ? null : Arrays.asList(ids.split(","));
        List<JsonObject> list = new ArrayList<>();
        for (Rec s : newest(signs)) {
            if (wanted == null || wanted.contains(String.valueOf(s.user.id))) {
                list.add(signJson(s));
            }
        }
        return list;
    }

    private JsonObject signJson(Rec s) {
        JsonObject o = new JsonObject();
        o.addProperty("attendance_id", s.id);
        o.addProperty("username", s.user.username);
        o.addProperty("name", server.departmentName(s.user.d_id));
        o.addProperty("attendace_address", s.place);
        o.addProperty("attendace_time", String.valueOf(s.time));
        o.addProperty("attendace_description", s.description);
        JsonArray types = new JsonArray();
        for (JsonElement k : kinds()) {
            if (s.type.contains("|" + k.getAsJsonObject().get("id").getAsInt() + "|")) {
                JsonObject t = new JsonObject();
                t.add("attendance_kind", k.getAsJsonObject().get("attendance_kind"));
                types.add(t);
            }
        }
        o.add("attendace_type", types);
        JsonArray images = new JsonArray();
        s.images.forEach(images::add);
        o.add("attendace_image", images);
        return o;
    }

    private JsonArray kinds() {
        return server.seed.getAsJsonObject("sign").getAsJsonArray("attendance_kinds");
    }

    private static JsonObject pointJson(Rec p) {
        JsonObject o = new JsonObject();
        o.addProperty("username", p.user.username);
        o.addProperty("createtime", String.valueOf(p.time));
        o.addProperty("latitude", p.lat);
        o.addProperty("longitude", p.lng);
        return o;
    }

    /** The departments that have people of this user's company. */
    private List<StubServer.Department> departments(StubServer.User user) {
        List<StubServer.Department> list = new ArrayList<>();
        for (StubServer.Department d : server.departments) {
            for (StubServer.User u : server.users) {
                if (u.d_id == d.id && u.company.equals(user.company) && !list.contains(d)) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    private Rec rec(StubServer.User user, long time) {
        Rec r = new Rec();
        r.id = clocks.size() + signs.size() + points.size() + 1;
        r.user = user;
        r.time = time;
        return r;
    }

    private static List<Rec> of(List<Rec> records, StubServer.User user) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : records) {
            if (r.user == user) {
                list.add(r);
            }
        }
        return list;
    }

    /** The records of the user with this id in [from, to), newest first. */
    private static List<Rec> of(List<Rec> records, String userId, long from, long to) {
        List<Rec> list = newest(records);
        list.removeIf(r -> !String.valueOf(r.user.id).equals(userId) || !within(r, from, to));
        return list;
    }

    private static List<Rec> newest(List<Rec> records) {
        List<Rec> list = new ArrayList<>(records);
        list.sort(Comparator.comparingLong((Rec r) -> r.time).thenComparingInt(r -> r.id).reversed());
        return list;
    }

    private static boolean within(Rec r, long from, long to) {
        return r.time >= from && r.time < to;
    }

    /** Page page_index (from 1) of size records. */
    private static JsonArray page(List<JsonObject> list, String pageIndex, int size) {
        JsonArray data = new JsonArray();
        int from = (int) Math.max(0, (Math.max(1, num(pageIndex)) - 1) * size);
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            data.add(list.get(i));
        }
        return data;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
