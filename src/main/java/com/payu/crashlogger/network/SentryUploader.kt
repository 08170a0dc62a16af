/*
 * Posts a JSON payload over HTTPS with an X-Sentry-Auth header carrying the key, then reads and
 * parses the reply. sendPayload writes the body and closes the output stream before asking for the
 * response; readStream turns the response body into one string for the JSONObject parser. The
 * caller gets back one of four things: the parsed reply on HTTP 200, its own payload on any other
 * status, null if reading or parsing fails, or an empty JSONObject if setup or writing failed.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.Logger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object SentryUploader {

    /**
     * Lines are joined with no separator because useLines strips the line breaks, and useLines
     * closes the reader when it finishes.
     */
    fun readStream(stream: BufferedInputStream): String {
        val stringBuilder = StringBuilder()
        BufferedReader(InputStreamReader(stream)).useLines { lines ->
            lines.forEach {
                stringBuilder.append(it)
            }
        }
        return stringBuilder.toString()
    }

    fun sendPayload(urlString: String, payload: JSONObject, key: String): JSONObject? {
        var outputStream: OutputStream? = null
        var urlConnection: HttpsURLConnection? = null
        var jObj = JSONObject()
        // org.json may return null when the object cannot be serialized
        val data: String? = payload.toString()
        try {
            val url = URL(urlString)
            urlConnection = url.openConnection() as HttpsURLConnection
            urlConnection.doOutput = true
            urlConnection.requestMethod = "POST"
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            urlConnection.setRequestProperty(
                "X-Sentry-Auth",
                "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.11,sentry_key=$key"
            )
            if (data != null) {
                // The length counts UTF-8 bytes, not characters: "é" is one character but two
                // bytes.
                urlConnection.setRequestProperty("Content-Length", "${data.toByteArray(Charsets.UTF_8).size}")
                outputStream = urlConnection.outputStream
                outputStream.write(data.toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
            // Clearing the connection skips the response step, so a failed setup or write returns
            // the empty jObj.
            urlConnection = null
            Logger.e("Ex ${e.message}")
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                Logger.e("Ex ${e.message}")
            }
        }
        if (urlConnection == null) {
            Logger.e("Http null")
        } else {
            Logger.e("Http Call to Server")
            var responseStream: BufferedInputStream? = null
            try {
                // Any status other than 200 returns the unchanged payload to the caller.
                if (urlConnection.responseCode != HttpsURLConnection.HTTP_OK) {
                    Logger.e("Error ")
                    return payload
                }
                responseStream = BufferedInputStream(urlConnection.inputStream)
                val result = readStream(responseStream)
                jObj = JSONObject(result)
                Logger.e("Data $result")
                Logger.e("response $jObj")
                Logger.e("Http Response ${urlConnection.responseCode}")
            } catch (e: Exception) {
                Logger.e("Ex ${e.message}")
                // A null result means the reply could not be read or parsed.
                return null
            } finally {
                try {
                    responseStream?.close()
                } catch (e: IOException) {
                    Logger.e("Ex ${e.message}")
                }
            }
        }
        return jObj
    }
}
