// Part of the backend stand-in (see BackendServer): /Customer/*: fuel entries, fuel analysis, bonus and transactions.
// Fuel entries are kept per card number: those bought at Total stations are seeded
// (data/fuel_entries.json, dated relative to the day of the seed) and read-only; the member adds,
// edits and deletes manual ones. The points balance is the member profile's "AwardBonus" and
// "NetBonusTl" (shared with the mobile payment area); the transactions are seeded per card
// (data/transactions.json). Decimals go out with a comma, as the app expects ("41,37").
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CustomerRoutes {

    /** The product ids the app names (FuelAnalysisModelList). */
    static final String[][] PRODUCTS = {{"1", "SUPER"}, {"2", "KURSUNSUZ 98"}, {"4", "KURSUNSUZ 95"},
            {"5", "LPG"}, {"6", "KATKILI KURŞUNSUZ 95"}, {"7", "MOTORİN (EXCELLİUM)"},
            {"8", "EXTRA EURODİZEL MOTORİN"}, {"9", "EXTRA 95 KURŞUNSUZ"}, {"10", "MOTORİN"}};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A fuel entry bought at a station, as seeded (data/fuel_entries.json). */
    static final class SeedEntry {
        int monthsAgo;
        int day;
        String time;
        String productId;
        double litres;
        double amount;
        String km;
        String stationId;
        String stationName;
        int cityCode;
        int districtCode;
    }

    /** A fuel entry of a card. */
    public static final class FuelEntry {
        public int id;
        public String cardNo;
        public boolean manual;
        public boolean isTotal;
        public String productId;
        public String productType;
        public LocalDateTime date;
        public double litres;
        public double amount;
        public String km;
        public String stationId;
        public String stationName;
        public Integer cityCode;
        public Integer districtCode;

        Map<String, Object> json() {
            return obj("Id", id, "IsManual", manual, "ProductId", productId, "ProductType", productType,
                    "Amount", comma(amount), "Quantity", comma(litres),
                    "TransactionDateStr", date.format(DAY), "TransactionDate", date.format(ISO),
                    "Day", date.getDayOfMonth(), "Month", date.getMonthValue(), "Year", date.getYear(),
                    "StationId", stationId, "StationName", stationName, "CityCode", cityCode,
                    "DistrictCode", districtCode, "CurrentKm", km, "IsTotal", isTotal);
        }
    }

    /** A manual entry as the app posts it (FuelPost, FuelEdit). */
    static final class PostedEntry {
        @SerializedName("Id") Integer id;
        @SerializedName("CustomerCardNo") String customerCardNo;
        @SerializedName("CityCode") Integer cityCode;
        @SerializedName("DistrictCode") Integer districtCode;
        @SerializedName("StationName") String stationName;
        @SerializedName("ProductType") String productType;
        @SerializedName("AmountTl") Float amountTl;
        @SerializedName("QuantityLt") Float quantityLt;
        @SerializedName("CurrentKm") String currentKm;
        @SerializedName("DateDay") Integer dateDay;
        @SerializedName("DateMonth") Integer dateMonth;
        @SerializedName("DateYear") Integer dateYear;
        @SerializedName("IsTotal") Boolean isTotal;
    }

    /** A member's points transaction as seeded: the app's keys plus how many days ago it was. */
    static final class SeedTransaction {
        int daysAgo;
        @SerializedName("TransactionType") String transactionType;
        @SerializedName("CampaignName") String campaignName;
        @SerializedName("Code") String code;
        @SerializedName("RecIndex") String recIndex;
        @SerializedName("AwardBonus") String awardBonus;
        @SerializedName("AwardTl") String awardTl;
        @SerializedName("RedeemBonus") String redeemBonus;
        @SerializedName("RedeemTl") String redeemTl;
        @SerializedName("ProductId") String productId;
        @SerializedName("Quantity") String quantity;
        @SerializedName("Amount") String amount;
        @SerializedName("Plate") String plate;
        @SerializedName("StationName") String stationName;
        @SerializedName("ReferenceBy") String referenceBy;
    }

    static final class SeedAccount {
        String activationDate;
        List<SeedTransaction> transactions;
    }

    /** The area's state: fuel entries and points transactions per card number. */
    public static final class State {
        public final Map<String, List<FuelEntry>> fuel = new HashMap<>();
        public final Map<String, List<Map<String, Object>>> transactions = new HashMap<>();
        public final Map<String, String> activationDates = new HashMap<>();
        int nextId = 1;

        public State() {
            LocalDate today = LocalDate.now();
            Map<String, List<SeedEntry>> seeded = Store.load("fuel_entries.json",
                    new TypeToken<Map<String, List<SeedEntry>>>() { }.getType());
            for (Map.Entry<String, List<SeedEntry>> card : seeded.entrySet()) {
                List<FuelEntry> entries = new ArrayList<>();
                for (SeedEntry seed : card.getValue()) {
                    LocalDate month = today.minusMonths(seed.monthsAgo);
                    int last = seed.monthsAgo == 0 ? today.getDayOfMonth() : month.lengthOfMonth();
                    FuelEntry entry = new FuelEntry();
                    entry.id = nextId++;
                    entry.cardNo = card.getKey();
                    entry.isTotal = true;
                    entry.productId = seed.productId;
                    entry.date = month.withDayOfMonth(Math.min(seed.day, last)).atTime(LocalTime.parse(seed.time));
                    entry.litres = seed.litres;
                    entry.amount = seed.amount;
                    entry.km = seed.km;
                    entry.stationId = seed.stationId;
                    entry.stationName = seed.stationName;
                    entry.cityCode = seed.cityCode;
                    entry.districtCode = seed.districtCode;
                    entries.add(entry);
                }
                fuel.put(card.getKey(), entries);
            }
            Map<String, SeedAccount> accounts = Store.load("transactions.json",
                    new TypeToken<Map<String, SeedAccount>>() { }.getType());
            for (Map.Entry<String, SeedAccount> card : accounts.entrySet()) {
                activationDates.put(card.getKey(), card.getValue().activationDate);
                List<Map<String, Object>> list = new ArrayList<>();
                for (SeedTransaction t : card.getValue().transactions) {
                    LocalDate date = today.minusDays(t.daysAgo);
                    list.add(obj("TransactionType", t.transactionType, "TransactionDate", date.format(DAY),
                            "StartDate", date.format(DAY), "EndDate", date.plusYears(1).format(DAY),
                            "CampaignName", t.campaignName, "Code", t.code, "RecIndex", t.recIndex,
                            "AwardBonus", t.awardBonus, "AwardTl", t.awardTl, "RedeemBonus", t.redeemBonus,
                            "RedeemTl", t.redeemTl, "ProductId", t.productId, "Quantity", t.quantity,
                            "Amount", t.amount, "Plate", t.plate, "StationName", t.stationName,
                            "ReferenceBy", t.referenceBy));
                }
                transactions.put(card.getKey(), list);
            }
        }

        List<FuelEntry> of(String cardNo) {
            return fuel.computeIfAbsent(cardNo, key -> new ArrayList<>());
        }

        /** The entry with this id, on any card, or null. */
        FuelEntry byId(int id) {
            for (List<FuelEntry> entries : fuel.values()) {
                for (FuelEntry entry : entries) {
                    if (entry.id == id) return entry;
                }
            }
            return null;
        }
    }

    private CustomerRoutes() {
    }

    static void register(BackendServer server) {
        // The points header: the balance from the member profile, the totals from the card's
        // station purchases and its transactions.
        server.route("GET", "/Customer/GetMobileCustomerBonus", request -> {
            Store.Member member = member(server, request.q("cardNo"), request.q("gsm"));
            if (member == null) return notFound("CustomerBonus");
            State state = state(server);
            synchronized (state) {
                double litres = 0, amount = 0;
                int count = 0;
                for (FuelEntry entry : state.of(member.cardNo())) {
                    if (entry.manual) continue;
                    litres += entry.litres;
                    amount += entry.amount;
                    count++;
                }
                double award = 0, awardTl = 0, redeem = 0, redeemTl = 0;
                for (Map<String, Object> t : transactionsOf(state, member.cardNo())) {
                    award += number(t.get("AwardBonus"));
                    awardTl += number(t.get("AwardTl"));
                    redeem += number(t.get("RedeemBonus"));
                    redeemTl += number(t.get("RedeemTl"));
                }
                return envelope(obj("ResponseCode", 0, "ResponseMessage", "",
                        "CustomerBonus", obj("ActivationDate", state.activationDates.get(member.cardNo()),
                                "TotalAmount", comma(amount), "TotalAward", comma(award), "TotalAwardTl", comma(awardTl),
                                "TotalARedeem", comma(redeem), "TotalARedeemTl", comma(redeemTl),
                                "TotalCount", String.valueOf(count),
                                "NetBonusPoint", member.profile.get("AwardBonus").getAsString(),
                                "NetBonusTl", member.profile.get("NetBonusTl").getAsString(),
                                "TotalQuantityLt", comma(litres))));
            }
        });

        server.route("GET", "/Customer/GetMobileTransactions", request -> {
            Store.Member member = member(server, request.q("cardNo"), request.q("gsm"));
            if (member == null) return notFound("Transactions");
            State state = state(server);
            synchronized (state) {
                return envelope(obj("Transactions", new ArrayList<>(transactionsOf(state, member.cardNo()))));
            }
        });

        // The month's entries ("MM"), newest first.
        server.route("GET", "/Customer/GetFuelAnalysisTransaction", request -> {
            Store.Member member = member(server, request.q("cardNo"), request.q("gsm"));
            if (member == null) return notFound("FuelAnalysisTransactions");
            int year = request.qi("year"), month = request.qi("month");
            State state = state(server);
            synchronized (state) {
                List<FuelEntry> entries = new ArrayList<>();
                for (FuelEntry entry : state.of(member.cardNo())) {
                    if (entry.date.getYear() == year && entry.date.getMonthValue() == month) entries.add(entry);
                }
                entries.sort(Comparator.comparing((FuelEntry e) -> e.date).thenComparing(e -> e.id).reversed());
                List<Map<String, Object>> list = new ArrayList<>();
                for (FuelEntry entry : entries) list.add(entry.json());
                return envelope(obj("ResponseCode", 0,
                        "ResponseMessage", list.isEmpty() ? "Bu aya ait yakıt verisi bulunmamaktadır" : "",
                        "FuelAnalysisTransactions", list));
            }
        });

        // The year's months up to the given one, each summed in litres and TL as a pair: other
        // stations first, then Total stations. No pairs when the year has no entry up to then.
        server.route("GET", "/Customer/GetMobileFuelAnalysis", request -> {
            Store.Member member = member(server, request.q("cardNo"), request.q("gsm"));
            if (member == null) return notFound("FuelAnalysisesNumeric");
            int year = request.qi("year"), upTo = request.qi("month");
            if (upTo < 1 || upTo > 12) return failure("Geçersiz ay");
            State state = state(server);
            synchronized (state) {
                double[][] litres = new double[upTo + 1][2], amounts = new double[upTo + 1][2];
                int[][] counts = new int[upTo + 1][2];
                boolean any = false;
                for (FuelEntry entry : state.of(member.cardNo())) {
                    int month = entry.date.getMonthValue(), total = entry.isTotal ? 1 : 0;
                    if (entry.date.getYear() != year || month > upTo) continue;
                    litres[month][total] += entry.litres;
                    amounts[month][total] += entry.amount;
                    counts[month][total]++;
                    any = true;
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (int month = 1; any && month <= upTo; month++) {
                    for (int total = 0; total < 2; total++) {
                        list.add(obj("Month", month, "MontlyAmount", round(amounts[month][total]),
                                "MontlyQuantity", round(litres[month][total]), "MontlytXCount", counts[month][total],
                                "IsTotal", total == 1));
                    }
                }
                return envelope(obj("ResponseCode", 0,
                        "ResponseMessage", any ? "" : "Bu yıla ait yakıt verisi bulunmamaktadır",
                        "FuelAnalysisesNumeric", list));
            }
        });

        server.route("POST", "/Customer/CreateFuelAnalysis", request -> {
            PostedEntry posted = request.body(PostedEntry.class);
            if (posted == null || posted.customerCardNo == null
                    || server.store().memberByCard(posted.customerCardNo) == null) return failure("Kart bulunamadı");
            FuelEntry entry = new FuelEntry();
            entry.cardNo = posted.customerCardNo;
            entry.manual = true;
            if (!fill(entry, posted)) return failure("Eksik ya da geçersiz bilgi");
            State state = state(server);
            synchronized (state) {
                entry.id = state.nextId++;
                state.of(entry.cardNo).add(entry);
            }
            return envelope(obj("ResponseCode", 0, "ResponseMessage", "Kayıt eklendi"));
        });

        server.route("POST", "/Customer/EditFuelAnalysis", request -> {
            PostedEntry posted = request.body(PostedEntry.class);
            if (posted == null || posted.id == null) return failure("Kayıt bulunamadı");
            State state = state(server);
            synchronized (state) {
                FuelEntry entry = state.byId(posted.id);
                if (entry == null) return failure("Kayıt bulunamadı");
                if (!entry.manual) return failure("İstasyondan alınan kayıt değiştirilemez");
                FuelEntry edited = new FuelEntry();
                if (!fill(edited, posted)) return failure("Eksik ya da geçersiz bilgi");
                edited.id = entry.id;
                edited.cardNo = entry.cardNo;
                edited.manual = true;
                List<FuelEntry> entries = state.of(entry.cardNo);
                entries.set(entries.indexOf(entry), edited);
            }
            return envelope(obj("ResponseCode", 0, "ResponseMessage", "Kayıt güncellendi"));
        });

        server.route("POST", "/Customer/DeleteFuelAnalysis", request -> {
            State state = state(server);
            synchronized (state) {
                FuelEntry entry = state.byId(request.qi("id"));
                if (entry == null) return failure("Kayıt bulunamadı");
                if (!entry.manual) return failure("İstasyondan alınan kayıt silinemez");
                state.of(entry.cardNo).remove(entry);
            }
            return envelope(obj("ResponseCode", 0, "ResponseMessage", "Kayıt silindi"));
        });
    }

    public static State state(Store store) {
        return store.state(State.class, State::new);
    }

    static State state(BackendServer server) {
        return state(server.store());
    }

    /** The member holding this card, if the phone is theirs; else null. */
    private static Store.Member member(BackendServer server, String cardNo, String gsm) {
        Store.Member member = server.store().memberByCard(cardNo);
        return member != null && member.phone().equals(gsm) ? member : null;
    }

    private static List<Map<String, Object>> transactionsOf(State state, String cardNo) {
        return state.transactions.computeIfAbsent(cardNo, key -> new ArrayList<>());
    }

    /** Copies a posted manual entry; false when a required part is missing or the date is not one. */
    private static boolean fill(FuelEntry entry, PostedEntry posted) {
        if (posted.amountTl == null || posted.quantityLt == null || posted.dateDay == null
                || posted.dateMonth == null || posted.dateYear == null) return false;
        try {
            entry.date = LocalDate.of(posted.dateYear, posted.dateMonth, posted.dateDay).atStartOfDay();
        } catch (DateTimeException e) {
            return false;
        }
        entry.isTotal = Boolean.TRUE.equals(posted.isTotal);
        entry.productType = posted.productType;
        entry.productId = null;
        for (String[] product : PRODUCTS) {
            if (product[1].equals(posted.productType)) entry.productId = product[0];
        }
        entry.amount = posted.amountTl;
        entry.litres = posted.quantityLt;
        entry.km = posted.currentKm;
        entry.stationName = posted.stationName;
        entry.cityCode = posted.cityCode;
        entry.districtCode = posted.districtCode;
        return true;
    }

    static String comma(double value) {
        return String.format(Locale.ROOT, "%.2f", value).replace('.', ',');
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double number(Object text) {
        String value = text == null ? "" : text.toString().trim().replace(',', '.');
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** No such member for this card and phone: the result without its data. */
    private static Map<String, Object> notFound(String key) {
        return envelope(obj("ResponseCode", 1, "ResponseMessage", "Müşteri bulunamadı", key, null));
    }

    private static Map<String, Object> failure(String message) {
        return obj("statusCode", 400, "result", obj("ResponseCode", 1, "ResponseMessage", message), "success", false);
    }
}
