/*
 * Gson model for one video with videoId, title and a nested thumbnails object parsed into
 * YoutubeVideoThumbnailURL; its id key is camel-case videoId, unlike video_id in AppVideoInfo.
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideosInfo {
    @Expose
    @SerializedName("videoId")
    private String videoId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("thumbnails")
    private YoutubeVideoThumbnailURL thumbnails;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public YoutubeVideoThumbnailURL getThumbnails() {
        return thumbnails;
    }
}
