// Backend stand-in (not the real server): routes and data of the area: messages.
package backend;

class MessageRoutes {
    static void register(BackendServer server) {
    }
}
