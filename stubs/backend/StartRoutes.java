// Backend stand-in (not the real server): routes and data of the area: splash/login/main.
// Login checks the "users" table and answers the user with the "homes"; the main screen's
// requests read and change "user_profiles", "hobbies", "im_accounts", "push_tokens",
// and "app_versions" (the ad record is HomeRoutes' "home/adsense/putOfRecord").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class StartRoutes {
    static void register(BackendServer server) {
        server.route("user/login", req -> {
            JsonObject user = server.find("users", "mobile", req.param("mobile", ""));
            if (user == null || !user.get("password").getAsString().equals(req.param("password"))) {
                return BackendServer.fail("手机号或密码错误");
            }
            JsonObject data = userData(user);
            data.add("homeInfo", server.table("homes").deepCopy());
            return BackendServer.ok(data);
        });
        server.route("user/info", req -> {
            JsonObject user = server.find("users", "userId", req.param("userId", ""));
            return user == null ? BackendServer.fail("用户不存在") : BackendServer.ok(userData(user));
        });
        server.route("user/imAccount", req -> {
            JsonObject account = server.find("im_accounts", "userId", req.param("userId", ""));
            return account == null ? BackendServer.fail("未开通聊天账号") : BackendServer.ok(account);
        });
        server.route("user/pushInfo", req -> {
            JsonObject row = server.find("push_tokens", "userId", req.param("userId", ""));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", req.param("userId", ""));
                server.table("push_tokens").add(row);
            }
            row.addProperty("pushToken", req.param("pushToken", ""));
            row.addProperty("vendor", req.param("vendor", ""));
            return BackendServer.ok(null);
        });
        server.route("user/checkNewUser", req -> {
            JsonObject profile = server.find("user_profiles", "userId", req.param("userId", ""));
            if (profile == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("isnewlogin", profile.get("isnewlogin"));
            data.add("state", profile.get("newExclusive"));
            return BackendServer.ok(data);
        });
        server.route("user/hobbies", req -> BackendServer.ok(server.table("hobbies")));
        server.route("user/updateNewUserInfo", req -> {
            JsonObject profile = server.find("user_profiles", "userId", req.param("userId", ""));
            if (profile == null) {
                return BackendServer.fail("用户不存在");
            }
            if (server.find("hobbies", "tagId", req.param("hobbyTag", "")) == null) {
                return BackendServer.fail("请选择兴趣标签");
            }
            profile.addProperty("gender", req.param("gender", ""));
            profile.addProperty("birthday", req.param("birthday", ""));
            profile.addProperty("hobbyTag", req.param("hobbyTag"));
            profile.addProperty("isnewlogin", 0);
            return BackendServer.ok(null);
        });
        server.route("app/checkUpdate", req -> {
            int current = req.intParam("versionCode", 0);
            JsonObject newest = null;
            for (JsonElement row : server.table("app_versions")) {
                JsonObject version = row.getAsJsonObject();
                int code = version.get("versionCode").getAsInt();
                if (code > current && (newest == null || code > newest.get("versionCode").getAsInt())) {
                    newest = version;
                }
            }
            JsonObject data = new JsonObject();
            if (newest != null) {
                data.add("versionCode", newest.get("versionCode"));
                data.add("content", newest.get("content"));
                data.addProperty("downloadUrl", server.baseUrl() + "app/download/" + newest.get("file").getAsString());
            }
            return BackendServer.ok(data);
        });
        // The package of a version: its "size" bytes, filled from its file name.
        server.route("app/download/", req -> {
            JsonObject version = server.find("app_versions", "file", req.rest);
            if (version == null) {
                throw new IllegalArgumentException("no file " + req.rest);
            }
            byte[] name = req.rest.getBytes(StandardCharsets.UTF_8);
            byte[] file = new byte[version.get("size").getAsInt()];
            for (int i = 0; i < file.length; i++) {
                file[i] = name[i % name.length];
            }
            return file;
        });
    }

    /** The user as the app stores it (no password). */
    private static JsonObject userData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("mobile");
        return data;
    }
}
