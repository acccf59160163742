// Stand-in for Cordova's own type.
package org.apache.cordova;

public class CordovaPlugin {
  public CordovaWebView webView;
  public CordovaInterface cordova;
  protected void pluginInitialize() {}
  public void onPause(boolean multitasking) {}
}
