/*
 * Lifecycle hooks parallel to IActivityFunc, except that each hook tied to the screen receives the
 * support-library FragmentActivity. It adds onRequestPermissionsResult for runtime permission
 * replies. onNewIntent, onActivityResult and onConfigurationChanged take their own arguments
 * instead of the activity.
 */
package com.beldafen.superlib.core.kr;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;

public interface IKRActivityFunc {
    void onStart(FragmentActivity context);
    void onRestart(FragmentActivity context);
    void onResume(FragmentActivity context);
    void onPause(FragmentActivity context);
    void onStop(FragmentActivity context);
    void onDestroy(FragmentActivity context);
    void onNewIntent(Intent newIntent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onBackPressed(FragmentActivity context);
    void onKeyUp(FragmentActivity context);
    void onConfigurationChanged(Configuration newConfig);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
