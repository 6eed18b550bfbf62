// Backend stand-in (not the real server): routes and data of the area: serve tab and store pages.
package backend;

class ShopRoutes {
    static void register(BackendServer server) {
    }
}
