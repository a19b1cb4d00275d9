// Stand-in for the Android support library's ActionBarActivity, which no registry here serves:
// a plain Activity, as its subclasses in this app call only Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library class, there is no getSupportActionBar or support action bar.
 */
public class ActionBarActivity extends Activity {
}
