/*
 * Fills one horizontal row from a list that mixes video entries and native ads. getItemViewType
 * picks the layout by whether an item is a UnifiedNativeAd, and onBindViewHolder fills either the
 * ad view or the title, thumbnail and tap listener. A tap goes through playVideo, which shows a
 * loaded interstitial first and calls openPlayer only when that ad closes; with no loaded ad,
 * openPlayer starts DailymotionPlayerActivity at once. The interstitial instance comes from the
 * caller, so every adapter given the same one shares its listener and load state.
 */
package com.privedor.mukesholdsongs.Presenters.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.privedor.mukesholdsongs.Models.AppVideoInfo;
import com.privedor.mukesholdsongs.Presenters.httputils.HttpService;
import com.privedor.mukesholdsongs.R;
import com.privedor.mukesholdsongs.Views.Activities.DailymotionPlayerActivity;

import java.util.List;

// A horizontal list of videos, with the native ads placed among them.
public class SliderCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values tie getItemViewType to onCreateViewHolder; the bind step then tells the two
     * apart by holder class.
     */
    private static final int VIEW_TYPE_VIDEO = 0;
    private static final int VIEW_TYPE_NATIVE_AD = 1;

    private Context mContext;
    /**
     * Items must be UnifiedNativeAd or AppVideoInfo, since any other type fails the AppVideoInfo
     * cast in onBindViewHolder.
     */
    private List<Object> videosList;
    /**
     * May be null, in which case every tap opens the player directly.
     */
    private InterstitialAd mInterstitialAd;

    public SliderCategoriesAdapter(Context mContext, List<Object> videosList, InterstitialAd mInterstitialAd) {
        this.mContext = mContext;
        this.videosList = videosList;
        this.mInterstitialAd = mInterstitialAd;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a native ad is treated as a video and cast to AppVideoInfo when
        // bound.
        return videosList.get(position) instanceof UnifiedNativeAd ? VIEW_TYPE_NATIVE_AD : VIEW_TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            return new NativeAdViewHolder(inflater.inflate(R.layout.custom_native_ad_view, parent, false));
        }
        return new VideoViewHolder(inflater.inflate(R.layout.custom_video_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = videosList.get(position);
        if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            adHolder.headline.setText(((UnifiedNativeAd) item).getHeadline());
            adHolder.adView.setNativeAd((UnifiedNativeAd) item);
            return;
        }
        final AppVideoInfo video = (AppVideoInfo) item;
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        videoHolder.title.setText(video.getTitle());
        // The video's image field is a path, appended to the base image link to build the full
        // URL.
        Glide.with(mContext)
                .load(HttpService.BASE_IMAGE_LINK + video.getImage())
                .into(videoHolder.image);
        // The listener is set again on every bind because holders are recycled, and the final
        // local keeps this position's video for the click.
        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(video.getVideo_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    // Shows a loaded interstitial first; the player opens when it closes.
    private void playVideo(final String videoId) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The listener is replaced just before show, so onAdClosed opens the video of this tap
            // and not that of an earlier one.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The next interstitial starts loading before the player opens, so a later tap
                    // can show one again.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    openPlayer(videoId);
                }
            });
            mInterstitialAd.show();
        } else {
            openPlayer(videoId);
        }
    }

    private void openPlayer(String videoId) {
        Intent intent = new Intent(mContext, DailymotionPlayerActivity.class);
        // The player reads the id back under the key "videoId".
        intent.putExtra("videoId", videoId);
        mContext.startActivity(intent);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;

        public VideoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.videoTitle);
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;
        private TextView headline;

        public NativeAdViewHolder(View view) {
            super(view);
            // The root of custom_native_ad_view must be a UnifiedNativeAdView, or this cast
            // throws.
            adView = (UnifiedNativeAdView) view;
            headline = view.findViewById(R.id.adHeadline);
            // Registers the headline text as the ad's headline asset view.
            adView.setHeadlineView(headline);
        }
    }
}
