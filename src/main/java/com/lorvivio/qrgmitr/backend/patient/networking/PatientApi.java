package com.lorvivio.qrgmitr.backend.patient.networking;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.response.DeleteProfilePic;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.models.patient.response.ForceUpdatePojo;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The hospital server's requests. The server picks the operation from the "Type" inside InputJson;
 * each method has its own path. Replies are encrypted (ServiceResponse) except the version check,
 * the documents list and the profile picture removal.
 */
public interface PatientApi {

    /**
     * The methods that reply with ServiceResponse differ only in their path, and all of them take
     * the same body type. Picking the wrong method therefore still sends valid JSON, only to the
     * wrong endpoint, and the client raises no error.
     */
    @POST("api/addUserQuestions")
    Call<ServiceResponse> addUserQuestions(@Body BaseRequest request);

    @POST("api/callService")
    Call<ServiceResponse> callService(@Body BaseRequest request);

    @POST("api/cancelAppointment")
    Call<ServiceResponse> cancelAppointment(@Body BaseRequest request);

    @POST("api/changePassword")
    Call<ServiceResponse> changePassword(@Body BaseRequest request);

    /**
     * Gson maps this reply straight onto ForceUpdatePojo. There is no Data field to decrypt, so
     * the model's keys must match the server's plain JSON.
     */
    @POST("api/checkForceUpdate")
    Call<ForceUpdatePojo> checkForceUpdate(@Body BaseRequest request);

    /**
     * As with checkForceUpdate, the reply is read directly as DeleteProfilePic instead of going
     * through ServiceResponse and AesCipher.
     */
    @POST("api/deleteProfilePic")
    Call<DeleteProfilePic> deleteProfilePic(@Body BaseRequest request);

    /**
     * The client gives the numbered executeCall paths no meaning beyond the URL they select. The
     * number in each method name matches its path segment, so executeCall21 posts to
     * api/executeCall21.
     */
    @POST("api/executeCall2")
    Call<ServiceResponse> executeCall2(@Body BaseRequest request);

    @POST("api/executeCall4")
    Call<ServiceResponse> executeCall4(@Body BaseRequest request);

    @POST("api/executeCall5")
    Call<ServiceResponse> executeCall5(@Body BaseRequest request);

    @POST("api/executeCall21")
    Call<ServiceResponse> executeCall21(@Body BaseRequest request);

    @POST("api/executeCall27")
    Call<ServiceResponse> executeCall27(@Body BaseRequest request);

    @POST("api/executeCall29")
    Call<ServiceResponse> executeCall29(@Body BaseRequest request);

    @POST("api/executeCall30")
    Call<ServiceResponse> executeCall30(@Body BaseRequest request);

    @POST("api/executeCall40")
    Call<ServiceResponse> executeCall40(@Body BaseRequest request);

    @POST("api/executeCall47")
    Call<ServiceResponse> executeCall47(@Body BaseRequest request);

    @POST("api/executeCall50")
    Call<ServiceResponse> executeCall50(@Body BaseRequest request);

    @POST("api/executeCall51")
    Call<ServiceResponse> executeCall51(@Body BaseRequest request);

    @POST("api/executeCall52")
    Call<ServiceResponse> executeCall52(@Body BaseRequest request);

    @POST("api/executeCall53")
    Call<ServiceResponse> executeCall53(@Body BaseRequest request);

    @POST("api/executeCall59")
    Call<ServiceResponse> executeCall59(@Body BaseRequest request);

    @POST("api/executeCall66")
    Call<ServiceResponse> executeCall66(@Body BaseRequest request);

    @POST("api/executeCall67")
    Call<ServiceResponse> executeCall67(@Body BaseRequest request);

    @POST("api/executeDoctorRequest")
    Call<ServiceResponse> executeDoctorRequest(@Body BaseRequest request);

    @POST("api/executeHistoryRequest")
    Call<ServiceResponse> executeHistoryRequest(@Body BaseRequest request);

    /**
     * executeLoginRequest, loginUser and validateOtpLogin are separate paths. Each returns a
     * ServiceResponse whose Data is still AES text and must be decrypted before use.
     */
    @POST("api/executeLoginRequest")
    Call<ServiceResponse> executeLoginRequest(@Body BaseRequest request);

    @POST("api/executeSlotRequest")
    Call<ServiceResponse> executeSlotRequest(@Body BaseRequest request);

    @POST("api/fetchCoupons")
    Call<ServiceResponse> fetchCoupons(@Body BaseRequest request);

    @POST("api/fetchDetails")
    Call<ServiceResponse> fetchDetails(@Body BaseRequest request);

    @POST("api/fetchDoctors")
    Call<ServiceResponse> fetchDoctors(@Body BaseRequest request);

    @POST("api/fetchOptionalPayment")
    Call<ServiceResponse> fetchOptionalPayment(@Body BaseRequest request);

    @POST("api/fetchReportTypes")
    Call<ServiceResponse> fetchReportTypes(@Body BaseRequest request);

    @POST("api/generateSequence")
    Call<ServiceResponse> generateSequence(@Body BaseRequest request);

    @POST("api/getActiveAreaByCity")
    Call<ServiceResponse> getActiveAreaByCity(@Body BaseRequest request);

    @POST("api/getActiveCitiesByState")
    Call<ServiceResponse> getActiveCitiesByState(@Body BaseRequest request);

    @POST("api/getActiveStateByCountry")
    Call<ServiceResponse> getActiveStateByCountry(@Body BaseRequest request);

    @POST("api/getActiveZipCodesByArea")
    Call<ServiceResponse> getActiveZipCodesByArea(@Body BaseRequest request);

    @POST("api/getAdmittedPatients")
    Call<ServiceResponse> getAdmittedPatients(@Body BaseRequest request);

    @POST("api/getAdvancePayDetail")
    Call<ServiceResponse> getAdvancePayDetail(@Body BaseRequest request);

    @POST("api/getAppointmentCancelReason")
    Call<ServiceResponse> getAppointmentCancelReason(@Body BaseRequest request);

    @POST("api/getAppointmentDetail")
    Call<ServiceResponse> getAppointmentDetail(@Body BaseRequest request);

    @POST("api/getAppointmentTypes")
    Call<ServiceResponse> getAppointmentTypes(@Body BaseRequest request);

    @POST("api/getCallCenterNumber")
    Call<ServiceResponse> getCallCenterNumber(@Body BaseRequest request);

    @POST("api/getCorporateCoupons")
    Call<ServiceResponse> getCorporateCoupons(@Body BaseRequest request);

    @POST("api/getDoctorAvailableSlots")
    Call<ServiceResponse> getDoctorAvailableSlots(@Body BaseRequest request);

    @POST("api/getDoctorDetailsBookPhc")
    Call<ServiceResponse> getDoctorDetailsBookPhc(@Body BaseRequest request);

    @POST("api/getDoctorFees")
    Call<ServiceResponse> getDoctorFees(@Body BaseRequest request);

    @POST("api/getDoctorProfile")
    Call<ServiceResponse> getDoctorProfile(@Body BaseRequest request);

    @POST("api/getDoctorTimings")
    Call<ServiceResponse> getDoctorTimings(@Body BaseRequest request);

    @POST("api/getDoctorsBySpeciality")
    Call<ServiceResponse> getDoctorsBySpeciality(@Body BaseRequest request);

    @POST("api/getDoctorsTimings")
    Call<ServiceResponse> getDoctorsTimings(@Body BaseRequest request);

    /**
     * The documents list is parsed straight into DocumentsPojo. It is the third reply in this
     * interface that skips the encrypted Data wrapper.
     */
    @POST("api/getDocuments")
    Call<DocumentsPojo> getDocuments(@Body BaseRequest request);

    @POST("api/getIpdStatus")
    Call<ServiceResponse> getIpdStatus(@Body BaseRequest request);

    @POST("api/getLoyaltyBenefits")
    Call<ServiceResponse> getLoyaltyBenefits(@Body BaseRequest request);

    /**
     * getOtp is a separate path from sendOtp, and the sign-up OTP calls do not use it.
     */
    @POST("api/getOtp")
    Call<ServiceResponse> getOtp(@Body BaseRequest request);

    @POST("api/getPaymentHistory")
    Call<ServiceResponse> getPaymentHistory(@Body BaseRequest request);

    @POST("api/getPreventiveHealthCheckups")
    Call<ServiceResponse> getPreventiveHealthCheckups(@Body BaseRequest request);

    @POST("api/getReports")
    Call<ServiceResponse> getReports(@Body BaseRequest request);

    @POST("api/getSpecialisationByHospitalId")
    Call<ServiceResponse> getSpecialisationByHospitalId(@Body BaseRequest request);

    @POST("api/getUhidInfo")
    Call<ServiceResponse> getUhidInfo(@Body BaseRequest request);

    @POST("api/getWalletAmountDetails")
    Call<ServiceResponse> getWalletAmountDetails(@Body BaseRequest request);

    @POST("api/getWalletTransactionHistory")
    Call<ServiceResponse> getWalletTransactionHistory(@Body BaseRequest request);

    @POST("api/getZipCodeDetails")
    Call<ServiceResponse> getZipCodeDetails(@Body BaseRequest request);

    @POST("api/isCouponAvailable")
    Call<ServiceResponse> isCouponAvailable(@Body BaseRequest request);

    @POST("api/loadFeedback")
    Call<ServiceResponse> loadFeedback(@Body BaseRequest request);

    @POST("api/loginUser")
    Call<ServiceResponse> loginUser(@Body BaseRequest request);

    @POST("api/logoutApp")
    Call<ServiceResponse> logoutApp(@Body BaseRequest request);

    @POST("api/postDischargeDate")
    Call<ServiceResponse> postDischargeDate(@Body BaseRequest request);

    @POST("api/postDoctorData")
    Call<ServiceResponse> postDoctorData(@Body BaseRequest request);

    @POST("api/postRequest")
    Call<ServiceResponse> postRequest(@Body BaseRequest request);

    @POST("api/postSummaryUnlock")
    Call<ServiceResponse> postSummaryUnlock(@Body BaseRequest request);

    /**
     * registerUser and registerUserOtp are declared here, while the registerWithUs path is
     * declared on the separate ApiInterface.
     */
    @POST("api/registerUser")
    Call<ServiceResponse> registerUser(@Body BaseRequest request);

    @POST("api/registerUserOtp")
    Call<ServiceResponse> registerUserOtp(@Body BaseRequest request);

    @POST("api/saveFeedback")
    Call<ServiceResponse> saveFeedback(@Body BaseRequest request);

    @POST("api/sendAlertRequest")
    Call<ServiceResponse> sendAlertRequest(@Body BaseRequest request);

    /**
     * Both sign-up OTP calls share this path, so the handler passed to enqueue decides how the
     * reply is read, not the path. The OTP request (OtpFlag "c") uses SignUpGetOtpCallback, and
     * the check (OtpFlag "m") uses OtpResponseCallback.
     */
    @POST("api/sendOtp")
    Call<ServiceResponse> sendOtp(@Body BaseRequest request);

    @POST("api/sendPaymentToServer")
    Call<ServiceResponse> sendPaymentToServer(@Body BaseRequest request);

    @POST("api/takeAppointment")
    Call<ServiceResponse> takeAppointment(@Body BaseRequest request);

    @POST("api/updateActivity")
    Call<ServiceResponse> updateActivity(@Body BaseRequest request);

    /**
     * This is a multipart POST with no BaseRequest. Each MultipartBody.Part brings its own name,
     * headers and body, so any field the server needs must be added as a part. Nothing here wraps
     * the parts in RequestBody or encrypts them.
     */
    @Multipart
    @POST("api/uploadFileAttachment")
    Call<ServiceResponse> uploadFileAttachment(@Part List<MultipartBody.Part> parts);

    /**
     * This has the same multipart shape as uploadFileAttachment, on a different path. An empty
     * parts list makes the request fail to build, because OkHttp needs at least one part in a
     * multipart body.
     */
    @Multipart
    @POST("api/uploadFiles")
    Call<ServiceResponse> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * validateCoupon, isCouponAvailable, fetchCoupons and getCorporateCoupons are four distinct
     * paths, and each one returns its own encrypted ServiceResponse.
     */
    @POST("api/validateCoupon")
    Call<ServiceResponse> validateCoupon(@Body BaseRequest request);

    @POST("api/validateOtpLogin")
    Call<ServiceResponse> validateOtpLogin(@Body BaseRequest request);
}
