/*
 * Wraps a list of exception values, printed with an Exception label.
 */
package com.payu.crashlogger.request

data class ExceptionList(
    val values: List<ExceptionValue>
) {
    override fun toString(): String {
        return "Exception(values=$values)"
    }
}
