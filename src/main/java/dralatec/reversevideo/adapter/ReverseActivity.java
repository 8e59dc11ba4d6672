/*
 * Plays the video named by the "videouri" intent extra with a seek bar and time labels, and lets
 * the user pick one of four audio modes (addType 0 to 3), where mode 2 picks a track through
 * SelectAudio and trims it with a range bar. onCreate sets up ads and calls initViews, which binds
 * views and wires listeners; setupVideoListeners then installs the prepare, error and play-button
 * handlers that stay in effect. Handler-posted runnables mirror the playback position into the
 * seek bar, while onPause and onResume use savedPosition and firstPrepare so a re-prepared video
 * returns to where it stopped. The trim range goes into AudioSettings static fields and intent
 * extras, and SaveActivity starts only after the interstitial ad flow ends.
 */
package dralatec.reversevideo.adapter;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import unnamed.AdMobInterstitial;
import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AudioCutter;
import unnamed.AudioSettings;
import unnamed.BaseActivity;

import dralatec.reversevideo.R;
import dralatec.reversevideo.activity.SaveActivity;
import dralatec.reversevideo.audiofile.SelectAudio;
import dralatec.reversevideo.audiofile.VideoSliceSeekBar;
import dralatec.reversevideo.splash.utils.MyApplication;

public class ReverseActivity extends BaseActivity {
    static long lastTapTime;

    static String stringa = "0";
    /**
     * Set to the newest instance in onCreate; onStart reaches the notification service through it.
     */
    public static ReverseActivity instance;
    /**
     * Copied from the "videouri" extra in initViews and again in every onResume; each source call
     * on the VideoView and the save intent read it.
     */
    public static String videoPath;
    /**
     * When true at onStart, onNotificationOpened runs and all notifications are cancelled; onStart
     * resets it to false either way.
     */
    public boolean notificationPending = false;
    public ImageView playButton;
    /**
     * Overwritten in initViews with one percent of the shorter screen side, e.g. 10 on a 1080x1920
     * display.
     */
    int pixelStep = 4;
    /**
     * True until the first onPause; the prepare handler in setupVideoListeners uses it to choose
     * between the initial 300 ms seek and restoring savedPosition.
     */
    boolean firstPrepare = true;
    public boolean playerOk = true;
    public boolean isReady = false;
    boolean adPending = false;

    public int pendingSeek = 0;
    public int count = 0;
    private VideoView videoView;
    public int durationMs;
    /**
     * Copies the VideoView position and duration into the main seek bar and both time labels, then
     * reposts itself every 100 ms; only onDestroy removes it, so once started it keeps running
     * while paused.
     */
    private Runnable durationUpdater = new Runnable() {
        @Override
        public void run() {
            seekBarMain.setProgress(videoView.getCurrentPosition());
            seekBarMain.setMax(videoView.getDuration());
            msgHandler.postDelayed(this, 100);
            durationText.setText("" + AudioSettings.formatDuration(videoView.getDuration()));
            durationLeftText.setText("" + AudioSettings.formatDuration(videoView.getCurrentPosition()));
        }
    };
    int totalDuration;
    /**
     * Position in ms captured in onPause and restored by the prepare handler once firstPrepare is
     * false.
     */
    int savedPosition;

    private DebouncingHandler refreshHandler = new DebouncingHandler();
    private final Handler msgHandler = new Handler();
    private AudioCutter audioCutter = new AudioCutter();
    boolean IsVideo = false;
    String regex = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    /**
     * Plays the track picked through SelectAudio; a new one is created on each pick, and the
     * previous one is released before replacement and in onDestroy.
     */
    MediaPlayer player;
    private TextView fileName;
    private TextView durationText;

    private VideoSliceSeekBar videoCutSeekBar;

    private ProgressDialog progressDialog;
    private SeekBar seekBarMain;
    private TextView durationLeftText;
    LinearLayout saveLayout;
    LinearLayout backLayout;
    LinearLayout mainLayout;
    Button btnwith;
    Button btnmute;
    Button btnwithout;
    Button btnadd;
    /**
     * Sent to SaveActivity as the "isMute" extra: 0 from btnwith (the default), 1 from btnwithout,
     * 2 from btnadd, 3 from btnmute.
     */
    private int addType;
    private TextView tvStartAudio;
    private TextView tvEndAudio;
    private LinearLayout lnr_audio_select;
    private TextView audio_name;
    private InterstitialAd fbInterstitialAd;
    private AdMobInterstitial adManager;
    private int adAttempts = 0;
    private int interstitialShown = 0;
    private int durationSeconds;
    /**
     * Built by the save click before the ad request and launched from the interstitial callbacks,
     * so it must exist before showFbInterstitial runs.
     */
    private Intent saveIntent;
    private FirebaseAnalytics analytics;
    Handler positionHandler = new Handler();
    /**
     * Video duration in ms taken in the initViews prepare handler; progressUpdater compares
     * positions against it.
     */
    int videoLength = 0;
    /**
     * Flipped by the initViews play handler and by completion; it is separate from
     * VideoView.isPlaying(), which togglePlayback checks instead.
     */
    boolean isPlaying = false;

    /**
     * While the video plays, pushes the position to the seek bar and left label and reposts itself
     * every 200 ms; once playback has stopped it pins the bar at the full length and stops
     * reposting.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int currentPosition = videoView.getCurrentPosition();
                seekBarMain.setProgress(currentPosition);
                try {
                    durationLeftText.setText(formatTime(currentPosition));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Exact equality: a position that stops a few ms short of videoLength keeps the
                // loop going until isPlaying() turns false.
                if (currentPosition == videoLength) {

                    seekBarMain.setProgress(0);
                    durationLeftText.setText("00:00");
                    positionHandler.removeCallbacks(progressUpdater);
                } else
                    positionHandler.postDelayed(progressUpdater, 200);
            } else {
                seekBarMain.setProgress(videoLength);
                try {
                    durationLeftText.setText(formatTime(videoLength));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                positionHandler.removeCallbacks(progressUpdater);
            }
        }
    };

    private String videoUri;


    /**
     * Splits milliseconds into whole minutes and leftover seconds without wrapping into hours,
     * e.g. 125000 ms gives 2 min and 125 - 120 = 5 s, "02:05"; 3725000 ms gives "62:05".
     */
    @SuppressLint("NewApi")
    public static String formatTime(long millis) {

        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),

                TimeUnit.MILLISECONDS.toSeconds(millis) -

                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

    }

    private void startProgressUpdates(){
        // Starts the durationUpdater loop after 100 ms; from then on the runnable reposts itself.
        msgHandler.postDelayed(durationUpdater, 100);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reverse);




        addType = 0;
        // Must be assigned before loadAdMobInterstitial, which logs an event through it right
        // away.
        analytics = FirebaseAnalytics.getInstance(this);

        // setupAds creates adManager, and loadAdMobInterstitial does nothing while adManager is
        // null, so this order is required.
        setupAds(this);
        loadAdMobInterstitial();
        // Shown by the save click while the interstitial loads, and dismissed by each interstitial
        // callback that ends the ad flow.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");
        MyApplication.loadBannerAd(ReverseActivity.this, findViewById(R.id.adMobView));
        adPending = false;
        firstPrepare = true;
        instance = this;



        initViews();
    }


    /**
     * Reads the extra again and reloads the VideoView; the prepare that follows goes through
     * setupVideoListeners, which uses the firstPrepare and savedPosition values left by onPause to
     * restore the position.
     */
    @Override
    public void onResume() {

        super.onResume();
        playerOk = true;

        videoUri = getIntent().getStringExtra("videouri");
        videoPath = videoUri;

        videoView.setVideoPath(videoPath);
        if ((videoView != null) && (videoView.isPlaying())) {

            videoView.pause();
            playButton.setImageResource(R.drawable.ic_pause);


        }

    }

    @Override


    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Binds views, reads the video path and installs listeners in order; the setupVideoListeners
     * call near the end replaces the prepare, error and play-button listeners set earlier here,
     * since each setter keeps only one listener.
     */
    public void initViews() {
        playerOk = true;

        pixelStep = getMinScreenDimension() / 100;
        count = 0;
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        fileName = findViewById(R.id.textfilename);

        Bundle extras = getIntent().getExtras();
        // Requires a "videouri" string extra; audioCutter receives the same path.
        audioCutter.setPath(extras.getString("videouri"));

        // Shows the last path segment, e.g. "/storage/Movies/clip.mp4" gives "clip.mp4"; a path
        // with no slash is shown whole.
        String[] filename = extras.getString("videouri").split("/");
        fileName.setText(filename[filename.length - 1]);

        videoUri = getIntent().getStringExtra("videouri");

        videoPath = videoUri;
        videoView = findViewById(R.id.addcutsvideoview);
        playButton = findViewById(R.id.videoplaybtn);
        saveLayout = findViewById(R.id.CompressButton);
        backLayout = findViewById(R.id.backButton);
        mainLayout = findViewById(R.id.lll);
        btnwith = findViewById(R.id.btnwith);
        btnmute = findViewById(R.id.btnmute);
        btnwithout = findViewById(R.id.btnwithout);
        btnadd = findViewById(R.id.btnadd);
        seekBarMain = findViewById(R.id.seekVideo);
        durationText = findViewById(R.id.txtDuration);
        durationLeftText = findViewById(R.id.txtDurationleft);
        LinearLayout videoRelative = findViewById(R.id.videoview);
        videoCutSeekBar = findViewById(R.id.audioSeekBar);
        lnr_audio_select = findViewById(R.id.lnr_audio_select);
        tvStartAudio = findViewById(R.id.tvStartAudio);
        tvEndAudio = findViewById(R.id.tvEndAudio);

        audio_name = findViewById(R.id.audio_name);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        videoView.setVideoPath(videoPath);

        videoView.seekTo(100);


        // Returning true marks the error handled; setupVideoListeners later swaps this for a
        // listener that returns false.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                Toast.makeText(ReverseActivity.this, "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // Sets videoLength and both duration labels from the prepared video; setupVideoListeners
        // installs its own prepare listener later in this method, and VideoView keeps only the
        // last one.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                videoLength = videoView.getDuration();
                //for seekbar
                seekBarMain.setMax(videoLength);

                //for duration of video
                durationLeftText.setText("00:00");

                //for duration after time
                try {
                    durationText.setText(formatTime(videoLength));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        });
        // Rewinds to 0, resets the bar and left label, stops progressUpdater and flips isPlaying
        // so the next press of the initViews handler starts playback again.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                videoView.setVisibility(View.VISIBLE);
                playButton.setBackgroundResource(R.drawable.ic_playy);
                //Set video to 0
                videoView.seekTo(0);

                //Set seekbar to 0
                seekBarMain.setProgress(0);

                //Set duration after completing the video
                durationLeftText.setText("00:00");

                positionHandler.removeCallbacks(progressUpdater);

                isPlaying = !isPlaying;


            }
        });
        // Only user drags seek the video; setProgress calls from the updaters arrive with fromUser
        // false, so they never feed back into a seek.
        seekBarMain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                //For Checking WhetherIts From User Or Not
                if (fromUser) {
                    videoView.seekTo(progress);

                    try {
                        durationLeftText.setText(formatTime(progress));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //No need to write anything here
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //No need to write anything here

            }
        });
        // Decides by the isPlaying field rather than the VideoView state; setupVideoListeners
        // replaces this click listener with togglePlayback.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {


                if (isPlaying) {

                    try {
                        //If video is playing pause it
                        videoView.pause();

                        //Remove the Progress Updater Callback From Position Handler
                        positionHandler.removeCallbacks(progressUpdater);


                        //Change the drawable back to play arrow

                        playButton.setBackgroundResource(R.drawable.ic_playy);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //If video not playing.
                else {
                    try {
                        //Change video position to current position
                        videoView.seekTo(seekBarMain.getProgress());
                        videoView.start();

                        //Setting Progress Updater Callback to progress updater after 200ms
                        positionHandler.postDelayed(progressUpdater, 200);

                        videoView.setVisibility(View.VISIBLE);


                        //Change the drawable icon to pause
                        playButton.setBackgroundResource(R.drawable.ic_pause);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isPlaying = !isPlaying;//If video is playing make it not playing, else make it playing.
            }
        });
        // Must run after videoView and playButton are bound, because it replaces their listeners.
        setupVideoListeners();
        // Tapping the video area toggles play and pause the same way the play button does.
        videoRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayback();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override


            public void onClick(View view) {
                onBackPressed();
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Pauses first so the video is not left playing behind the ad and the save screen.
                if (videoView.isPlaying()) {
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_playy));
                    videoView.pause();
                }
                // audioCutter holds the trim range in ms from the range bar; integer division
                // keeps whole seconds, e.g. 12500 becomes 12.
                int varStart = audioCutter.getStart() / 1000;
                int varEnd = audioCutter.getEnd() / 1000;
                // Left thumb position in whole seconds, or 0 when the range bar view is absent.
                int cutLeftSide = videoCutSeekBar != null ? videoCutSeekBar.getLeftProgress() / 1000 : 0;

                // Reset only after start and end have been read above.
                audioCutter.reset();


                // These static fields carry the trim choice to the next screen; audioEnd is copied
                // from cutEnd, so both hold the same value.
                AudioSettings.cutStart = varStart;
                AudioSettings.cutEnd = varEnd;
                AudioSettings.audioStart = cutLeftSide;
                AudioSettings.audioEnd = AudioSettings.cutEnd;
                // Whole seconds, e.g. a 61999 ms video gives 61.
                durationSeconds = videoView.getDuration() / 1000;

                // The two branches differ only in the "audio" extra, which is added when a track
                // path has been chosen.
                if (AudioSettings.audioPath != null) {
                    progressDialog.show();

                    saveIntent = new Intent(ReverseActivity.this, SaveActivity.class);
                    saveIntent.putExtra("videopath", videoPath);
                    saveIntent.putExtra("duration", durationSeconds);
                    saveIntent.putExtra("isMute", addType);
                    saveIntent.putExtra("audio", AudioSettings.audioPath);

                    // SaveActivity is started from the ad callbacks, not here; the dialog stays up
                    // until the ad loads, fails or is dismissed.
                    showFbInterstitial();

                    Log.e("print", "onClick: " + durationSeconds);
                } else {
                    progressDialog.show();

                    saveIntent = new Intent(ReverseActivity.this, SaveActivity.class);
                    saveIntent.putExtra("videopath", videoPath);
                    saveIntent.putExtra("duration", durationSeconds);
                    saveIntent.putExtra("isMute", addType);

                    showFbInterstitial();

                    Log.e("print", "onClick: " + durationSeconds);
                }


            }
        });

        // Each mode button stores its addType, restores all four buttons through resetAudioButtons
        // and then highlights itself; the first three also hide the chosen-track row and show
        // btnadd again.
        btnwith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addType = 0;
                lnr_audio_select.setVisibility(View.INVISIBLE);
                btnadd.setVisibility(View.VISIBLE);
                resetAudioButtons();
                btnwith.setBackground(getResources().getDrawable(R.drawable.border));
                btnwith.setTextColor(getResources().getColor(R.color.white));
            }
        });
        btnmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addType = 3;
                lnr_audio_select.setVisibility(View.INVISIBLE);
                btnadd.setVisibility(View.VISIBLE);
                resetAudioButtons();
                btnmute.setBackground(getResources().getDrawable(R.drawable.border));
                btnmute.setTextColor(getResources().getColor(R.color.white));
            }
        });
        btnwithout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addType = 1;
                resetAudioButtons();
                lnr_audio_select.setVisibility(View.INVISIBLE);
                btnadd.setVisibility(View.VISIBLE);
                btnwithout.setBackground(getResources().getDrawable(R.drawable.border));
                btnwithout.setTextColor(getResources().getColor(R.color.white));
            }
        });
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addType = 2;
                resetAudioButtons();

                btnadd.setBackground(getResources().getDrawable(R.drawable.border));
                btnadd.setTextColor(getResources().getColor(R.color.white));
                // Request code 0x66 (102) is matched in onActivityResult; the AdMob interstitial
                // is shown only if one has already loaded.
                startActivityForResult(new Intent(ReverseActivity.this, SelectAudio.class), 0x66);
                showAdMobInterstitial();
            }
        });

    }


    /**
     * Reloads the source as a Uri and installs the prepare, error and play-click handlers that
     * stay in effect for this activity.
     */
    public void setupVideoListeners() {
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                // First prepare: records the duration, leaves the player paused with the play icon
                // and seeks to 300 ms. Later prepares, after onPause has cleared firstPrepare, do
                // the same start and pause and then seek to savedPosition, e.g. 42000 ms if the
                // user left at 0:42.
                if (firstPrepare) {
                    savedPosition = 0;

                    totalDuration = mp.getDuration();
                    durationMs = mp.getDuration();

                    videoView.start();
                    videoView.pause();
                    playButton.setImageResource(R.drawable.ic_playy);
                    videoView.seekTo(300);

                    Log.e("print", "onPrepared: " + durationMs);


                } else {
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(savedPosition);
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false leaves the error unhandled, so VideoView falls back to its
                // default error handling and the completion listener may then run; the toast from
                // initViews no longer applies.
                return false;
            }
        });

        // Replaces the isPlaying-based click handler from initViews.
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

    }

    /**
     * Decides by VideoView's own state, not the isPlaying field; starting also kicks
     * refreshHandler and, through startPlayback, the durationUpdater loop.
     */
    private void togglePlayback() {

        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setImageResource(R.drawable.ic_playy);
        } else {
            videoView.start();
            refreshHandler.scheduleMessage();
            playButton.setImageResource(R.drawable.ic_pause);


            startPlayback();
        }
    }

    private void startPlayback() {
        videoView.start();
        startProgressUpdates();

    }


    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * Stops the video and removes every queued durationUpdater post and all refreshHandler
     * messages and runnables (a null token matches all), which ends both self-reposting loops;
     * then it releases the audio player if one was created.
     */
    @Override
    public void onDestroy() {

        count = 0;
        videoView.stopPlayback();
        msgHandler.removeCallbacks(durationUpdater);
        refreshHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }


    /**
     * Returns the shorter side in pixels, e.g. 1080 on a 1080x2340 portrait screen.
     */
    private int getMinScreenDimension() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;
        return h > w ? w : h;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Cancels every notification of this app through the static instance after
        // onNotificationOpened runs.
        if (notificationPending) {
            onNotificationOpened();
            ((NotificationManager) ReverseActivity.instance.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
        notificationPending = false;
    }

    /**
     * Clearing firstPrepare and saving the position here lets the prepare triggered in onResume
     * restore it; an exception while pausing is caught and recorded by setting playerOk to false.
     */
    @Override
    public void onPause() {
        super.onPause();
        firstPrepare = false;
        savedPosition = videoView.getCurrentPosition();
        try {
            if (videoView.isPlaying()) {

                playButton.setImageResource(R.drawable.ic_playy);
                videoView.pause();
            }
        } catch (Exception e) {
            playerOk = false;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void onNotificationOpened() {
    }


    // Sends at most one pending message and re-arms itself every 50 ms
    public class DebouncingHandler extends Handler {
        /**
         * True from sending a message until it is handled; scheduleMessage sends nothing while it
         * is true, so rapid calls queue at most one message.
         */
        private boolean pending = false;
        /**
         * Posted 50 ms after each handled message and calls scheduleMessage again, so once started
         * the cycle repeats about every 50 ms until onDestroy clears the handler.
         */
        private Runnable resetTask = new Runnable() {
            @Override
            public void run() {
                scheduleMessage();
            }
        };

        private void scheduleMessage() {
            if (!this.pending) {
                this.pending = true;
                this.sendEmptyMessage(0);
            }

        }

        @Override
        public void handleMessage(Message msg) {
            this.pending = false;
            this.postDelayed(this.resetTask, 50L);
        }
    }

    /**
     * Restores all four mode buttons to button_shape with grayy text; callers highlight the chosen
     * button afterwards, so this must come first.
     */
    public void resetAudioButtons() {

        btnmute.setBackground(getResources().getDrawable(R.drawable.button_shape));
        btnwith.setBackground(getResources().getDrawable(R.drawable.button_shape));
        btnwithout.setBackground(getResources().getDrawable(R.drawable.button_shape));
        btnadd.setBackground(getResources().getDrawable(R.drawable.button_shape));

        btnmute.setTextColor(getResources().getColor(R.color.grayy));
        btnwithout.setTextColor(getResources().getColor(R.color.grayy));
        btnwith.setTextColor(getResources().getColor(R.color.grayy));
        btnadd.setTextColor(getResources().getColor(R.color.grayy));

    }
    /**
     * Uses the same mm:ss computation as formatTime, e.g. 59999 ms gives 0 min and 59 s, "00:59";
     * the range labels use it.
     */
    @SuppressLint("NewApi")
    public static String formatTimeFlagged(long millis, boolean flag) {

        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),

                TimeUnit.MILLISECONDS.toSeconds(millis) -

                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK)

            switch (requestCode) {
                case 0x66:
                    // Reacts only when AudioSettings.audioSelected equals 1.
                    if (AudioSettings.audioSelected == 1) {
                        videoCutSeekBar.reset();

                        // Releases the previous track's player so only one audio MediaPlayer is
                        // held at a time.
                        if (player != null) {
                            player.release();
                        }
                        player = new MediaPlayer();
                        resetAudioButtons();
                        // Shows the chosen-track row and hides btnadd; the other mode buttons
                        // reverse this.
                        lnr_audio_select.setVisibility(View.VISIBLE);
                        btnadd.setVisibility(View.INVISIBLE);

                        try {

                            audio_name.setText(AudioSettings.audioName);
                            player.setDataSource(AudioSettings.audioPath);


                            // prepare() blocks until the track is ready; each failure listed below
                            // is only logged, which leaves player unprepared.
                            player.prepare();

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Moving the thumb reported as 1 seeks the audio to the left edge;
                                // both labels and audioCutter's start and end in ms follow every
                                // change, and the save click later converts them to seconds.
                                videoCutSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
                                    @Override
                                    public void onRangeChanged(int leftProgress, int rightProgress) {
                                        if (videoCutSeekBar.getSelectedThumb() == 1) {
                                            player.seekTo(videoCutSeekBar.getLeftProgress());
                                        }
                                        tvStartAudio.setText(formatTimeFlagged(leftProgress, true));
                                        tvEndAudio.setText(formatTimeFlagged(rightProgress, true));

                                        audioCutter.setStart(leftProgress);
                                        audioCutter.setEnd(rightProgress);

                                    }
                                });

                                // Spans the whole track in ms with no minimum gap, e.g. a 185000
                                // ms track gets max and right thumb 185000.
                                videoCutSeekBar.setMaxValue(mp.getDuration());
                                videoCutSeekBar.setLeftProgress(0);
                                videoCutSeekBar.setRightProgress(mp.getDuration());
                                videoCutSeekBar.setProgressMinDiff(0);
                                tvStartAudio.setText("00:00");


                            }
                        });
                    }

                    break;
                // A result under request code 111 also closes this screen and passes RESULT_OK to
                // its caller.
                case 111:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }


    }

    /**
     * Creates the AdMob interstitial holder; onAdClosed loads the next ad so a later
     * showAdMobInterstitial has one ready, and onAdLoaded logs an analytics event with the unit
     * id.
     */
    private void setupAds(Context context) {
        adManager = new AdMobInterstitial(context);
        adManager.setAdUnitId(AppConfig.adIds.getAdMobInter());

        adManager.setAdListener(new AdMobListener() {
            @Override
            public void onAdClosed() {
                loadAdMobInterstitial();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                Bundle bundle = new Bundle();
                bundle.putString("adid", getAdMobInterId());
                analytics.logEvent("AdMobInterLoaded", bundle);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
            }


        });
    }

    private String getAdMobInterId() {
        return AppConfig.adIds.getAdMobInter() + "";
    }

    private void loadAdMobInterstitial() {
        // Requests only when no ad is already loaded, so repeated calls don't stack requests; the
        // loading event is logged first.
        if (adManager != null && !adManager.isLoaded()) {

            Bundle bundle = new Bundle();
            bundle.putString("adid", AppConfig.adIds.getAdMobInter() + "");
            analytics.logEvent("AdMobInterLoading", bundle);

            adManager.loadAd(new AdMobRequest.Builder().build());
        }
    }

    private void showAdMobInterstitial() {
        // Shows an ad only if one has already loaded; otherwise nothing happens and nothing waits.
        if (adManager != null && adManager.isLoaded()) {

            Bundle bundle = new Bundle();
            bundle.putString("adid", AppConfig.adIds.getAdMobInter() + "");
            analytics.logEvent("AdMobInterShow", bundle);

            adManager.show();
        }
    }

    /**
     * Creates a fresh interstitial on each save, and the listener shows it as soon as it loads;
     * dismissal and error both close the dialog and start SaveActivity with request code 10, so
     * the save screen opens only once the ad flow ends.
     */
    private void showFbInterstitial() {
        fbInterstitialAd = new InterstitialAd(ReverseActivity.this, AppConfig.adIds.getFbInter());
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("hello", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startActivityForResult(saveIntent, 10);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startActivityForResult(saveIntent, 10);

                Bundle bundle = new Bundle();
                bundle.putString("adid", AppConfig.adIds.getFbInter() + "");
                analytics.logEvent("FbInterError", bundle);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Shown after the dialog is closed, so the ad is not hidden behind it.
                fbInterstitialAd.show();

                Bundle bundle = new Bundle();
                bundle.putString("adid", AppConfig.adIds.getFbInter() + "");
                analytics.logEvent("FbInterLoaded", bundle);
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
        });
        // Loading is asynchronous, and the callbacks above continue the save flow; the loading
        // event is logged right after the request.
        fbInterstitialAd.loadAd();

        Bundle bundle = new Bundle();
        bundle.putString("adid", AppConfig.adIds.getFbInter() + "");
        analytics.logEvent("FbInterLoading", bundle);
    }

}
