/*
 * Declares Retrofit endpoints for vehicles. They read a vehicle with its extensions by customer
 * card number, list brands, and post vehicle or extension creations and edits as request bodies.
 * Both POST methods return a CarResult.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.carpojo.CarBrands;
import com.torlavan.total.v2.model.carpojo.CarDetail;
import com.torlavan.total.v2.model.carpojo.CarPost;
import com.torlavan.total.v2.model.carpojo.CarProperties;
import com.torlavan.total.v2.model.carpojo.CarResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VehicleApi {

    @GET("/Vehicle/GetVehicleWithExtensions")
    Call<CarDetail> getCarDetail(@Query("customerCardNo") String customerCardNo);

    @POST("/Vehicle/CreateEditVehicleExtensions")
    Call<CarResult> postCarProp(@Body CarProperties vehicleExtensionJson);

    @POST("/Vehicle/CreateEditVehicle")
    Call<CarResult> postCarCrate(@Body CarPost carPost);

    @GET("/Vehicle/GetVehicleBrands")
    Call<CarBrands> getCarBrands();
}
