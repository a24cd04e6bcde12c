/*
 * Retrofit interface for read-only content. It fetches campaign lists, slider campaigns and news,
 * and the detail of one campaign or news item by its numeric id.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.campaignpojo.Campaign;
import com.torlavan.total.v2.model.campaignpojo.CampaignDetail;
import com.torlavan.total.v2.model.newspojo.News;
import com.torlavan.total.v2.model.newspojo.NewsDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContentApi {

    @GET("/Content/GetCampaigns")
    Call<Campaign> getCampaigns();

    /**
     * Parses into the same Campaign type as getCampaigns; only the endpoint decides which
     * campaigns come back.
     */
    @GET("/Content/GetSliderCampaigns")
    Call<Campaign> getCampSlider();

    @GET("/Content/GetCampaignDetail")
    Call<CampaignDetail> getCampaignDetail(@Query("campaignId") int campaignId);

    /**
     * takeCount is sent on every call, so the caller always chooses how many news items to
     * request.
     */
    @GET("/Content/GetNews")
    Call<News> getNews(@Query("takeCount") int takeCount);

    @GET("/Content/GetNewsDetail")
    Call<NewsDetail> getNewsDetail(@Query("newsId") int newsId);


}
