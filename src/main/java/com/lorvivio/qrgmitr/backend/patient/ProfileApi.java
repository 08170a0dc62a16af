/*
 * Sends profile changes to the server. saveProfile encrypts the profile fields into an inputJson
 * form part and adds plain module, action and device parts plus an optional image part. It then
 * uploads them as multipart, and the reply goes to SaveProfileCallback. removeProfilePic sends an
 * encrypted "removeprofilepic" request as a JSON body, and its reply goes to
 * DeleteProfilePicCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.EditProfileResponseCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileApi {

    public static void saveProfile(Context context, String fullName, String gender, String martialStatus, String email, String picName, MultipartBody.Part image, final ProfileListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "saveprofiledata");
        jsonObject.put("FullName", fullName);
        jsonObject.put("Gender", gender);
        jsonObject.put("MaritalStatus", martialStatus);
        jsonObject.put("EmailId", email);
        jsonObject.put("PicName", picName);
        ArrayList<MultipartBody.Part> requestBodyList = new ArrayList<>();
        try {
            // The multipart form carries module 13, action 2 and device 1 as text, the same values
            // removeProfilePic sets on its request body.
            requestBodyList.add(MultipartBody.Part.createFormData("module", "13"));
            requestBodyList.add(MultipartBody.Part.createFormData("action", "2"));
            requestBodyList.add(MultipartBody.Part.createFormData("device", "1"));
            // If encryption throws, the three parts already added stay, the inputJson part is left
            // out, and the upload still happens.
            requestBodyList.add(MultipartBody.Part.createFormData("inputJson", AesCipher.encrypt(jsonObject.toString()).trim()));
        } catch (Exception e) {
            e.getMessage();
        }

        // A null image means only the form fields are uploaded.
        if (image != null) {
            requestBodyList.add(image);
        }
        ApiClient.buildRetrofit().create(PatientApi.class).uploadFiles(requestBodyList).enqueue(new SaveProfileCallback(listener, context));
    }


    public static void removeProfilePic(Context context, final EditProfileResponseCallback listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "removeprofilepic");
        RequestBody body = new RequestBody();
        body.setModule(13);
        body.setAction(2);
        // Device 1 is set here as in the multipart upload, so both profile calls send the same
        // module, action and device.
        body.setDevice(1);
        try {
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        // The listener here is an EditProfileResponseCallback, not a ProfileListener, and it is
        // handed to DeleteProfilePicCallback.
        ApiClient.buildRetrofit().create(PatientApi.class).deleteProfilePic(baseRequest).enqueue(new DeleteProfilePicCallback(listener, context));
    }

    /**
     * onSuccess takes no arguments; only errors carry a text.
     */
    public interface ProfileListener {
        public void onSuccess();

        public void onError(String error);
    }

   public static interface ProfileTaskListener {
        void onError(String error);
    }
}
