// Stand-in for AndroidX AppCompat's AppCompatActivity, which is served only as an Android archive
// that can't be built here: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
