// Stand-in for Cordova's own type.
package org.apache.cordova;

import android.app.Activity;

/**
 * Declares only three methods, while Cordova's real CordovaInterface also has others, such as
 * getThreadPool.
 */
public interface CordovaInterface {
  Activity getActivity();
  boolean hasPermission(String permission);
  void requestPermission(CordovaPlugin plugin, int requestCode, String permission);
}
