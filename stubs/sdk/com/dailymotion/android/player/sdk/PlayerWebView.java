// Stand-in for the Dailymotion player SDK (not served on Maven Central): a WebView that loads
// the embed page of a video and keeps the player state that its getters report.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;

public class PlayerWebView extends WebView {
    private String quality = "auto";
    private boolean playWhenReady = true;
    private EventListener eventListener;

    public interface EventListener {
        void onEvent(String eventName, HashMap<String, String> params);
    }

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void load(String videoId) {
        loadUrl("https://www.dailymotion.com/embed/video/" + videoId);
    }

    public void setIsWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Always 0 in this stub, unlike the Dailymotion SDK, which tracks these from player events;
     * the same holds for the two getters below.
     */
    public double getDuration() {
        return 0;
    }

    public double getPosition() {
        return 0;
    }

    public double getBufferedTime() {
        return 0;
    }

    public boolean isEnded() {
        return false;
    }

    public boolean getVideoPaused() {
        return !playWhenReady;
    }
}
