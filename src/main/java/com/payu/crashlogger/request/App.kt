/*
 * Groups the app build, identifier and version strings for Contexts.
 */
package com.payu.crashlogger.request

data class App(
    val app_build: String,
    val app_identifier: String,
    val app_version: String
)
