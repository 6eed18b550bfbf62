// Backend stand-in (not the real server): routes and data of the area: orders.
// Table "orders" (per user; orderState 0 待付款, 1 待发货, 2 待收货, 3 待消费, 4 已完成, 5 已取消; each has
// shopList[].orderNo), "assembles" (group buys, finished or not), "shop_im_accounts"; buy-again adds
// one of each of the order's SKUs to the shop area's "shopCart". Payment is never made here: appPay answers unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class OrderRoutes {
    static void register(BackendServer server) {
        server.route("/cos/order/list", req -> {
            JsonObject user = MessageRoutes.user(server, req);
            if (user == null) return BackendServer.fail("登录已失效，请重新登录");
            String state = req.param("orderState", "");
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsString().equals(user.get("userId").getAsString())
                        && (state.isEmpty() || o.get("orderState").getAsString().equals(state))) {
                    rows.add(o);
                }
            }
            int size = req.intParam("pageSize", 10);
            int pageNum = req.intParam("pageNum", 1);
            JsonObject answer = BackendServer.pageWithCount(rows, pageNum, size);
            answer.addProperty("pageNum", rows.size() == 0 ? 0 : pageNum);
            return answer;
        });
        server.route("/cos/order/cancel", req -> change(server, req, 0, 5));
        server.route("/cos/order/confirm", req -> {
            JsonObject order = order(server, req);
            return change(server, req, order != null && order.get("orderState").getAsInt() == 3 ? 3 : 2, 4);
        });
        server.route("/cos/order/judgeGroupFinish", req -> {
            if (MessageRoutes.user(server, req) == null) return BackendServer.fail("登录已失效，请重新登录");
            JsonObject group = server.find("assembles", "assembleId", req.param("assembleId", ""));
            if (group == null) return BackendServer.fail("拼团不存在");
            boolean finished = group.get("finished").getAsBoolean();
            JsonObject data = new JsonObject();
            data.addProperty("state", !finished);
            JsonObject answer = BackendServer.ok(data);
            answer.addProperty("msg", finished ? "该拼团已结束，无法付款" : "成功");
            return answer;
        });
        server.route("/cos/order/buyAgain", req -> {
            JsonObject user = MessageRoutes.user(server, req);
            JsonObject order = order(server, req);
            if (user == null || order == null) return BackendServer.fail(user == null ? "登录已失效，请重新登录" : "订单不存在");
            for (JsonElement shop : order.getAsJsonArray("shopList")) {
                for (JsonElement e : shop.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject row = null;
                    for (JsonElement c : server.table("shopCart")) {
                        JsonObject r = c.getAsJsonObject();
                        if (r.get("uid").equals(user.get("uid")) && r.get("skuInfo").equals(item.get("skuInfo"))) row = r;
                    }
                    if (row == null) {
                        row = new JsonObject();
                        row.add("uid", user.get("uid"));
                        row.add("itemId", item.get("itemId"));
                        row.add("skuInfo", item.get("skuInfo"));
                        row.addProperty("itemNum", 0);
                        server.table("shopCart").add(row);
                    }
                    row.addProperty("itemNum", row.get("itemNum").getAsInt() + 1);
                }
            }
            return BackendServer.ok(null);
        });
        server.route("/cos/order/appPay", req -> BackendServer.fail("支付未完成"));
        server.route("/cos/shop/imAccount", req -> {
            if (MessageRoutes.user(server, req) == null) return BackendServer.fail("登录已失效，请重新登录");
            JsonObject row = server.find("shop_im_accounts", "shopId", req.param("shopId", ""));
            if (row == null) return BackendServer.fail("该商家暂无客服");
            JsonObject data = new JsonObject();
            data.add("imAccount", row.get("imAccount"));
            return BackendServer.ok(data);
        });
    }

    /** The user's order holding the shop order orderNo, or null. */
    private static JsonObject order(BackendServer server, Req req) {
        JsonObject user = MessageRoutes.user(server, req);
        String orderNo = req.param("orderNo", "");
        for (JsonElement e : server.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement shop : o.getAsJsonArray("shopList")) {
                if (user != null && o.get("userId").equals(user.get("userId"))
                        && shop.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Moves the order from state "from" to "to"; cancelCause is kept when sent. */
    private static Object change(BackendServer server, Req req, int from, int to) {
        JsonObject order = order(server, req);
        if (order == null) return BackendServer.fail("订单不存在");
        if (order.get("orderState").getAsInt() != from) return BackendServer.fail("订单状态已变更");
        order.addProperty("orderState", to);
        if (req.param("cancelCause") != null) order.addProperty("cancelCause", req.param("cancelCause"));
        return BackendServer.ok(null);
    }
}
