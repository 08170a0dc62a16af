/*
 * Retrofit maps registerWithUs to a POST of the BaseRequest body, and reads the reply as a
 * ServiceResponse.
 */
package com.lorvivio.qrgmitr.backend.patient.networking;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Registration with the hospital, used by PatientRegistrationApi. */
public interface ApiInterface {
    @POST("api/registerWithUs")
    Call<ServiceResponse> registerWithUs(@Body BaseRequest request);
}
