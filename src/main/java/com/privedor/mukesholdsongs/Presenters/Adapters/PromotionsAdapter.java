/*
 * Binds a list of promoted apps to rows that show the app name and, when an image path is present,
 * an image fetched from the promotion server with a progress bar over it. Tapping a row hands the
 * app's package name to Utils.redirectToPlaystore.
 */
package com.privedor.mukesholdsongs.Presenters.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.mukesholdsongs.Models.PromotionsInfo;
import com.privedor.mukesholdsongs.Presenters.AppUtils.Utils;
import com.privedor.mukesholdsongs.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.MyViewHolder> {
    private Context mContext;
    private List<PromotionsInfo> promotionsInfoList;
    private AlertDialog.Builder builder;


    public PromotionsAdapter(Context mContext, List<PromotionsInfo> promotionsInfoList,AlertDialog.Builder builder) {
        this.mContext = mContext;
        this.promotionsInfoList = promotionsInfoList;
        this.builder= builder;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_promotion_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PromotionsInfo promotionsInfo = promotionsInfoList.get(position);
        holder.appName.setText(promotionsInfo.getApplication_name());

        // The image request runs only for a non-null, non-empty path. For other rows no request is
        // made, so the listener that hides the loading indicator never runs.
        if (promotionsInfo.getImage()!=null && !promotionsInfo.getImage().isEmpty())
        {
            // The URL is the server base followed directly by the stored path, with no separator
            // added. thumbnail(0.5f) first shows the same image at half size while the full one
            // loads.
            Glide.with(mContext)
                    .load("http://promo-server.example"+promotionsInfo.getImage())
                    .thumbnail(0.5f)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Both callbacks hide the progress bar. Returning false lets Glide go
                            // on with its default handling, which sets the image or the failure
                            // drawable on the target.
                            holder.loading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }
        // The listener captures this bind's promotionsInfo, so a recycled holder gets a fresh
        // listener pointing at its new item on each bind.
        holder.promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Utils.redirectToPlaystore(mContext,promotionsInfo.getPackage_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return promotionsInfoList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public ImageView imageView;
        public ProgressBar loading;
        public LinearLayout promotion;

        /**
         * Each view is looked up once here and reused across binds.
         */
        public MyViewHolder(View view) {
            super(view);
            promotion = view.findViewById(R.id.promotion);
            appName = view.findViewById(R.id.appName);
            imageView = view.findViewById(R.id.image);
            loading  = view.findViewById(R.id.loading);
        }
    }





}
