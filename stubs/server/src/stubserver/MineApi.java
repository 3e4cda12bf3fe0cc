/*
 * Stand-in server, part of StubServer: the endpoints of the mine tab: profile and points, leave, contacts, clothing, settings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MineApi implements StubServer.Api {

    /** A leave request; steps is its approver chain, the last step the current approver. status 0 pending, 1 passed, 2 rejected, 3 revoked. */
    static class Leave {
        int id;
        int status;
        StubServer.User owner;
        String kind;
        String start;
        String end;
        long created = now();
        String content;
        String reason = "";
        List<String> images;
        List<Step> steps = new ArrayList<>();
        Step revoked;
    }

    /** One entry of a leave's operation log. */
    static class Step {
        final StubServer.User user;
        String action;
        long time = now();

        Step(StubServer.User user, String action) {
            this.user = user;
            this.action = action;
        }
    }

    private final StubServer server;
    private final List<Leave> leaves = new ArrayList<>();
    private final Map<Integer, BigDecimal> balances = new HashMap<>();
    /** Stored clothing exchange applications: user_id, exchange_goods, clothing_price (the balance left), createtime. */
    private final List<JsonObject> applications = new ArrayList<>();

    MineApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        switch (path) {
            case "leave/leave_type":
                return StubServer.ok("获取成功", seed().get("leave_types"));
            case "contacts/contactslistshow":
                return contacts();
            case "contacts/contactsuserinfo":
                return contact(form.get("user_id"));
            case "appraise/appraise_score_detail": {
                String id = form.get("appraise_people_id");
                JsonObject s = id == null || !id.matches("\\d+") ? null : server.people.score(Integer.parseInt(id));
                return s == null ? StubServer.fail(0, "记录不存在") : StubServer.ok("获取成功", s);
            }
            default:
                break;
        }
        if (!path.matches("user/(my_appraise_points|set_avatar|my_task|my_collect)|leave/.*|clothing/.*|appraise/appraise_score_list")) {
            return null;
        }
        if (user == null) {
            return StubServer.fail(0, "请重新登录");
        }
        switch (path) {
            case "user/my_appraise_points":
                return StubServer.ok("获取成功", new JsonPrimitive(String.valueOf(server.people.pointsOf(user))));
            case "user/set_avatar": {
                List<String> up = files.get("image[]");
                if (up == null || up.isEmpty()) {
                    return StubServer.fail(0, "请选择头像");
                }
                user.head_photo = up.get(0);
                return StubServer.ok("上传成功", new JsonPrimitive(user.head_photo));
            }
            case "user/my_task": {
                Map<String, String> f = new HashMap<>(form);
                f.put("type", "3");
                return server.task.post("task/task_list", user, f, files);
            }
            case "user/my_collect":
                return StubServer.ok("获取成功", server.task.collectedBy(user, form.get("page_index")));
            case "appraise/appraise_score_list":
                return scores(form);
            case "leave/leave_people_show":
                return server.people.post("publics/get_user_list", user, form, files);
            case "leave/create_leave":
                return createLeave(user, form, files);
            case "leave/index": {
                boolean approvals = "2".equals(form.get("leaveShow_type"));
                List<JsonObject> rows = new ArrayList<>();
                for (int i = leaves.size() - 1; i >= 0; i--) {
                    Leave l = leaves.get(i);
                    if (approvals ? l.steps.stream().anyMatch(s -> s.user == user) : l.owner == user) {
                        rows.add(row(l));
                    }
                }
                return StubServer.ok("获取成功", StubServer.page(rows, form.get("page_index")));
            }
            case "leave/leave_info": {
                Leave l = leave(form.get("leave_id"));
                if (l == null || l.owner != user && l.steps.stream().noneMatch(s -> s.user == user)) {
                    return StubServer.fail(0, "请假不存在");
                }
                return StubServer.ok("获取成功", info(l, user));
            }
            case "leave/edit_status":
                return editStatus(user, leave(form.get("leave_id")), form.get("leave_status"), form.get("reason"));
            case "leave/send_forward_people": {
                Leave l = leave(form.get("leave_id"));
                StubServer.User to = user(form.get("forward_id"));
                if (l == null || to == null) {
                    return StubServer.fail(0, l == null ? "请假不存在" : "请选择转发人员");
                }
                if (l.status != 0 || current(l).user != user) {
                    return StubServer.fail(0, "您不是当前审批人");
                }
                current(l).action = "已转交";
                current(l).time = now();
                l.steps.add(new Step(to, "审批中"));
                return StubServer.ok("转发成功", null);
            }
            case "clothing/myclothing":
                return StubServer.ok("获取成功", pieces(user, false));
            case "clothing/getoverdueclothing": {
                JsonObject answer = StubServer.ok("获取成功", pieces(user, true));
                answer.addProperty("clothing_price", balance(user).toString());
                return answer;
            }
            case "clothing/getreplaceablegoods":
                return StubServer.ok("获取成功", seed().get("goods"));
            case "clothing/exchangeapplication":
                return exchange(user, form);
            default:
                return null;
        }
    }

    private JsonObject seed() {
        return server.seed.getAsJsonObject("mine");
    }

    /** The user's score entries (PeopleApi's assessments), newest first; reduced points carry a minus sign. */
    private JsonObject scores(Map<String, String> form) {
        StubServer.User u = user(form.get("user_id"));
        if (u == null) {
            return StubServer.fail(0, "用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : server.people.scoresOf(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("appraise_people_id", s.get("appraise_people_id").getAsInt());
            o.addProperty("task_title", s.get("task_title").getAsString());
            o.addProperty("appraise_people_score", ("reduce".equals(s.get("people_score_type").getAsString()) ? "-" : "+") + s.get("appraise_people_score").getAsString());
            o.addProperty("createtime", s.get("createtime").getAsString());
            rows.add(o);
        }
        return StubServer.ok("获取成功", StubServer.page(rows, form.get("page_index")));
    }

    private JsonObject createLeave(StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        JsonObject type = null;
        for (JsonElement e : seed().getAsJsonArray("leave_types")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(form.get("leavetype_id"))) {
                type = e.getAsJsonObject();
            }
        }
        StubServer.User approver = user(form.get("forward_id"));
        String start = form.get("start_time");
        String end = form.get("end_time");
        if (type == null || approver == null) {
            return StubServer.fail(0, type == null ? "请选择请假类型" : "请选择审批人");
        }
        if (start == null || end == null || !start.matches("\\d+") || !end.matches("\\d+") || Long.parseLong(end) < Long.parseLong(start)) {
            return StubServer.fail(0, "请假的结束时间要大于开始时间");
        }
        Leave l = new Leave();
        l.id = leaves.size() + 1;
        l.owner = user;
        l.kind = type.get("leave_kind").getAsString();
        l.start = start;
        l.end = end;
        l.content = form.get("application_content");
        l.images = files.getOrDefault("image[]", new ArrayList<>());
        l.steps.add(new Step(approver, "审批中"));
        leaves.add(l);
        return StubServer.ok("申请成功", null);
    }

    /** 1 pass and 2 reject (with a reason) by the current approver, 3 revoke by the requester; only while pending. */
    private JsonObject editStatus(StubServer.User user, Leave l, String status, String reason) {
        if (l == null || l.status != 0) {
            return StubServer.fail(0, l == null ? "请假不存在" : "该请假已处理");
        }
        if ("3".equals(status)) {
            if (l.owner != user) {
                return StubServer.fail(0, "只能撤销自己的请假");
            }
            l.revoked = new Step(user, "已撤销");
        } else if ("1".equals(status) || "2".equals(status)) {
            if (current(l).user != user) {
                return StubServer.fail(0, "您不是当前审批人");
            }
            if ("2".equals(status) && (reason == null || reason.trim().isEmpty())) {
                return StubServer.fail(0, "请填写拒绝理由");
            }
            current(l).action = "1".equals(status) ? "已通过" : "已拒绝";
            current(l).time = now();
            l.reason = "2".equals(status) ? reason : "";
        } else {
            return StubServer.fail(0, "操作错误");
        }
        l.status = Integer.parseInt(status);
        return StubServer.ok("操作成功", null);
    }

    private JsonObject row(Leave l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("username", l.owner.username);
        o.addProperty("head_photo", l.owner.head_photo);
        o.addProperty("leave_kind", l.kind);
        o.addProperty("start_time", l.start);
        o.addProperty("end_time", l.end);
        o.addProperty("status", l.status);
        return o;
    }

    /** The detail; show_status 1 hides the approval buttons from all but the current approver. */
    private JsonObject info(Leave l, StubServer.User viewer) {
        JsonObject o = row(l);
        o.addProperty("u_id", l.owner.id);
        o.addProperty("departname", server.departmentName(l.owner.d_id));
        o.addProperty("createtime", String.valueOf(l.created));
        o.addProperty("show_status", l.status == 0 && current(l).user == viewer ? 0 : 1);
        o.addProperty("reason", l.reason);
        o.addProperty("application_content", l.content);
        JsonArray images = new JsonArray();
        l.images.forEach(images::add);
        o.add("image_url", images);
        JsonArray log = new JsonArray();
        for (Step s : l.steps) {
            log.add(log(s));
        }
        o.add("operarion_log", log);
        JsonArray end = new JsonArray();
        if (l.revoked != null) {
            end.add(log(l.revoked));
        }
        o.add("operarion_end_log", end);
        return o;
    }

    private static JsonObject log(Step s) {
        JsonObject o = new JsonObject();
        o.addProperty("action", s.action);
        o.addProperty("username", s.user.username);
        o.addProperty("head_photo", s.user.head_photo);
        o.addProperty("createtime", s.time);
        return o;
    }

    private static Step current(Leave l) {
        return l.steps.get(l.steps.size() - 1);
    }

    private Leave leave(String id) {
        return leaves.stream().filter(l -> String.valueOf(l.id).equals(id)).findFirst().orElse(null);
    }

    /** The address book: one group per department with its people. */
    private JsonObject contacts() {
        JsonArray groups = new JsonArray();
        for (StubServer.Department d : server.departments) {
            JsonArray people = new JsonArray();
            for (StubServer.User u : server.users) {
                if (u.d_id == d.id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", u.id);
                    o.addProperty("username", u.username);
                    o.addProperty("depart_name", d.name);
                    people.add(o);
                }
            }
            if (people.size() > 0) {
                JsonObject g = new JsonObject();
                g.addProperty("name", d.name);
                g.add("userData", people);
                groups.add(g);
            }
        }
        return StubServer.ok("获取成功", groups);
    }

    private JsonObject contact(String id) {
        StubServer.User u = user(id);
        if (u == null) {
            return StubServer.fail(0, "用户不存在");
        }
        JsonObject extra = seed().getAsJsonObject("contacts").getAsJsonObject(id);
        JsonObject o = new JsonObject();
        o.addProperty("head_photo", u.head_photo);
        o.addProperty("username", u.username);
        o.addProperty("departName", server.departmentName(u.d_id));
        o.addProperty("jobName", extra == null ? "" : extra.get("jobName").getAsString());
        o.addProperty("mobile_phone", u.login_id);
        o.addProperty("cornet", extra == null ? "" : extra.get("cornet").getAsString());
        return StubServer.ok("获取成功", o);
    }

    /** The user's clothing; overdue: only the pieces whose end_time has passed. */
    private JsonArray pieces(StubServer.User user, boolean overdue) {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("clothing")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == user.id && (!overdue || c.get("end_time").getAsString().compareTo(today) < 0)) {
                list.add(c);
            }
        }
        return list;
    }

    private BigDecimal balance(StubServer.User user) {
        JsonElement seeded = seed().getAsJsonObject("balances").get(String.valueOf(user.id));
        return balances.computeIfAbsent(user.id, id -> new BigDecimal(seeded == null ? "0.00" : seeded.getAsString()));
    }

    /** Charges the chosen goods and the optional overdue pieces (is_displace 1 ones are free) to the balance, refusing to go below 0. */
    private JsonObject exchange(StubServer.User user, Map<String, String> form) {
        JsonArray chosen = new JsonParser().parse(form.getOrDefault("exchange_goods", "[]")).getAsJsonArray();
        if (chosen.size() == 0) {
            return StubServer.fail(0, "请选择商品");
        }
        BigDecimal left = balance(user);
        for (JsonElement e : chosen) {
            String id = e.getAsJsonObject().get("clothing_id").getAsString();
            JsonObject piece = find(pieces(user, true), id);
            JsonObject goods = piece == null ? find(seed().getAsJsonArray("goods"), id) : piece;
            if (goods == null) {
                return StubServer.fail(0, "商品不存在");
            }
            if (piece == null || piece.get("is_displace").getAsInt() != 1) {
                left = left.subtract(new BigDecimal(goods.get("money").getAsString()));
            }
        }
        if (left.signum() < 0) {
            return StubServer.fail(0, "余额不足");
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", user.id);
        a.add("exchange_goods", chosen);
        a.addProperty("clothing_price", left.toString());
        a.addProperty("createtime", now());
        applications.add(a);
        balances.put(user.id, left);
        return StubServer.ok("申请成功", null);
    }

    private static JsonObject find(JsonArray list, String clothingId) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("clothing_id").getAsString().equals(clothingId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private StubServer.User user(String id) {
        return server.users.stream().filter(u -> String.valueOf(u.id).equals(id)).findFirst().orElse(null);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
