// Backend stand-in (not the real server): routes and data of the area: serve tab and store pages.
// Tables: shopCategories, shops, shopItemGroups, shopItems (each with its specSku list), shopCart.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class ShopRoutes {
    static void register(BackendServer server) {
        // Categories of one level: level 1 all, level 2 the children of categoryId.
        server.route("cos/category/list", req -> {
            String level = req.param("level", "1");
            String parent = req.param("categoryId", "");
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.table("shopCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("level").getAsString().equals(level)
                        && ("1".equals(level) || c.get("parentId").getAsString().equals(parent))) {
                    rows.add(c);
                }
            }
            return BackendServer.ok(rows);
        });

        // One page of a category's items.
        server.route("cos/item/find", req -> {
            return page(server.rows("shopItems", "categoryId", req.param("categoryId", "")), req);
        });

        // An item's details, the item id after the prefix.
        server.route("cos/item/details/", req -> {
            JsonObject item = server.find("shopItems", "itemId", req.rest);
            return item == null ? BackendServer.fail("商品不存在") : BackendServer.ok(item);
        });

        // Adds itemNum of a SKU (itemId = its skuInfo) to the cart of the request's uid.
        server.route("cos/cart/add", req -> {
            String sku = req.param("itemId", "");
            int num = req.intParam("itemNum", 0);
            JsonObject item = null;
            for (JsonElement e : server.table("shopItems")) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("specSku")) {
                    if (s.getAsJsonObject().get("skuInfo").getAsString().equals(sku)) {
                        item = e.getAsJsonObject();
                    }
                }
            }
            if (item == null) {
                return BackendServer.fail("商品不存在");
            }
            if (num <= 0) {
                return BackendServer.fail("数量不正确");
            }
            String uid = req.uid();
            for (JsonElement e : server.table("shopCart")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("uid").getAsString().equals(uid) && row.get("skuInfo").getAsString().equals(sku)) {
                    row.addProperty("itemNum", row.get("itemNum").getAsInt() + num);
                    return added();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("itemId", item.get("itemId").getAsString());
            row.addProperty("skuInfo", sku);
            row.addProperty("itemNum", num);
            server.table("shopCart").add(row);
            return added();
        });

        // The goods groups of a shop.
        server.route("cos/shop/itemGroups", req -> {
            String shopId = req.param("shopId", "");
            if (server.find("shops", "shopId", shopId) == null) {
                return BackendServer.fail("店铺不存在");
            }
            return BackendServer.ok(server.rows("shopItemGroups", "shopId", shopId));
        });

        // One page of a shop's items, of one group when groupId is given; price "1" high to low,
        // "0" low to high; sales "1" most sold first.
        server.route("cos/shop/items", req -> {
            String shopId = req.param("shopId", "");
            if (server.find("shops", "shopId", shopId) == null) {
                return BackendServer.fail("店铺不存在");
            }
            JsonArray items = server.rows("shopItems", "shopId", shopId);
            List<JsonElement> rows = items.asList();
            String group = req.param("groupId", "");
            if (!group.isEmpty()) {
                rows.removeIf(r -> !r.getAsJsonObject().get("groupId").getAsString().equals(group));
            }
            String price = req.param("price", "-1");
            String sales = req.param("sales", "-1");
            if (!"-1".equals(price)) {
                Comparator<JsonElement> byPrice = Comparator.comparingDouble(r -> r.getAsJsonObject().get("price").getAsDouble());
                rows.sort("1".equals(price) ? byPrice.reversed() : byPrice);
            } else if ("1".equals(sales)) {
                rows.sort(Comparator.comparingInt((JsonElement r) -> r.getAsJsonObject().get("sales").getAsInt()).reversed());
            }
            return page(items, req);
        });
    }

    /** {state, msg, data: the page asked by pageNum/pageSize, pageCount} */
    private static JsonObject page(JsonArray rows, Req req) {
        return BackendServer.pageWithCount(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
    }

    private static JsonObject added() {
        JsonObject answer = BackendServer.ok(null);
        answer.addProperty("msg", "已加入购物车");
        return answer;
    }
}
