/*
 * Robolectric tests for the share screen: each builds SharedImageActivity with a share intent,
 * clicks its button and inspects the MainActivity relaunch it starts. An image share should be
 * copied into a fixed file in the app's files directory, with the copy's path and the MIME type as
 * extras, while any other share relaunches with no extras. The last test feeds that relaunch to a
 * fresh MainActivity and checks what a later appSharedImage listener receives: the bytes as
 * Base64, the type and the size. It also checks that the copy is no longer open.
 */
package com.aldafen.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedImageActivityTest {
    /**
     * Test content, compared byte for byte with the copy and with the decoded event.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};

    /**
     * Rewrites shared.png in the cache directory with IMAGE on each call and returns it as a file
     * Uri.
     */
    private Uri imageUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "shared.png");
        Files.write(image.toPath(), IMAGE);
        return Uri.fromFile(image);
    }

    // Opens the share screen for the intent, presses its button and gives the intent it started.
    private Intent share(Intent shareIntent) {
        SharedImageActivity activity =
                Robolectric.buildActivity(SharedImageActivity.class, shareIntent).setup().get();
        activity.findViewById(R.id.button).performClick();
        // The click is expected to finish the screen as well as start the relaunch.
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // The flag is masked so that other flags on the relaunch don't fail the check.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return relaunch;
    }

    // Whether this process holds the file open; Linux lists its descriptors in /proc/self/fd.
    private static boolean isOpen(File file) throws Exception {
        // Entries in /proc/self/fd are links to the open files, so both sides are compared as
        // canonical paths.
        File target = file.getCanonicalFile();
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            if (descriptor.getCanonicalFile().equals(target)) return true;
        }
        return false;
    }

    private static Intent send(String type, Uri stream) {
        return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, stream);
    }

    @Test
    public void sharedImageIsCopiedAndHandedToTheApp() throws Exception {
        Intent relaunch = share(send("image/png", imageUri()));
        String path = relaunch.getStringExtra("SHARED_IMAGE_PATH");
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pb_incoming_shared_image");
        assertEquals(copy.getPath(), path);
        assertArrayEquals(IMAGE, Files.readAllBytes(copy.toPath()));
        assertEquals("image/png", relaunch.getStringExtra("SHARED_IMAGE_TYPE"));
    }

    @Test
    public void otherSharesRelaunchWithoutExtras() throws Exception {
        Uri missing = Uri.fromFile(new File("/nonexistent/shared.png"));
        // The cases are a non-image type, an image type whose stream doesn't exist, and an intent
        // that shares nothing.
        Intent[] shares = {send("text/plain", imageUri()), send("image/png", missing), new Intent(Intent.ACTION_VIEW)};
        for (Intent shareIntent : shares) {
            // Null extras means no keys at all were added, not just the two checked above.
            assertNull(share(shareIntent).getExtras());
        }
    }

    @Test
    public void sharedImageReachesTheWebAppOnceItListens() throws Exception {
        Intent relaunch = share(send("image/jpeg", imageUri()));
        // newIntent reaches the plugin's handleOnNewIntent before any listener exists, so the
        // event can only arrive if it was retained.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().newIntent(relaunch).get();
        List<JSObject> events = new ArrayList<>();
        main.getPlugin("PbNativeUtil").addListener("appSharedImage", new PluginCall(events::add));
        JSObject event = events.get(0);
        assertArrayEquals(IMAGE, Base64.decode(event.getString("imageData"), Base64.DEFAULT));
        assertEquals("image/jpeg", event.getString("mimeType"));
        // Size is the byte count, which is 7 for IMAGE.
        assertEquals(IMAGE.length, event.getInt("size"));
        assertFalse(isOpen(new File(relaunch.getStringExtra("SHARED_IMAGE_PATH"))));
    }
}
