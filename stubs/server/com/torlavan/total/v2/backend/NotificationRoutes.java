// Part of the backend stand-in (see BackendServer): /Notification/*: push users and the inbox.
package com.torlavan.total.v2.backend;

final class NotificationRoutes {

    private NotificationRoutes() {
    }

    static void register(BackendServer server) {
    }
}
