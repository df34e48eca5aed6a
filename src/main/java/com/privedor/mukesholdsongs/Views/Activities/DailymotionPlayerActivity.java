/*
 * Plays one Dailymotion video in the SDK's PlayerWebView. onCreate takes the id from the launching
 * intent, configures and loads the player without autoplay, and attaches a listener that only
 * writes player events to the log; onPause and onResume pass the activity lifecycle on to the web
 * view.
 */
package com.privedor.mukesholdsongs.Views.Activities;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privedor.mukesholdsongs.R;
import com.dailymotion.android.player.sdk.PlayerWebView;

import java.util.HashMap;

public class DailymotionPlayerActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the activity; when an intent lacks the videoId extra, the id from the
     * previous launch is loaded again.
     */
    public static String videoId;

    private PlayerWebView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailymotion_player);

        Bundle extras = getIntent().getExtras();

        if (extras.containsKey("videoId")) {
            videoId = extras.getString("videoId");
        }

        mVideoView = findViewById(R.id.dm_player_web_view);

        // Remote WebView inspection is turned on only when the app is built debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mVideoView.setIsWebContentsDebuggingEnabled(true);
        }

        // The video is loaded at 240 quality and left paused, so playback starts only when the
        // viewer presses play.
        mVideoView.load(videoId);
        mVideoView.setQuality("240");
        mVideoView.setPlayWhenReady(false);
        mVideoView.setVisible(true);
        mVideoView.setVisibility(View.VISIBLE);

        // Each case only logs; grouped cases share a message that reports one player property read
        // when the event arrives, for example a timeupdate logs the current position and a
        // progress logs the buffered time.
        mVideoView.setEventListener(new PlayerWebView.EventListener() {
            @Override
            public void onEvent(String eventName, HashMap<String, String> params) {

                switch (eventName) {
                    case "apiready":
                        Log.d("API", "apiready");
                        break;
                    case "loadedmetadata":
                        Log.d("API", "loadedmetadata");
                        break;
                    case "durationchange":
                        Log.d("API", eventName + " (duration: " + mVideoView.getDuration() + ")");
                        break;
                    case "start":
                        Log.d("API", "start");
                        break;
                    case "video_start":
                    case "ad_start":
                    case "ad_play":
                    case "playing":
                    case "end":
                        Log.d("API", eventName + " (ended: " + mVideoView.isEnded() + ")");
                        break;
                    case "video_end":
                    case "play":
                    case "pause":
                    case "ad_pause":
                    case "ad_end":
                        Log.d("API", eventName + " (paused: " + mVideoView.getVideoPaused() + ")");
                        break;
                    case "progress":
                        Log.d("API", eventName + " (bufferedTime: " + mVideoView.getBufferedTime() + ")");
                        break;
                    case "timeupdate":
                    case "seeked":
                    case "seeking":
                    case "ad_timeupdate":
                        Log.d("API", eventName + " (currentTime: " + mVideoView.getPosition() + ")");
                        break;
                    case "qualitychange":
                        Log.d("API", eventName + " (quality: " + mVideoView.getQuality() + ")");
                        break;
                    case "fullscreen_toggle_requested":
                        Log.d("API", "FULL SCREEN");
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The check skips devices below API 11; otherwise the player web view is told that the
        // activity has paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mVideoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause so the web view is resumed when the activity returns to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mVideoView.onResume();
        }
    }
}
