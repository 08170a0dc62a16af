/*
 * Part of the stand-in for the hospital's server: one decoded request (its JSON, the app's
 * headers, any multipart fields and files) and the reply envelopes the app's callbacks read.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;

final class Request {
    final HospitalServer server;
    final Store store;
    final JsonObject input;
    final Map<String, String> fields;
    final List<HospitalServer.Multipart.Part> files;
    private final HttpExchange exchange;

    Request(HospitalServer server, HttpExchange exchange, JsonObject input, Map<String, String> fields,
            List<HospitalServer.Multipart.Part> files) {
        this.server = server;
        this.store = server.store;
        this.exchange = exchange;
        this.input = input;
        this.fields = fields;
        this.files = files;
    }

    /** A request field as text ("" when absent or null). */
    String string(String key) {
        JsonElement value = input.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    int integer(String key, int fallback) {
        try {
            return Integer.parseInt(string(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value.trim();
    }

    /** The mobile number of the request: the JSON's MobileNumber, else the AES UserId header. */
    String mobile() {
        String mobile = string("MobileNumber");
        return mobile.isEmpty() ? HospitalServer.decrypt(header("UserId")).trim() : mobile;
    }

    /** The session named by the ClientToken header, when it was issued to this ClientId. */
    Store.Session session() {
        Store.Session session = store.sessions.get(header("ClientToken"));
        return session != null && session.clientId.equals(header("ClientId")) ? session : null;
    }

    /** A successful reply with no data; ClientId and ClientToken are the session's (or echoed). */
    JsonObject ok() {
        Store.Session session = session();
        JsonObject reply = new JsonObject();
        reply.addProperty("ApiCode", 1);
        reply.addProperty("IsSuccessful", true);
        reply.addProperty("FriendlyMessage", "");
        reply.addProperty("ErrorMessage", "");
        reply.addProperty("ClientId", session != null ? session.clientId : header("ClientId"));
        reply.addProperty("ClientToken", session != null ? session.token : header("ClientToken"));
        reply.add("Data", new JsonArray());
        return reply;
    }

    JsonObject ok(JsonArray data) {
        JsonObject reply = ok();
        reply.add("Data", data);
        return reply;
    }

    /** A request the server understood but refuses: the app shows FriendlyMessage. */
    JsonObject fail(String message) {
        JsonObject reply = ok();
        reply.addProperty("IsSuccessful", false);
        reply.addProperty("FriendlyMessage", message);
        reply.addProperty("ErrorMessage", message);
        return reply;
    }

    /** No valid session behind the request: any ApiCode other than 1 sends the app to login. */
    JsonObject expired() {
        JsonObject reply = fail("Your session has expired. Please log in again.");
        reply.addProperty("ApiCode", 2);
        return reply;
    }
}
