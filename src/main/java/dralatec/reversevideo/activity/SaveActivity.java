/*
 * Reverses the video named in the launching intent by running a bundled ffmpeg binary off the main
 * thread, optionally merges a separately chosen audio clip in a second ffmpeg pass, then previews
 * and shares the result. onCreate reads the intent extras and starts ReverseVideoTask, whose
 * background step builds ffmpegArgs from editMode and runs the process, turning ffmpeg's stderr
 * "time=" lines into percentages posted to progressText. For mode 2 its finishing step hands the
 * silent reversed file to AudioMergeTask; otherwise it shows the result directly. The passes share
 * mutable fields (ffmpegArgs, outputFile, inputPath, ffmpegFailed, passStage, lastProgress), so
 * they must run one after another. Once outputPath is set, showResultView enables sharing and
 * wires the VideoView, seek bar and a 100 ms progress timer, while interstitial ads and analytics
 * events run alongside.
 */
package dralatec.reversevideo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdMobRequest;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.AudioSettings;
import unnamed.StorageHelper;
import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.ImageLoader;

import dralatec.reversevideo.R;
import dralatec.reversevideo.splash.activity.StartActivity;
import dralatec.reversevideo.splash.utils.MyApplication;
import dralatec.reversevideo.tovideo.MyVideoView;

/**
 * Acts as its own listener for clicks, touches, seek bar changes and the play/pause callbacks of
 * MyVideoView, so each handler switches on the view id or event to decide what to do.
 */
public class SaveActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, MyVideoView.PlayPauseListner, View.OnTouchListener {
    public static String appTag = "VAO_MOTION_APPLICATION";
    /**
     * Request code passed with the home navigation; this class has no onActivityResult that reads
     * it.
     */
    private static final int HOME_REQUEST = 1010;
    /**
     * Static, so one interstitial is shared by every instance of this screen; each onCreate
     * replaces it with a new one.
     */
    private static AdMobInterstitial interstitialAd;
    private LinearLayout videoLayout;
    private FrameLayout loadingFrame;
    private String videoPath;
    private Button facebookButton, whatsappButton, instagramButton, shareMoreButton;
    private TextView facebookText, whatsappText, instagramText, shareMoreText;
    private SpinKitView loadingView;
    private ImageView thumbnailView;
    private ImageView playPauseIcon;
    private TextView positionText, durationText;
    private MyVideoView videoView;
    private SeekBar seekBar;
    private LinearLayout homeButton;
    private FirebaseAnalytics analytics;
    /**
     * Read from the "isMute" extra; values 0 to 3 select the ffmpeg command in ReverseVideoTask,
     * and any other value builds none.
     */
    private int editMode;
    /**
     * Passed to ffmpeg as "-t", which ffmpeg reads as seconds, and used as the denominator of
     * every progress percentage.
     */
    private int videoDuration;
    private String audioPath;
    private String startOffset;
    /**
     * Set only once a pass has succeeded; while it is null or empty, onClick builds no share
     * intent and the player has no source.
     */
    private String outputPath;
    /**
     * Reused for each pass: first as the output directory, then as the file the current ffmpeg run
     * writes, which the finish steps scan, show or delete.
     */
    private String outputFile;
    /**
     * Starts as the picked video and is replaced by the silent reversed file before the audio
     * merge pass reads it.
     */
    private String inputPath;
    private int currentPosition;
    /**
     * Becomes true on playback completion and stops progressRunnable from rescheduling itself;
     * starting playback from onClick clears it again.
     */
    private boolean playbackFinished;
    private Handler handler = new Handler();
    private Long elapsedMillis = 0L;
    private String[] ffmpegArgs;
    private String folderPath;
    /**
     * Set only for editMode 2; it selects the two-pass progress display and sends the finished
     * reverse into AudioMergeTask instead of the result view.
     */
    boolean mergeAudioPending = false;
    private Process ffmpegProcess;
    /**
     * Written by whichever ffmpeg runner ran last and checked by closeIfFfmpegFailed in the
     * matching finish step.
     */
    private boolean ffmpegFailed;
    /**
     * 0 while the first pass of the two-pass flow runs, set to 1 once runFfmpeg ends, so the
     * second pass's percentages are shifted into the upper half.
     */
    private int passStage = 0;
    /**
     * Rebuilt on each click once a result exists; the share cases use it as it was built by that
     * same click.
     */
    Intent shareIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the layout is inflated so the content is laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save);


        analytics = FirebaseAnalytics.getInstance(this);
        setupInterstitial(this);
        loadInterstitial();
        MyApplication.loadNativeAd(this, findViewById(R.id.adMobView));

        homeButton = findViewById(R.id.iv_home);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the start screen, shows an interstitial only if one has already loaded,
                // then finishAffinity closes this screen and every activity below it in the same
                // task.
                startActivityForResult(new Intent(SaveActivity.this, StartActivity.class), HOME_REQUEST);
                showInterstitial();
                finishAffinity();
            }
        });
        if (getActionBarCompat() != null) {
            getActionBarCompat().hide();
        }


        loadingView = findViewById(R.id.spin_kit);
        progressText = findViewById(R.id.txtper);

        thumbnailView = findViewById(R.id.ivImage);
        // videoPath and inputPath start equal; videoPath only feeds the thumbnail, while inputPath
        // may later be replaced by the intermediate file.
        videoPath = getIntent().getStringExtra("videopath");
        inputPath = getIntent().getStringExtra("videopath");
        editMode = getIntent().getIntExtra("isMute", 0);
        videoDuration = getIntent().getIntExtra("duration", 0);
        audioPath = getIntent().getStringExtra("audio");
        startOffset = "0";

        Log.e("print", "onCreate: " + editMode);
        Log.e("print", "onCreate: " + videoDuration);
        if (videoPath != null) {
            ImageLoader.with(this)
                    .load(videoPath)
                    .into(thumbnailView);
        }

        videoLayout = findViewById(R.id.rvVideo);
        videoView = findViewById(R.id.videoView);
        positionText = findViewById(R.id.tvDuration1);
        durationText = findViewById(R.id.tvDuration);
        playPauseIcon = findViewById(R.id.ivPlayPause);
        seekBar = findViewById(R.id.sbVideo);

        facebookButton = findViewById(R.id.ivshare1);
        facebookButton.setOnClickListener(this);
        whatsappButton = findViewById(R.id.ivshare2);
        whatsappButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.ivshare3);
        instagramButton.setOnClickListener(this);

        shareMoreButton = findViewById(R.id.ivsharemore);
        shareMoreButton.setOnClickListener(this);

        facebookText = findViewById(R.id.tvshare1);
        whatsappText = findViewById(R.id.tvshare2);
        instagramText = findViewById(R.id.tvshare3);
        shareMoreText = findViewById(R.id.tvsharemore);

        facebookButton.setOnTouchListener(this);
        whatsappButton.setOnTouchListener(this);
        instagramButton.setOnTouchListener(this);
        shareMoreButton.setOnTouchListener(this);

        // The share buttons stay disabled until showResultView, which guarantees that outputPath,
        // and therefore shareIntent, exist whenever their clicks reach onClick.
        facebookButton.setEnabled(false);
        whatsappButton.setEnabled(false);
        instagramButton.setEnabled(false);
        shareMoreButton.setEnabled(false);

        // Hiding the home button also makes onBackPressed ignore Back, so the screen cannot be
        // left by Back while ffmpeg is still working.
        homeButton.setVisibility(View.INVISIBLE);

        loadingFrame = findViewById(R.id.frmll);

        if (outputPath != null) {
            loadingFrame.setVisibility(View.GONE);
            showResultView();
        }

        // A new processing run starts each time the activity is created; the task's background
        // step runs ffmpeg and its finish step runs back on the main thread.
        ReverseVideoTask reverseVideoTask = new ReverseVideoTask();
        reverseVideoTask.execute();

    }

    @Override
    public void onBackPressed() {
        // Back only works once the result is shown; it then restarts at the start screen and
        // clears the task instead of returning to the previous screen.
        if (homeButton.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(SaveActivity.this, StartActivity.class));
            finishAffinity();
            super.onBackPressed();
        }
    }

    @Override

    public boolean onTouch(View v, MotionEvent event) {
        // Only press and release are handled: the caption under the touched share button turns to
        // the highlight colour on press and back to grey on release.
        int action = event.getActionMasked();
        switch (v.getId()) {
            case R.id.ivshare1:
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        facebookText.setTextColor(getResources().getColor(R.color.sky));
                        break;
                    case MotionEvent.ACTION_UP:
                        facebookText.setTextColor(getResources().getColor(R.color.grayy));
                        break;
                }
                break;
            case R.id.ivshare2:
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        whatsappText.setTextColor(getResources().getColor(R.color.sky));
                        break;
                    case MotionEvent.ACTION_UP:
                        whatsappText.setTextColor(getResources().getColor(R.color.grayy));
                        break;

                }
                break;
            case R.id.ivshare3:
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        instagramText.setTextColor(getResources().getColor(R.color.sky));
                        break;
                    case MotionEvent.ACTION_UP:
                        instagramText.setTextColor(getResources().getColor(R.color.grayy));
                        break;

                }
                break;

            case R.id.ivsharemore:
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        shareMoreText.setTextColor(getResources().getColor(R.color.sky));
                        break;
                    case MotionEvent.ACTION_UP:
                        shareMoreText.setTextColor(getResources().getColor(R.color.grayy));
                        break;

                }
                break;

        }
        // The activity's default touch handling is returned rather than true, so the touch is not
        // reported as consumed and the button can still handle it as a click.
        return super.onTouchEvent(event);

    }

    /**
     * Swaps the loading frame for the player, shows the home button, wires playback and enables
     * the four share buttons; it assumes outputPath already names the finished file.
     */
    private void showResultView() {
        loadingFrame.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        homeButton.setVisibility(View.VISIBLE);
        setupPlayer();

        facebookButton.setEnabled(true);
        whatsappButton.setEnabled(true);
        instagramButton.setEnabled(true);
        shareMoreButton.setEnabled(true);
    }

    private void setupPlayer() {
        homeButton.setVisibility(View.VISIBLE);
        //video player setup
        videoView.setVideoPath(outputPath);
        videoView.setOnPlayPauseListner(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    // Seeks to 100 ms so the view shows a frame instead of staying blank before
                    // playback.
                    mp.seekTo(100);
                    // Seek bar units are milliseconds, because progressRunnable writes the raw
                    // playback position into it; the maximum is the duration minus 500 ms, so a
                    // 10000 ms clip gets a maximum of 9500.
                    seekBar.setMax(mp.getDuration() - 500);
                    computeSeekPosition(mp.getDuration(), mp.getDuration());
                    positionText.setText(formatTime(mp.getCurrentPosition()));
                    durationText.setText(formatTime(mp.getDuration()));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
        videoView.setOnClickListener(this);

        playPauseIcon.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);



        videoView.setOnCompletionListener(mediaPlayer -> {
            // On completion the timer stops, both labels show the full duration and the play/pause
            // icon fades back in.
            playbackFinished = true;
            handler.removeCallbacks(progressRunnable);
            positionText.setText(formatTime(mediaPlayer.getDuration()));
            durationText.setText(formatTime(mediaPlayer.getDuration()));
            if (handler != null && progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setFillAfter(true);
            playPauseIcon.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    playPauseIcon.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        // Pausing the activity pauses the video and resets the icon to the paused image.
        playPauseIcon.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void showPlayControls() {
        // The timer is stopped before the icon fades in with the paused image, so the time labels
        // and seek bar stay where playback stopped.
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        playPauseIcon.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationStart(Animation animation) {
                playPauseIcon.setVisibility(View.VISIBLE);
                playPauseIcon.setImageResource(R.drawable.ic_pause);


            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void hidePlayControls() {
        // Restarts the 100 ms timer and fades the icon out, leaving it invisible when the fade
        // ends.
        scheduleProgressUpdates();

        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        playPauseIcon.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                playPauseIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playPauseIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void scheduleProgressUpdates() {
        try {
            // Any pending tick is removed first so only one timer chain runs; two chains would
            // update twice as often and add 200 ms per 100 ms to elapsedMillis.
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressRunnable, 100);
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable stops rescheduling itself once playbackFinished is set, so it needs
            // scheduleProgressUpdates to start it again.
            if (!playbackFinished) {
                currentPosition = videoView.getCurrentPosition();
                // Counts timer ticks, 100 ms each, independently of the player's own reported
                // position.
                elapsedMillis = elapsedMillis + 100;
                positionText.setText(formatTime(videoView.getCurrentPosition()));
                durationText.setText(formatTime(videoView.getDuration()));
                seekBar.setProgress(currentPosition);
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The share intent is built on every click, including play/pause clicks, but only once a
        // result file exists.
        if (outputPath != null && !outputPath.isEmpty()) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());

            Uri uri;
            // From API 23 a FileProvider content URI with this authority is shared; below that a
            // plain file URI is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(SaveActivity.this, "dralatec.reversevideo.provider", new File(outputPath));
            } else {
                uri = Uri.fromFile(new File(outputPath));

            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }


        switch (v.getId()) {
            case R.id.ivPlayPause:
            case R.id.list_item_video_clicker:
            case R.id.videoView:
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                    playbackFinished = false;
                }
                break;

            case R.id.ivshare1:
                try {
                    // Limiting the intent to one app package makes startActivity throw when that
                    // app is missing, which the catch turns into a toast.
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(SaveActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.ivshare2:
                try {
                    shareIntent.setPackage("com.whatsapp");

                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(SaveActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.ivshare3:
                try {
                    shareIntent.setPackage("com.instagram.android");

                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(SaveActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.ivsharemore:
                // Lets the user pick any app that accepts the video instead of a fixed package.
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));

                break;

        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the timer while the user drags so it does not pull the thumb back to the playback
        // position.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        currentPosition = computeSeekPosition(seekBar.getProgress(), videoView.getDuration());
        // The seek bar holds milliseconds, so its progress is used directly as the seek target;
        // the timer resumes only if the video is still playing.
        videoView.seekTo(seekBar.getProgress());
        if (videoView.isPlaying()) {
            scheduleProgressUpdates();
        }
    }

    public int computeSeekPosition(int progress, int duration) {
        // duration is cut to whole seconds before scaling, and the product is cut to whole seconds
        // again: progress 50 with duration 10500 gives 50 / 100.0 * 10 = 5.0, returned as 5000.
        return (int) (progress / 100.0 * (duration / 1000)) * 1000;
    }

    @Override
    public void onDestroy() {
        videoView.stopPlayback();
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    @SuppressLint("DefaultLocale")
    public String formatTime(long duration) {
        // Anything under one second, including negative values, shows as 00:00.
        if (duration < 1000) {
            return String.format("%02d:%02d", 0, 0);
        }
        long totalSeconds = duration / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long hourSeconds = 3600 * hours;
        // The remainder after whole hours and whole minutes: 3725000 ms gives 3725 s, 1 hour, 2
        // minutes and 3725 - (3600 + 120) = 5 seconds, shown as 01:02:05; 65000 ms gives 01:05.
        long seconds = totalSeconds - (hourSeconds + (totalSeconds - hourSeconds) / 60 * 60);

        // Hours are shown only when non-zero, so the format switches between mm:ss and hh:mm:ss.
        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        }
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);

    }

    class ReverseVideoTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return reverseInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            onReverseFinished(result);
        }

        protected Void reverseInBackground(Void... param) {
            // Both paths start as the same app folder; outputFile is overwritten below with the
            // path of the file this pass writes.
            folderPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + StorageHelper.appFolder;
            outputFile = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + StorageHelper.appFolder;
            File dir = new File(outputFile);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File dir1 = new File(folderPath);
            if (!dir1.exists()) {
                dir1.mkdirs();
            }
            // "-y" overwrites without asking and "-t" caps the output at videoDuration seconds;
            // the modes differ only in their audio handling and where the file goes.
            if (editMode == 0) {
                //reverse with audio
                outputFile = dir.getAbsolutePath() + "/Reverse_" + System.currentTimeMillis() + ".mp4";
                // Mode 0 reverses the frames with the reverse filter and the sound with areverse,
                // keeping them in step.
                ffmpegArgs = new String[]{"/data/data/dralatec.reversevideo/ffmpeg",
                        "-y", "-i", inputPath,
                        "-vf", "reverse", "-af", "areverse",
                        "-t", "" + videoDuration, outputFile};
                Log.e("print", "doInBackground: " + editMode);
            } else if (editMode == 1) {
                // reverse the video only, audio is not reversed
                outputFile = dir.getAbsolutePath() + "/Reverse_" + System.currentTimeMillis() + ".mp4";
                // Mode 1 has no audio filter, so the audio stream is kept in its original order
                // while the frames play backwards.
                ffmpegArgs = new String[]{"/data/data/dralatec.reversevideo/ffmpeg",
                        "-y",
                        "-i", inputPath,
                        "-vf", "reverse",
                        "-t", "" + videoDuration,
                        outputFile};
                Log.e("print", "doInBackground: " + editMode);

            } else if (editMode == 2) {

                mergeAudioPending = true;
                // Mode 2 writes its silent reversed video into the trim folder as an intermediate;
                // the merge pass then writes the final file elsewhere and the trim folder is
                // emptied afterwards.
                outputFile = dir.getAbsolutePath() + "/" + StorageHelper.trimFolder + "/Trim_" + System.currentTimeMillis() + ".mp4";
                // reverse without audio, the chosen audio is merged afterwards
                ffmpegArgs = new String[]{"/data/data/dralatec.reversevideo/ffmpeg",
                        "-y", "-i", inputPath,
                        "-an",
                        "-vf", "reverse",
                        "-t", "" + videoDuration,
                        outputFile};
                Log.e("print", "doInBackground: " + editMode);
            } else if (editMode == 3) {
                // reverse without audio
                outputFile = dir.getAbsolutePath() + "/Reverse_" + System.currentTimeMillis() + ".mp4";
                // Mode 3 drops the audio with "-an" and keeps the reversed, silent video as the
                // final result.
                ffmpegArgs = new String[]{"/data/data/dralatec.reversevideo/ffmpeg",
                        "-y",
                        "-i", inputPath,
                        "-an",
                        "-vf", "reverse",
                        "-t", "" + videoDuration,
                        outputFile};
                Log.e("print", "doInBackground: " + editMode);
            } else {
                Toast.makeText(SaveActivity.this, "select options", Toast.LENGTH_SHORT).show();
            }


            // Mode 2 uses the two-pass runner, which shows 0 to 50 % now and 50 to 100 % during
            // the merge; every other mode shows a single 0 to 100 % pass.
            if (!mergeAudioPending) {
                runFfmpegWithProgress();
            } else {
                runFfmpeg();
            }

            System.out.println("input = " + ffmpegArgs);
            System.out.println("output = " + outputPath);

            return null;
        }

        protected void onReverseFinished(Void result) {
            // On failure the screen closes here, so neither the result view nor the merge pass
            // runs.
            if (closeIfFfmpegFailed()) {
                return;
            }
            // Scanning registers the new file with the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(SaveActivity.this,
                    new String[]{outputFile},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            if (!mergeAudioPending) {
                outputPath = outputFile;
                loadingFrame.setVisibility(View.GONE);
                showResultView();
                // Every file directly inside the trim folder is deleted once a final result
                // exists, which removes intermediates such as mode 2's silent reversed file.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + StorageHelper.appFolder + "/" + StorageHelper.trimFolder);
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            } else {
                //start audio merge
                inputPath = outputFile;
                new AudioMergeTask().execute();
            }

        }
    }

    class AudioMergeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return mergeAudioInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            onMergeFinished(result);
        }

        protected Void mergeAudioInBackground(Void... param) {
            // The final merged file goes to the folder named by the folder_name string resource,
            // which need not be the same folder as the reverse pass used.
            outputFile = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" +
                    getResources().getString(R.string.folder_name);
            File dir = new File(outputFile);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            outputFile = dir.getAbsolutePath() + "/Reverse_" + System.currentTimeMillis() + ".mp4";

            // "-ss" and "-t" placed before the second "-i" trim only the audio input, to the span
            // from audioStart to audioEnd; the video is copied unchanged, the audio is re-encoded
            // to AAC, "-strict -2" permits that encoder, the maps take the video from input 0 and
            // the audio from input 1, and the last "-t" caps the output at the video length.
            ffmpegArgs = new String[]{"/data/data/dralatec.reversevideo/ffmpeg",
                    "-y",
                    "-i", inputPath,
                    "-ss", AudioSettings.audioStart + "",
                    "-t", (AudioSettings.audioEnd - AudioSettings.audioStart) + "",
                    "-i", audioPath,
                    "-c:v", "copy",
                    "-c:a", "aac",
                    "-strict", "-2",
                    "-map", "0:v:0",
                    "-map", "1:a:0",
                    "-t", videoDuration + "",
                    outputFile};
            // This is the second pass of the two-pass display, because the reverse pass's
            // runFfmpeg already set passStage to 1.
            runFfmpeg();

            System.out.println("input = " + ffmpegArgs);
            System.out.println("output = " + outputPath);
            return null;
        }

        protected void onMergeFinished(Void result) {
            if (closeIfFfmpegFailed()) {
                return;
            }
            MediaScannerConnection.scanFile(SaveActivity.this,
                    new String[]{outputFile},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            // Only after a successful merge does the result view get the merged file.
            outputPath = outputFile;
            loadingFrame.setVisibility(View.GONE);
            showResultView();
            // Clearing the trim folder here removes the silent intermediate that fed this merge.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + StorageHelper.appFolder + "/" + StorageHelper.trimFolder);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }


        }

    }


    private TextView progressText;

    /**
     * Used for single-pass modes; ffmpeg writes its progress to stderr, so that stream is read
     * line by line until the process ends.
     */
    private void runFfmpegWithProgress() {
        try {
            for (String arg : ffmpegArgs) {
                Log.e("print", "showProgress: " + arg);
            }
            ffmpegProcess = null;
            // The argument array is passed to the process directly, with no shell, so paths
            // containing spaces stay single arguments.
            ffmpegProcess = Runtime.getRuntime().exec(ffmpegArgs);

            // The inner loop reads until stderr reaches end of stream; the outer loop then checks
            // whether the process has really exited before the exit code is read.
            while (!isProcessDone(ffmpegProcess)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(ffmpegProcess.getErrorStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.e("process", line);
                    int progress = parseProgress(line);
                    // Maps 0 to 100 onto 25 to 100 for the log only: progress 40 gives 40 * 0.75 +
                    // 25 = 55; the on-screen percentage comes from showProgressPercent.
                    int percentage = (int) (progress * 75.0f / 100.0f + 25.0f);
                    Log.e("per", percentage + "");


                }
            }
            // A non-zero exit code counts as failure; an IOException, such as the binary failing
            // to start, counts as failure too.
            ffmpegFailed = ffmpegProcess.exitValue() != 0;
        } catch (IOException e) {
            e.printStackTrace();
            ffmpegFailed = true;
        } finally {
            // The process is destroyed in every case, including after an exception.
            destroyProcess(ffmpegProcess);
        }
    }

    // ffmpeg made no video: what it left is removed and the screen closes instead of showing a result
    private boolean closeIfFfmpegFailed() {
        if (ffmpegFailed) {
            new File(outputFile).delete();
            Toast.makeText(SaveActivity.this, "Video could not be created", Toast.LENGTH_LONG).show();
            finish();
        }
        // Callers return immediately when this is true, so nothing touches the deleted output or
        // the closing screen.
        return ffmpegFailed;
    }

    /**
     * Accepts null so the finally blocks can call it even when exec threw before a process
     * existed.
     */
    public static void destroyProcess(Process process) {
        if (process != null) {
            process.destroy();
        }
    }

    public static boolean isProcessDone(Process p) {
        boolean isDone = true;
        // A process that was never started counts as done, which keeps the wait loops from
        // spinning.
        if (p == null) {
            return isDone;
        }
        try {
            p.exitValue(); // throws while the process is still running
        } catch (IllegalThreadStateException e) {
            // process has not exited yet
            isDone = false;
        }
        return isDone;
    }

    // matches the "time=" field of ffmpeg's progress output
    String timeRegex = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    private int lastProgress = 0;

    /**
     * Returns a 0 to 100 progress from the last "time=" field in a stderr line: with videoDuration
     * 20 and "time=00:00:11.00", 11 * 100 / 22 gives 50.
     */
    private int parseProgress(String text) {
        Pattern p = Pattern.compile(timeRegex);
        Matcher m = p.matcher(text);
        // Lines without a time field keep the previous value, so status lines do not reset
        // progress to zero.
        if (TextUtils.isEmpty(text) || !text.contains("time="))
            return lastProgress;
        int progress = 0;
        while (m.find()) {
            String time = m.group();
            String[] split = time.substring(time.lastIndexOf('=') + 1).split(":");
            float currentTimeSeconds = Float.valueOf(split[0]) * 3600 + Float.valueOf(split[1]) * 60 + Float.valueOf(split[2]);
            // Two seconds are added to the denominator, so the shown value approaches 100 without
            // reaching it at the end of the clip.
            progress = (int) (currentTimeSeconds * 100 / (videoDuration + 2));
            showProgressPercent(currentTimeSeconds);
        }
        lastProgress = progress;
        return progress;
    }

    private void showProgressPercent(float seconds) {
        double percent = (double) seconds * 100 / (videoDuration + 2);
        // Called from the background thread, so the percentage is posted to the main looper before
        // progressText is touched.
        Handler handler = new Handler(Looper.getMainLooper());


        handler.post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The percentage is truncated, so 49.9 shows as 49.
                        progressText.setText("Creating Video... " + (int) percent + "%");
                    }
                });


            }


        });

    }

    /**
     * Same read-until-exit loop as runFfmpegWithProgress, but each line feeds the two-pass
     * progress display.
     */
    private void runFfmpeg() {
        try {
            for (String arg : ffmpegArgs) {
                Log.e("print", "showProgress: " + arg);
            }
            ffmpegProcess = null;
            ffmpegProcess = Runtime.getRuntime().exec(ffmpegArgs);

            while (!isProcessDone(ffmpegProcess)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(ffmpegProcess.getErrorStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    parseReverseProgress(line);
                }
            }
            ffmpegFailed = ffmpegProcess.exitValue() != 0;
        } catch (IOException e) {
            e.printStackTrace();
            ffmpegFailed = true;
        } finally {
            destroyProcess(ffmpegProcess);
            // Set in finally, so even after a failure every later two-pass update is shifted into
            // the upper half.
            passStage = 1;
        }
    }

    private int parseReverseProgress(String text) {
        Pattern p = Pattern.compile(timeRegex);
        Matcher m = p.matcher(text);
        if (TextUtils.isEmpty(text) || !text.contains("time="))
            return lastProgress;
        int progress = 0;
        while (m.find()) {
            String time = m.group();
            String[] split = time.substring(time.lastIndexOf('=') + 1).split(":");
            float currentTimeSeconds = Float.valueOf(split[0]) * 3600 + Float.valueOf(split[1]) * 60 + Float.valueOf(split[2]);
            // Unlike parseProgress, this divides by the plain videoDuration with no extra two
            // seconds.
            progress = (int) (currentTimeSeconds * 100 / (videoDuration));
            showTwoPassProgress(currentTimeSeconds);
        }
        lastProgress = progress;
        return progress;
    }

    private void showTwoPassProgress(float seconds) {

        // Each pass covers half the bar: with videoDuration 20 and 10 s processed, the value is 10
        // * 50 / 20 = 25; the first pass shows 25 % and the second pass shows 75 %.
        double percent = (double) seconds * 50 / (videoDuration);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // passStage is read when the update runs on the main thread, not when the
                        // line was parsed.
                        if (passStage == 0) {
                            progressText.setText("Creating Video... " + (int) percent + "%");

                        } else {

                            progressText.setText("Creating Video... " + (int) (percent + 50) + "%");
                        }

                    }
                });
            }
        });

    }

    private void setupInterstitial(final Context context) {

        interstitialAd = new AdMobInterstitial(context);
        interstitialAd.setAdUnitId(AppConfig.adIds.getAdMobInter());
        interstitialAd.setAdListener(new AdMobListener() {
            @Override
            public void onAdClosed() {
                // After an ad closes the next one is requested at once, so a later
                // showInterstitial can find one loaded.
                loadInterstitial();
            }


            @Override
            public void onAdLoaded() {
                Bundle bundle = new Bundle();
                bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
                // Loads, load attempts and shows are each logged to analytics with the ad unit id
                // as the "adid" parameter.
                analytics.logEvent("AdMobInterLoaded", bundle);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    private void loadInterstitial() {
        // No new request is made while an ad is already loaded and unshown.
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterLoading", bundle);
            AdMobRequest adRequest = new AdMobRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        // If no ad has loaded yet, nothing is shown and navigation goes on without one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + AppConfig.adIds.getAdMobInter());
            analytics.logEvent("AdMobInterShow", bundle);
            interstitialAd.show();

        }
    }

}
