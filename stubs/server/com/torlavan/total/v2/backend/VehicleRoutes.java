// Part of the backend stand-in (see BackendServer): /Vehicle/*: the member's vehicle and its cards.
// Each member (by card number) has at most one vehicle; its cards (extensions: 1 kasko, 2 traffic
// insurance, 3 service, 4 tyres) hang on it. Car brands come from data/car_brands.json.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VehicleRoutes {

    /** A car brand (data/car_brands.json). */
    static final class Brand {
        @SerializedName("Id") int id;
        @SerializedName("Name") String name;
        @SerializedName("Image") String image;
    }

    /** A vehicle, with the keys the app posts (CarPost) and reads (CarDetail.Vehicle). */
    public static final class Vehicle {
        @SerializedName("Id") public Integer id;
        @SerializedName("CustomerCardNo") public String customerCardNo;
        @SerializedName("BrandId") public Integer brandId;
        @SerializedName("BrandName") public String brandName;
        @SerializedName("BrandImage") public String brandImage;
        @SerializedName("ModelName") public String modelName;
        @SerializedName("ModelYear") public String modelYear;
        @SerializedName("FuelType") public String fuelType;
        @SerializedName("TransmissionType") public String transmissionType;
        @SerializedName("Image") public String image;
    }

    /** A card on a vehicle, with the keys of CarProperties and CarDetail.VehicleExtension. */
    public static final class Extension {
        @SerializedName("Id") public Integer id;
        @SerializedName("CustomerCardNo") public String customerCardNo;
        @SerializedName("VehicleId") public Integer vehicleId;
        @SerializedName("CompanyName") public String companyName;
        @SerializedName("KaskoType") public String kaskoType;
        @SerializedName("StartDate") public String startDate;
        @SerializedName("EndDate") public String endDate;
        @SerializedName("PoliceNo") public String policeNo;
        @SerializedName("MaintenceType") public String maintenceType;
        @SerializedName("LastMaintenceDate") public String lastMaintenceDate;
        @SerializedName("LastMaintencePlace") public String lastMaintencePlace;
        @SerializedName("Season") public String season;
        @SerializedName("Properties") public String properties;
        @SerializedName("TireBrand") public String tireBrand;
        @SerializedName("YearOfProduction") public String yearOfProduction;
        @SerializedName("ExtensionType") public Integer extensionType;
    }

    /** The area's state: vehicles and their cards per card number. */
    public static final class State {
        public final Map<String, Vehicle> vehicles = new HashMap<>();
        public final Map<String, List<Extension>> extensions = new HashMap<>();
        private int nextVehicleId = 1;
        private int nextExtensionId = 1;

        /** Creates (Id 0 or null) or updates the vehicle of its card number; null if the Id is not its. */
        public synchronized Vehicle save(Vehicle vehicle) {
            Vehicle current = vehicles.get(vehicle.customerCardNo);
            int id = vehicle.id == null ? 0 : vehicle.id;
            if (current == null ? id != 0 : id != 0 && id != current.id) return null;
            vehicle.id = current == null ? nextVehicleId++ : current.id;
            vehicles.put(vehicle.customerCardNo, vehicle);
            return vehicle;
        }

        /** Adds (Id 0 or null) or replaces a card of the card number's vehicle; null if either is not there. */
        public synchronized Extension save(Extension card) {
            Vehicle vehicle = vehicles.get(card.customerCardNo);
            if (vehicle == null || !vehicle.id.equals(card.vehicleId)) return null;
            List<Extension> cards = extensions.computeIfAbsent(card.customerCardNo, key -> new ArrayList<>());
            int id = card.id == null ? 0 : card.id;
            if (id == 0) {
                card.id = nextExtensionId++;
                cards.add(card);
                return card;
            }
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).id == id) {
                    cards.set(i, card);
                    return card;
                }
            }
            return null;
        }

        public synchronized List<Extension> cards(String cardNo) {
            List<Extension> cards = extensions.get(cardNo);
            return cards == null ? new ArrayList<>() : new ArrayList<>(cards);
        }
    }

    private VehicleRoutes() {
    }

    static void register(BackendServer server) {
        List<Brand> brands = Store.load("car_brands.json", new TypeToken<List<Brand>>() { }.getType());

        // A member without a vehicle gets Vehicle null, which the app reads as "no vehicle".
        server.route("GET", "/Vehicle/GetVehicleWithExtensions", request -> {
            String cardNo = request.q("customerCardNo");
            if (server.store().memberByCard(cardNo) == null) return failure();
            State state = state(server);
            synchronized (state) {
                return envelope(obj("Vehicle", state.vehicles.get(cardNo), "VehicleExtensions", state.cards(cardNo)));
            }
        });

        server.route("GET", "/Vehicle/GetVehicleBrands", request -> envelope(brands));

        server.route("POST", "/Vehicle/CreateEditVehicle", request -> {
            Vehicle posted = request.body(Vehicle.class);
            if (posted == null || posted.customerCardNo == null
                    || server.store().memberByCard(posted.customerCardNo) == null) return failure();
            Vehicle saved = state(server).save(posted);
            return saved == null ? failure() : envelope(obj("Id", saved.id));
        });

        server.route("POST", "/Vehicle/CreateEditVehicleExtensions", request -> {
            Extension posted = request.body(Extension.class);
            if (posted == null || posted.customerCardNo == null || posted.extensionType == null
                    || posted.extensionType < 1 || posted.extensionType > 4) return failure();
            Extension saved = state(server).save(posted);
            return saved == null ? failure() : envelope(obj("Id", saved.id));
        });
    }

    /** The vehicles and cards the backend now holds. */
    public static State state(BackendServer server) {
        return server.store().state(State.class, State::new);
    }

    private static Map<String, Object> failure() {
        return obj("statusCode", 400, "result", null, "success", false);
    }
}
