// Backend stand-in (not the real server): routes and data of the area: dialogs and popups.
// Checkout check of a points item (table "checkout_skus") and the area tree ("areas"). The ad
// click report (Endpoints.reportPutOfRecord) is HomeRoutes' home/adsense/putOfRecord.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class PopupRoutes {
    static void register(BackendServer server) {
        server.route("/cos/order/checkout", req -> {
            JsonArray items;
            try {
                items = JsonParser.parseString(req.param("itemNums", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return BackendServer.fail("参数错误");
            }
            String province = req.param("province", "");
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sku = server.find("checkout_skus", "skuInfo", item.get("itemId").getAsString());
                if (sku == null) {
                    return BackendServer.fail("商品不存在");
                }
                if (item.get("itemNum").getAsInt() > sku.get("stock").getAsInt()) {
                    return BackendServer.fail("库存不足");
                }
                String delivers = sku.get("province").getAsString();
                if (!delivers.isEmpty() && !delivers.equals(province)) {
                    return BackendServer.fail("该地区不支持配送");
                }
            }
            return BackendServer.ok(null);
        });
        server.route("/cos/area/list", req -> {
            String parent = req.param("areaId", "0");
            JsonArray children = new JsonArray();
            for (JsonElement row : server.table("areas")) {
                if (row.getAsJsonObject().get("parentId").getAsString().equals(parent)) {
                    children.add(row);
                }
            }
            return BackendServer.ok(children);
        });
    }
}
