/*
 * Stand-in server, part of StubServer: the endpoints of tasks: lists, create, detail, sub-tasks, edit, progress, review, search.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class TaskApi implements StubServer.Api {

    private final StubServer server;

    TaskApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        return null;
    }
}
