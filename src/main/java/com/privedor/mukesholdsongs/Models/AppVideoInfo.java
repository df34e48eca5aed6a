/*
 * Gson model for one video entry; title, image and video_id are read from JSON keys of the same
 * names and exposed through getters only.
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVideoInfo {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("video_id")
    private String video_id;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo_id() {
        return video_id;
    }
}
