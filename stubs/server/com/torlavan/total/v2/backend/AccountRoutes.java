// Part of the backend stand-in (see BackendServer): the member endpoints: /Account/*, /SmartSms/getCode.
// Members are Store.members (their profile keeps the login summary's keys). The SMS the backend
// would send (verification codes, passwords) are written to System.out. Corporate (segment) codes
// that a member may enter come from data/corporate_codes.json.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AccountRoutes {

    /** The area's state: the last verification code sent to each phone. */
    public static final class State {
        public final Map<String, Integer> smsCodes = new HashMap<>();
    }

    private static final Random RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        List<String> corporateCodes = Store.load("corporate_codes.json", new TypeToken<List<String>>() { }.getType());

        // The member's profile for a right phone and password; otherwise no profile and the reason.
        server.route("GET", "/Account/GetloginWithProfileSummaryV3", request -> {
            Store.Member member = server.store().memberByPhone(request.q("gsm"));
            if (member == null) {
                return answer(1, "Bu telefon numarasına kayıtlı üyelik bulunamadı.");
            }
            synchronized (member) {
                if (!member.password.equals(request.q("password"))) {
                    return answer(2, "Telefon numaranız veya şifreniz hatalı.");
                }
                return envelope(obj("ResponseCode", 0, "ResponseMessage", "İşlem başarılı.",
                        "ResultPojo", member.profile.deepCopy()));
            }
        });

        // A new 6-digit password for a known phone, sent by SMS.
        server.route("GET", "/Account/ForgetPassword", request -> {
            Store.Member member = server.store().memberByPhone(request.q("gsm"));
            if (member == null) {
                return answer(1, "Bu telefon numarasına kayıtlı üyelik bulunamadı.");
            }
            String password = sixDigits();
            synchronized (member) {
                member.password = password;
            }
            sms(member.phone(), "Club TOTAL yeni şifreniz: " + password);
            return answer(0, "Yeni şifreniz cep telefonunuza SMS ile gönderildi.");
        });

        // A new verification code for the phone, sent by SMS and answered as the app reads it.
        server.route("POST", "/SmartSms/getCode", request -> {
            String phone = request.q("_MobilePhoneNumber_");
            if (!phone.matches("\\d{10}")) {
                return envelope(obj("VerificationCode", null));
            }
            int code = Integer.parseInt(sixDigits());
            State state = state(server.store());
            synchronized (state) {
                state.smsCodes.put(phone, code);
            }
            sms(phone, "Club TOTAL onay şifreniz: " + code);
            return envelope(obj("VerificationCode", code));
        });

        server.route("GET", "/Account/GetCitiesForTotalClub", request -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Store.City city : server.store().cities) {
                cities.add(obj("CityCode", city.code, "CityName", city.name));
            }
            return envelope(obj("Cities", cities, "ResponseCode", 0, "ResponseMessage", "İşlem başarılı."));
        });

        server.route("GET", "/Account/GetDistrictsByCityId", request -> {
            Store.City city = city(server.store(), request.qi("cityId"));
            List<Map<String, Object>> districts = new ArrayList<>();
            if (city != null) {
                for (Store.District district : city.districts) {
                    districts.add(obj("DistrictCode", district.code, "DistrictName", district.name));
                }
            }
            return envelope(obj("Districts", districts, "ResponseCode", city == null ? 1 : 0,
                    "ResponseMessage", city == null ? "İl bulunamadı." : "İşlem başarılı."));
        });

        // A referral code is valid when it is a member's own code.
        server.route("GET", "/Account/CheckRefCode", request -> {
            String code = request.q("refCode").trim();
            return memberByRefCode(server.store(), code) == null
                    ? answer(1, "Girdiğiniz referans kodu geçersizdir.")
                    : answer(0, "Referans kodu geçerlidir.");
        });

        // A new member with a new card number; the password goes to the phone by SMS.
        server.route("POST", "/Account/CreateVirtualCardCustomerV2", request -> {
            JsonObject post = request.body(JsonObject.class);
            String phone = text(post, "GsmTel");
            if (phone == null || !phone.matches("\\d{10}") || text(post, "Firstname") == null) {
                return answer(1, "Üyelik bilgileri eksik.");
            }
            String refCode = text(post, "RefCode");
            Store store = server.store();
            Store.Member member;
            synchronized (store) {
                if (store.memberByPhone(phone) != null) {
                    return answer(2, "Bu telefon numarası ile kayıtlı bir üyelik bulunmaktadır.");
                }
                if (refCode != null && !refCode.isEmpty() && memberByRefCode(store, refCode) == null) {
                    return answer(3, "Girdiğiniz referans kodu geçersizdir.");
                }
                member = new Store.Member();
                member.password = sixDigits();
                member.profile = new JsonObject();
                member.profile.addProperty("CardNo", newCardNo(store));
                member.profile.addProperty("GsmTel", phone);
                for (String key : new String[] {"Tel", "Address", "City", "CityCode", "District", "DistrictCode",
                        "VehicleNo1", "Segment"}) {
                    member.profile.addProperty(key, "");
                }
                member.profile.addProperty("MobilePayment", "1");
                member.profile.addProperty("AwardBonus", "0");
                member.profile.addProperty("NetBonusTl", "0.00");
                copy(store, post, member.profile);
                member.profile.addProperty("RefCode", newRefCode(store, member.profile));
                store.members.add(member);
            }
            sms(phone, "Club TOTAL'e hoş geldiniz. Kart numaranız " + member.cardNo() + ", şifreniz: " + member.password);
            NotificationRoutes.send(store, member.cardNo(), "Club TOTAL'e hoş geldiniz! Size özel kampanyaları kaçırmayın.",
                    "total://kampanyalar/11");
            return answer(0, "Üyeliğiniz oluşturuldu. Şifreniz SMS ile gönderildi.");
        });

        // The posted fields go into the member's profile (by card number). Only the KVKK consent
        // screen or an already consenting member reach this call, so the member counts as
        // consenting afterwards.
        server.route("POST", "/Account/UpdateProfileV3", request -> {
            JsonObject post = request.body(JsonObject.class);
            Store.Member member = server.store().memberByCard(String.valueOf(text(post, "CardNo")));
            if (member == null) {
                return answer(1, "Üye bulunamadı.");
            }
            String segment = text(post, "SegmentCode");
            if (segment != null && !segment.isEmpty() && !corporateCodes.contains(segment.toUpperCase())) {
                return answer(2, "Girdiğiniz kurumsal kod geçersizdir.");
            }
            synchronized (member) {
                copy(server.store(), post, member.profile);
                if (text(post, "Kvkk") == null) member.profile.addProperty("Kvkk", "1");
            }
            return answer(0, "Profil bilgileriniz güncellendi.");
        });

        server.route("POST", "/Account/CustomerChangePassword", request -> {
            Store.Member member = server.store().memberByCard(request.q("cardNo"));
            if (member == null || !member.phone().equals(request.q("gsmTel"))) {
                return answer(1, "Üye bulunamadı.");
            }
            synchronized (member) {
                if (!member.password.equals(request.q("oldPassword"))) {
                    return answer(2, "Mevcut şifrenizi hatalı girdiniz.");
                }
                if (!request.q("newPassword").matches("\\d{6}")) {
                    return answer(3, "Yeni şifreniz 6 haneli bir sayı olmalıdır.");
                }
                member.password = request.q("newPassword");
            }
            return answer(0, "Şifreniz değiştirildi.");
        });

        server.route("POST", "/Account/CustomerAccountDeletion", request -> {
            Store store = server.store();
            synchronized (store) {
                Store.Member member = store.memberByPhone(request.q("gsmTel"));
                if (member == null) {
                    return answer(1, "Üye bulunamadı.");
                }
                store.members.remove(member);
            }
            return answer(0, "Üyeliğiniz silindi.");
        });
    }

    /** The verification codes the backend sent. */
    public static State state(Store store) {
        return store.state(State.class, State::new);
    }

    /** The usual answer of a call that only reports: ResponseCode 0 is success. */
    private static Map<String, Object> answer(int code, String message) {
        return envelope(obj("ResponseCode", code, "ResponseMessage", message));
    }

    /** Copies the ProfileUpdate keys that were sent into the profile's keys. */
    private static void copy(Store store, JsonObject post, JsonObject profile) {
        for (String key : new String[] {"Firstname", "Surname", "Email", "Tel", "Address", "MobilePayment"}) {
            if (text(post, key) != null) profile.addProperty(key, text(post, key));
        }
        if (text(post, "Gender") != null) profile.addProperty("Gender", text(post, "Gender"));
        if (text(post, "IsIzinliSms") != null) profile.addProperty("IsIzinliSms", text(post, "IsIzinliSms"));
        if (text(post, "Kvkk") != null) profile.addProperty("Kvkk", text(post, "Kvkk"));
        if (text(post, "VehicleNo") != null) profile.addProperty("VehicleNo1", text(post, "VehicleNo"));
        if (text(post, "SegmentCode") != null) profile.addProperty("Segment", text(post, "SegmentCode").toUpperCase());
        // The app sends the birth date as ddMMyyyy and reads it back as dd/MM/yyyy.
        String birth = text(post, "BirthDate");
        if (birth != null && birth.matches("\\d{8}")) {
            profile.addProperty("BirthDate", birth.substring(0, 2) + "/" + birth.substring(2, 4) + "/" + birth.substring(4));
        }
        String cityCode = text(post, "CityCode");
        Store.City city = cityCode == null ? null : city(store, Integer.parseInt(cityCode));
        if (city != null) {
            profile.addProperty("CityCode", String.valueOf(city.code));
            profile.addProperty("City", city.name);
            String districtCode = text(post, "DistrictCode");
            for (Store.District district : city.districts) {
                if (String.valueOf(district.code).equals(districtCode)) {
                    profile.addProperty("DistrictCode", districtCode);
                    profile.addProperty("District", district.name);
                }
            }
        }
    }

    /** A posted value as text, or null when it was not sent. */
    private static String text(JsonObject post, String key) {
        JsonElement value = post == null ? null : post.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Store.City city(Store store, int code) {
        for (Store.City city : store.cities) {
            if (city.code == code) return city;
        }
        return null;
    }

    private static Store.Member memberByRefCode(Store store, String code) {
        synchronized (store) {
            for (Store.Member member : store.members) {
                JsonElement own = member.profile.get("RefCode");
                if (!code.isEmpty() && own != null && own.getAsString().equalsIgnoreCase(code)) return member;
            }
        }
        return null;
    }

    /** One more than the highest card number in use. */
    private static String newCardNo(Store store) {
        long highest = 7000100020000000L;
        for (Store.Member member : store.members) {
            highest = Math.max(highest, Long.parseLong(member.cardNo()));
        }
        return String.valueOf(highest + 1);
    }

    /** The member's own referral code: the first letters of the name and four digits, unused so far. */
    private static String newRefCode(Store store, JsonObject profile) {
        String name = profile.get("Firstname").getAsString().replaceAll("[^A-Za-zÇĞİÖŞÜçğıöşü]", "").toUpperCase();
        String prefix = (name + "TTTT").substring(0, 4);
        while (true) {
            String code = prefix + (1000 + RANDOM.nextInt(9000));
            if (memberByRefCode(store, code) == null) return code;
        }
    }

    private static String sixDigits() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    /** The SMS the backend would send. */
    private static void sms(String phone, String text) {
        System.out.println("SMS to " + phone + ": " + text);
    }
}
