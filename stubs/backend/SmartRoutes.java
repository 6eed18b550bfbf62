// Backend stand-in (not the real server): routes and data of the area: smart keys/intercom/face/parking/cards.
package backend;

class SmartRoutes {
    static void register(BackendServer server) {
    }
}
