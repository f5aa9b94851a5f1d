/*
 * Robolectric tests that start the app's launch activity and call its PbNativeUtil plugin
 * directly, through a PluginCall whose resolved data lands in a shared list. They check four
 * things: both plugins are registered and bound to the activity, the home-screen call starts a
 * home intent and resolves once, the display zoom equals density over stable density, and
 * relaunches without a usable shared image leave nothing for a later appSharedImage listener.
 */
package com.aldafen.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.aldafen.broadcast.plugins.Keyboard.KeyboardPlugin;
import com.aldafen.broadcast.plugins.PbNativeUtil.PbNativeUtilPlugin;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final List<JSObject> results = new ArrayList<>();
    /**
     * JUnit builds a new test instance per test, so results starts empty in each, and every
     * resolve on call appends one entry.
     */
    private final PluginCall call = new PluginCall(results::add);

    @Before
    public void launch() {
        Intent launchIntent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.aldafen.broadcast");
        // setup() runs creation, so BridgeActivity.onCreate has already built the plugins before
        // any test asks getPlugin for them.
        controller = Robolectric.buildActivity(MainActivity.class, launchIntent).setup();
        activity = controller.get();
    }

    private PbNativeUtilPlugin pbNativeUtil() {
        return (PbNativeUtilPlugin) activity.getPlugin("PbNativeUtil");
    }

    @Test
    public void launchRegistersBothPluginsWithTheActivity() {
        Plugin keyboard = activity.getPlugin("Keyboard");
        assertTrue(keyboard instanceof KeyboardPlugin);
        // onCreate sets each plugin's activity to the host itself.
        assertSame(activity, keyboard.getActivity());
        assertSame(activity, pbNativeUtil().getActivity());
    }

    @Test
    public void launchAndroidHomeScreenStartsHomeAndResolves() {
        pbNativeUtil().launchAndroidHomeScreen(call);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // The call must resolve exactly once, and its result data isn't checked.
        assertEquals(1, results.size());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void getSystemDisplayZoomIsDensityOverStableDensity() throws Exception {
        pbNativeUtil().getSystemDisplayZoom(call);
        float expected = (float) activity.getResources().getDisplayMetrics().densityDpi
                / DisplayMetrics.DENSITY_DEVICE_STABLE;
        // Guards against a density equal to the stable one, where a zoom fixed at 1 would also
        // pass; xhdpi sets densityDpi to 320.
        assertTrue(expected != 1f);
        assertEquals(expected, results.get(0).getDouble("value"), 1e-6);
    }

    @Test
    public void sharedImageSendsNothingForOtherRelaunches() throws Exception {
        File filesDir = activity.getFilesDir();
        File outside = new File(filesDir, "../outside");
        File sibling = new File(filesDir.getPath() + "2", "image");
        Files.createDirectories(sibling.getParentFile().toPath());
        for (File file : new File[] {outside, sibling}) {
            Files.write(file.toPath(), new byte[] {1});
        }
        // The four cases are null, a path climbing out of the files directory, a directory whose
        // path only begins with the files directory's path as text, and an absent file.
        String[] paths = {null, outside.getPath(), sibling.getPath(), new File(filesDir, "missing").getPath()};
        for (String path : paths) {
            // newIntent reaches each plugin through BridgeActivity.onNewIntent and
            // handleOnNewIntent.
            controller.newIntent(new Intent().putExtra("SHARED_IMAGE_PATH", path));
        }
        // A listener added after the relaunches would still receive any retained event, so an
        // empty list shows that none of the four produced one.
        pbNativeUtil().addListener("appSharedImage", call);
        assertEquals(0, results.size());
    }
}
