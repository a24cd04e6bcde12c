/*
 * Declares a single Retrofit POST that sends a VersionRequest body and returns VersionUpdate data
 * about the app version.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.VersionRequest;
import com.torlavan.total.v2.model.profilepojo.VersionUpdate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionApi {

    @POST("/AppVersion/GetAppVersion")
    Call<VersionUpdate> getVersion(@Body VersionRequest versionRequest);

}
