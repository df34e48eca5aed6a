/*
 * Parses the JSON objects under id and snippet into two separate VideosInfo instances, and either
 * one stays null when its key is absent.
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeVideosId {

    @Expose
    @SerializedName("id")
    private VideosInfo id;

    @Expose
    @SerializedName("snippet")
    private VideosInfo snippet;

    public VideosInfo getId() {
        return id;
    }

    public void setId(VideosInfo id) {
        this.id = id;
    }

    public VideosInfo getSnippet() {
        return snippet;
    }

    public void setSnippet(VideosInfo snippet) {
        this.snippet = snippet;
    }
}
