// Part of the backend stand-in (see BackendServer): /MobilePayment/*: plates, filling requests, BKM tokens, donations.
package com.torlavan.total.v2.backend;

final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(BackendServer server) {
    }
}
