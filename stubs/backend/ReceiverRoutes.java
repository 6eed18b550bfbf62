// Backend stand-in (not the real server): routes and data of the area: receivers/services.
package backend;

class ReceiverRoutes {
    static void register(BackendServer server) {
    }
}
