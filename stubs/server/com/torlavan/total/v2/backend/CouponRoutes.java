// Part of the backend stand-in (see BackendServer): /Campaing/*: campaign coupons and joinings.
// A campaign (ContentRoutes, by its CampId) issues unique codes until its CouponLimit is reached;
// a member (gsm and cardNo must name the same member) sees and confirms only the codes issued to
// them for that campaign, each once.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class CouponRoutes {

    /** A code issued to a member for a campaign. */
    public static final class Coupon {
        public String campId;
        public String cardNo;
        public String code;
        public String issued;
        public String expires;
        /** When the member confirmed (used) it, or null. */
        public String confirmed;
    }

    /** A member's joining of a campaign. */
    public static final class Joining {
        public String campId;
        public String cardNo;
        public String date;
    }

    /** The area's state: the issued coupons and the joinings. */
    public static final class State {
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Joining> joinings = new ArrayList<>();
        final Random random = new Random();
    }

    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPRSTUVYZ23456789";

    private CouponRoutes() {
    }

    public static State state(Store store) {
        return store.state(State.class, State::new);
    }

    static void register(BackendServer server) {
        server.route("GET", "/Campaing/CreateCampaignCoupon", request -> {
            Store store = server.store();
            String refusal = refusal(store, request.q("gsm"), request.q("cardNo"), request.q("campaignId"));
            if (refusal != null) return envelope(result(1, refusal));
            ContentRoutes.Campaign campaign = ContentRoutes.campaignByCampId(store, request.q("campaignId"));
            State state = state(store);
            synchronized (state) {
                int issued = issuedFor(state, campaign.campId);
                if (issued >= campaign.couponLimit) {
                    return envelope(obj("ResponseCode", 1, "ResponseMessage", "Bu kampanyanın kodları tükenmiştir.",
                            "CampaignCoupon", null, "Count", count(campaign, issued)));
                }
                Coupon coupon = new Coupon();
                coupon.campId = campaign.campId;
                coupon.cardNo = request.q("cardNo");
                coupon.code = newCode(state);
                coupon.issued = now();
                coupon.expires = campaign.closeDate;
                state.coupons.add(coupon);
                return envelope(obj("ResponseCode", 0, "ResponseMessage", "İndirim kodunuz oluşturuldu: " + coupon.code,
                        "CampaignCoupon", obj("StatDate", coupon.issued, "ExpiredDate", coupon.expires,
                                "CampaignId", coupon.campId, "Coupon", coupon.code),
                        "Count", count(campaign, issued + 1)));
            }
        });

        server.route("GET", "/Campaing/GetCampaignCoupon", request -> {
            Store store = server.store();
            String cardNo = request.q("cardNo");
            String refusal = member(store, request.q("gsm"), cardNo);
            ContentRoutes.Campaign campaign = ContentRoutes.campaignByCampId(store, request.q("campaignId"));
            if (refusal == null && campaign == null) refusal = "Kampanya bulunamadı.";
            List<Map<String, Object>> codes = new ArrayList<>();
            if (refusal != null) {
                return envelope(obj("ResponseCode", 1, "ResponseMessage", refusal, "GetCampaignCoupon", codes, "GetCount", null));
            }
            State state = state(store);
            synchronized (state) {
                for (Coupon c : state.coupons) {
                    if (c.campId.equals(campaign.campId) && c.cardNo.equals(cardNo)) {
                        codes.add(obj("CampaignId", c.campId, "Coupon", c.code, "CouponExpiredDate", c.expires,
                                "CouponConfirmDate", c.issued));
                    }
                }
                return envelope(obj("ResponseCode", codes.isEmpty() ? 1 : 0,
                        "ResponseMessage", codes.isEmpty() ? "Bu kampanyada henüz kodunuz yok." : "",
                        "GetCampaignCoupon", codes, "GetCount", count(campaign, issuedFor(state, campaign.campId))));
            }
        });

        server.route("GET", "/Campaing/ConfirmCoupon", request -> {
            Store store = server.store();
            String cardNo = request.q("cardNo");
            String refusal = refusal(store, request.q("gsm"), cardNo, request.q("campaignId"));
            if (refusal != null) return envelope(result(1, refusal));
            String code = request.q("coupon").trim();
            State state = state(store);
            synchronized (state) {
                for (Coupon c : state.coupons) {
                    if (c.campId.equals(request.q("campaignId")) && c.cardNo.equals(cardNo) && c.code.equalsIgnoreCase(code)) {
                        if (c.confirmed != null) return envelope(result(1, "Bu kod daha önce kullanılmıştır."));
                        c.confirmed = now();
                        return envelope(result(0, "Kodunuz onaylandı, kampanyaya katıldınız."));
                    }
                }
            }
            return envelope(result(1, "Geçersiz kampanya kodu."));
        });

        server.route("GET", "/Campaing/JoinMobileCampaignKey", request -> {
            Store store = server.store();
            String cardNo = request.q("cardNo");
            String refusal = refusal(store, request.q("gsm"), cardNo, request.q("campaignId"));
            if (refusal != null) return envelope(result(1, refusal));
            State state = state(store);
            synchronized (state) {
                for (Joining j : state.joinings) {
                    if (j.campId.equals(request.q("campaignId")) && j.cardNo.equals(cardNo)) {
                        return envelope(result(1, "Bu kampanyaya daha önce katıldınız."));
                    }
                }
                Joining joining = new Joining();
                joining.campId = request.q("campaignId");
                joining.cardNo = cardNo;
                joining.date = now();
                state.joinings.add(joining);
            }
            return envelope(result(0, "Kampanyaya katıldınız."));
        });
    }

    /** Why a member can't act on this campaign, or null if they can. */
    private static String refusal(Store store, String gsm, String cardNo, String campId) {
        String member = member(store, gsm, cardNo);
        if (member != null) return member;
        ContentRoutes.Campaign campaign = ContentRoutes.campaignByCampId(store, campId);
        if (campaign == null) return "Kampanya bulunamadı.";
        if (!campaign.isOpen()) return "Kampanya süresi sona ermiştir.";
        return null;
    }

    private static String member(Store store, String gsm, String cardNo) {
        Store.Member member = store.memberByCard(cardNo);
        return member == null || !member.phone().equals(gsm) ? "Üye bilgileri bulunamadı." : null;
    }

    private static int issuedFor(State state, String campId) {
        int n = 0;
        for (Coupon c : state.coupons) {
            if (c.campId.equals(campId)) n++;
        }
        return n;
    }

    private static Map<String, Object> count(ContentRoutes.Campaign campaign, int issued) {
        return obj("TotalCouponCount", String.valueOf(campaign.couponLimit),
                "RemainingCouponCount", String.valueOf(Math.max(campaign.couponLimit - issued, 0)));
    }

    private static Map<String, Object> result(int code, String message) {
        return obj("ResponseCode", code, "ResponseMessage", message);
    }

    private static String newCode(State state) {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                code.append(CODE_LETTERS.charAt(state.random.nextInt(CODE_LETTERS.length())));
            }
            boolean taken = false;
            for (Coupon c : state.coupons) {
                taken |= c.code.contentEquals(code);
            }
            if (!taken) return code.toString();
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
