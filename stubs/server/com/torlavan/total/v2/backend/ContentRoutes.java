// Part of the backend stand-in (see BackendServer): /Content/*: campaigns, news, cities and prices.
package com.torlavan.total.v2.backend;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendServer server) {
    }
}
