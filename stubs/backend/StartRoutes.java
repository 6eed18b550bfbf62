// Backend stand-in (not the real server): routes and data of the area: splash/login/main.
package backend;

class StartRoutes {
    static void register(BackendServer server) {
    }
}
