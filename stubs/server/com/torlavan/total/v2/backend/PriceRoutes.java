// Part of the backend stand-in (see BackendServer): /Content/GetCities and /Content/GetPrices: the
// cities (Store.cities) and the fuel prices per county and product id (data/prices.json, keyed by
// the district codes of data/cities.json). Product ids as ProductPayList names them: 20 Kurşunsuz
// 95, 5 Motorin Excellium EuroDiesel, 13 Motorin EuroDiesel, 9 Otogaz.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PriceRoutes {

    /** A county's prices (TL per litre, dot decimal) by product id (data/prices.json). */
    static final class CountyPrices {
        int county;
        Map<String, String> prices;
    }

    /** The area's state: the prices by county code. */
    static final class State {
        final Map<Integer, Map<String, String>> byCounty = new HashMap<>();

        State() {
            List<CountyPrices> seed = Store.load("prices.json", new TypeToken<List<CountyPrices>>() { }.getType());
            for (CountyPrices county : seed) {
                byCounty.put(county.county, county.prices);
            }
        }
    }

    private PriceRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/Content/GetCities", request -> {
            List<Object> result = new ArrayList<>();
            for (Store.City city : server.store().cities) {
                result.add(obj("CityID", String.valueOf(city.code), "Name", city.name));
            }
            return envelope(result);
        });

        // The counties of the city with this name that have a price for the product; an unknown
        // city or product gives an empty list.
        server.route("GET", "/Content/GetPrices", request -> {
            String cityName = request.q("cityName").trim();
            String productId = String.valueOf(request.qi("productId"));
            State state = server.store().state(State.class, State::new);
            List<Object> result = new ArrayList<>();
            for (Store.City city : server.store().cities) {
                if (!city.name.equals(cityName)) continue;
                for (Store.District district : city.districts) {
                    Map<String, String> prices = state.byCounty.get(district.code);
                    String price = prices == null ? null : prices.get(productId);
                    if (price != null) {
                        result.add(obj("CountyId", String.valueOf(district.code), "CountyName", district.name,
                                "Price", price));
                    }
                }
            }
            return envelope(result);
        });
    }
}
