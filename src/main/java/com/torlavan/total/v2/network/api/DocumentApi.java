/*
 * Retrofit interface that fetches document content by its code, using the same endpoint as
 * AccountApi.getKVVK.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.profilepojo.Kvvk;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DocumentApi {
    @GET("/DocumentContent/GetDocumentContentByCode")
    Call<Kvvk> getKvvk(@Query("code") String code);
}
