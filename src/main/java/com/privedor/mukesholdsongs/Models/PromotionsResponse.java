/*
 * Gson wrapper whose "data" key holds a list of PromotionsInfo; APICalls parses the promotions
 * reply into it.
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsResponse {
    @Expose
    @SerializedName("data")
    private List<PromotionsInfo> data;

    public List<PromotionsInfo> getData() {
        return data;
    }
}
