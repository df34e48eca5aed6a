/*
 * Shows a single row holding an app description, a horizontal slider of all videos and a vertical
 * list of videos grouped in tens, each backed by a child adapter built at bind time. The
 * constructor splits the video list into chunks and, when the native-ad preference is on, requests
 * native ads. When loading ends, the ads are spliced into the flat video list and, if the full-row
 * preference is on, into the chunk list, and the stored child adapters are told to refresh.
 */
package com.privedor.mukesholdsongs.Presenters.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * videosChunkList is filled in place by getVideosChunks and later receives ads between chunks.
     * appVideoInfoList is the caller's list, which ad insertion also modifies, so it holds both
     * videos and ads as plain Objects.
     */
    private List<Object> videosChunkList = new ArrayList<>(),appVideoInfoList;
    private SubCategoriesAdapter subCategoriesAdapter;
    private SliderCategoriesAdapter sliderCategoriesAdapter;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private String appDesc;
    private InterstitialAd mInterstitialAd;

    public CategoriesAdapter(Context mContext, String appDesc,List<Object> appVideoInfoList,InterstitialAd mInterstitialAd) {
        this.mContext = mContext;
        this.appDesc = appDesc;
        this.appVideoInfoList = appVideoInfoList;
        this.mInterstitialAd = mInterstitialAd;
        // appVideoInfoList must be set before this call, because chunking reads it.
        videosChunkList = getVideosChunks();
        if (SharedPrefUtils.getActivityPrefValue(mContext, AppConstants.NATIVE_AD)) {
            loadUnifiedNativeAds();
        }
    }


    // Splits the videos into groups of ten, with a final shorter group for the remainder.
    private List<Object> getVideosChunks() {
        // Chunks are appended to the videosChunkList field itself and that same list is returned.
        // Example: 23 videos give quotient 2 and remainder 3, so the chunks hold 10, 10 and 3
        // videos. An empty list yields no chunks.
        List<Object> videos = new ArrayList<>();
        int limit = 10;
        int quotient = appVideoInfoList.size() / limit;
        int reminder = appVideoInfoList.size() % limit;
        int start = 0;
        for (int j = 0; j < quotient; j++) {
            for (int i = start; i < (start + limit); i++) {
                videos.add(appVideoInfoList.get(i));
            }
            videosChunkList.add(videos);
            videos = new ArrayList<>();
            start += limit;
        }

        if (reminder != 0) {
            for (int k = start; k < appVideoInfoList.size(); k++) {
                videos.add(appVideoInfoList.get(k));
            }
            videosChunkList.add(videos);
        }
        return videosChunkList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_category_view, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.appDescription.setText(appDesc);

        // New child adapters are built on every bind and kept in fields, so the ad insertion code
        // can notify whichever one is current.
        subCategoriesAdapter = new SubCategoriesAdapter(mContext, videosChunkList, mNativeAds, mInterstitialAd);
        holder.categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        holder.categoriesRecyclerView.setAdapter(subCategoriesAdapter);

        sliderCategoriesAdapter = new SliderCategoriesAdapter(mContext, appVideoInfoList,mInterstitialAd);
        holder.catSliderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.catSliderRecyclerView.setAdapter(sliderCategoriesAdapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView categoriesRecyclerView, catSliderRecyclerView;
        private TextView appDescription;

        public MyViewHolder(View view) {
            super(view);
            appDescription = view.findViewById(R.id.appDescription);
            catSliderRecyclerView = view.findViewById(R.id.subCat_A_RecyclerView);
            categoriesRecyclerView = view.findViewById(R.id.subCat_B_RecyclerView);
        }
    }

    public void loadUnifiedNativeAds() {
        // Clearing first keeps ads from an earlier call from being counted again. The request
        // below asks for up to five ads.
        mNativeAds.clear();
        adLoader = new AdLoader.Builder(mContext, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        // Insertion waits until isLoading reports false, meaning the batch request
                        // is over, so the ads are inserted together rather than one at a time.
                        if (!adLoader.isLoading()) {
                            insertAdsInSliderItems();
                            if (SharedPrefUtils.getActivityPrefValue(mContext, AppConstants.FULL_ROW))
                                insertAdsInCatItems();
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        // A failure that ends the batch still inserts whatever ads did load.
                        // insertAdsInSliderItems returns early when none loaded.
                        if (!adLoader.isLoading()) {
                            insertAdsInSliderItems();
                            if (SharedPrefUtils.getActivityPrefValue(mContext, AppConstants.FULL_ROW))
                                insertAdsInCatItems();
                        }
                    }
                }).build();

        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    private void insertAdsInSliderItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }
        int nativeAdLimit;
        // The gap comes from the NATIVE_AD_LIMIT preference when it is present, and is five
        // otherwise.
        if (SharedPrefUtils.getSharedPrefValue(mContext, AppConstants.NATIVE_AD_LIMIT)!=null)
            nativeAdLimit = Integer.parseInt(SharedPrefUtils.getSharedPrefValue(mContext, AppConstants.NATIVE_AD_LIMIT));
        else
            nativeAdLimit=5;

        // One ad after every nativeAdLimit videos; the +1 skips the ad just inserted.
        int index = nativeAdLimit;
        // Example with a gap of 5, 12 videos and 3 ads: the first ad goes at index 5 and the size
        // becomes 13. The second goes at 11 and the size becomes 14. The third would need index
        // 17, so it is skipped because the list is too short.
        for (UnifiedNativeAd ad : mNativeAds) {
            if (appVideoInfoList.size() > index) {
                appVideoInfoList.add(index, ad);
                index = index + nativeAdLimit + 1;
            }
        }

        if (sliderCategoriesAdapter != null)
            sliderCategoriesAdapter.notifyDataSetChanged();
    }


   private  void insertAdsInCatItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }
        // Ads alternate with chunks, starting after the first chunk. Example with 3 chunks and 2
        // ads: inserting at 1 gives chunk, ad, chunk, chunk. The next index, 3, is below the new
        // size of 4, which gives chunk, ad, chunk, ad, chunk.
        int index = 1;

        for (UnifiedNativeAd ad : mNativeAds) {

            if (videosChunkList.size() > index) {
                videosChunkList.add(index, ad);
                index = index + 2;
            }
        }
        // The child adapter is null if no bind has happened yet. In that case the updated chunk
        // list is handed over when onBindViewHolder first runs.
        if (subCategoriesAdapter != null)
            subCategoriesAdapter.notifyDataSetChanged();

    }


}
