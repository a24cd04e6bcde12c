// Part of the backend stand-in (see BackendServer): /Distance/*: cities, districts and distances for trip fuel.
// Cities and districts are Store.cities (data/cities.json). The distance between two districts is
// the great-circle (haversine) distance between their coordinates, in km rounded to whole km, with
// no road factor.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import java.util.ArrayList;
import java.util.List;

final class DistanceRoutes {

    static final double EARTH_RADIUS_KM = 6371.0;

    private DistanceRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/Distance/GetIller", request -> {
            List<Object> result = new ArrayList<>();
            for (Store.City city : server.store().cities) {
                result.add(obj("Id", city.code, "Adi", city.name));
            }
            return envelope(result);
        });

        // The districts of city ilId; an unknown city has none.
        server.route("GET", "/Distance/GetIlceler", request -> {
            int cityCode = request.qi("ilId");
            List<Object> result = new ArrayList<>();
            for (Store.City city : server.store().cities) {
                if (city.code != cityCode) continue;
                for (Store.District district : city.districts) {
                    result.add(obj("Id", district.code, "Adi", district.name));
                }
            }
            return envelope(result);
        });

        // No result when either district is unknown.
        server.route("GET", "/Distance/MesafeSorgula", request -> {
            Store.District from = district(server.store(), request.qi("kalkisIlceId"));
            Store.District to = district(server.store(), request.qi("varisIlceId"));
            if (from == null || to == null) return envelope(null);
            return envelope(obj("Uzunluk", (double) Math.round(km(from, to))));
        });
    }

    private static Store.District district(Store store, int code) {
        for (Store.City city : store.cities) {
            for (Store.District district : city.districts) {
                if (district.code == code) return district;
            }
        }
        return null;
    }

    /** Great-circle distance by the haversine formula. */
    static double km(Store.District a, Store.District b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }
}
