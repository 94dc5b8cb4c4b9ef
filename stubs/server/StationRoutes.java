// Stand-in for the app's server (not served): the answers for stations, transfers and error reports.
package server;

/** Answers the routes of stations, transfers and error reports; null for a route that is not one of them. */
final class StationRoutes {
    private StationRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            default:
                return null;
        }
    }
}
