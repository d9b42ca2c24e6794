package splash;

import android.app.Activity;

/**
 * The app's own splash screen; the channel opens no HT splash over it.
 */
public class SplashActivity extends Activity {
}
