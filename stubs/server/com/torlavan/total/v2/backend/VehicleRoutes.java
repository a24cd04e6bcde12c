// Part of the backend stand-in (see BackendServer): /Vehicle/*: the member's vehicle and its cards.
package com.torlavan.total.v2.backend;

final class VehicleRoutes {

    private VehicleRoutes() {
    }

    static void register(BackendServer server) {
    }
}
