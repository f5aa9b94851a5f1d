/*
 * Capacitor plugin exposed to JavaScript as "PbNativeUtil". One call sends the user to the home
 * screen, and another reports the display zoom. It also watches new intents delivered to the
 * activity. When one carries SHARED_IMAGE_PATH, as sent by the share activity, it reads that file,
 * provided it lies under the app's files directory. It then emits an "appSharedImage" event with
 * the base64 data, MIME type and byte size.
 */
package com.aldafen.broadcast.plugins.PbNativeUtil;

import android.content.Intent;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@CapacitorPlugin(name = "PbNativeUtil")
public class PbNativeUtilPlugin extends Plugin {

    /**
     * Starts the home launcher (ACTION_MAIN with CATEGORY_HOME), which puts the app in the
     * background, then resolves with no data.
     */
    @PluginMethod()
    public void launchAndroidHomeScreen(PluginCall call) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        getActivity().startActivity(startMain);
        call.resolve();
    }

    @PluginMethod()
    public void getSystemDisplayZoom(PluginCall call) {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        JSObject result = new JSObject();
        // Ratio of the current density to the device's stable (default) density
        float zoom =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? (float)
                        metrics.densityDpi / DisplayMetrics.DENSITY_DEVICE_STABLE
                        : 1f;
        result.put("value", zoom);
        call.resolve(result);
    }

    @Override
    protected void handleOnNewIntent(Intent intent) {
        super.handleOnNewIntent(intent);

        String sharedImagePath = intent.getStringExtra("SHARED_IMAGE_PATH");
        String sharedImageType = intent.getStringExtra("SHARED_IMAGE_TYPE");
        // Other new intents, those without a path, are ignored.
        if (sharedImagePath == null) return;

        try {
            // Canonicalizing resolves ".." and symlinks, so the containment check compares real
            // locations.
            File sharedImageFile = new File(sharedImagePath).getCanonicalFile();
            // Files outside getFilesDir() are skipped without any event.
            if (!isInsideFilesDir(sharedImageFile)) return;
            byte[] sharedImageBuffer;
            try (InputStream sharedImageInput = new FileInputStream(sharedImageFile)) {
                sharedImageBuffer =
                        readStreamAsByteArray(sharedImageInput);
            }
            // Base64.DEFAULT wraps the output with line breaks.
            String base64SharedImage =
                    Base64.encodeToString(sharedImageBuffer, 0, sharedImageBuffer.length, Base64.DEFAULT);
            JSObject info = new JSObject();
            info.put("imageData", base64SharedImage);
            info.put("mimeType", sharedImageType);
            info.put("size", sharedImageBuffer.length);
            // With true, Capacitor keeps the event until a listener registers, so a share that
            // arrives early is not lost.
            notifyListeners("appSharedImage", info, true);

        } catch (Exception e) {
            // On any failure only a log is written and no event is sent.
            e.printStackTrace();
        }
    }

    /**
     * The trailing separator stops a sibling such as "files2/x" from matching "files/"; the
     * directory itself does not match either.
     */
    private boolean isInsideFilesDir(File canonicalFile) throws IOException {
        String base = getContext().getFilesDir().getCanonicalPath() + File.separator;
        return canonicalFile.getPath().startsWith(base);
    }

    /**
     * Holds the whole stream in memory; an empty stream yields an empty array.
     */
    private static byte[] readStreamAsByteArray(InputStream input) throws IOException {
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            int nRead;
            byte[] data = new byte[4096];
            while ((nRead = input.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            return buffer.toByteArray();
        }
    }
}
