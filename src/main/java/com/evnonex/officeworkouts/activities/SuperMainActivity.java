package com.evnonex.officeworkouts.activities;

import android.app.Activity;

/**
 * The screen that the workout reminder opens (AutoReceiver finds it by name).
 */
public class SuperMainActivity extends Activity {
}
