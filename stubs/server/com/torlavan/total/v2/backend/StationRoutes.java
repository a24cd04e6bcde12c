// Part of the backend stand-in (see BackendServer): /Station/*: stations, closest stations, service filters.
package com.torlavan.total.v2.backend;

final class StationRoutes {

    private StationRoutes() {
    }

    static void register(BackendServer server) {
    }
}
