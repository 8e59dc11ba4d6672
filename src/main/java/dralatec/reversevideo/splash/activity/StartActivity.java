/*
 * Runs the app's home screen, whose buttons lead to the video list, saved creations, the privacy
 * policy, rating and sharing the app, and a more-apps page. The back key opens a full-screen exit
 * dialog instead of closing the screen at once. onCreate asks for storage permissions on Android 6
 * and later, prepares and starts loading an AdMob interstitial, then wires the views and builds
 * the exit dialog, so the ad object and dialog exist before any tap or back press. The start
 * button waits on a Facebook interstitial whose callbacks open the stored intent once the ad is
 * dismissed or fails. Ad loading, showing and errors are logged to Firebase Analytics together
 * with the ad unit id.
 */
package dralatec.reversevideo.splash.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.StartupHelper;

import dralatec.reversevideo.R;
import dralatec.reversevideo.activity.MycreationActivity;
import dralatec.reversevideo.activity.VideoListActivity;
import dralatec.reversevideo.splash.utils.MyApplication;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    private ImageView share;
    private ImageView myCreation;
    private ImageView start;
    private ImageView rate;
    private ImageView privacy_policy;
    private FrameLayout nativeAdContainer;
    /**
     * Shown while the Facebook ad loads and dismissed by whichever ad callback arrives first.
     */
    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAdFb;
    /**
     * The screen to open after the Facebook ad. It is set in onClick before loadFbInterstitial
     * runs and is read later by the ad callbacks.
     */
    private Intent intent;
    private ImageView moreApps;
    /**
     * The exit dialog is built once in setupExitDialog, and onBackPressed relies on it already
     * being set.
     */
    private Dialog dialog;
    private FirebaseAnalytics firebaseAnalytics;
    private AdMobInterstitial mInterstitialAdmob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        StartupHelper.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }
        // Analytics must exist before loadAdMobInterstitial, which logs an event. That load in
        // turn needs the ad object from setupAdMobInterstitial, or it returns early.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setupAdMobInterstitial(this);
        loadAdMobInterstitial();
        // Created before initViews so that a tap on start can already show it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");
        initViews();
        setupExitDialog();
    }

    private void requestStoragePermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionNames = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<>();
            if (!addPermissionIfDenied(permissionsNeeded, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionNames.add("Write Storage");
            }
            if (!addPermissionIfDenied(permissionsNeeded, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionNames.add("Read Storage");
            }
            // When both permissions are already granted, no request is made.
            if (permissionsNeeded.size() <= 0) {
                return;
            }
            // Request code 111 is the one onRequestPermissionsResult handles itself.
            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 111);
        }

    }

    /**
     * Returns true when the permission is granted (or the device is below Android 6), or when it
     * is denied but a rationale should be shown. Any permission that is not granted is added to
     * the list. It returns false only when the permission is denied and no rationale is due, as on
     * a first request.
     */
    private boolean addPermissionIfDenied(List<String> permissions, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        permissions.add(permission);
        if (shouldShowRequestPermissionRationale(permission)) {
            return true;
        }
        return false;
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code go to the base class unchanged.
        if (requestCode != 111) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Both entries start as granted so that a permission missing from the result arrays counts
        // as granted. The loop then overwrites the entries with real results, so a denied write
        // ends as {WRITE: PERMISSION_DENIED, READ: PERMISSION_GRANTED}.
        Map<String, Integer> results = new HashMap<>();
        results.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
        results.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
        for (int index = 0; index < permissions.length; index++) {
            results.put(permissions[index], grantResults[index]);
        }
        if (results.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            results.get("android.permission.WRITE_EXTERNAL_STORAGE");
        }

    }

    private void initViews() {
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        // Fills the home screen's container with a native ad.
        MyApplication.loadNativeAd(this, nativeAdContainer);
        start = findViewById(R.id.ivStart);
        start.setOnClickListener(this);
        rate = findViewById(R.id.ivRate);
        rate.setOnClickListener(this);
        myCreation = findViewById(R.id.ivMyCreation);
        myCreation.setOnClickListener(this);
        share = findViewById(R.id.ivShare);
        share.setOnClickListener(this);
        privacy_policy = findViewById(R.id.ivPrivacyPolicy);
        privacy_policy.setOnClickListener(this);
        moreApps = findViewById(R.id.ivMoreApps);
        moreApps.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivStart: {
                // The video list does not open here. Only the Facebook ad callbacks start the
                // stored intent.
                progressDialog.show();
                intent = new Intent(this, VideoListActivity.class);
                loadFbInterstitial();
                break;
            }
            case R.id.ivRate: {
                openRateApp();
                break;
            }
            case R.id.ivShare: {
                shareApp();
                break;
            }
            case R.id.ivMyCreation: {
                Intent intentMyVideos = new Intent(StartActivity.this, MycreationActivity.class);
                // The screen opens first, and showAdMobInterstitial then does nothing unless an ad
                // is already loaded, so the tap works either way.
                startActivity(intentMyVideos);
                showAdMobInterstitial();
                break;

            }
            case R.id.ivPrivacyPolicy: {
                openPrivacyPolicy();
                break;
            }
            case R.id.ivMoreApps: {
                // When the device is offline the tap does nothing. Otherwise the more-apps address
                // comes from the shared ad configuration.
                if (AppUtils.isOnline(StartActivity.this)) {
                    Uri uri = Uri.parse(AppConfig.adIds.getMoreapp());
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            }
            // Ends the more-apps case once its block has run.
            break;
            default: {
                break;
            }
        }

    }

    public void openPrivacyPolicy() {
        Intent intentPrivacyPolicy = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intentPrivacyPolicy);
    }


    public void openRateApp() {
        // Builds the store page from the package name, so a package "dralatec.reversevideo" gives
        // "…details?id=dralatec.reversevideo".
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void shareApp() {
        // Writes the launcher icon as a PNG named image.png in the external cache, replacing any
        // earlier copy. If writing fails, the method returns without sharing anything.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        File file = new File(getExternalCacheDir() + "/" + "image.png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // On Android 6 and later the file goes out through FileProvider under the authority
        // "dralatec.reversevideo.provider", which has to match the app's declared provider. Older
        // devices get a plain file Uri.
        share.putExtra(Intent.EXTRA_STREAM, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? FileProvider.getUriForFile(this, "dralatec.reversevideo.provider", file) : Uri.fromFile(file));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1010 coming back with RESULT_OK closes this screen as well.
            if (requestCode == 1010) {
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so this screen closes only through the dialog's Yes button.
        dialog.show();
    }

    private void setupExitDialog() {
        // The translucent full-screen theme and the MATCH_PARENT layout below make the dialog
        // cover the whole screen.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dailog_exit);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key event is consumed except the release of the back key
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                // Returning false for the back release passes that event on to the dialog's own
                // key handling.
                return false;
            }
        });
        FrameLayout frameLayout = dialog.findViewById(R.id.native_ad_container);
        TextView tvFeedback = dialog.findViewById(R.id.send_feedback);
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The feedback link opens this app's own store page, the same one openRateApp
                // uses.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        TextView tvYes = dialog.findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissing first keeps the dialog window from outliving the finished activity.
                dialog.dismiss();
                finish();
            }
        });
        TextView tvNo = dialog.findViewById(R.id.tv_no);
        tvNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The native ad is loaded into the dialog once, at build time, rather than on each back
        // press.
        MyApplication.loadNativeAd(this, frameLayout);
    }

    private void setupAdMobInterstitial(Context context) {
        mInterstitialAdmob = new AdMobInterstitial(context);
        mInterstitialAdmob.setAdUnitId(AppConfig.adIds.getAdMobInter());
        mInterstitialAdmob.setAdListener(new AdMobListener() {
            @Override
            public void onAdClosed() {
                // Starts a new load once an ad is closed, so a later My Creation tap can show
                // another.
                loadAdMobInterstitial();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
                firebaseAnalytics.logEvent("AdMobInterLoaded", bundle);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

    }

    private void loadAdMobInterstitial() {
        // Skips the request when the ad object is not set up yet or an ad is already loaded and
        // waiting to be shown.
        if (mInterstitialAdmob == null || mInterstitialAdmob.isLoaded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
        firebaseAnalytics.logEvent("AdMobInterLoading", bundle);
        AdMobRequest.Builder adRequest = new AdMobRequest.Builder();
        mInterstitialAdmob.loadAd(adRequest.build());

    }

    private void showAdMobInterstitial() {
        if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            firebaseAnalytics.logEvent("AdMobInterShow", bundle);
            mInterstitialAdmob.show();
        }
    }

    /**
     * Each call makes a new ad object and shows the ad as soon as it loads. The progress dialog
     * stays up until the load succeeds or fails.
     */
    private void loadFbInterstitial() {

        interstitialAdFb = new InterstitialAd(this, AppConfig.adIds.getFbInter());
// Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("hello", "Interstitial ad displayed." + ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the screen stored in onClick once the user closes the ad.
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failed ad still opens the chosen screen, so the start tap always leads on once
                // an error is reported.
                startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + AppConfig.adIds.getFbInter());
                firebaseAnalytics.logEvent("FbInterError", bundle);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Show the ad
                interstitialAdFb.show();
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + AppConfig.adIds.getFbInter());
                firebaseAnalytics.logEvent("FbInterLoaded", bundle);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("hello", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("hello", "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd so that no callback from the load is missed.
        interstitialAdFb.setAdListener(interstitialAdListener);

        interstitialAdFb.loadAd();
        Bundle bundle = new Bundle();
        bundle.putString("adid", "" + AppConfig.adIds.getFbInter());
        firebaseAnalytics.logEvent("FbInterLoading", bundle);
    }
}
