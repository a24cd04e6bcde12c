// Part of the backend stand-in (see BackendServer): /MobilePayment/*: plates, filling requests, BKM tokens, donations.
// Seeded from data/mobile_payment.json: each card's plates (at most 3) and the filling request held
// for it at a pump. A request moves through the states its pump reports (PumpSteps, e.g. -1 waiting,
// 1 filling, -99 pump link lost, 0 filled), one step per status query, and stays at the last one;
// once filled it can be given a BKM token or rejected (paid at the station instead). A donation
// takes the points off the member's AwardBonus (and NetBonusTl, at 0.0144 TL a point).
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class PaymentRoutes {

    static final int MAX_PLATES = 3;
    static final double TL_PER_POINT = 0.0144;

    /** A filling at a pump, held for a card until it is paid or rejected. */
    static final class FillingRequest {
        @SerializedName("ReqId") String reqId;
        @SerializedName("CardNo") String cardNo;
        @SerializedName("PumpSteps") List<String> pumpSteps;
        @SerializedName("Merchant") String merchant;
        @SerializedName("MerchantId") String merchantId;
        @SerializedName("Product") String product;
        @SerializedName("ProductId") String productId;
        @SerializedName("Plate") String plate;
        @SerializedName("Litres") double litres;
        @SerializedName("UnitPrice") double unitPrice;
        transient int step = -1;
        transient String filledAt;
        transient String token;
        transient boolean rejected;

        String status() {
            return step < 0 ? "-1" : pumpSteps.get(step);
        }

        boolean filled() {
            return status().equals("0");
        }
    }

    /** The area's state: plates per card, requests by id, the one held per card, donations per card. */
    static final class State {
        @SerializedName("plates") Map<String, List<String>> plates = new HashMap<>();
        @SerializedName("requests") List<FillingRequest> seeded = new ArrayList<>();
        final transient Map<String, FillingRequest> byId = new HashMap<>();
        final transient Map<String, String> currentByCard = new HashMap<>();
        final transient Map<String, List<Double>> donations = new HashMap<>();

        static State seed() {
            State state = Store.load("mobile_payment.json", State.class);
            for (FillingRequest request : state.seeded) {
                state.byId.put(request.reqId, request);
                state.currentByCard.put(request.cardNo, request.reqId);
            }
            return state;
        }
    }

    private PaymentRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/MobilePayment/GetCurrentRequestIdV2", request -> {
            State state = state(server);
            synchronized (state) {
                String reqId = member(server, request) == null ? null : state.currentByCard.get(request.q("cardNo"));
                return envelope(obj("GetCurrentRequestIdV2Result", reqId == null ? "-1" : reqId));
            }
        });

        // Each query is the pump's next report; an unknown id (no filling yet) reads as waiting.
        server.route("GET", "/MobilePayment/FillingStatus", request -> {
            State state = state(server);
            synchronized (state) {
                FillingRequest filling = state.byId.get(request.q("reqId"));
                if (filling == null) return envelope(obj("FillingStatusResult", "-1"));
                if (filling.step < filling.pumpSteps.size() - 1) {
                    filling.step++;
                    if (filling.filled()) {
                        filling.filledAt = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date());
                    }
                }
                return envelope(obj("FillingStatusResult", filling.status()));
            }
        });

        server.route("GET", "/MobilePayment/GetFillingInfo", request -> {
            State state = state(server);
            synchronized (state) {
                FillingRequest filling = state.byId.get(request.q("reqId"));
                if (filling == null || !filling.filled()) return envelope(null);
                return envelope(obj("Quantity", decimal(filling.litres), "ResponseCode", 0, "Token", filling.token,
                        "Merchant", filling.merchant, "MerchantId", filling.merchantId, "PaymentDate", filling.filledAt,
                        "Plate", filling.plate, "Product", filling.product, "ProductId", filling.productId,
                        "Amount", decimal(filling.litres * filling.unitPrice)));
            }
        });

        // A token only for a filled request that is still open; otherwise no result.
        server.route("POST", "/MobilePayment/CreateBKMToken", request -> {
            State state = state(server);
            synchronized (state) {
                FillingRequest filling = state.byId.get(request.q("reqId"));
                if (filling == null || !filling.filled() || filling.rejected) return envelope(null);
                filling.token = UUID.randomUUID().toString().replace("-", "");
                return envelope(obj("CreateBKMTokenResult", filling.token));
            }
        });

        // -1: refused (no open filled request). 1: rejected; the card holds no request any more.
        server.route("GET", "/MobilePayment/PaymentRejected", request -> {
            State state = state(server);
            synchronized (state) {
                FillingRequest filling = state.byId.get(request.q("reqId"));
                if (filling == null || !filling.filled() || filling.rejected) {
                    return envelope(obj("PaymentRejectedResult", -1));
                }
                filling.rejected = true;
                state.currentByCard.remove(filling.cardNo);
                return envelope(obj("PaymentRejectedResult", 1));
            }
        });

        server.route("GET", "/MobilePayment/GetPlatesByCardNoV2", request -> {
            State state = state(server);
            synchronized (state) {
                if (member(server, request) == null) return plates(new ArrayList<>(), "Kart bulunamadı.");
                return plates(platesOf(state, request.q("cardNo")), "");
            }
        });

        server.route("POST", "/MobilePayment/InsertPlateV2", request -> {
            State state = state(server);
            synchronized (state) {
                if (member(server, request) == null) return plates(new ArrayList<>(), "Kart bulunamadı.");
                List<String> plates = platesOf(state, request.q("cardNo"));
                String plate = plate(request.q("plateName"));
                if (plates.contains(plate)) return plates(plates, "Bu plaka zaten kayıtlı.");
                if (plates.size() >= MAX_PLATES) return plates(plates, "En fazla " + MAX_PLATES + " plaka kaydedebilirsiniz.");
                plates.add(plate);
                return plates(plates, "Plaka eklendi.");
            }
        });

        server.route("POST", "/MobilePayment/DeletePlateV2", request -> {
            State state = state(server);
            synchronized (state) {
                if (member(server, request) == null) return plates(new ArrayList<>(), "Kart bulunamadı.");
                List<String> plates = platesOf(state, request.q("cardNo"));
                if (!plates.remove(plate(request.q("plateName")))) return plates(plates, "Plaka bulunamadı.");
                return plates(plates, "Plaka kaldırıldı.");
            }
        });

        // Body {Bonus, CardNo}: 0 < Bonus <= AwardBonus, else refused (an error status).
        server.route("POST", "/MobilePayment/EarthquakeDonateByCardNo", request -> {
            JsonObject body = request.body(JsonObject.class);
            String cardNo = body.get("CardNo").getAsString();
            double bonus = body.get("Bonus").getAsDouble();
            Store.Member member = server.store().memberByCard(cardNo);
            if (member == null) throw new IllegalArgumentException("unknown card " + cardNo);
            State state = state(server);
            synchronized (state) {
                double award = Double.parseDouble(member.profile.get("AwardBonus").getAsString().replace(",", "."));
                if (bonus <= 0 || bonus > award) throw new IllegalArgumentException("bonus " + bonus + " not within balance " + award);
                double left = Math.round((award - bonus) * 100) / 100.0;
                member.profile.addProperty("AwardBonus", left == Math.rint(left) ? String.valueOf((long) left)
                        : String.format(Locale.US, "%.2f", left));
                member.profile.addProperty("NetBonusTl", String.format(Locale.US, "%.2f", left * TL_PER_POINT));
                state.donations.computeIfAbsent(cardNo, key -> new ArrayList<>()).add(bonus);
                return envelope(obj("ResponseCode", 0, "ResponseMessage", "Bağışınız alındı."));
            }
        });
    }

    static State state(BackendServer server) {
        return server.store().state(State.class, State::seed);
    }

    /** The member whose card and phone the request names, or null. */
    private static Store.Member member(BackendServer server, BackendServer.Request request) {
        Store.Member member = server.store().memberByCard(request.q("cardNo"));
        return member != null && member.phone().equals(request.q("gsmTel")) ? member : null;
    }

    private static List<String> platesOf(State state, String cardNo) {
        return state.plates.computeIfAbsent(cardNo, key -> new ArrayList<>());
    }

    private static String plate(String name) {
        return name.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private static Map<String, Object> plates(List<String> plates, String message) {
        return envelope(obj("Plates", new ArrayList<>(plates), "ResponseMessage", message));
    }

    private static String decimal(double value) {
        return String.format(Locale.US, "%.2f", value).replace('.', ',');
    }
}
