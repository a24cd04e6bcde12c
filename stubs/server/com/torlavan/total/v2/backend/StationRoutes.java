// Part of the backend stand-in (see BackendServer): /Station/*: stations, closest stations, service filters.
// Stations with their coordinates, services and campaigns come from data/stations.json, the service
// parameters from data/station_parameters.json. Distances are great-circle distances in km.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StationRoutes {

    /** A service a station may offer (data/station_parameters.json). */
    static final class Parameter {
        @SerializedName("Id") int id;
        @SerializedName("Name") String name;
        @SerializedName("Image") String image;
    }

    /** A campaign run at stations (data/stations.json, "campaigns"). */
    static final class Campaign {
        @SerializedName("Id") int id;
        @SerializedName("Name") String name;
        @SerializedName("ExpairedDate") String expairedDate;
        @SerializedName("Picture") String picture;
    }

    /** A station (data/stations.json, "stations"): its service ids and campaign ids. */
    static final class Station {
        @SerializedName("Id") int id;
        @SerializedName("Name") String name;
        @SerializedName("City") String city;
        @SerializedName("County") String county;
        @SerializedName("District") String district;
        @SerializedName("Address") String address;
        @SerializedName("Phone") String phone;
        @SerializedName("Latitude") double latitude;
        @SerializedName("Longitude") double longitude;
        @SerializedName("Parameters") List<Integer> parameters;
        @SerializedName("Campaigns") List<Integer> campaigns;
    }

    static final class Seed {
        List<Campaign> campaigns;
        List<Station> stations;
    }

    private StationRoutes() {
    }

    static void register(BackendServer server) {
        Seed seed = Store.load("stations.json", Seed.class);
        List<Parameter> parameters = Store.load("station_parameters.json", new TypeToken<List<Parameter>>() { }.getType());

        // The count nearest stations to the origin, nearest first.
        server.route("GET", "/Station/GetClosestStation", request -> {
            double lat = request.qd("originLat"), lng = request.qd("originLong");
            List<Station> nearest = byDistance(seed.stations, lat, lng);
            List<Map<String, Object>> result = new ArrayList<>();
            for (Station station : nearest.subList(0, Math.min(request.qi("count"), nearest.size()))) {
                result.add(closest(station, lat, lng));
            }
            return envelope(result);
        });

        server.route("GET", "/Station/GetStationsForMobile", request -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Station s : seed.stations) {
                result.add(obj("Id", s.id, "StationName", s.name, "City", s.city, "County", s.county,
                        "District", s.district, "Address", s.address));
            }
            return envelope(result);
        });

        // One station with its services and campaigns; result null for an unknown id.
        server.route("GET", "/Station/GetStationWithCampainsAndParameters", request -> {
            int id = request.qi("stationId");
            for (Station s : seed.stations) {
                if (s.id != id) continue;
                List<Map<String, Object>> services = new ArrayList<>();
                for (Parameter p : parameters) {
                    if (s.parameters.contains(p.id)) services.add(obj("Image", BackendServer.picture(p.image)));
                }
                List<Map<String, Object>> campaigns = new ArrayList<>();
                for (Campaign c : seed.campaigns) {
                    if (s.campaigns.contains(c.id)) {
                        campaigns.add(obj("Id", c.id, "Name", c.name, "ExpairedDate", c.expairedDate,
                                "Picture", BackendServer.picture(c.picture)));
                    }
                }
                return envelope(obj("CityName", s.city, "District", s.district, "Address", s.address,
                        "Phone", s.phone, "Latitude", s.latitude, "Longitude", s.longitude,
                        "StationParametersByStations", services, "CampaignsByStations", campaigns));
            }
            return envelope(null);
        });

        server.route("GET", "/Station/GetParentStationParameters", request -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Parameter p : parameters) {
                result.add(obj("Id", p.id, "Name", p.name));
            }
            return envelope(result);
        });

        // The stations that offer every service id of the body, nearest first. The app's id list
        // starts with a placeholder 0, which names no service.
        server.route("POST", "/Station/GetStationsByParameterIdsForMobile", request -> {
            double lat = request.qd("originLat"), lng = request.qd("originLong");
            Set<Integer> wanted = new HashSet<>();
            for (int id : request.body(int[].class)) {
                if (id != 0) wanted.add(id);
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Station station : byDistance(seed.stations, lat, lng)) {
                if (station.parameters.containsAll(wanted)) result.add(closest(station, lat, lng));
            }
            return envelope(result);
        });
    }

    private static List<Station> byDistance(List<Station> stations, double lat, double lng) {
        List<Station> sorted = new ArrayList<>(stations);
        sorted.sort(Comparator.comparingDouble(s -> km(lat, lng, s.latitude, s.longitude)));
        return sorted;
    }

    /** A station as ClosestStation.Result reads it (keys spelled as the app spells them). */
    private static Map<String, Object> closest(Station s, double lat, double lng) {
        return obj("Id", s.id, "Name", s.name, "CityName", s.city, "CountyName", s.county, "District", s.district,
                "Adress", s.address, "Distance", String.format(Locale.ROOT, "%.1f", km(lat, lng, s.latitude, s.longitude)),
                "Latitude", s.latitude, "Longtitude", s.longitude);
    }

    /** Great-circle (haversine) distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * DistanceRoutes.EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
