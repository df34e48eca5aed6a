/*
 * Runs the main screen, which lists video categories from cached app data and, on each back press,
 * shows either a promotions dialog or a rate-and-exit dialog. onCreate calls initViews, which sets
 * up banner and interstitial ads when enabled, parses the cached "appData" JSON into baseResponse,
 * binds its video apps to a CategoriesAdapter and then posts the FCM token. getPromotions runs
 * next and fills promotionsInfoList from the network or from cached "promotionsData". Both network
 * calls read the id in baseResponse, so they rely on the cached app data being loaded first. A
 * static counter in AppConstants decides which back-press dialog appears.
 */
package com.privedor.mukesholdsongs.Views.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.mukesholdsongs.Models.AppVideoInfo;
import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Models.PromotionsInfo;
import com.privedor.mukesholdsongs.Models.PromotionsResponse;
import com.privedor.mukesholdsongs.Presenters.Adapters.CategoriesAdapter;
import com.privedor.mukesholdsongs.Presenters.Adapters.PromotionsAdapter;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Presenters.AppUtils.BaseActivity;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Presenters.AppUtils.Utils;
import com.privedor.mukesholdsongs.Presenters.Retrofit.APICalls;
import com.privedor.mukesholdsongs.Presenters.interfaces.RetrofitResponseCallback;
import com.privedor.mukesholdsongs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MainActivity extends BaseActivity {

    private RecyclerView categoriesRecyclerView;
    private ProgressBar loading;
    private CategoriesAdapter categoriesAdapter;
    /**
     * Holds the AppVideoInfo items copied from the cached response, typed as Object for
     * CategoriesAdapter.
     */
    private List<Object> appVideoInfoList;
    private BaseResponse baseResponse;
    private AppVideoInfo appVideoInfo;
    /**
     * getPromotions sets this to an empty list and setPromotions later replaces it, so
     * onBackPressed sees an empty list until promotions arrive.
     */
    private List<PromotionsInfo> promotionsInfoList;
    private PromotionsInfo promotionsInfo;
    private AdView adView;

    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();

        // Must come after initViews, because getPromotions reads baseResponse, which initViews
        // assigns.
        getPromotions();

    }

    private void initViews() {

        adView = findViewById(R.id.adView);
        Log.e("ADMOB STATUS", String.valueOf(AppConstants.IS_AD_MOB));

        // When ads are off, mInterstitialAd stays null and is passed to CategoriesAdapter as is.
        if (AppConstants.IS_AD_MOB) {

            adView.setVisibility(View.VISIBLE);
            // The same AdRequest is used for both the banner and the interstitial load.
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            mInterstitialAd = new InterstitialAd(this);
            // set the ad unit ID
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(adRequest);
        }

        loading = findViewById(R.id.loading);
        categoriesRecyclerView = findViewById(R.id.categoriesRecyclerView);

        setUpRecyclerViewItems();

        // Runs after setUpRecyclerViewItems because sendFCMToken reads the id from baseResponse.
        sendFCMToken(FirebaseInstanceId.getInstance().getToken());
    }

    private void sendFCMToken(String token) {
        Utils.printLog("", "sendRegistrationToServer: " + token);

        // Nothing is sent when offline, and both callbacks are empty, so the server's reply is
        // ignored.
        if (Utils.isNetworkConnected(this))
            APICalls.sendFCMToken(this, token, String.valueOf(baseResponse.getData().getId()), new RetrofitResponseCallback() {
                @Override
                public void onCompleteRetrofitResponse(Response<BaseResponse> baseResponseResponse) {

                }

                @Override
                public void onCompletePromotionRetrofitResponse(Response<PromotionsResponse> baseResponseResponse) {

                }
            });
    }

    private void setUpRecyclerViewItems() {

        // If no appData is stored, nothing is bound, baseResponse stays unset and the loading
        // spinner stays visible.
        if (SharedPrefUtils.getSharedPrefValue(this, "appData") != null) {

            baseResponse = new Gson().fromJson(SharedPrefUtils.getSharedPrefValue(this, "appData"), BaseResponse.class);

            setMainData(baseResponse);

        }

    }

    private void setMainData(BaseResponse baseResponse) {

        appVideoInfoList = new ArrayList<>();

        for (AppVideoInfo value : baseResponse.getData().getVideo_apps()) {

            appVideoInfoList.add(value);

        }

        // The spinner is hidden only here, once cached data has been bound.
        loading.setVisibility(View.GONE);

        categoriesAdapter = new CategoriesAdapter(MainActivity.this, baseResponse.getData().getDescription(), appVideoInfoList,mInterstitialAd);
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoriesRecyclerView.setAdapter(categoriesAdapter);

    }

    @Override
    public void onBackPressed() {

        // The counter is decremented on each press until it is 0, then reset to 3. For example, at
        // 1 a press drops it to 0 and allows promotions; the next press finds 0, resets it to 3
        // and leads to the rate dialog.
        if (AppConstants.PROMOTIONS_LIMIT >= 1) {
            AppConstants.PROMOTIONS_LIMIT = AppConstants.PROMOTIONS_LIMIT - 1;
            AppConstants.IS_PROMOTIONS_LIMIT_FULL = false;
        } else {
            AppConstants.PROMOTIONS_LIMIT = 3;
            AppConstants.IS_PROMOTIONS_LIMIT_FULL = true;
        }

        // The rate dialog is also shown whenever the promotions list is empty, for example when
        // promotions never loaded.
        if (!AppConstants.IS_PROMOTIONS_LIMIT_FULL && !promotionsInfoList.isEmpty()) {

            // setup the alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.promotions_layout, null);
            RecyclerView promotionsRecyclerView = view.findViewById(R.id.promotionsRecyclerview);
            Button exit = view.findViewById(R.id.exit);

            Button close = view.findViewById(R.id.close);

            ImageView cancel = view.findViewById(R.id.cancel);

            // The builder is handed to the adapter along with the list.
            PromotionsAdapter promotionsAdapter = new PromotionsAdapter(this, promotionsInfoList, builder);

            promotionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            promotionsRecyclerView.setAdapter(promotionsAdapter);

            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finishAffinity closes this activity and those below it in the same task, so
                    // Exit and the cancel icon both leave the app's task rather than just closing
                    // the dialog.
                    finishAffinity();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishAffinity();
                }
            });

            builder.setView(view).setCancelable(true);

            // The Close listener is set only after show(), because it needs the AlertDialog
            // instance that show() returns in order to dismiss it.
            final AlertDialog show = builder.show();

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    show.dismiss();

                }
            });

        } else {

            showRateDailogue();

        }

    }

    private void showRateDailogue() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setIcon(R.mipmap.ic_launcher);

        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(R.string.action_rate);
        // Yes opens the store page for this package but leaves the activity running. The "Given"
        // and No buttons both finish the task.
        alertDialog.setPositiveButton(R.string.action_yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.redirectToPlaystore(MainActivity.this, getPackageName());
                    }
                });

        alertDialog.setNeutralButton("Given",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finishAffinity();
                    }
                });

        alertDialog.setNegativeButton(R.string.action_no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finishAffinity();
                    }

                });
        alertDialog.create().show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void getPromotions() {

        promotionsInfoList = new ArrayList<>();

        if (Utils.isNetworkConnected(this)) {

            // The reply arrives in onCompletePromotionRetrofitResponse. A null response is
            // skipped, which leaves the list empty.
            APICalls.getPromotionsData(this, String.valueOf(baseResponse.getData().getId()),new RetrofitResponseCallback() {
                @Override
                public void onCompleteRetrofitResponse(Response<BaseResponse> baseResponseResponse) {

                }

                @Override
                public void onCompletePromotionRetrofitResponse(Response<PromotionsResponse> promotionsResponseResponse) {

                    if (promotionsResponseResponse != null)
                        setPromotions(promotionsResponseResponse.body());
                }
            });

        } else {

            // Offline, the last stored promotionsData is used instead. If none is stored, the list
            // stays empty.
            if (SharedPrefUtils.getSharedPrefValue(this, "promotionsData") != null) {

                PromotionsResponse promotionsResponse = new Gson().fromJson(SharedPrefUtils.getSharedPrefValue(this, "promotionsData"), PromotionsResponse.class);

                setPromotions(promotionsResponse);
            }

        }

    }

    private void setPromotions(PromotionsResponse promotionsResponse) {
        promotionsInfoList = new ArrayList<>();

        // The empty list from the line above is replaced at once by the response's own data list.
        promotionsInfoList = promotionsResponse.getData();

        if (!promotionsInfoList.isEmpty()) {

            // Each non-empty load takes one off the shared counter, so fewer back presses reach
            // the promotions branch before the counter hits 0 and resets.
            AppConstants.PROMOTIONS_LIMIT = AppConstants.PROMOTIONS_LIMIT - 1;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
