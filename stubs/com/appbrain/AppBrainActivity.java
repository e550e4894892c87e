// Stand-in for the ad SDK's own activity (com.appbrain.AppBrainActivity), whose code is not in the tree.
package com.appbrain;

import android.app.Activity;

public class AppBrainActivity extends Activity {
}
