/*
 * Gson writes the single field under the key RequestBody. The no-argument constructor lets code
 * build the object first and set the body later.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of every request: {"RequestBody": {...}}. setBody and setObject are other names of
 * setRequestBody.
 */
public class BaseRequest {
    @SerializedName("RequestBody")
    @Expose
    private RequestBody requestBody;

    /**
     * With no body set, a default Gson such as ApiClient's converter leaves out null fields, so
     * the request goes out as {}.
     */
    public BaseRequest() {
    }

    public BaseRequest(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public RequestBody getBody() {
        return requestBody;
    }

    public void setBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * setObject, setBody and setRequestBody all write the same single field, so the last one
     * called wins.
     */
    public void setObject(RequestBody requestBody) {
        this.requestBody = requestBody;
    }
}
