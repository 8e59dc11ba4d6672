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
        this.mediaCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, thumbColumns, null, null, null);
        ArrayList<VideoItem> list = new ArrayList<>();

        if (this.mediaCursor.moveToFirst())
        {
            do
            {
                VideoItem mediaModel = new VideoItem();
                this.mediaCursor.getInt(this.mediaCursor.getColumnIndex("_id"));
                mediaModel.setPath(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("_data")));
                mediaModel.setTitle(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("title")));
                mediaModel.setDuration(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("duration")));

                mediaModel.setSize(this.mediaCursor.getString(this.mediaCursor.getColumnIndexOrThrow("_size")));

                File imgFile = new File(mediaModel.getPath());
                int file_size = (int) (imgFile.length() / 1024L);
                if (file_size > 1)
                {
                    list.add(mediaModel);
                }
            } while (this.mediaCursor.moveToNext());
        }

        this.gridView.setAdapter(new VideoGridAdapter(this, list));

        this.gridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long l)
    {
        if (this.mediaCursor.moveToPosition(position))
        {
            String data =
                    ((VideoItem) adapterView.getItemAtPosition(position)).getPath();
            Bundle extras = new Bundle();
            extras.putString("song", data);
            Intent trimmingActivity = new Intent(this, TrimmingActivity.class);
            trimmingActivity.putExtras(extras);
            startActivity(trimmingActivity);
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

    private void setupInterstitialAd(Context c)
    {
        interstitialAd = new AdMobInterstitial(c);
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
                Bundle bb = new Bundle();
                bb.putString("adid", "" + AppConfig.adIds.getAdMobInter());
                analytics.logEvent("AdMobInterLoaded", bb);
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened()
            {
            }
        });
    }

    private void loadInterstitialAd()
    {
        if (interstitialAd != null && !interstitialAd.isLoaded())
        {
            Bundle bb = new Bundle();
            bb.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterLoading", bb);
            interstitialAd.loadAd((new AdMobRequest.Builder()).build());
        }
    }

    private void showInterstitialAd()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            Bundle bb = new Bundle();
            bb.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterShow", bb);
            interstitialAd.show();
        }
    }
}
