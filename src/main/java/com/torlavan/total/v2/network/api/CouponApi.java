/*
 * Retrofit interface for campaign coupons, with every call identified by gsm, cardNo and
 * campaignId. The methods cover joining a campaign, listing its coupons, confirming a coupon and
 * creating one. confirmCoupon alone takes a fourth value, the coupon string.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.campaignpojo.CampaignCreateCoupon;
import com.torlavan.total.v2.model.campaignpojo.CampaignGetCoupon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CouponApi {
    /**
     * The path segment is spelled "Campaing", as the server route expects, in all four methods;
     * correcting the spelling would point the calls at a different URL.
     */
    @GET("/Campaing/JoinMobileCampaignKey")
    Call<PostResult> joinNewCamp(@Query("gsm") String gsm,
                                 @Query("cardNo") String cardNo,
                                 @Query("campaignId") int campaignId);

    @GET("/Campaing/GetCampaignCoupon")
    Call<CampaignGetCoupon> getCouponList(@Query("gsm") String gsm,
                                          @Query("cardNo") String cardNo,
                                          @Query("campaignId") int campaignId);

    /**
     * The coupon string is percent-encoded into the query, so coupon codes with spaces or symbols
     * are sent safely.
     */
    @GET("/Campaing/ConfirmCoupon")
    Call<PostResult> confirmCoupon(@Query("gsm") String gsm,
                                   @Query("cardNo") String cardNo,
                                   @Query("campaignId") int campaignId,
                                   @Query("coupon") String coupon);

    /**
     * Returns CampaignCreateCoupon instead of PostResult, so the caller reads the created coupon
     * from a different model than the one joinNewCamp and confirmCoupon return.
     */
    @GET("/Campaing/CreateCampaignCoupon")
    Call<CampaignCreateCoupon> createCampaignCoupon(@Query("gsm") String gsm,
                                                    @Query("cardNo") String cardNo,
                                                    @Query("campaignId") int campaignId);
}
