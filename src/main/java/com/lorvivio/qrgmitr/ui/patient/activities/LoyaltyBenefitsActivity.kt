/*
 * Loads the patient's loyalty benefits as soon as the screen is created, and passes coupon results
 * from screens it starts back to its own caller. onCreate binds the views and copies
 * services_to_pay_list, doctor_id, uhid and facility_id from the launching intent. It then wires
 * the click listeners, shows a progress dialog and enqueues an encrypted request. The response
 * goes to LoyaltyBenefitsResponseCallback together with a LoyaltyBenefitsListener that wraps this
 * activity. onActivityResult copies the returned extras under the same keys, sets them as this
 * activity's result and finishes.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.LoyaltyBenefitsResponseCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils

class LoyaltyBenefitsActivity : AppCompatActivity() {
    @JvmField var uhid: String? = null
    @JvmField var facilityId: String? = null

    var couponList: RecyclerView? = null
    var memberText: TextView? = null
    var noRecordsText: TextView? = null
    var viewLoyaltyText: TextView? = null
    var typeText: TextView? = null
    var clickHereButton: Button? = null

    @JvmField var extras: Bundle? = null
    @JvmField var servicesToPayList: ArrayList<GetDoctorFeesData>? = null
    @JvmField var doctorId: String? = null

    /**
     * Each branch copies the child's extras into a new Intent, returns it with the same code and
     * closes this screen. Result code 12 is accepted for any requestCode, while result 11 needs
     * requestCode 11 and RESULT_OK; any other result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 12) {

        var coupon = data!!.getStringExtra("coupon_code")
        var status = data.getBooleanExtra("is valid coupon", false)
        // When the extra is missing, the amount falls back to 0f through DEFAULT_VALUE.
        var amount = data.getFloatExtra("amount", DEFAULT_VALUE.toFloat())
        var errMsg=       data.getStringExtra("error_message")
        // couponId stays "0" unless the coupon is flagged valid. For example, an invalid coupon
        // whose coupon_id is "57" still returns "0", and a valid one with no coupon_id also
        // returns "0".
        var couponId="0"
        if(status){
            couponId=data.getStringExtra("coupon_id")?:"0"
        }

        val taIntent = Intent()

        taIntent.putExtra("coupon_code", coupon)
        taIntent.putExtra("is valid coupon", status)
        taIntent.putExtra("amount", amount)
        taIntent.putExtra("error_message", errMsg)
        taIntent.putExtra("coupon_id", couponId)
        taIntent.putExtra("IsCashbackCoupon", data.getIntExtra("IsCashbackCoupon", 0))
        taIntent.putExtra("CouponDis", data.getStringExtra("CouponDis"))

        setResult(12, taIntent)
        finish()
    } else if (requestCode == 11 && resultCode == RESULT_OK ) {

        // Unlike the result-12 branch, coupon_id is copied unchanged here whether or not the
        // coupon is valid.
        var errMsg=       data!!.getStringExtra("error_message")
        var amount= data.getFloatExtra("amount", DEFAULT_VALUE.toFloat())

            val taIntent = Intent()

            taIntent.putExtra("coupon_code", data.getStringExtra("coupon_code"))
            taIntent.putExtra("is valid coupon", data.getBooleanExtra("is valid coupon", false))
            taIntent.putExtra("amount", amount)
            taIntent.putExtra("error_message", errMsg)
            taIntent.putExtra("coupon_id", data.getStringExtra("coupon_id"))
            taIntent.putExtra("IsCashbackCoupon", data.getIntExtra("IsCashbackCoupon", 0))
            taIntent.putExtra("CouponDis", data.getStringExtra("CouponDis"))

            setResult(11, taIntent)
            finish()
        }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_benefits)

        val clickDispatcher = DispatchingClickListener(13, this)
        val backButton = findViewById<ImageView>(R.id.im_loyalty_back)!!
        backButton.setOnClickListener(clickDispatcher)

        couponList = findViewById(R.id.rv_loyalty_coupon_list)
        memberText = findViewById(R.id.tv_loyalty_member)
        typeText = findViewById(R.id.tv_loyalty_type)
        clickHereButton = findViewById(R.id.btn_click_here)
        noRecordsText = findViewById(R.id.tv_no_records_found)
        viewLoyaltyText = findViewById(R.id.tv_view_loy)

        val viewLoyaltyCard = findViewById<CardView>(R.id.ll_loyalty_view)

        extras = intent.extras

        // Without extras, servicesToPayList, doctorId, uhid and facilityId all stay null.
        if (extras != null) {
            // This reads the list from the intent itself, not from extras, and it is null when the
            // key is absent.
            servicesToPayList = intent.getParcelableArrayListExtra("services_to_pay_list")
            doctorId = extras?.getString("doctor_id")
            uhid = extras?.getString("uhid")
            facilityId = extras?.getString("facility_id")
        }

        val clickHereListener = DispatchClickListener(10, this)
        clickHereButton?.setOnClickListener(clickHereListener)

        // Nothing in this class hides this dialog after the request is sent.
        AppUtils.showProgressDialog(this)

        val loyaltyListener = LoyaltyBenefitsListener(this@LoyaltyBenefitsActivity)
        // The payload is a JSON object with a single Type field set to getloyaltybenefits. Its
        // encrypted text becomes inputJson, trimmed at both ends of any character at or below a
        // space.
        val json = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getloyaltybenefits")
        val body = RequestBody()
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(22, body, 1)
        try {
            // the request payload is sent encrypted
            body.inputJson = AesCipher.encrypt(json.toString()).trim { it <= ' ' }
        } catch (e: Exception) {
        }
        val request: BaseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)
        // The call is asynchronous, so onCreate returns before any loyalty data arrives.
        ApiClient.getClient()
            .create(PatientApi::class.java).getLoyaltyBenefits(request)
            .enqueue(LoyaltyBenefitsResponseCallback(this, loyaltyListener))
    }

    companion object {
        /**
         * Zero fallback for the float amount read in onActivityResult.
         */
        private const val DEFAULT_VALUE = 0
    }
}
