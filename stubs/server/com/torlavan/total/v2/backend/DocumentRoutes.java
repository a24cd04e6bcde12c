// Part of the backend stand-in (see BackendServer): /DocumentContent/*: document texts.
package com.torlavan.total.v2.backend;

final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register(BackendServer server) {
    }
}
