// Stand-in for Cordova's own type.
package org.apache.cordova;

import android.view.View;

public interface CordovaWebView {
  View getView();
}
