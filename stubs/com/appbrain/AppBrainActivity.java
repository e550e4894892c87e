// Stand-in for the ad SDK's own activity (com.appbrain.AppBrainActivity), whose code is not in the tree: it shows the SDK's ad page full screen.
package com.appbrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ads.BaseAdFragment;
import app.ads.OfferwallFragment;

public class AppBrainActivity extends Activity {
    public BaseAdFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OfferwallFragment page = new OfferwallFragment(new BaseAdFragment.Params(this, true));
        View view = page.onCreateView(getIntent().getExtras(), savedInstanceState);
        if (view == null) {
            finish();
            return;
        }
        fragment = page;
        setContentView(view);
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragment != null) {
            fragment.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (fragment != null) {
            fragment.onDestroy();
        }
        super.onDestroy();
    }
}
