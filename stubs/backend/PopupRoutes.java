// Backend stand-in (not the real server): routes and data of the area: dialogs and popups.
package backend;

class PopupRoutes {
    static void register(BackendServer server) {
    }
}
