// Part of the backend stand-in (see BackendServer): /Survey/*, /Faq/GetFaq and /Mail/SendMail.
package com.torlavan.total.v2.backend;

final class SurveyRoutes {

    private SurveyRoutes() {
    }

    static void register(BackendServer server) {
    }
}
