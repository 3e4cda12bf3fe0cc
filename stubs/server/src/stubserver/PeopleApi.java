/*
 * Stand-in server, part of StubServer: the endpoints of people: user lists by department, custom groups, appraisal items and assessments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PeopleApi implements StubServer.Api {

    private final StubServer server;
    /** Custom groups: id, owner, group_name, users (ids). */
    private final List<JsonObject> groups = new ArrayList<>();
    /** Stored assessment entries, one per scored item, oldest first. */
    private final List<JsonObject> scores = new ArrayList<>();
    private int lastGroupId;
    private int lastScoreId;

    PeopleApi(StubServer server) {
        this.server = server;
    }

    /** The assessed user's points: the signed sum of the stored entries. */
    int pointsOf(StubServer.User u) {
        double sum = 0;
        for (JsonObject s : scoresOf(u)) {
            sum += signed(s);
        }
        return (int) Math.round(sum);
    }

    /** The user's score entries, newest first (appraise_people_id, task_title, appraise_title, appraise_details, people_score_type, appraise_people_score, createtime). */
    List<JsonObject> scoresOf(StubServer.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : scores) {
            if (s.get("user_id").getAsInt() == u.id) {
                list.add(0, s);
            }
        }
        return list;
    }

    /** The score entry with this appraise_people_id, or null. */
    JsonObject score(int appraisePeopleId) {
        for (JsonObject s : scores) {
            if (s.get("appraise_people_id").getAsInt() == appraisePeopleId) {
                return s;
            }
        }
        return null;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        switch (path) {
            case "publics/get_user_list":
                return userList(false);
            case "publics/appraise_user_list":
                return userList(true);
            case "appraise/appraise_list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : server.seed.getAsJsonArray("appraise_items")) {
                    int d = e.getAsJsonObject().get("visible_department").getAsInt();
                    if (d == 0 || String.valueOf(d).equals(form.get("depart_id"))) {
                        list.add(e);
                    }
                }
                return StubServer.ok("获取成功", list);
            }
            case "appraise/appraise_info": {
                JsonObject item = item(form.get("appraise_id"));
                return item == null ? StubServer.fail(0, "考核项不存在") : StubServer.ok("获取成功", item);
            }
            case "appraise/appraise_peoples": {
                JsonArray list = new JsonArray();
                for (StubServer.User u : server.task.people(form.get("task_id"))) {
                    list.add(person(u));
                }
                return StubServer.ok("获取成功", list);
            }
            case "appraise/appraise_task": {
                JsonArray list = new JsonArray();
                for (JsonObject s : scores) {
                    if (s.get("task_id").getAsString().equals(form.get("task_id")) && s.get("user_id").getAsString().equals(form.get("user_id"))) {
                        list.add(s);
                    }
                }
                return StubServer.ok("获取成功", list);
            }
            default:
                break;
        }
        if (!path.matches("publics/(get|add|edit|del)_group|appraise/appraise_(add|again)")) {
            return null;
        }
        if (user == null) {
            return StubServer.fail(0, "请重新登录");
        }
        switch (path) {
            case "publics/get_group": {
                JsonArray list = new JsonArray();
                for (JsonObject g : groups) {
                    if (g.get("owner").getAsInt() == user.id) {
                        list.add(groupData(g));
                    }
                }
                return StubServer.ok("获取成功", list);
            }
            case "publics/add_group":
            case "publics/edit_group": {
                JsonObject g = path.endsWith("add_group") ? new JsonObject() : group(user, form.get("id"));
                if (g == null) {
                    return StubServer.fail(0, "群组不存在");
                }
                String name = form.get("group_name");
                if (name == null || name.trim().isEmpty()) {
                    return StubServer.fail(0, "请输入群组名称");
                }
                if (!g.has("id")) {
                    g.addProperty("id", ++lastGroupId);
                    g.addProperty("owner", user.id);
                    groups.add(g);
                }
                g.addProperty("group_name", name);
                g.addProperty("users", form.get("group_users"));
                return StubServer.ok("保存成功", null);
            }
            case "publics/del_group":
                return groups.remove(group(user, form.get("id"))) ? StubServer.ok("删除成功", null) : StubServer.fail(0, "群组不存在");
            case "appraise/appraise_add":
            case "appraise/appraise_again":
                return appraise(form, path.endsWith("again"));
            default:
                return null;
        }
    }

    /** Departments and their people; the appraise list holds only the department heads (d_role 1-4). */
    private JsonObject userList(boolean heads) {
        JsonArray departments = new JsonArray();
        JsonArray people = new JsonArray();
        for (StubServer.Department d : server.departments) {
            boolean used = !heads;
            for (StubServer.User u : server.users) {
                if (u.d_id == d.id && (!heads || u.d_role > 0 && u.d_role <= 4)) {
                    people.add(person(u));
                    used = true;
                }
            }
            if (used) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("name", d.name);
                departments.add(o);
            }
        }
        JsonObject answer = StubServer.ok("获取成功", null);
        answer.add("department", departments);
        answer.add("user", people);
        return answer;
    }

    /** A person as the lists show one: name is the department's name, username the person's. */
    private JsonObject person(StubServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("d_id", u.d_id);
        o.addProperty("username", u.username);
        o.addProperty("head_photo", u.head_photo);
        o.addProperty("name", server.departmentName(u.d_id));
        return o;
    }

    private JsonObject group(StubServer.User owner, String id) {
        for (JsonObject g : groups) {
            if (g.get("owner").getAsInt() == owner.id && g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    private JsonObject groupData(JsonObject g) {
        JsonArray users = new JsonArray();
        for (String id : g.get("users").getAsString().split(",")) {
            for (StubServer.User u : server.users) {
                if (String.valueOf(u.id).equals(id.trim())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", u.id);
                    o.addProperty("head_photo", u.head_photo);
                    o.addProperty("username", u.username);
                    users.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id").getAsInt());
        o.addProperty("group_name", g.get("group_name").getAsString());
        o.add("group_users", users);
        return o;
    }

    private JsonObject item(String id) {
        for (JsonElement e : server.seed.getAsJsonArray("appraise_items")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** appraise_add stores the entries of a first assessment; appraise_again replaces the earlier ones. */
    private JsonObject appraise(Map<String, String> form, boolean again) {
        String taskId = form.get("task_id");
        String userId = form.get("user_id");
        String title = server.task.title(taskId);
        if (title == null || server.users.stream().noneMatch(u -> String.valueOf(u.id).equals(userId))) {
            return StubServer.fail(0, "考核对象不存在");
        }
        List<JsonObject> earlier = new ArrayList<>();
        for (JsonObject s : scores) {
            if (s.get("task_id").getAsString().equals(taskId) && s.get("user_id").getAsString().equals(userId)) {
                earlier.add(s);
            }
        }
        if (earlier.isEmpty() == again) {
            return StubServer.fail(0, again ? "该人员尚未考核" : "该人员已考核");
        }
        List<JsonObject> added = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : new JsonParser().parse(form.get("appraise_info")).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject item = item(in.get("appraise_id").getAsString());
            if (item == null) {
                return StubServer.fail(0, "考核项不存在");
            }
            JsonObject s = new JsonObject();
            s.addProperty("appraise_people_id", lastScoreId + added.size() + 1);
            s.addProperty("user_id", Integer.parseInt(userId));
            s.addProperty("task_id", taskId);
            s.addProperty("task_title", title);
            s.addProperty("appraise_id", item.get("id").getAsInt());
            s.addProperty("appraise_title", item.get("appraise_title").getAsString());
            s.addProperty("appraise_details", item.get("appraise_details").getAsString());
            s.addProperty("people_score_type", in.get("people_score_type").getAsString());
            s.addProperty("appraise_people_score", in.get("appraise_people_score").getAsString());
            s.addProperty("createtime", String.valueOf(now));
            added.add(s);
        }
        lastScoreId += added.size();
        scores.removeAll(earlier);
        scores.addAll(added);
        return StubServer.ok("考核成功", null);
    }

    private static double signed(JsonObject s) {
        double v = Double.parseDouble(s.get("appraise_people_score").getAsString());
        return "reduce".equals(s.get("people_score_type").getAsString()) ? -v : v;
    }
}
