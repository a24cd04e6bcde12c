// Part of the backend stand-in (see BackendServer): the member endpoints: /Account/*, /SmartSms/getCode.
package com.torlavan.total.v2.backend;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
    }
}
