/*
 * Retrofit interface for distance lookup. It lists cities, then the districts of one city, then
 * queries the distance between two district ids.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.travelpojo.Cities;
import com.torlavan.total.v2.model.travelpojo.Distance;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DistanceApi {
    @GET("/Distance/GetIller")
    Call<Cities> getCities();

    /**
     * Parses into the same Cities type as getCities; the ilId sent is an id taken from that
     * earlier list.
     */
    @GET("/Distance/GetIlceler")
    Call<Cities> getDisct(@Query("ilId") int ilId);

    /**
     * Both ids are district ids from getDisct, possibly from two different cities.
     */
    @GET("/Distance/MesafeSorgula")
    Call<Distance> getDisctance(@Query("kalkisIlceId") int kalkisIlceId,
                                @Query("varisIlceId") int varisIlceId);
}
