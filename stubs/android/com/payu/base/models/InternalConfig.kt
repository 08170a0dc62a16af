// Stand-in for the payment SDK's shared state (the SDK is not served): the offer in force, if any.
package com.payu.base.models

object InternalConfig {
    var offerInfo: OfferInfo? = null
}
