/*
 * Common Activity parent of the app's screens; it adds nothing to Activity.
 */
package cn.bririrel.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
