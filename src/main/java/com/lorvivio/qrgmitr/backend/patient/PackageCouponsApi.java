/*
 * Fetches coupons for a package. It builds a JSON object with Type, FacilityId, UHID,
 * IsClickedCorporate, CorporateId and PackageId, encrypts it, sends it on executeCall53 and
 * handles the reply in an anonymous Retrofit callback. Unlike the other callbacks, this one checks
 * neither the api code nor the client id and token; it reads only IsSuccessful. The listener's
 * onError takes no argument, so unsuccessful replies, unreadable replies and transport failures
 * all reach the caller the same way.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsPojo;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PackageCouponsApi {

    /**
     * onSuccess hands over the whole parsed reply; onError carries no message.
     */
    public interface PackageCouponsListener {
        void onSuccess(GetCouponsPojo response);

        public void onError();
    }


    /**
     * The four int parameters are written into the JSON as numbers and uhid as a string.
     */
    public static void getPackageCoupons(Context context, int selectedFacilityId, String uhid, int isClickedCorporate, int corporateId, int packageId, PackageCouponsListener listener) throws org.json.JSONException {
        org.json.JSONObject obj = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "getpackagecouponsforapp", selectedFacilityId, "FacilityId");
        obj.put("UHID", uhid);
        obj.put("IsClickedCorporate", isClickedCorporate);
        obj.put("CorporateId", corporateId);
        obj.put("PackageId", packageId);

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(19, body, 1);
        try {
            String encryptReq = AesCipher.encrypt(obj.toString()).trim();
            body.setInputJson(encryptReq);
        } catch (Exception ex) {
            // the request is sent without input when encryption fails
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        // On Android, Retrofit runs enqueue callbacks on the main thread, so the listener may
        // touch views directly.
        ApiClient.buildRetrofit().create(PatientApi.class).
                executeCall53(request).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as an empty object; a decrypt or parse exception clears it.
                GetCouponsPojo rsp = new GetCouponsPojo();
                try {
                    String respBody = response.body().getData();
                    Gson gson = new Gson();
                    String decryptedResponse = AesCipher.decrypt(respBody).trim();
                    rsp = gson.fromJson(decryptedResponse, GetCouponsPojo.class);
                } catch (Exception ex) {
                    rsp = null;
                }
                // rsp is null when reading the reply throws or when Gson maps the decrypted text
                // to null, as with an empty string.
                if (rsp != null) {
                    // Success is decided from IsSuccessful alone, with no session check before it.
                    if (rsp.getIsSuccessful()) {
                        listener.onSuccess(rsp);
                    } else {
                        CharSequence errorMessage = rsp.getFriendlyMessage();
                        listener.onError();
                    }
                } else {
                    CharSequence errorMessage = context.getString(R.string.error_response);
                    listener.onError();
                }
            }

            // A network or conversion failure ends in the same argument-less onError as an
            // unsuccessful reply.
            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                CharSequence errorMessage = context.getString(R.string.error_request_failed);
                listener.onError();
            }
        });
    }

}
