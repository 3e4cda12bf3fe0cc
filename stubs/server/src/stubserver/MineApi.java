/*
 * Stand-in server, part of StubServer: the endpoints of the mine tab: profile and points, leave, contacts, clothing, settings.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class MineApi implements StubServer.Api {

    private final StubServer server;

    MineApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        return null;
    }
}
