package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.mailpojo.MailModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface that posts a MailModel as JSON and returns the raw ResponseBody, which the
 * caller must close.
 */
public interface MailApi {
    @POST("/Mail/SendMail")
    Call<ResponseBody> sendMail(@Body MailModel mailModel);
}
