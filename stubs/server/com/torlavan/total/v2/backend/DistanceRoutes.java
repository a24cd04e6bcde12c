// Part of the backend stand-in (see BackendServer): /Distance/*: cities, districts and distances for trip fuel.
package com.torlavan.total.v2.backend;

final class DistanceRoutes {

    private DistanceRoutes() {
    }

    static void register(BackendServer server) {
    }
}
