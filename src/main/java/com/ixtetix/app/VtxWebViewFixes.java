package com.ixtetix.app;

import android.Manifest;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.apache.cordova.CordovaPlugin;

/**
 * Makes the WebView accept cookies, including third-party cookies, and flushes them on pause.
 */
public class VtxWebViewFixes extends CordovaPlugin {

  @Override
  protected void pluginInitialize() {
    final WebView wv = (WebView) webView.getView();
    // WebView methods must run on the UI thread, so the cookie setup is posted there.
    cordova.getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, so this step is skipped without one.
        if (wv != null) {
          cm.setAcceptThirdPartyCookies(wv, true);
        }
      }
    });
    // Prompt for the camera permission at startup if it hasn't been granted.
    if (!cordova.hasPermission(Manifest.permission.CAMERA)) {
      cordova.requestPermission(this, 0, Manifest.permission.CAMERA);
    }
  }

  @Override
  public void onPause(boolean multitasking) {
    // Persists in-memory cookies so they outlive a process killed while paused.
    CookieManager.getInstance().flush();
  }
}
