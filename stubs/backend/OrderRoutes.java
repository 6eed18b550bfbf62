// Backend stand-in (not the real server): routes and data of the area: orders.
package backend;

class OrderRoutes {
    static void register(BackendServer server) {
    }
}
