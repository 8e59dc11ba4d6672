/*
 * Shows the device's videos in a grid and opens TrimmingActivity for the one tapped. On M and
 * later it first checks read access to external storage and requests it with code 5 if needed;
 * loadVideos runs only once access is granted. loadVideos queries MediaStore, drops very small or
 * missing files, fills the grid and only then installs the item click listener, so without
 * permission taps do nothing. The interstitial ad is handled as in TrimmingActivity: it loads at
 * start and is shown after a video is chosen.
 */
package dralatec.reversevideo.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.AdMobInterstitial;
import unnamed.VideoGridAdapter;
import unnamed.VideoItem;

import dralatec.reversevideo.R;
import dralatec.reversevideo.splash.utils.MyApplication;

public class VideoListActivity extends BaseActivity implements android.widget.AdapterView.OnItemClickListener
{
    private TextView backButton;
    GridView gridView;
    private AdMobInterstitial interstitialAd;
    private FirebaseAnalytics analytics;

    /**
     * Kept open after loadVideos; onItemClick uses it only to check that the tapped position is a
     * valid row.
     */
    Cursor mediaCursor;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_list);
        analytics = FirebaseAnalytics.getInstance(this);

        setupInterstitialAd(this);
        loadInterstitialAd();

        backButton = findViewById(R.id.imgBackOther);
        setupViews();

        MyApplication.loadBannerAd(this, this.findViewById(R.id.adMobView));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                loadVideos();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        5);
            }
        } else
        {
            // Before M, storage permission is granted at install, so videos load at once.
            loadVideos();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    public void setupViews()
    {
        this.gridView = findViewById(R.id.grid_view);
        this.backButton.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(android.view.View view)
                    {
                        onBackPressed();
                    }
                }
        );
    }

    public void loadVideos()
    {
        String[] thumbColumns = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE};
        // managedQuery ties the cursor to this activity's lifecycle. The projection columns are
        // read below by their literal names _data, title, duration and _size.
        this.mediaCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, thumbColumns, null, null, null);
        ArrayList<VideoItem> list = new ArrayList<>();

        if (this.mediaCursor.moveToFirst())
        {
            do
            {
                VideoItem videoItem = new VideoItem();
                this.mediaCursor.getInt(this.mediaCursor.getColumnIndex("_id"));
                videoItem.setPath(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("_data")));
                videoItem.setTitle(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("title")));
                videoItem.setDuration(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("duration")));

                videoItem.setSize(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("_size")));

                File videoFile = new File(videoItem.getPath());
                // Size in whole kilobytes by integer division, so only files of at least 2048
                // bytes pass: 2047 bytes gives 1 and is skipped, 2048 gives 2 and is kept. A path
                // whose file is missing has length 0 and is skipped too.
                int file_size = (int) (videoFile.length() / 1024L);
                if (file_size > 1)
                {
                    list.add(videoItem);
                }
            } while (this.mediaCursor.moveToNext());
        }

        this.gridView.setAdapter(new VideoGridAdapter(this, list));

        this.gridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id)
    {
        // The path comes from the adapter's filtered list, not the cursor. Since filtering can
        // drop rows, the same position may name different videos in each, and the cursor move only
        // confirms the position is within its rows.
        if (this.mediaCursor.moveToPosition(position))
        {
            String data =
                    ((VideoItem) adapterView.getItemAtPosition(position)).getPath();
            Bundle extras = new Bundle();
            extras.putString("song", data);
            Intent intent = new Intent(this, TrimmingActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
            // The interstitial, if loaded, is shown right after the trimmer is started.
            showInterstitialAd();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 5:
                // On denial with a rationale available the request is repeated. If the user chose
                // not to be asked again, or the result arrays are empty because the request was
                // interrupted, nothing happens and the grid stays empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Permission Granted
                    loadVideos();
                } else if (grantResults.length > 0
                        && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
                {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            5);
                }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    private void setupInterstitialAd(Context context)
    {
        // Same ad lifecycle as in TrimmingActivity: a closed ad triggers loading the next one, and
        // loads are logged to Firebase Analytics.
        interstitialAd = new AdMobInterstitial(context);
        interstitialAd.setAdUnitId(AppConfig.adIds.getAdMobInter());
        interstitialAd.setAdListener(new AdMobListener()
        {
            @Override
            public void onAdClosed()
            {
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded()
            {
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
                analytics.logEvent("AdMobInterLoaded", bundle);
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened()
            {
            }
        });
    }

    private void loadInterstitialAd()
    {
        // Skips the request while an ad is already loaded.
        if (interstitialAd != null && !interstitialAd.isLoaded())
        {
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterLoading", bundle);
            interstitialAd.loadAd((new AdMobRequest.Builder()).build());
        }
    }

    private void showInterstitialAd()
    {
        // Shows the ad only when one is loaded; otherwise the video choice goes on without one.
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterShow", bundle);
            interstitialAd.show();
        }
    }
}
