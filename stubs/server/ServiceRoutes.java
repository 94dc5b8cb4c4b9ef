// Stand-in for the app's server (not served): the answers for car services, toilets, waiting rooms and the airport page.
package server;

/** Answers the routes of car services, toilets, waiting rooms and the airport page; null for a route that is not one of them. */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            default:
                return null;
        }
    }
}
