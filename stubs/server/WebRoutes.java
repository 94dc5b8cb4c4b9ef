// Stand-in for the app's server (not served): the answers for web screens, the web app host, ads, push and logs.
package server;

/** Answers the routes of web screens, the web app host, ads, push and logs; null for a route that is not one of them. */
final class WebRoutes {
    private WebRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            default:
                return null;
        }
    }
}
