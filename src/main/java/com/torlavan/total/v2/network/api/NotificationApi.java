package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.notificationpojo.PushModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface that posts a PushModel to create or update the push user and returns a raw
 * ResponseBody that the caller must close.
 */
public interface NotificationApi {
    @POST("/Notification/CreateUpdatePushUser")
    Call <ResponseBody> createUpdatePushUser(@Body PushModel pushModel);
}
