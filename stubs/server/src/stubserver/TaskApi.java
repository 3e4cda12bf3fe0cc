/*
 * Stand-in server, part of StubServer: the endpoints of tasks: lists, create, detail, sub-tasks, edit, progress, review, search.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class TaskApi implements StubServer.Api {

    /** A task (pId 0: top level). status 0 in progress, 1 done; review: a "done" progress waits for a reviewer. */
    static class Task {
        int id;
        int pId;
        int status;
        boolean review;
        StubServer.User creator;
        String title;
        String content;
        long createtime;
        long end;
        List<String> images = new ArrayList<>();
        List<String> files = new ArrayList<>();
        List<StubServer.User> senders = new ArrayList<>();
        List<StubServer.User> reviewers = new ArrayList<>();
        Set<String> departs = new HashSet<>();
        Set<Integer> readers = new HashSet<>();
        Set<Integer> collectors = new HashSet<>();
        JsonArray replies = new JsonArray();
    }

    /** A progress entry of a task. */
    static class Schedule {
        int id;
        int status;
        Task task;
        StubServer.User user;
        String content;
        String time;
        List<String> images;
        JsonArray replies = new JsonArray();
    }

    private static final List<String> OPEN = Arrays.asList("task/delete", "task/task_schedule_list", "task/task_schedule_info", "task/add_schedule_before");

    private final StubServer server;
    private final List<Task> tasks = new ArrayList<>();
    private final List<Schedule> schedules = new ArrayList<>();
    private int lastId;

    TaskApi(StubServer server) {
        this.server = server;
    }

    /** The two newest tasks the user still has to do (home page). */
    List<JsonObject> pendingOf(StubServer.User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0 && rows.size() < 2; i--) {
            if (pending(tasks.get(i), u)) {
                rows.add(row(tasks.get(i)));
            }
        }
        return rows;
    }

    /** The tasks the user collected, newest first, one page (mine tab). */
    JsonArray collectedBy(StubServer.User u, String pageIndex) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).collectors.contains(u.id)) {
                rows.add(row(tasks.get(i)));
            }
        }
        return StubServer.page(rows, pageIndex);
    }

    /** The people sent the task (those to assess); empty for an unknown task. */
    List<StubServer.User> people(String taskId) {
        Task t = task(taskId);
        return t == null ? new ArrayList<>() : t.senders;
    }

    /** The task's title, or null for an unknown task. */
    String title(String taskId) {
        Task t = task(taskId);
        return t == null ? null : t.title;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        if (!path.startsWith("task/")) {
            return null;
        }
        if (user == null && !OPEN.contains(path)) {
            return StubServer.fail(0, "请重新登录");
        }
        Task t = task(form.get("task_id"));
        switch (path) {
            case "task/task_list":
                return list(user, form);
            case "task/get_task_auth": {
                JsonArray list = new JsonArray();
                for (StubServer.Department d : server.departments) {
                    if (user.task_role == 1 && server.users.stream().anyMatch(u -> u.d_id == d.id && u.company.equals(user.company))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", d.id);
                        o.addProperty("name", d.name);
                        list.add(o);
                    }
                }
                return StubServer.ok("获取成功", list);
            }
            case "task/createtask":
                return save(null, user, form, files);
            case "task/edit":
                return t == null ? StubServer.fail(0, "任务不存在") : save(t, user, form, files);
            case "task/task_info":
                return t == null ? StubServer.fail(0, "任务不存在") : StubServer.ok("获取成功", info(t, user));
            case "task/delete":
                if (t == null) {
                    return StubServer.fail(0, "任务不存在");
                }
                tasks.removeIf(x -> x == t || x.pId == t.id);
                schedules.removeIf(s -> !tasks.contains(s.task));
                return StubServer.ok("删除成功", null);
            case "task/collect_task":
                if (t == null) {
                    return StubServer.fail(0, "任务不存在");
                }
                if (t.collectors.remove(user.id)) {
                    return StubServer.ok("取消收藏", null);
                }
                t.collectors.add(user.id);
                return StubServer.ok("收藏成功", null);
            case "task/reply_content":
                if (t == null || blank(form.get("content"))) {
                    return StubServer.fail(0, "留言失败");
                }
                t.replies.add(reply(user, "reply_content", form.get("content"), "createtime", String.valueOf(now())));
                return StubServer.ok("留言成功", null);
            case "task/task_review":
                if (t == null || !t.reviewers.contains(user)) {
                    return StubServer.fail(0, "您不是该任务的审核人");
                }
                t.status = "1".equals(form.get("type")) ? 1 : 0;
                t.review = false;
                return StubServer.ok("审核成功", null);
            case "task/add_schedule_before": {
                if (t == null) {
                    return StubServer.fail(0, "任务不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("finish_content", unfinished(t));
                return StubServer.ok("获取成功", o);
            }
            case "task/task_schedule_list": {
                List<JsonObject> rows = new ArrayList<>();
                for (int i = schedules.size() - 1; i >= 0; i--) {
                    if (t != null && schedules.get(i).task == t) {
                        rows.add(schedule(schedules.get(i)));
                    }
                }
                return StubServer.ok("获取成功", StubServer.page(rows, form.get("page_index")));
            }
            case "task/add_task_schedule": {
                if (t == null || blank(form.get("content"))) {
                    return StubServer.fail(0, t == null ? "任务不存在" : "请输入进度详情");
                }
                Schedule s = new Schedule();
                s.id = ++lastId;
                s.task = t;
                s.user = user;
                s.content = form.get("content");
                s.status = "1".equals(form.get("status")) ? 1 : 0;
                s.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                s.images = files.getOrDefault("image[]", new ArrayList<>());
                schedules.add(s);
                t.review = s.status == 1 && t.status == 0;
                return StubServer.ok("添加成功", null);
            }
            case "task/task_schedule_info":
            case "task/task_schedule_reply": {
                Schedule s = schedules.stream().filter(x -> String.valueOf(x.id).equals(form.get("schedule_id"))).findFirst().orElse(null);
                if (s == null) {
                    return StubServer.fail(0, "进度不存在");
                }
                if (path.endsWith("info")) {
                    JsonObject o = schedule(s);
                    o.add("image_url", strings(s.images));
                    o.add("reply", s.replies);
                    return StubServer.ok("获取成功", o);
                }
                if (blank(form.get("content"))) {
                    return StubServer.fail(0, "请输入留言内容");
                }
                s.replies.add(reply(user, "content", form.get("content"), "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                return StubServer.ok("留言成功", null);
            }
            default:
                return null;
        }
    }

    /** task_list: type 3 all, 0 to do, 2 to review, 1 done; my tasks, those of select_depart (task_type 2) or the sub-tasks of p_id; search and time filters. */
    private JsonObject list(StubServer.User user, Map<String, String> form) {
        String type = form.getOrDefault("type", "3");
        boolean power = "2".equals(form.get("task_type"));
        String pId = form.getOrDefault("p_id", "0");
        String value = form.getOrDefault("select_value", "");
        Set<String> departs = split(form.get("select_depart"));
        long from = blank(form.get("start_time")) ? 0 : Long.parseLong(form.get("start_time"));
        long to = blank(form.get("end_time")) ? Long.MAX_VALUE : Long.parseLong(form.get("end_time"));
        Predicate<Task> keep = t -> ("0".equals(pId) ? power || involved(t, user) : pId.equals(String.valueOf(t.pId)))
                && (departs.isEmpty() || t.departs.stream().anyMatch(departs::contains))
                && t.createtime >= from && t.createtime <= to
                && (value.isEmpty() || ("1".equals(form.get("select_type")) ? t.title
                        : "2".equals(form.get("select_type")) ? t.content : t.creator.name + t.creator.username).contains(value));
        List<Task> found = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task t = tasks.get(i);
            boolean state = "0".equals(type) ? (power ? t.status == 0 && !t.review : pending(t, user))
                    : "2".equals(type) ? t.review && (power || t.reviewers.contains(user))
                    : !"1".equals(type) || t.status == 1;
            if (state && keep.test(t)) {
                found.add(t);
            }
        }
        if ("2".equals(form.get("time_type"))) {
            found.sort(Comparator.comparingLong(t -> t.end));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Task t : found) {
            rows.add(row(t));
        }
        return StubServer.ok("获取成功", StubServer.page(rows, form.get("page_index")));
    }

    /** createTask (t null) or edit: refuses without title, content or senders; edit refuses once progress was added. */
    private JsonObject save(Task t, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        boolean create = t == null;
        if (!create && schedules.stream().anyMatch(s -> s.task == t)) {
            return StubServer.fail(0, "此任务已添加进度，无法修改");
        }
        List<StubServer.User> senders = users(form.get("forwarding_people"));
        if (blank(form.get("title")) || blank(form.get("content")) || senders.isEmpty()) {
            return StubServer.fail(0, blank(form.get("title")) ? "请填写任务标题" : blank(form.get("content")) ? "请填写任务内容" : "请选择发送人员");
        }
        Task parent = create ? task(form.get("task_id")) : null;
        if (create && parent == null && !"0".equals(form.get("task_id"))) {
            return StubServer.fail(0, "上级任务不存在");
        }
        Task task = create ? new Task() : t;
        if (create) {
            task.id = ++lastId;
            task.pId = parent == null ? 0 : parent.id;
            task.creator = user;
            task.createtime = now();
            tasks.add(task);
        }
        task.title = form.get("title");
        task.content = form.get("content");
        task.end = Long.parseLong(form.get("countentEndTime"));
        task.senders = senders;
        task.reviewers = users(form.get("review_people"));
        task.departs = split(form.get("forwarding_depart"));
        task.images = files.getOrDefault("image[]", new ArrayList<>());
        task.files.addAll(files.getOrDefault("file[]", new ArrayList<>()));
        JsonObject answer = StubServer.ok(create ? "发布成功" : "修改成功", null);
        answer.addProperty("task_id", String.valueOf(task.id));
        return answer;
    }

    /** task_info, as the caller sees it; the caller has read it from now on. */
    private JsonObject info(Task t, StubServer.User user) {
        t.readers.add(user.id);
        JsonObject o = row(t);
        Task top = t;
        while (top.pId != 0 && task(String.valueOf(top.pId)) != null) {
            top = task(String.valueOf(top.pId));
        }
        o.addProperty("t_id", top.id);
        o.addProperty("task_content", t.content);
        o.addProperty("countentEndTime", t.end);
        o.add("content_image", strings(t.images));
        o.add("forwarding_people", people(t, t.senders));
        o.add("review_people", people(t, t.reviewers));
        o.addProperty("task_collect", t.collectors.contains(user.id) ? 1 : 0);
        o.add("content_value", t.replies);
        o.addProperty("finish_content", unfinished(t));
        return o;
    }

    private JsonObject row(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("p_id", t.pId);
        o.addProperty("title", t.title);
        o.addProperty("name", server.departmentName(t.creator.d_id));
        o.addProperty("username", t.creator.username);
        o.addProperty("createtime", t.createtime);
        o.addProperty("status", t.status);
        o.addProperty("file", t.files.isEmpty() ? 0 : 1);
        o.addProperty("forward_count", t.senders.size());
        o.addProperty("review_count", t.reviewers.size());
        o.addProperty("content_image", t.images.isEmpty() ? "" : t.images.get(0));
        return o;
    }

    private JsonObject schedule(Schedule s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("status", s.status);
        o.addProperty("name", server.departmentName(s.user.d_id));
        o.addProperty("username", s.user.username);
        o.addProperty("content", s.content);
        o.addProperty("create_time", s.time);
        return o;
    }

    private JsonObject reply(StubServer.User u, String contentKey, String content, String timeKey, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("head_photo", u.head_photo);
        o.addProperty(contentKey, content);
        o.addProperty("uname", u.username);
        o.addProperty("name", server.departmentName(u.d_id));
        o.addProperty(timeKey, time);
        return o;
    }

    private JsonArray people(Task t, List<StubServer.User> users) {
        JsonArray list = new JsonArray();
        for (StubServer.User u : users) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("d_id", u.d_id);
            o.addProperty("name", server.departmentName(u.d_id));
            o.addProperty("username", u.username);
            o.addProperty("is_read", t.readers.contains(u.id) ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    private boolean involved(Task t, StubServer.User u) {
        return t.creator == u || t.senders.contains(u) || t.reviewers.contains(u);
    }

    private boolean pending(Task t, StubServer.User u) {
        return t.senders.contains(u) && t.status == 0 && !t.review;
    }

    private int unfinished(Task t) {
        return (int) tasks.stream().filter(x -> x.pId == t.id && x.status == 0).count();
    }

    private Task task(String id) {
        return tasks.stream().filter(t -> String.valueOf(t.id).equals(id)).findFirst().orElse(null);
    }

    /** "|2|3|" -> the users 2 and 3. */
    private List<StubServer.User> users(String ids) {
        List<StubServer.User> list = new ArrayList<>();
        for (StubServer.User u : server.users) {
            if (split(ids).contains(String.valueOf(u.id))) {
                list.add(u);
            }
        }
        return list;
    }

    private static Set<String> split(String ids) {
        Set<String> set = new HashSet<>();
        for (String id : (ids == null ? "" : ids).split("\\|")) {
            if (!id.isEmpty()) {
                set.add(id);
            }
        }
        return set;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray list = new JsonArray();
        values.forEach(list::add);
        return list;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
