/*
 * Builds the vertical list of rows, each row a horizontal RecyclerView with its own
 * SliderCategoriesAdapter. An entry of videosChunkList that is a List becomes one row of its
 * items; any other entry, such as a native ad, is wrapped in a one-item list, so it takes a row by
 * itself. Every row gets the same interstitial, so a tap in any row uses the shared ad.
 */
package com.privedor.mukesholdsongs.Presenters.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.privedor.mukesholdsongs.R;

import java.util.Collections;
import java.util.List;

// The rows of videos; a native ad in the list fills a whole row.
public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.MyViewHolder> {
    private Context mContext;
    private List<Object> videosChunkList;
    private InterstitialAd mInterstitialAd;

    public SubCategoriesAdapter(Context mContext, List<Object> videosChunkList, List<UnifiedNativeAd> mNativeAds, InterstitialAd mInterstitialAd) {
        this.mContext = mContext;
        this.videosChunkList = videosChunkList;
        this.mInterstitialAd = mInterstitialAd;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Object row = videosChunkList.get(position);
        // Example: entries [ad, [v1]] give a row holding only the ad and a row holding v1.
        List<Object> items = row instanceof List ? (List<Object>) row : Collections.singletonList(row);
        // A fresh layout manager and adapter are set on each bind, because a recycled holder may
        // still show another row.
        holder.rowRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rowRecyclerView.setAdapter(new SliderCategoriesAdapter(mContext, items, mInterstitialAd));
    }

    @Override
    public int getItemCount() {
        return videosChunkList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rowRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            rowRecyclerView = view.findViewById(R.id.rowRecyclerView);
        }
    }
}
