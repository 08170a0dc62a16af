package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.LoyaltyBenefitsPojo
import com.lorvivio.qrgmitr.ui.patient.activities.LoyaltyBenefitsListener
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import retrofit2.Call
import retrofit2.Response

class LoyaltyBenefitsResponseCallback (private val context: Context,
                                listener: LoyaltyBenefitsListener
) : retrofit2.Callback<ServiceResponse> {

    private val listener: LoyaltyBenefitsCallback = listener

    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>) {

        // Starts as an empty object; if the body, decryption or parsing throws, it is cleared so
        // the error reaches the listener below.
        var loyaltyBenefitsPojo:LoyaltyBenefitsPojo?= LoyaltyBenefitsPojo()

        try
        {
            val data =response.body()!!.getData()
            // The payload arrives encrypted; decrypt and trim it before parsing
            val decryptData = AesCipher.decrypt(data).trim()
            loyaltyBenefitsPojo=Gson().fromJson(decryptData,LoyaltyBenefitsPojo::class.java)

        }
        catch (e:Exception)
        {
            loyaltyBenefitsPojo = null
        }

        if (loyaltyBenefitsPojo!=null)
        {
            // Only apiCode 1 reaches the listener; any other result
            // goes to the shared API error handler, and the loader is hidden.
            if (loyaltyBenefitsPojo.getApiCode()==1)
            {
                if (loyaltyBenefitsPojo.isSuccessful())
                {
                    listener.onLoyaltyBenefitsLoaded(loyaltyBenefitsPojo)
                }
                else if (loyaltyBenefitsPojo.getFriendlyMessage().isNotEmpty())
                {
                    listener.onError(loyaltyBenefitsPojo.getFriendlyMessage())
                } else
                {
                    listener.onError(context.getString(R.string.error_response))
                }

            }
            else
            {
                AppUtils.handleApiError(context)
                AppUtils.hideLoader()
            }
        }
        else
        {
            // Reached when reading the reply throws, or Gson returns null for empty decrypted text.
            listener.onError(context.getString(R.string.error_response))
        }

    }
    /**
     * Transport failures get the same generic message as an unreadable response.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        val errorMessage = context.getString(R.string.error_response)
        listener.onError(errorMessage)
    }

}
