/*
 * Shows the device's audio files from MediaStore in a list and records the one the user picks in
 * static AudioSettings fields. onCreate sets up analytics, an interstitial ad and the image
 * loader, then starts LoadAudioTask, which queries audio rows off the main thread, fills
 * audioFiles, and on completion attaches an adapter built from that list. selectAudio turns a list
 * position into a choice and finishes with RESULT_OK. The ad helper and analytics are static, so
 * showAd can be called without an instance but only does anything after initAd has run.
 */
package dralatec.reversevideo.audiofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AppConfig;
import unnamed.AudioFile;
import unnamed.AudioFileAdapter;
import unnamed.AudioUriHelper;
import unnamed.DisplayOptions;
import unnamed.FileNameGenerator;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.AdMobInterstitial;
import unnamed.MemoryCache;
import unnamed.AudioSettings;

import dralatec.reversevideo.R;

public class SelectAudio extends Activity {
    TextView backButton;


    ListView audioListView;

    /**
     * Filled by the background task and read by the adapter and by selectAudio, so positions match
     * the query's newest-first order.
     */
    ArrayList<AudioFile> audioFiles;


    /**
     * Static, so each new SelectAudio replaces it and showAd uses the most recently created
     * helper.
     */
    public static AdMobInterstitial adHelper;
    public static FirebaseAnalytics analytics;



    ImageLoader imageLoader;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_selectaudio);

        // Must be assigned before loadAd on the following lines, because loadAd logs an event
        // through it.
        analytics = FirebaseAnalytics.getInstance(this);


        initAd(SelectAudio.this);
        loadAd();
        // Created before the task starts, since the task only appends to it.
        audioFiles= new ArrayList<>();
        backButton = findViewById(R.id.imgBackOther);

        // Initialised here because showResults hands this loader to the adapter.
        initImageLoader();
        audioListView = findViewById(R.id.listview);
        new LoadAudioTask().execute(new Void[0]);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same result code as a selection, but AudioSettings is left unchanged.
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    /**
     * The exponent is the whole part of log base unit of size and selects the prefix letter. For
     * example, 1,500,000 with SI gives exp 2, prefix M and "1.5 MB"; 2048 binary gives exp 1 and
     * "2.0 KiB"; 999 SI returns "999 B".
     */
    public static String formatFileSize(long size, boolean isSI) {
        int unit = isSI ? 1000 : 1024;
        if (size < unit)
            return size + " B";
        int exp = (int) (Math.log(size) / Math.log(unit));
        String prefix = (isSI ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (isSI ? "" : "i");
        return String.format("%.1f %sB", size / Math.pow(unit, exp), prefix);
    }





    private void initImageLoader() {
        // RGB_565 stores two bytes per pixel instead of four, which keeps cached thumbnails
        // smaller in memory and on disk.
        ImageLoaderConfig config = new ImageLoaderConfig.Builder(getApplicationContext())
                .fileNameGenerator(new FileNameGenerator())
                .defaultDisplayOptions(new DisplayOptions.Builder().cacheInMemory()
                        .cacheOnDisk().bitmapConfig(Bitmap.Config.RGB_565)
                        .memoryCache(new MemoryCache(400))
                        .build()).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread.
     */
    class LoadAudioTask extends AsyncTask {

        Cursor cursor=null;
        ProgressDialog progressDialog=null;
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SelectAudio.this);
            progressDialog.setMessage("Loading Audio...");
            // Not cancelable, so the list cannot be used until showResults dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * A null cursor or an empty result leaves audioFiles untouched, and true is returned in
         * every case.
         */
        protected Boolean queryAudioFiles(Void... voids) {


            getResources().getString(R.string.folder_name);


            String[] projection = {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID

            };




            // The sort key uses the Video constant, but both inherit DATE_ADDED from MediaColumns,
            // so this orders audio newest first.
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");


            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AudioUriHelper.getAudioId(cursor));

                    //for media file name
                    String name = cursor.getString
                            (cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));


                    String audioFilePath=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    //for file duration
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    // Whole minutes plus the leftover seconds. For example, 125,000 ms gives 2 and
                    // 125 - 120 = 5, so "02:05". Minutes are not capped, so 3,725,000 ms gives
                    // "62:05".
                    String dur = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));


                    int fileSize = cursor.getInt (cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                    Log.e("print","name "+name);
                    Log.e("print","vid duration"+dur);
                    Log.e("print","vid size"+formatFileSize(fileSize, true));

                    Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                    Log.e("print","===album id"+albumId);



                    AudioFile audioFile=new AudioFile(
                            name,
                            audioFilePath,
                            dur,
                            formatFileSize(fileSize, true),
                            0,
                            false,
                            albumId
                            );
                    audioFiles.add(audioFile);

                } while (cursor.moveToNext());

            }
            // Closed after the loop, whether or not any rows were read.
            if (cursor != null) {
                cursor.close();
            }
            return true;
        }

        protected Object doInBackground(Object... params) {
            // The cast holds because execute is called with new Void[0], whose runtime type is
            // Void[].
            return queryAudioFiles((Void[]) params);
        }
        protected void onPostExecute(Object result) {
            showResults((Boolean) result);


        }

        protected void showResults(Boolean result) {
            if (progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The adapter is built once, from the fully populated list.
            audioListView.setAdapter(new AudioFileAdapter(SelectAudio.this, audioFiles,imageLoader));

        }
    }


    /**
     * position must be a valid index into audioFiles; the log calls above the try read it without
     * a check.
     */
    public void selectAudio(int position) {

        Log.e("print", "File name :" + audioFiles.get(position).getName());
        Log.e("print", "File path :" + audioFiles.get(position).getPath());

        try {
            // The flag is set together with name and path, so any reader of AudioSettings sees all
            // three updated before the activity finishes.
            AudioSettings.audioSelected = 1;
            AudioSettings.audioName = audioFiles.get(position).getName();
            AudioSettings.audioPath = audioFiles.get(position).getPath();

            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {

        }
    }



    /**
     * Closing an ad triggers loadAd, so a fresh interstitial is requested right after each one is
     * dismissed.
     */
    private void initAd(Context context) {
        adHelper = new AdMobInterstitial(context);
        adHelper.setAdUnitId(AppConfig.adIds.getAdMobInter());
        adHelper.setAdListener(new AdMobListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                final Bundle bundle = new Bundle();
                bundle.putString( "adid" , AppConfig.adIds.getAdMobInter()+"");
                analytics.logEvent( "AdMobInterLoaded" , bundle);
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    private void loadAd() {
        // A request is sent only when no ad is loaded, so a ready ad is never replaced. Each
        // request is logged as a loading event.
        if (adHelper != null && !adHelper.isLoaded()) {
            final Bundle bundle = new Bundle();
            bundle.putString( "adid" , AppConfig.adIds.getAdMobInter()+"");
            analytics.logEvent( "AdMobInterLoading" , bundle);
            adHelper.loadAd(new AdMobRequest.Builder().build());
        }
    }
    /**
     * Does nothing until an ad has loaded; otherwise it logs the show and displays the ad, whose
     * close then starts the next load.
     */
    public static void showAd() {
        if (adHelper != null && adHelper.isLoaded()) {
            final Bundle bundle = new Bundle();
            bundle.putString( "adid" , AppConfig.adIds.getAdMobInter()+"");
            analytics.logEvent( "AdMobInterShow" , bundle);
            adHelper.show();
        }
    }
}
