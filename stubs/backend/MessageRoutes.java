// Backend stand-in (not the real server): routes and data of the area: messages.
// Tables "messages" (per user, by messageType) and "activity_informs"; a token that names no user is refused.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MessageRoutes {
    static void register(BackendServer server) {
        server.route("/message/list", req -> {
            JsonObject user = user(server, req);
            if (user == null) return BackendServer.fail("登录已失效，请重新登录");
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsString().equals(user.get("userId").getAsString())
                        && m.get("messageType").getAsString().equals(req.param("messageType", ""))) {
                    rows.add(m);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, req.intParam("pageIndex", 1), req.intParam("pageSize", 10)));
        });
        server.route("/message/activityInform", req -> {
            if (user(server, req) == null) return BackendServer.fail("登录已失效，请重新登录");
            return BackendServer.ok(BackendServer.page(server.table("activity_informs"),
                    req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        server.route("/message/read", req -> {
            if (user(server, req) == null) return BackendServer.fail("登录已失效，请重新登录");
            String id = req.param("messageId", "");
            JsonObject row = server.find("messages", "id", id);
            if (row == null) row = server.find("activity_informs", "id", id);
            if (row == null) return BackendServer.fail("消息不存在");
            row.addProperty("readState", 1);
            return BackendServer.ok(null);
        });
    }

    /** The user whose token the request carries, or null. */
    static JsonObject user(BackendServer server, Req req) {
        String token = req.header("mobileToken");
        return token == null ? null : server.find("users", "mobileToken", token);
    }
}
