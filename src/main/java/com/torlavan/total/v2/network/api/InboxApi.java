package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.notificationpojo.InboxPost;
import com.torlavan.total.v2.model.notificationpojo.InboxResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface with one call that posts an InboxPost as JSON and parses the reply as
 * InboxResult.
 */
public interface InboxApi {
    @POST("/Notification/PushInBox")
    Call<InboxResult> postInbox(@Body InboxPost inboxPost);
}
