/*
 * Stand-in server, part of StubServer: the endpoints of the home tab: banners, notices and news of each kind, duty roster, toolbox roles.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class HomeApi implements StubServer.Api {

    private final StubServer server;

    HomeApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        return null;
    }
}
