/*
 * Declares Retrofit endpoints for product data. One fetches prices for a product id in a city
 * given by name, both sent as query parameters, and the other fetches the list of cities.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.productpojo.Cities;
import com.torlavan.total.v2.model.productpojo.Product;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductApi {

    @GET("/Content/GetPrices")
    Call<Product.ProductList> apiGetPrice(@Query("cityName") String cityName,
                                          @Query("productId") int productId);

    @GET("/Content/GetCities")
    Call<Cities.CitiesList> apiGetCities();
}
