/*
 * Builds and sends the encrypted register-with-us request. register copies each form value into a
 * JSON object under fixed keys, tagged with Type "registerwithus". It encrypts the object's string
 * form with AesCipher, stores it in a RequestBody with method id 13 and verbose code 1, wraps that
 * in a BaseRequest and enqueues it through the Retrofit ApiInterface. The reply is handled
 * asynchronously by a RegistrationResponseHandler that is given the same listener and activity.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiInterface;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationErrorListener;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Request class for the register-with-us API.
 *
 */
public final class PatientRegistrationApi {

	/**
	 * Callback contract with a single method that receives a message describing a failed
	 * registration.
	 */
	public interface RegistrationResult {
    void onError(String message);
}

	/**
	 * Generates the api request for registration.
	 *
	 * @param listener listener that will send the response back to caller.
	 
	 */
	public static void register(RegistrationActivity context, String titleId, String firstName, String lastName, String dob, String genderId,
								String maritalStatusId, String local, String nationalityId, String facilityId, String zip, String areaId,
								String cityId, String stateId, String countryId, String mobile, String unique, String email, RegistrationErrorListener listener) throws org.json.JSONException {
		// With org.json, putting a null value removes the key, so any null argument is left out of
		// the payload.
		org.json.JSONObject inputJson = new org.json.JSONObject();
		inputJson.put("Type", "registerwithus");
		inputJson.put("TitleId", titleId);
		inputJson.put("FirstName", firstName);
		inputJson.put("LastName", lastName);
		inputJson.put("DateofBirth", dob);
		inputJson.put("GenderId", genderId);
		inputJson.put("MaritalStatusId", maritalStatusId);
		inputJson.put("LocalAddress", local);
		inputJson.put("NationalityId", nationalityId);
		inputJson.put("FacilityId", facilityId);
		inputJson.put("Zip", zip);
		inputJson.put("AreaId", areaId);
		inputJson.put("CityId", cityId);
		inputJson.put("StateId", stateId);
		inputJson.put("CountryId", countryId);
		inputJson.put("MobileNumber", mobile);
		inputJson.put("UniqueId", unique);
		inputJson.put("EmailId", email);

		RequestBody requestBody = new RequestBody();
		requestBody.setMethodId(13);
		requestBody.setVerboseCode(1);
		try {
			requestBody.setInputJson(AesCipher.encrypt(inputJson.toString()).trim());
		} catch (Exception ignored) {
		}
		BaseRequest baseRequest = new BaseRequest(requestBody);
		// Retrofit builds the interface implementation from the client that ApiClient supplies.
		ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

		Call<ServiceResponse> call = apiInterface.registerWithUs(baseRequest);
		Callback<ServiceResponse> responseHandler = new RegistrationResponseHandler(listener, context);
		// enqueue returns immediately, so register finishes before any reply arrives, and results
		// reach the caller only through the handler.
		call.enqueue(responseHandler);

	}


}
