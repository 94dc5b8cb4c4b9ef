// Stand-in for the app's server (not served): the answers for the credit shop.
package server;

/** Answers the routes of the credit shop; null for a route that is not one of them. */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            default:
                return null;
        }
    }
}
