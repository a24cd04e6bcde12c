// Part of the backend stand-in (see BackendServer): the endpoints, one area after another.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

final class Routes {

    private Routes() {
    }

    static void register(BackendServer server) {
        appVersion(server);
        AccountRoutes.register(server);
        DocumentRoutes.register(server);
        NotificationRoutes.register(server);
        ContentRoutes.register(server);
        PriceRoutes.register(server);
        CouponRoutes.register(server);
        StationRoutes.register(server);
        VehicleRoutes.register(server);
        CustomerRoutes.register(server);
        DistanceRoutes.register(server);
        PaymentRoutes.register(server);
        SurveyRoutes.register(server);
    }

    /** POST /AppVersion/GetAppVersion: a result only when a newer version is on offer. */
    private static void appVersion(BackendServer server) {
        server.route("POST", "/AppVersion/GetAppVersion", request -> {
            String asked = BackendServer.GSON.fromJson(request.body, com.google.gson.JsonObject.class)
                    .get("Version").getAsString();
            Store.AppVersion current = server.store().appVersion;
            if (compareVersions(asked, current.version) >= 0) {
                return envelope(null);
            }
            return envelope(obj("ForceUpdate", current.forceUpdate, "NewVersionInfo", current.newVersionInfo,
                    "MessageTitle", current.messageTitle, "Message", current.message));
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
