// Backend stand-in (not the real server): routes and data of the area: smart keys/intercom/face/parking/cards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class SmartRoutes {

    /** The keys the app signs these requests with. */
    private static final String DOOR_SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    private static final String MEMBER_SIGN_KEY = "YOUR_SIGN_KEY";

    static void register(final BackendServer server) {
        // ---- door records: plain ones signed, paged by pageIndex; the other kinds by pageNum
        server.route("smart/door/openRecords", req -> {
            if (!signed(req, DOOR_SIGN_KEY)) return BackendServer.fail("签名错误");
            JsonArray rows = server.rows("doorOpenRecords", "mobile", req.param("mobile"));
            return pageByIndex(req, rows, 20);
        });
        server.route("smart/door/superOpenRecords", req ->
                pageByNum(req, server.rows("superOpenRecords", "mobile", req.param("mobile"))));
        server.route("smart/door/intercomRecords", req ->
                pageByNum(req, server.rows("intercomOpenRecords", "mobile", req.param("mobile"))));
        // super-screen records of the month that searchTime ("yyyy-MM-01 00:00:00") starts
        server.route("smart/door/monthRecords", req -> {
            String month;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setLenient(false);
                month = new SimpleDateFormat("yyyy-MM").format(format.parse(req.param("searchTime", "")));
            } catch (ParseException e) {
                return BackendServer.fail("查询时间格式错误");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement row : server.rows("superOpenRecords", "mobile", req.param("mobile"))) {
                if (row.getAsJsonObject().get("openTime").getAsString().startsWith(month)) rows.add(row);
            }
            return pageByNum(req, rows);
        });

        // ---- intercom: the caller's intercoms, an intercom's devices, a room's call records
        server.route("talkback/list", req -> {
            JsonObject user = caller(server, req);
            if (user == null) return BackendServer.fail("请先登录");
            return BackendServer.ok(server.rows("talkbackIntercoms", "mobile", user.get("mobile").getAsString()));
        });
        server.route("talkback/deviceList", req -> {
            JsonArray devices = new JsonArray();
            for (JsonElement row : server.rows("talkbackDevices", "intercomId", req.param("intercomId"))) {
                JsonObject device = row.getAsJsonObject();
                if (device.get("serialNumber").getAsString().equals(req.param("serialNumber"))
                        && device.get("online").getAsBoolean()) {
                    devices.add(device);
                }
            }
            return devices.size() == 0 ? BackendServer.fail("对讲设备不在线") : BackendServer.ok(devices);
        });
        server.route("talkback/callRecords", req -> {
            if (req.param("propertyId", "").isEmpty()) return BackendServer.fail("请选择房间");
            JsonArray rows = server.rows("callRecords", "propertyId", req.param("propertyId"));
            return pageByIndex(req, rows, 10);
        });

        // ---- faces and household members
        server.route("smart/face/homeData", req -> {
            String mobile = req.param("mobile", "");
            if (server.find("users", "mobile", mobile) == null) return BackendServer.fail("未找到该用户");
            JsonObject data = new JsonObject();
            data.add("currentUserData", server.rows("faceMembers", "mobile", mobile));
            JsonArray members = new JsonArray();
            for (JsonElement row : server.rows("faceMembers", "ownerMobile", mobile)) {
                if (!row.getAsJsonObject().get("mobile").getAsString().equals(mobile)) members.add(row);
            }
            data.add("ownerTenantList", members);
            return BackendServer.ok(data);
        });
        server.route("smart/member/save", req -> {
            if (!signed(req, MEMBER_SIGN_KEY)) return BackendServer.fail("签名错误");
            JsonObject user = caller(server, req);
            if (user == null) return BackendServer.fail("请先登录");
            String name = req.param("name", "");
            String mobile = req.param("mobile", "");
            if (name.isEmpty() || !mobile.matches("1\\d{10}")) return BackendServer.fail("请填写成员姓名和手机号");
            JsonArray members = server.table("faceMembers");
            JsonObject member = new JsonObject();
            member.addProperty("id", "m" + (members.size() + 1));
            member.addProperty("name", name);
            member.addProperty("mobile", mobile);
            member.addProperty("filepath", "");
            member.addProperty("sign", "ownerMember");
            member.addProperty("ownerMobile", user.get("mobile").getAsString());
            members.add(member);
            return BackendServer.ok(member);
        });
        server.route("smart/face/upload", req -> {
            JsonObject member = server.find("faceMembers", "id", req.param("ids", ""));
            if (member == null) return BackendServer.fail("成员不存在");
            byte[] photo = req.files.get("file");
            if (photo == null || photo.length == 0) return BackendServer.fail("请上传人脸照片");
            JsonObject face = new JsonObject();
            face.addProperty("id", member.get("id").getAsString());
            face.addProperty("image", Base64.getEncoder().encodeToString(photo));
            server.table("faceImages").add(face);
            member.addProperty("filepath", "http://" + req.header("Host") + "/smart/face/image/" + member.get("id").getAsString());
            return BackendServer.ok(member);
        });
        server.route("smart/face/image/", req -> {
            JsonObject face = server.find("faceImages", "id", req.rest);
            return face == null ? new byte[0] : Base64.getDecoder().decode(face.get("image").getAsString());
        });

        // ---- parking records and payments of the caller, paged by pageIndex
        server.route("parkplat/cloudParking/app/queryParkingRecords", req -> pageOfCaller(server, req, "parkingRecords"));
        server.route("parkplat/cloudParking/app/queryParkingDealRecords", req -> pageOfCaller(server, req, "parkingPayments"));

        // ---- a card's top-ups and charging sessions, start = page number, count = page size
        server.route("smart/card/chargeMoneyHistory", req -> cardHistory(server, req, "cardTopUps", "chargeTime"));
        server.route("smart/card/rechargeHistory", req -> cardHistory(server, req, "cardCharges", "startTime"));
    }

    /** Whether the "sign" header is the MD5 of the sorted params and the key, as the app signs. */
    static boolean signed(Req req, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(req.params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString().equals(req.header("sign"));
    }

    /** The user whose uid the request's cookie carries, or null. */
    private static JsonObject caller(BackendServer server, Req req) {
        String uid = req.uid();
        return uid.isEmpty() ? null : server.find("users", "uid", uid);
    }

    /** {state, msg, data: page pageNum of pageSize, pageCount}. */
    private static JsonObject pageByNum(Req req, JsonArray rows) {
        return BackendServer.pageWithCount(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
    }

    /** {state, msg, data: page pageIndex of pageSize, parms: {pageIndex, pageCount}}. */
    private static JsonObject pageByIndex(Req req, JsonArray rows, int defaultSize) {
        int size = req.intParam("pageSize", defaultSize);
        int index = req.intParam("pageIndex", 1);
        JsonObject answer = BackendServer.ok(BackendServer.page(rows, index, size));
        JsonObject parms = new JsonObject();
        parms.addProperty("pageIndex", index);
        parms.addProperty("pageCount", BackendServer.pageCount(rows.size(), size));
        answer.add("parms", parms);
        return answer;
    }

    private static Object pageOfCaller(BackendServer server, Req req, String table) {
        JsonObject user = caller(server, req);
        if (user == null) return BackendServer.fail("请先登录");
        JsonArray rows = server.rows(table, "uid", user.get("uid").getAsString());
        return BackendServer.ok(BackendServer.page(rows, req.intParam("pageIndex", 1), req.intParam("pageSize", 20)));
    }

    private static Object cardHistory(BackendServer server, Req req, String table, final String timeField) {
        String cardNo = req.param("cardNo", "");
        if (server.find("cards", "cardNo", cardNo) == null) return BackendServer.fail("卡号不存在");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement row : server.rows(table, "cardNo", cardNo)) rows.add(row);
        Comparator<JsonElement> byTime = Comparator.comparing(r -> r.getAsJsonObject().get(timeField).getAsString());
        rows.sort("1".equals(req.param("desc")) ? byTime.reversed() : byTime);
        JsonArray sorted = new JsonArray();
        for (JsonElement row : rows) sorted.add(row);
        return BackendServer.ok(BackendServer.page(sorted, req.intParam("start", 1), req.intParam("count", 10)));
    }
}
