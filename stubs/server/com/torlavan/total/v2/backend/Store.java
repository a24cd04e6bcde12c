// Part of the backend stand-in (see BackendServer): the backend's state, in memory, seeded from
// the data files in stubs/server/data. Shared parts (members, cities) are fields; each area of
// endpoints keeps the rest in its own state object (state()).
package com.torlavan.total.v2.backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class Store {

    /** The app version on offer (data/app_version.json). */
    public static final class AppVersion {
        public String version;
        public boolean forceUpdate;
        public boolean newVersionInfo = true;
        public String messageTitle;
        public String message;
    }

    /** A member: the profile as the login summary gives it (PascalCase keys), and the password. */
    public static final class Member {
        public String password;
        public JsonObject profile;

        public String phone() {
            return profile.get("GsmTel").getAsString();
        }

        public String cardNo() {
            return profile.get("CardNo").getAsString();
        }
    }

    /** A city with its districts and their coordinates (data/cities.json). */
    public static final class City {
        public int code;
        public String name;
        public List<District> districts;
    }

    public static final class District {
        public int code;
        public String name;
        public double lat;
        public double lng;
    }

    public AppVersion appVersion;
    public List<Member> members;
    public List<City> cities;
    private final Map<Class<?>, Object> areas = new HashMap<>();

    static Store seeded() {
        Store store = new Store();
        store.appVersion = load("app_version.json", AppVersion.class);
        store.members = load("members.json", new TypeToken<List<Member>>() { }.getType());
        store.cities = load("cities.json", new TypeToken<List<City>>() { }.getType());
        return store;
    }

    /** The member with this phone number, or null. */
    public synchronized Member memberByPhone(String phone) {
        for (Member member : members) {
            if (member.phone().equals(phone)) return member;
        }
        return null;
    }

    /** The member with this card number, or null. */
    public synchronized Member memberByCard(String cardNo) {
        for (Member member : members) {
            if (member.cardNo().equals(cardNo)) return member;
        }
        return null;
    }

    /** An area's own state, made by its seed the first time it is asked for after a reset. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> type, Supplier<T> seed) {
        return (T) areas.computeIfAbsent(type, key -> seed.get());
    }

    /** Reads a seed file of stubs/server/data. */
    public static <T> T load(String name, Type type) {
        Path file = Paths.get(System.getProperty("total.backend.data", "stubs/server/data"), name);
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed " + file, e);
        }
    }
}
