/*
 * Retrofit interface for customer data: bonus summary and transactions for a card, monthly
 * fuel-analysis summary and entries, and creating, editing and deleting fuel-analysis records.
 * Reads use GET with query parameters, create and edit send a JSON body, and delete passes only
 * the record id.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.clubtotalpojo.ClubTotalData;
import com.torlavan.total.v2.model.clubtotalpojo.ClubTotalHeader;
import com.torlavan.total.v2.model.fuelpojo.FuelAnalyseHeader;
import com.torlavan.total.v2.model.fuelpojo.FuelAnalysis;
import com.torlavan.total.v2.model.fuelpojo.FuelEdit;
import com.torlavan.total.v2.model.fuelpojo.FuelPost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CustumerApi {
    @GET("/Customer/GetMobileCustomerBonus")
    Call<ClubTotalHeader> getClubTotalHeader(@Query("gsm") String gsm,
                                             @Query("cardNo") String cardNo);
    @GET("/Customer/GetMobileTransactions")
    Call<ClubTotalData> getClubTotalData(@Query("gsm") String gsm,
                                         @Query("cardNo") String cardNo);

    /**
     * Unlike getClubTotalHeader, cardNo comes before gsm here. year is an int while month is a
     * String, so the caller controls the month format, such as "3" or "03".
     */
    @GET("/Customer/GetMobileFuelAnalysis")
    Call<FuelAnalyseHeader> getFuelHeader(@Query("cardNo") String cardNo,
                                          @Query("gsm") String gsm,
                                          @Query("year") int year,
                                          @Query("month") String month);

    @GET("/Customer/GetFuelAnalysisTransaction")
    Call<FuelAnalysis> getFuel(@Query("cardNo") String cardNo,
                               @Query("gsm") String gsm,
                               @Query("year") int year,
                               @Query("month") String month);

    /**
     * Creation and editing use separate body types, FuelPost and FuelEdit, and both answer with a
     * PostResult.
     */
    @POST("/Customer/CreateFuelAnalysis")
    Call<PostResult> postFeul(@Body FuelPost fuelPost);

    @POST("/Customer/EditFuelAnalysis")
    Call<PostResult> editFuel(@Body FuelEdit fuelEdit);

    /**
     * The path ends in "/", so the query follows the slash, for example
     * "/Customer/DeleteFuelAnalysis/?id=42".
     */
    @POST("/Customer/DeleteFuelAnalysis/")
    Call<PostResult> deleteFuel(@Query("id") int id);
}
