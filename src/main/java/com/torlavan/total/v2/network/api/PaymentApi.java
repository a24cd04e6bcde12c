/*
 * Retrofit interface for mobile payment and plates. getBKMToken starts a payment keyed by reqId,
 * and the three reqId lookups read the fill-up info, its status and the rejection details. Plate
 * calls are keyed by gsmTel and cardNo, and the insert and delete calls answer with the updated
 * Plates model. A donation call posts a JSON body and returns raw bytes.
 */
package com.torlavan.total.v2.network.api;

import com.torlavan.total.v2.model.DonateRequest;
import com.torlavan.total.v2.model.paymentpojo.BKMPost;
import com.torlavan.total.v2.model.paymentpojo.BKMReject;
import com.torlavan.total.v2.model.paymentpojo.CurrentRequest;
import com.torlavan.total.v2.model.paymentpojo.FillingInfo;
import com.torlavan.total.v2.model.paymentpojo.FillingStatus;
import com.torlavan.total.v2.model.paymentpojo.Plates;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {

    /**
     * A POST whose six values all go in the query string. The two URL arguments are
     * percent-encoded by Retrofit, so callers pass them unencoded.
     */
    @POST("/MobilePayment/CreateBKMToken")
    Call<BKMPost> getBKMToken(@Query("reqId") String reqId,
                              @Query("mobileSuccessUrl") String  mobileSuccessUrl,
                              @Query("mobileCancelUrl") String mobileCancelUrl,
                              @Query("deviceType") String deviceType,
                              @Query("osSource") String osSource,
                              @Query("userAgent") String userAgent);

    /**
     * The three reqId lookups share one id; passing a different reqId reads a different payment's
     * data.
     */
    @GET("/MobilePayment/GetFillingInfo")
    Call<FillingInfo> getFillingInfo(@Query("reqId") String reqId);

    @GET("/MobilePayment/FillingStatus")
    Call<FillingStatus> getFillingStatus(@Query("reqId") String reqId);

    @GET("/MobilePayment/PaymentRejected")
    Call<BKMReject> getBKMReject(@Query("reqId") String reqId);

    @GET("/MobilePayment/GetPlatesByCardNoV2")
    Call<Plates> getPlatesByCardNoV2(@Query("gsmTel") String gsmTel,
                                     @Query("cardNo") String cardNo);

    /**
     * Although named get, insert and delete are POSTs that change the plate list; both take the
     * plate name as a query parameter and parse the reply into Plates.
     */
    @POST("/MobilePayment/DeletePlateV2")
    Call<Plates> getDeletePlateV2(@Query("gsmTel") String gsmTel,
                                  @Query("cardNo") String cardNo,
                                  @Query("plateName") String plateName);
    @POST("/MobilePayment/InsertPlateV2")
    Call<Plates> getInsertPlateV2(@Query("gsmTel") String gsmTel,
                                  @Query("cardNo") String cardNo,
                                  @Query("plateName") String plateName);

    /**
     * Returns a CurrentRequest for the given gsmTel and cardNo; this is the only shown call that
     * takes no reqId and returns a CurrentRequest.
     */
    @GET("/MobilePayment/GetCurrentRequestIdV2")
    Call<CurrentRequest> getCurrentRequestIdV2(@Query("gsmTel") String gsmTel,
                                               @Query("cardNo") String cardNo);

    /**
     * Sends DonateRequest as a JSON body and returns the raw ResponseBody, which the caller must
     * close after reading.
     */
    @POST("/MobilePayment/EarthquakeDonateByCardNo")
    Call <ResponseBody> getDonate(@Body DonateRequest donateRequest);

}
