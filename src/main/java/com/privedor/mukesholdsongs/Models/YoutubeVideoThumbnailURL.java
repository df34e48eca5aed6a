/*
 * Maps a JSON object that carries a videoId and a nested high object. Gson reads the nested url
 * into the inner ThumbnailImage, which callers reach as getHigh().getUrl().
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeVideoThumbnailURL {
    @Expose
    @SerializedName("videoId")
    private String videoId;

    @Expose
    @SerializedName("high")
    private ThumbnailImage high;

    public ThumbnailImage getHigh() {
        return high;
    }

    public void setHigh(ThumbnailImage high) {
        this.high = high;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * This is a non-static inner class, so any instance created in code needs an enclosing
     * YoutubeVideoThumbnailURL, as in outer.new ThumbnailImage().
     */
    public class ThumbnailImage{
        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
