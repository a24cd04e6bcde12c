/*
 * Declares Retrofit endpoints for stations: the closest stations to a coordinate, the full mobile
 * station list, one station's detail with campaigns and parameters, and the parent parameter list.
 * A filtered search by parameter ids is also declared. Each method returns a Call that does
 * nothing until it is executed or enqueued.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.mappojo.ClosestStation;
import com.torlavan.total.v2.model.mappojo.FullStation;
import com.torlavan.total.v2.model.mappojo.StationDetail;
import com.torlavan.total.v2.model.mappojo.StationProp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StationApi {

    @GET("/Station/GetClosestStation")
    Call<ClosestStation> getClosestStation(@Query("originLat") double originLat,
                                           @Query("originLong") double originLong,
                                           @Query("count") int stationCount);

    @GET("/Station/GetStationsForMobile")
    Call<FullStation> getStationList();

    /**
     * The numeric station id, the gsm string and the card number all travel as query parameters of
     * one GET.
     */
    @GET("/Station/GetStationWithCampainsAndParameters")
    Call<StationDetail> getStationDetail(@Query("stationId") int stationId,
                                         @Query("gsm") String GSM,
                                         @Query("cardNo") String cardNo);

    @GET("/Station/GetParentStationParameters")
    Call<StationProp> getStationProp();

    /**
     * The parameter ids are sent as the request body, while the origin coordinates stay in the
     * query string. The result uses the same ClosestStation type as getClosestStation.
     */
    @POST("/Station/GetStationsByParameterIdsForMobile")
    Call<ClosestStation> postStationFilter(@Body int[] keys,
                                                @Query("originLat") double originLat,
                                                @Query("originLong") double originLong);
}
