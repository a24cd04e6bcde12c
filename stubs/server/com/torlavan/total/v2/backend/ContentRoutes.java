// Part of the backend stand-in (see BackendServer): /Content/*: campaigns and news
// (data/campaigns.json, data/news.json). A campaign is listed while today lies between its
// StartDate and CloseDate.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ContentRoutes {

    /** A campaign as seeded; CampId is the id the coupon endpoints take. */
    static final class Campaign {
        @SerializedName("Id") int id;
        @SerializedName("CampId") String campId;
        @SerializedName("Type") String type;
        @SerializedName("Name") String name;
        @SerializedName("Picture") String picture;
        @SerializedName("Description") String description;
        @SerializedName("Requirements") String requirements;
        @SerializedName("StartDate") String startDate;
        @SerializedName("CloseDate") String closeDate;
        /** How many coupon codes may be issued in all. */
        @SerializedName("CouponLimit") int couponLimit;
        @SerializedName("IsSpecial") boolean isSpecial;
        @SerializedName("Slider") boolean slider;

        boolean isOpen() {
            LocalDate today = LocalDate.now();
            return !today.isBefore(day(startDate)) && !today.isAfter(day(closeDate));
        }
    }

    static final class NewsItem {
        @SerializedName("Id") int id;
        @SerializedName("Name") String name;
        @SerializedName("Picture") String picture;
        @SerializedName("Description") String description;
        @SerializedName("CreateDate") String createDate;
        @SerializedName("YoutubeUrl") String youtubeUrl;
    }

    /** This area's state: the seeded campaigns and news. */
    static final class Content {
        final List<Campaign> campaigns = Store.load("campaigns.json", new TypeToken<List<Campaign>>() { }.getType());
        final List<NewsItem> news = Store.load("news.json", new TypeToken<List<NewsItem>>() { }.getType());
    }

    private ContentRoutes() {
    }

    static Content content(Store store) {
        return store.state(Content.class, Content::new);
    }

    /** The campaign with this CampId, or null. */
    static Campaign campaignByCampId(Store store, String campId) {
        for (Campaign campaign : content(store).campaigns) {
            if (campaign.campId.equals(campId)) return campaign;
        }
        return null;
    }

    static LocalDate day(String dateTime) {
        return LocalDateTime.parse(dateTime).toLocalDate();
    }

    static void register(BackendServer server) {
        server.route("GET", "/Content/GetCampaigns", request -> envelope(listed(server.store(), false)));
        server.route("GET", "/Content/GetSliderCampaigns", request -> envelope(listed(server.store(), true)));
        server.route("GET", "/Content/GetCampaignDetail", request -> {
            int id = request.qi("campaignId");
            for (Campaign c : content(server.store()).campaigns) {
                if (c.id == id) {
                    return envelope(obj("Name", c.name, "Description", c.description, "Requirements", c.requirements,
                            "CampId", c.campId, "Picture", BackendServer.picture(c.picture), "Type", c.type));
                }
            }
            return envelope(null);
        });
        server.route("GET", "/Content/GetNews", request -> {
            List<NewsItem> news = new ArrayList<>(content(server.store()).news);
            news.sort(Comparator.comparing((NewsItem n) -> LocalDateTime.parse(n.createDate)).reversed());
            int take = request.q("takeCount").isEmpty() ? news.size() : Math.min(request.qi("takeCount"), news.size());
            List<Map<String, Object>> result = new ArrayList<>();
            for (NewsItem n : news.subList(0, Math.max(take, 0))) {
                result.add(obj("Id", n.id, "Name", n.name, "Picture", BackendServer.picture(n.picture), "CrateDate", n.createDate));
            }
            return envelope(result);
        });
        server.route("GET", "/Content/GetNewsDetail", request -> {
            int id = request.qi("newsId");
            for (NewsItem n : content(server.store()).news) {
                if (n.id == id) {
                    return envelope(obj("Name", n.name, "Description", n.description, "CreateDate", n.createDate,
                            "YoutubeUrl", n.youtubeUrl, "Picture", BackendServer.picture(n.picture)));
                }
            }
            return envelope(null);
        });
    }

    /** The open campaigns (only the slider's when slider), in the list's shape. */
    private static List<Map<String, Object>> listed(Store store, boolean slider) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Campaign c : content(store).campaigns) {
            if (c.isOpen() && (!slider || c.slider)) {
                result.add(obj("Id", c.id, "Name", c.name, "Picture", BackendServer.picture(c.picture), "CloseDate", c.closeDate,
                        "IsSpecial", c.isSpecial));
            }
        }
        return result;
    }
}
