/*
 * Gson wrapper whose "data" key holds one AppInfo object; APICalls parses the app-data and token
 * replies into it.
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @Expose
    @SerializedName("data")
    private AppInfo data;

    public AppInfo getData() {
        return data;
    }
}
