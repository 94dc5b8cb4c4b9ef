// Stand-in for the app's server (not served): the answers for public bikes and e-bikes.
package server;

/** Answers the routes of public bikes and e-bikes; null for a route that is not one of them. */
final class BikeRoutes {
    private BikeRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            default:
                return null;
        }
    }
}
