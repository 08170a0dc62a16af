// Stand-in for the payment SDK's UI entry point (the SDK is not served): it holds no service
// layer, so the checkout screens it would drive never reach a payment service.
package com.payu.ui

import com.payu.base.models.BaseApiLayer

object SdkUiInitializer {
    @get:JvmName("apiLayer")
    var apiLayer: BaseApiLayer? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer
}
