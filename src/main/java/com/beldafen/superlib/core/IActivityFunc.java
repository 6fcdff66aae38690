/*
 * Lifecycle and input hooks that an SDK adapter receives from the hosting Activity, named after
 * the Activity callbacks; none of them is passed the Activity itself.
 */
package com.beldafen.superlib.core;

import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityFunc {
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent newIntent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onKeyUp();

    void onConfigurationChanged(Configuration newConfig);
}
