/*
 * Checks the start screen's buttons, exit dialog, storage permission request and ffmpeg install
 * under Robolectric. setUp grants both storage permissions before building the screen, so each
 * test starts on a created screen that asked for nothing. next() removes and returns the next
 * started intent, so each call consumes one and returns null when none is left. Tests that need a
 * missing app turn on checkActivities, so an unresolvable intent fails and the screen's toast path
 * runs.
 */
package dralatec.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import dralatec.reversevideo.activity.MycreationActivity;
import dralatec.reversevideo.activity.VideoListActivity;
import dralatec.reversevideo.splash.activity.PrivacyPolicyActivity;
import dralatec.reversevideo.splash.activity.StartActivity;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
    /**
     * The store page address that the share text, rate and feedback are all expected to use.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=dralatec.reversevideo";
    private Application app;
    private StartActivity home;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        // Share writes an icon into the external cache, which must resolve against this test's
        // folders.
        TestMedia.forgetFileProviderRoots();
        // Permissions are granted before the screen is built, because the screen checks them when
        // it is created.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private Intent next()
    {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startGoesOnToTheVideoListWhenNoAdFills()
    {
        home.findViewById(R.id.ivStart).performClick();
        // When no ad fills, the click goes straight on to the video list.
        assertEquals(VideoListActivity.class.getName(), next().getComponent().getClassName());
        // The latest dialog must not be showing once the list has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myCreationOpensTheListOfMadeVideos()
    {
        home.findViewById(R.id.ivMyCreation).performClick();
        assertEquals(MycreationActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheIconThroughTheFileProvider()
    {
        home.findViewById(R.id.ivShare).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped inside the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("dralatec.reversevideo.provider", stream.getAuthority());
        // The shared icon is written as a non-empty image.png in the external cache before the
        // chooser starts.
        assertTrue(new File(home.getExternalCacheDir(), "image.png").length() > 0);
    }

    @Test
    public void rateAndFeedbackOpenTheStorePageOrSayThereIsNoStore()
    {
        home.findViewById(R.id.ivRate).performClick();
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        // Back opens the exit dialog, whose feedback button leads to the same store page.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_feedback).performClick();
        assertEquals(STORE, next().getDataString());

        // With no store app able to resolve the view intent, rate shows a toast instead of
        // starting anything.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.ivRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheMakersPageOnlyWhenOnline()
    {
        home.findViewById(R.id.ivMoreApps).performClick();
        // Online, the more-apps button opens the address held in the app config.
        assertEquals(AppConfig.adIds.getMoreapp(), next().getDataString());

        // A null active network counts as offline, so a second click must start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.ivMoreApps).performClick();
        assertNull(next());
    }

    @Test
    public void privacyPolicyShowsThePageShippedInTheAssetsAndBackClosesIt() throws Exception
    {
        home.findViewById(R.id.ivPrivacyPolicy).performClick();
        Intent intent = next();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        String url = shadowOf((WebView) policy.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // The asset must exist and hold the policy text.
        assertTrue(new String(app.getAssets().open("privacy_policy.html").readAllBytes()).contains("Privacy Policy"));
        // a link that no installed app handles
        shadowOf(app).checkActivities(true);
        WebView page = policy.findViewById(R.id.wvPrivacyPolicy);
        // Returning true means the screen handles the link itself. With no resolver, it shows a
        // toast rather than loading the link.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:someone@example.com"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogWhereNoStaysAndYesCloses()
    {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The click goes to the dialog captured on the first back press, so the second back must
        // show that same dialog again.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storagePermissionsAreAskedForOnlyWhenNotGranted()
    {
        // Both permissions were granted in setUp, so no request is made.
        assertNull(shadowOf(home).getLastRequestedPermission());

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        String[] asked = shadowOf(again).getLastRequestedPermission().requestedPermissions;
        // Once denied, a new screen asks for both permissions, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(asked));
    }

    @Test
    public void startInstallsAWorkingFfmpeg()
    {
        File ffmpeg = new File("/data/data/dralatec.reversevideo/ffmpeg");
        // The binary is deleted first, so the assert checks a fresh install rather than a file
        // left by earlier work.
        ffmpeg.delete();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ffmpeg.canExecute());
        // TestMedia.run also asserts exit code 0, so the installed binary must really run.
        assertTrue(new String(TestMedia.run(ffmpeg.getPath(), "-version")).startsWith("ffmpeg version"));
    }
}
