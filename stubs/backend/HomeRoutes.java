// Backend stand-in (not the real server): routes and data of the area: home tab.
package backend;

class HomeRoutes {
    static void register(BackendServer server) {
    }
}
