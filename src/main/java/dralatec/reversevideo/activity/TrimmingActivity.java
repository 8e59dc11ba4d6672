/*
 * Lets the user pick a time range of one video, cuts it out with an external ffmpeg binary, then
 * hands the result to ReverseActivity. onCreate calls setupViews before readSongPath, which fills
 * the name label, and readSongPath before readIntentExtras and readVideoSize, which use videoPath.
 * Pressing Done stores the trimmer's range and runs TrimTask, whose background step calls
 * runFfmpeg to run the binary and record failure in ffmpegFailed. On success the output file goes
 * to the media scanner, ReverseActivity is started with its path, and an interstitial ad is shown
 * if one is loaded.
 */
package dralatec.reversevideo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.AdMobInterstitial;
import unnamed.OnK4LVideoListener;
import unnamed.OnTrimVideoListener;
import unnamed.StorageHelper;

import dralatec.reversevideo.R;
import dralatec.reversevideo.adapter.ReverseActivity;
import dralatec.reversevideo.splash.utils.MyApplication;
import dralatec.reversevideo.videotrimmer.K4LVideoTrimmer;

public class TrimmingActivity extends BaseActivity implements View.OnClickListener, OnTrimVideoListener, OnK4LVideoListener
{
    private K4LVideoTrimmer videoTrimmer;
    private LinearLayout doneButton;
    LinearLayout backLayout;
    TextView videoNameView;
    private String videoPath;
    private AdMobInterstitial interstitialAd;
    private FirebaseAnalytics analytics;

    private boolean cutoutMode;
    /**
     * Range read from the trimmer when Done is pressed. trimDuration is their difference; it is
     * both the ffmpeg -t value and the divisor for progress percentages.
     */
    private long leftPos;
    private long rightPos;
    private long trimDuration;
    private String finalPath;
    private Process ffmpegProcess;
    /**
     * TrimTask builds ffmpegCommand and outputPath on its worker thread. runFfmpeg writes
     * ffmpegFailed there, and onPostExecute reads it on the main thread.
     */
    private boolean ffmpegFailed;
    private String[] ffmpegCommand;
    private String outputPath;

    private ProgressDialog progressDialog;
    private int videoWidth;
    private int videoHeight;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trimvideo);
        analytics = FirebaseAnalytics.getInstance(this);

        setupInterstitialAd(this);
        loadInterstitialAd();

        MyApplication.loadBannerAd(this, this.findViewById(R.id.adMobView));
        setupViews();
        readSongPath();
        readIntentExtras();
        readVideoSize();
    }

    /**
     * Takes the size of one decoded frame as the video size. Any failure, such as a null or
     * unreadable path, is swallowed and leaves width and height at 0.
     */
    private void readVideoSize()
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            videoHeight = frame.getHeight();
            videoWidth = frame.getWidth();
            retriever.release();
        } catch (Exception e) {}
    }

    public void setupViews()
    {
        videoNameView = findViewById(R.id.videoname);

        backLayout = findViewById(R.id.back);
        doneButton = findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        videoTrimmer = findViewById(R.id.timeLine);
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            intent.getStringExtra("EXTRA_VIDEO_PATH");
            cutoutMode = intent.getBooleanExtra("EXTRA_TRIMMER_CUTOUT", false);
        } else cutoutMode = false;


        // Configures the trimmer widget only when the layout supplied it. The trimmer receives
        // videoPath, so readSongPath must already have run.
        if (videoTrimmer != null)
        {
            videoTrimmer.setCutoutMode(cutoutMode);

            videoTrimmer.setMaxDuration(3600);
            videoTrimmer.setMinDuration(1000);
            videoTrimmer.setOnTrimVideoListener(this);
            videoTrimmer.setOnK4LVideoListener(this);
            videoTrimmer.setVideoPath(videoPath);

            // The callbacks passed here implement interfaces with no methods and carry no
            // behaviour.
            videoTrimmer.setOnProgressCallback(new EmptyProgressCallback());
            videoTrimmer.setOnCompleteCallback(new EmptyCompleteCallback());
        }
    }

    public void readSongPath()
    {
        // Takes the video path from the song extra that VideoListActivity sets. The label shows
        // only the text after the last slash, so /sdcard/DCIM/a.mp4 gives a.mp4. Without the extra
        // videoPath stays null, and Done only shows a toast.
        if (getIntent().getStringExtra("song") != null)
        {
            videoPath = getIntent().getStringExtra("song");
            videoNameView.setText(videoPath.substring(1 + videoPath.lastIndexOf("/")));
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnDone:
                if (videoPath != null)
                {
                    // The range is copied into fields before the task starts because the worker
                    // reads leftPos and trimDuration when building the command. A zero difference
                    // from the trimmer means nothing is selected, so no task runs.
                    leftPos = videoTrimmer.getLeftPos();
                    rightPos = videoTrimmer.getRightPos();
                    trimDuration = rightPos - leftPos;
                    if (videoTrimmer.getDiffrence() != 0)
                    {
                        TrimTask trimmer = new TrimTask();
                        trimmer.execute();
                    } else
                        Toast.makeText(TrimmingActivity.this, "Select Video..", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, "Select video..", Toast.LENGTH_SHORT).show();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs the command synchronously on the calling thread, which is TrimTask's worker. The inner
     * readLine loop blocks until ffmpeg closes stderr, where it writes its progress lines; the
     * outer loop repeats only if the process is still alive after that. A nonzero exit code or an
     * IOException, including a failed exec, sets ffmpegFailed, and the process is destroyed in
     * every case.
     */
    private void runFfmpeg()
    {
        try
        {
            ffmpegProcess = null;
            ffmpegProcess = Runtime.getRuntime().exec(ffmpegCommand);
            while (!isProcessFinished(ffmpegProcess))
            {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(ffmpegProcess.getErrorStream()));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    Log.e("process", line);
                    // Maps the trim progress onto a 25 to 100 range: a parsed 50 gives 25 + 37.5,
                    // truncated to 62. The value is only logged.
                    int percentage = (int) (25 + (parseProgress(line) * 0.75));

                    Log.e("per", percentage + "");

                }
            }
            ffmpegFailed = ffmpegProcess.exitValue() != 0;
        } catch (IOException e)
        {
            e.printStackTrace();
            ffmpegFailed = true;
        } finally
        {
            destroyProcess(ffmpegProcess);
        }
    }

    public static void destroyProcess(Process process)
    {
        if (null != process)
        {
            process.destroy();
        }
    }

    /**
     * Process.exitValue throws IllegalThreadStateException while the process is running, so a
     * returned value means it has finished. Null counts as finished so the caller's loop can end.
     */
    public static boolean isProcessFinished(Process process)
    {
        if (null == process)
        {
            return true;
        }

        try
        {
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e)
        {
            return false;
        }
    }


    /**
     * Matches ffmpeg progress text such as time=00:01:30.50. The unescaped dot before the last two
     * digits matches any character.
     */
    String timeRegex = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    private int lastPercent;
    private ArrayList<Integer> positions = new ArrayList<>();

    /**
     * Converts every time= match in a line to seconds and a percentage of trimDuration, keeping
     * the last one. For time=00:01:30.50 the parts give 3600*0 + 60*1 + 30.5 = 90.5 seconds; with
     * trimDuration 181 that is 90.5*100/181 = 50. Each match also posts the raw seconds through
     * updateProgress.
     */
    private int parseProgress(String line)
    {
        Pattern timePattern = Pattern.compile(timeRegex);
        int percentage = 0;
        Matcher matcher;
        if (!TextUtils.isEmpty(line) && line.contains("time="))
        {
            float totalSecond = 0.0f;
            matcher = timePattern.matcher(line);
            while (matcher.find())
            {
                String time = matcher.group();
                time = time.substring(time.lastIndexOf('=') + 1);
                String[] parts = time.split(":");
                totalSecond = (3600 * Float.valueOf(parts[0]) + 60 * Float.valueOf(parts[1]) + (Float.valueOf(parts[2])));
                Log.e("time", "totalSecond:" + totalSecond);
                percentage = (int) (totalSecond * 100 / trimDuration);
                Log.e("time", "endPos:" + trimDuration);
                updateProgress(totalSecond);
            }
            lastPercent = percentage;
        } else
        {
            Log.e("time", "not contain time " + line);
            percentage = lastPercent;
        }
        return percentage;
    }

    /**
     * Recomputes the percentage and posts it to the main looper, where it is only logged.
     */
    private void updateProgress(float totalSecond)
    {
        double progress = totalSecond * 100.0 / trimDuration;

        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                Log.e("timeToatal", "progress __" + progress);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {


                    }
                });

            }
        });
    }



    @Override
    public void onVideoReady()
    {

    }

    public interface CompleteCallback
    {
    }

    public interface ProgressCallback
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK result for request code 10 is passed on as this activity's own result, and
        // the activity closes.
        if ((resultCode == RESULT_OK) && (requestCode == 10))
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onPause below sets paused. resumeVideo is called only when that flag is set, and the
        // flag is cleared afterwards.
        if (videoTrimmer.paused) videoTrimmer.resumeVideo(true);
        videoTrimmer.paused = false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        videoTrimmer.pauseVideo();
        videoTrimmer.paused = true;
    }

    class TrimTask extends AsyncTask<Void, Void, Void>
    {
        private TrimTask()
        {
        }

        @Override
        protected void onPreExecute()
        {
            // The dialog cannot be cancelled, so the user cannot leave the screen while ffmpeg
            // runs. onTrimFinished dismisses it on both outcomes.
            progressDialog = new ProgressDialog(TrimmingActivity.this);
            progressDialog.setMessage("Please wait. ");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected Void trimVideo(Void... voids)
        {
            // Creates appFolder/trimFolder under external storage if it is missing. The output is
            // named Trim_ plus the current milliseconds, so each trim writes a new file.
            outputPath = Environment.getExternalStorageDirectory()
                    .getAbsoluteFile() + "/" + StorageHelper.appFolder + "/" + StorageHelper.trimFolder;
            File file = new File(outputPath);
            if (!file.exists())
            {
                file.mkdirs();
            }
            outputPath = file.getAbsolutePath() + "/Trim_"
                    + System.currentTimeMillis() + ".mp4";
            // Runs a binary expected in the app's private data directory. -y overwrites an
            // existing output, the copy codecs cut without re-encoding, and -ss and -t take
            // leftPos and trimDuration as given.
            ffmpegCommand = new String[]{"/data/data/dralatec.reversevideo/ffmpeg",
                    "-y", "-i", videoPath, "-vcodec", "copy", "-acodec", "copy", "-ss", "" + leftPos,
                    "-t", "" + trimDuration, outputPath};
            runFfmpeg();

            System.out.println("input = " + ffmpegCommand);
            System.out.println("output = " + finalPath);

            return null;
        }

        protected void onTrimFinished(Void result)
        {
            // On failure the dialog closes and the user stays on this screen to try again.
            if (ffmpegFailed)
            {
                progressDialog.dismiss();
                Toast.makeText(TrimmingActivity.this, "Video could not be trimmed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning is asynchronous: ReverseActivity is started below first, and this activity
            // finishes once the scanner reports completion.
            MediaScannerConnection.scanFile(
                    TrimmingActivity.this,
                    new String[]{outputPath},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener()
                    {
                        @Override
                        public void onScanCompleted(String path, Uri uri)
                        {
                            finish();
                        }
                    });

            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            // ReverseActivity receives the trimmed file's path under the videouri key. The
            // interstitial is shown only if one has already loaded.
            finalPath = outputPath;

            Bundle bundle = new Bundle();
            bundle.putString("videouri", finalPath);

            startActivity(new Intent(TrimmingActivity.this, ReverseActivity.class).putExtras(bundle));
            showInterstitialAd();
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // doInBackground and onPostExecute delegate to the named methods above, so the trim
            // runs off the main thread and onTrimFinished runs on it.
            return trimVideo(voids);
        }

        @Override
        protected void onPostExecute(Void result)
        {
            onTrimFinished(result);
        }
    }

    public class EmptyCompleteCallback implements CompleteCallback
    {

    }

    public class EmptyProgressCallback implements ProgressCallback
    {

    }

    /**
     * Creates the interstitial with the configured unit id. Closing an ad requests the next one so
     * a later show can find it loaded, and each load is logged to Firebase Analytics.
     */
    private void setupInterstitialAd(Context context)
    {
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
        // Requests an ad only when none is loaded and logs the attempt, so repeated calls do not
        // replace an ad that is ready.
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
        // Shows and logs the ad only when one is loaded; otherwise it does nothing and the flow
        // goes on without an ad.
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterShow", bundle);
            interstitialAd.show();
        }
    }
}
