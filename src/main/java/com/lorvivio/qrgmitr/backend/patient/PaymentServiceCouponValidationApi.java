/*
 * Sends a coupon validation request. The request model becomes the encrypted input JSON of a
 * RequestBody, which is wrapped in a BaseRequest and posted through PatientApi.validateCoupon. The
 * call runs asynchronously, and the caller's CouponCallback and activity go to
 * ValidateCouponResponseHandler. CouponCallback is the interface the caller implements to receive
 * either a ValidateCouponPojo or an error text.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PaymentServiceCouponValidationApi {
  /**
   * Serializes the request model with Gson and encrypts it. The reply is handled by
   * ValidateCouponResponseHandler with the given context.
   */
  public static void validateCoupon(androidx.appcompat.app.AppCompatActivity context, ValidateCouponRequestModel model, final CouponCallback couponCallback)
          throws JSONException {
    Gson gson = new Gson();
    String jsonData = gson.toJson(model);
    
    RequestBody requestBody = new RequestBody();
    // These are the same module, action and device values (20, 1, 1) that the coupon-availability
    // request uses.
    requestBody.setModule(20);
    requestBody.setAction(1);
    requestBody.setDevice(1);
    // If encryption throws, the input JSON is left unset and the request below is still sent.
    try {
      String encryptRequest = AesCipher.encrypt(jsonData).trim();
      requestBody.setInputJson(encryptRequest);
    } catch (Exception e) {
    }
    
    // This is the same wrapping that BaseRequestHelpers.toBaseRequest does, built here with the
    // setter.
    BaseRequest baseRequest = new BaseRequest();
    baseRequest.setRequestBody(requestBody);
    
    Retrofit retrofit = ApiClient.buildRetrofit();
    PatientApi patientApi = retrofit.create(PatientApi.class);
    Call<ServiceResponse> call = patientApi.validateCoupon(baseRequest);
    // The call is asynchronous: this returns before any CouponCallback method runs.
    call.enqueue(new ValidateCouponResponseHandler(couponCallback, context));
  }
  
  /**
   * This is the caller's receiver for the validation outcome. validateCoupon never calls it
   * directly and only passes it on to the response handler.
   */
  public interface CouponCallback {
    void onError(String error);
    
    void onSuccess(ValidateCouponPojo validateCouponPojo);
  }
}
