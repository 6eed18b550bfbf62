// Backend stand-in (not the real server): routes and data of the area: home tab.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

class HomeRoutes {
    static void register(BackendServer server) {
        // The user's homes; none: the user has no authenticated house.
        server.route("home/user/homes", req -> {
            JsonArray homes = server.table("homes");
            return homes.size() == 0 ? BackendServer.fail("请认证房间") : BackendServer.ok(homes);
        });
        // The property grid of a property; none: data null.
        server.route("home/topModel", req -> {
            JsonArray items = server.rows("home_top_models", "propertyId", req.param("propertyId", ""));
            if (items.size() == 0) {
                return BackendServer.ok(JsonNull.INSTANCE);
            }
            JsonObject data = new JsonObject();
            data.add("chooseData", items);
            return BackendServer.ok(data);
        });
        // The house's ads (rows without a houseId are everyone's), split by carousel.
        server.route("home/adsense/list", req -> {
            String houseId = req.param("houseId", "");
            JsonArray sy = new JsonArray();
            JsonArray xq = new JsonArray();
            for (JsonElement row : server.table("home_ads")) {
                JsonObject ad = row.getAsJsonObject();
                if (ad.has("houseId") && !ad.get("houseId").getAsString().equals(houseId)) {
                    continue;
                }
                ("xq".equals(ad.get("position").getAsString()) ? xq : sy).add(ad);
            }
            JsonObject data = new JsonObject();
            data.add("syadsensePositionRotaryPlantingMap", sy);
            data.add("xqadsensePositionRotaryPlantingMap", xq);
            return BackendServer.ok(data);
        });
        // Ads shown (type 2) or clicked (type 3): one record per id.
        server.route("home/adsense/putOfRecord", req -> {
            for (String id : req.param("putOfRecordId", "").split(",")) {
                JsonObject record = new JsonObject();
                record.addProperty("putOfRecordId", id);
                record.addProperty("type", req.param("type"));
                record.addProperty("houseId", req.param("houseId"));
                server.table("ad_records").add(record);
            }
            return BackendServer.ok(JsonNull.INSTANCE);
        });
        server.route("home/shop/groups", req ->
                BackendServer.ok(server.rows("home_shop_groups", "houseId", req.param("houseId", ""))));
        server.route("home/shop/items", req -> {
            JsonArray items = server.rows("home_group_items", "groupId", req.param("groupId", ""));
            return BackendServer.pageWithCount(items, req.intParam("pageNum", 1), req.intParam("pageSize", 6));
        });
        // The property's contacts; none: empty numbers.
        server.route("wy/property/contacts", req -> {
            JsonObject row = server.find("home_property_contacts", "propertyId", req.param("propertyId", ""));
            return BackendServer.ok(row == null ? new JsonObject() : row);
        });
        // The property phones of a property web system house, as JSON text [[name, phone], ...].
        server.route("wy/property/phone", req -> {
            JsonArray phones = new JsonArray();
            for (JsonElement row : server.rows("home_property_phones", "propertyId", req.param("propertyId", ""))) {
                JsonArray pair = new JsonArray();
                pair.add(row.getAsJsonObject().get("name"));
                pair.add(row.getAsJsonObject().get("phone"));
                phones.add(pair);
            }
            return BackendServer.ok(phones.toString());
        });
        // Whether the house's community has a cloud door (visitors can be invited).
        server.route("wy/house/property", req ->
                server.find("home_cloud_doors", "houseId", req.param("houseId", "")) == null
                        ? BackendServer.fail("该小区未开通云门禁") : BackendServer.ok(JsonNull.INSTANCE));
    }
}
