// Part of the backend stand-in (see BackendServer): /Customer/*: fuel entries, fuel analysis, bonus and transactions.
package com.torlavan.total.v2.backend;

final class CustomerRoutes {

    private CustomerRoutes() {
    }

    static void register(BackendServer server) {
    }
}
