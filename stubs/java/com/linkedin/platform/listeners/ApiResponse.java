// Stand-in for the LinkedIn mobile SDK (not served): signs nobody in.
package com.linkedin.platform.listeners;

import org.json.JSONException;
import org.json.JSONObject;

/** A reply of the LinkedIn API: status code and JSON body. */
public class ApiResponse {
    private final int statusCode;
    private final String responseData;

    public ApiResponse(int statusCode, String responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getResponseDataAsJson() {
        try {
            return new JSONObject(responseData);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return statusCode + " " + responseData;
    }
}
