/*
 * Retrofit interface for FAQ entries and surveys. A caller lists a customer's surveys, loads one
 * by id, then posts a SurveyPost to record the customer's survey mapping.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.faqpojo.Faq;
import com.torlavan.total.v2.model.surveypojo.Survey;
import com.torlavan.total.v2.model.surveypojo.SurveyDetail;
import com.torlavan.total.v2.model.surveypojo.SurveyPost;
import com.torlavan.total.v2.model.surveypojo.SurveyPostResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FaqApi {
    @GET("/Faq/GetFaq")
    Call<Faq> getFaq();

    /**
     * Retrofit substitutes Id into the {Id} path segment and throws IllegalArgumentException when
     * building the request if it is null.
     */
    @GET("/Survey/getSurveyById/{Id}")
    Call<SurveyDetail> getSurveyID(@Path("Id") Integer Id);

    /**
     * Returns Survey, the list envelope, which is a different shape from the single-object
     * SurveyDetail above.
     */
    @GET("/Survey/getSurveyByCustomerId")
    Call<Survey> getSurveyList(@Query("customerId") String customerId);

    @POST("/Survey/addNewCustomerSurveyMap")
    Call<SurveyPostResponse> postSurveyMap(@Body SurveyPost surveyPost);

}
