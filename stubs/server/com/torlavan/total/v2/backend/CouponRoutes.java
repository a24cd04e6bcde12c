// Part of the backend stand-in (see BackendServer): /Campaing/*: campaign coupons.
package com.torlavan.total.v2.backend;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(BackendServer server) {
    }
}
