/*
 * Stand-in server, part of StubServer: the endpoints of sign-ins, clock in/out, sign history and feed, map points and trajectories.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class SignApi implements StubServer.Api {

    private final StubServer server;

    SignApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject post(String path, StubServer.User user, Map<String, String> form, Map<String, List<String>> files) {
        return null;
    }
}
