/*
 * Stand-in server, part of StubServer: the endpoints of people: user lists by department, custom groups, appraisal items and assessments.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class PeopleApi implements StubServer.Api {

    private final StubServer server;

    PeopleApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        return null;
    }
}
