/*
 * Receives an image shared from another app through ACTION_SEND and copies its content into a
 * fixed file in the app's private files directory. When the button is pressed, it relaunches the
 * app's own launch activity. The file path and MIME type go along as extras only if the copy
 * worked. On the other side, PbNativeUtilPlugin.handleOnNewIntent reads those extras and forwards
 * the image to JavaScript.
 */
package com.aldafen.broadcast;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SharedImageActivity extends AppCompatActivity {

    /**
     * The name is fixed, so each new share overwrites the previous copy in getFilesDir().
     */
    private final String SHARED_IMAGE_NAME = "pb_incoming_shared_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_image);

        Intent intent = getIntent();
        String sharedImageOutputPath = getFilesDir() + "/" + SHARED_IMAGE_NAME;
        Boolean isIntentActionSend = Intent.ACTION_SEND.equals(intent.getAction());
        String sharedImageType = intent.getType();
        // A null type fails here; "image/png" passes, while "text/plain" does not.
        Boolean isIntentActionSendSupportedTypeImage = sharedImageType != null && sharedImageType.startsWith("image/");
        Uri sharedImageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        Boolean isValidSharedImage = isIntentActionSend && isIntentActionSendSupportedTypeImage && sharedImageUri != null;

        // && short-circuits, so nothing is copied for an invalid share and the result is simply
        // false.
        Boolean saveSharedImageSuccess = isValidSharedImage && saveSharedImage(sharedImageUri, sharedImageOutputPath);

        Button button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relaunch the main app, passing the saved image location when the copy succeeded
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.aldafen.broadcast");
                // NEW_TASK makes the main app run in its own task rather than in the task this
                // share screen was started in.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without these extras the plugin's handleOnNewIntent returns early, so a failed
                // copy just opens the app.
                if (saveSharedImageSuccess) {
                    launchIntent.putExtra("SHARED_IMAGE_PATH", sharedImageOutputPath);
                    launchIntent.putExtra("SHARED_IMAGE_TYPE", sharedImageType);
                }
                startActivity(launchIntent);
                // Closes the share screen once the hand-off intent is sent.
                finish();
            }
        });
    }

    // Copies the shared content into app storage; returns whether the copy succeeded
    private Boolean saveSharedImage(Uri sharedImageUri, String sharedImageOutputPath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(sharedImageUri);
            // FileOutputStream truncates any earlier file at this path before writing.
            outputStream = new FileOutputStream(sharedImageOutputPath);
            byte[] buffer = new byte[4096];
            int bytesRead;
            // Copies in 4096-byte chunks until read returns -1; writing only bytesRead bytes keeps
            // a short last chunk from being padded.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both success and failure; an error while closing is only logged and leaves
            // the returned result unchanged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
