/*
 * Stand-in server, part of StubServer: the endpoints of journals and schedules (agenda), watch lists.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class JournalApi implements StubServer.Api {

    private final StubServer server;

    JournalApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        return null;
    }
}
