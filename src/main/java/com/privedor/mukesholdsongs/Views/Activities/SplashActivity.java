/*
 * Decides whether the app may move past its splash screen. With a network connection, it fetches
 * app configuration from the server and copies the flags into shared preferences and static
 * AppConstants fields. It then either shows an upgrade dialog or opens MainActivity. Without a
 * connection, it relies on an earlier saved "appData" preference to open MainActivity after a
 * short delay, or else shows a retry panel. The try-again button reruns the same check, so
 * getAppData must stay safe to call repeatedly.
 */
package com.privedor.mukesholdsongs.Views.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Models.PromotionsResponse;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Presenters.AppUtils.Utils;
import com.privedor.mukesholdsongs.Presenters.Retrofit.APICalls;
import com.privedor.mukesholdsongs.Presenters.interfaces.RetrofitResponseCallback;
import com.privedor.mukesholdsongs.R;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private ProgressBar loading;
    private LinearLayout noInternet;
    private Button tryAgainBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        initViews();

        // Runs after initViews because it changes the visibility of loading and noInternet
        // straight away.
        getAppData();

        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the whole decision, including the offline fallback, not just the
                // network request.
                getAppData();
            }
        });

    }

    private void initViews() {

        loading = findViewById(R.id.loading);
        noInternet = findViewById(R.id.noInternet);
        tryAgainBtn = findViewById(R.id.tryAgainBtn);
    }


    private void getAppData() {


        // Connectivity is checked each time this runs, so a retry can take a different branch than
        // the first attempt.
        if (Utils.isNetworkConnected(this)) {

            loading.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);

            APICalls.getAppData(this, new RetrofitResponseCallback() {
                @Override
                public void onCompleteRetrofitResponse(Response<BaseResponse> baseResponseResponse) {

                    // A null Response counts as failure: the spinner is hidden and the retry panel
                    // shown so the user can press try again.
                    if (baseResponseResponse != null)
                        setAppData(baseResponseResponse.body());
                    else {
                        loading.setVisibility(View.GONE);
                        noInternet.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onCompletePromotionRetrofitResponse(Response<PromotionsResponse> baseResponseResponse) {

                }
            });

        } else {

            // Offline entry is allowed only when a non-null "appData" value is already stored in
            // preferences from an earlier run.
            if (SharedPrefUtils.getSharedPrefValue(this, "appData") != null) {


                loading.setVisibility(View.VISIBLE);
                noInternet.setVisibility(View.GONE);
                // The timer runs 2000 ms with 1000 ms ticks, but onTick is empty, so it acts only
                // as a two-second delay before onFinish opens MainActivity.
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        loading.setVisibility(View.GONE);
                        Log.e("APP DATA", SharedPrefUtils.getSharedPrefValue(SplashActivity.this, "appData"));

                        Utils.startPreviousActivity(SplashActivity.this, MainActivity.class, null, true);

                    }
                }.start();

            } else {

                loading.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);

            }

        }


    }

    /**
     * Writes the server configuration into preferences and static fields before any navigation, so
     * MainActivity sees the new values when it starts.
     */
    private void setAppData(BaseResponse baseResponse) {

        loading.setVisibility(View.GONE);

        SharedPrefUtils.saveSharedPrefValue(this, "id", String.valueOf(baseResponse.getData().getId()));

        SharedPrefUtils.saveSharedPrefValue(this, "appDescription", baseResponse.getData().getDescription());

        // Boolean flags go through saveActivityPrefValue, while numeric limits are turned into
        // strings for saveSharedPrefValue.
        SharedPrefUtils.saveActivityPrefValue(this, AppConstants.NATIVE_AD, baseResponse.getData().isNative_ad());
        SharedPrefUtils.saveSharedPrefValue(this, AppConstants.NATIVE_AD_LIMIT, String.valueOf(baseResponse.getData().getNative_ad_limit()));
        SharedPrefUtils.saveActivityPrefValue(this, AppConstants.FULL_ROW, baseResponse.getData().isFull_row());

        AppConstants.IS_AD_MOB = baseResponse.getData().isAd_mob_status();

        Log.d("ADMOB STATUS", String.valueOf(AppConstants.IS_AD_MOB));

        SharedPrefUtils.saveSharedPrefValue(this, "adMobLimit", String.valueOf(baseResponse.getData().getAd_mob_limit()));
        // The ad limit is kept twice: as the "adMobLimit" string preference and as the static int
        // that the checks below read.
        AppConstants.ADS_LIMIT = baseResponse.getData().getAd_mob_limit();

        if(baseResponse.getData().isAd_sense()){

            AppConstants.IS_AD_SENSE = true;

        }else{

            AppConstants.IS_AD_SENSE = false;
        }

        // Both branches set IS_INFINITE_AD the same way, so IS_AD_MOB does not affect it. For
        // example, an ad_mob_limit of 0 gives true and 5 gives false.
        if(AppConstants.IS_AD_MOB){

            if(AppConstants.ADS_LIMIT == 0){

                AppConstants.IS_INFINITE_AD = true;
            }else{
                AppConstants.IS_INFINITE_AD = false;
            }

            Log.d("ADS_LIMIT",""+String.valueOf(AppConstants.ADS_LIMIT));

        }else{

            if(AppConstants.ADS_LIMIT == 0){
                AppConstants.IS_INFINITE_AD = true;

            }else{
                AppConstants.IS_INFINITE_AD = false;
            }

            Log.d("ADS_LIMIT",""+String.valueOf(AppConstants.ADS_LIMIT));

        }

        AppConstants.SERVE_START_AD =  baseResponse.getData().isServe_start_ad();

        // The app only moves on when package_status is true. If it is false, the spinner is hidden
        // and the activity stays on screen with nothing further to do.
        if (baseResponse.getData().isPackage_status()) {

            // When disable_app is set, MainActivity is never opened. The dialog's only button
            // sends the user to the store listing for the package named by the server.
            if (baseResponse.getData().isDisable_app()) {

                AlertDialog.Builder alertDialog = new AlertDialog
                        .Builder(SplashActivity.this);
                alertDialog.setIcon(R.mipmap.ic_launcher);

                alertDialog.setTitle(R.string.app_name);
                alertDialog.setMessage(R.string.upgrade_text);
                alertDialog.setPositiveButton(R.string.action_upgrade,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Utils.redirectToPlaystore(SplashActivity.this, baseResponse.getData().getDisable_app_redirect_package());
                            }
                        });

                alertDialog.create().show();

            } else {

                Log.e("APP DATA", SharedPrefUtils.getSharedPrefValue(this, "appData"));
                Utils.startPreviousActivity(this, MainActivity.class, null, true);

            }
        }

    }

}
