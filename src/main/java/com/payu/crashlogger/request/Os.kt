package com.payu.crashlogger.request

/**
 * The primary constructor still accepts any name.
 */
data class Os(
    val build: String,
    val kernel_version: String,
    val name: String,
    val version: String
) {
    // The OS name is always reported as Android
    constructor(build: String, kernel_version: String, version: String) :
        this(build, kernel_version, "Android", version)
}
