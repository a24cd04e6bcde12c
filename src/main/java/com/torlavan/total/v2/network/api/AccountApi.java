/*
 * Retrofit interface for account endpoints: login with profile summary, profile create and update,
 * password change and reset, document text, city and district lists, referral-code check, account
 * deletion and an SMS code request. Each method only describes an HTTP call; the caller runs it
 * with execute or enqueue. Paths start with "/", so Retrofit resolves them against the host of the
 * base URL and drops any path segment the base URL has.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.profilepojo.Kvvk;
import com.torlavan.total.v2.model.profilepojo.ProfileCities;
import com.torlavan.total.v2.model.profilepojo.ProfileDistrict;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.model.profilepojo.RefCode;
import com.torlavan.total.v2.model.profilepojo.SmartSMS;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * Both values go into the URL query string, which Retrofit percent-encodes; a null argument
     * omits that parameter entirely.
     */
    @GET("/Account/GetloginWithProfileSummaryV3")
    Call<ProfileSummary> getLoginSummary(@Query("gsm") String gsm,
                                         @Query("password") String password);

    @POST("/Account/UpdateProfileV3")
    Call<PostResult> postProfileUpdate(@Body ProfileUpdate profileUpdate);

    /**
     * Sends the same ProfileUpdate body type as postProfileUpdate but to the card-creation
     * endpoint, so the endpoint alone decides whether a profile is created or updated.
     */
    @POST("/Account/CreateVirtualCardCustomerV2")
    Call<PostResult> postCrateProfile(@Body ProfileUpdate profileUpdate);

    /**
     * A POST with no body; all four values travel as query parameters, in the order listed.
     */
    @POST("/Account/CustomerChangePassword")
    Call<PostResult> postPassword(@Query("gsmTel") String gsmTel,
                                  @Query("cardNo") String cardNo,
                                  @Query("oldPassword") String oldPassword,
                                  @Query("newPassword") String newPassword);

    @GET("/Account/ForgetPassword")
    Call<PostResult> getForgotPassword(@Query("gsm") String gsm);

    /**
     * Calls the same endpoint as DocumentApi.getKvvk, so either interface can fetch a document by
     * code.
     */
    @GET("/DocumentContent/GetDocumentContentByCode")
    Call<Kvvk> getKVVK(@Query("code") String code);

    @GET("/Account/GetCitiesForTotalClub")
    Call<ProfileCities> getCities();

    @GET("/Account/CheckRefCode")
    Call<RefCode> getRefCode(@Query("refCode") String refCode);

    /**
     * cityId is a primitive int, so it is always sent; callers get it from the cities returned by
     * getCities.
     */
    @GET("/Account/GetDistrictsByCityId")
    Call<ProfileDistrict> getDistrict(@Query("cityId") int cityId);

    /**
     * Returns the raw ResponseBody, which the caller must close after reading so the connection is
     * released.
     */
    @POST("/Account/CustomerAccountDeletion")
    Call <ResponseBody> deleteAccount(@Query("gsmTel") String gsmTel);

    /**
     * The query name, underscores included, is sent exactly as written, so it must match the
     * server's parameter name.
     */
    @POST("/SmartSms/getCode")
    Call<SmartSMS> postSMS(@Query("_MobilePhoneNumber_") String number);
}
