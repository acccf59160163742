/*
 * Checks that VtxWebViewFixes, on initialization, turns on cookies, accepts third-party cookies
 * for the host's WebView and asks for the camera, and that it flushes cookies on pause. Each test
 * runs against mocked Cordova objects set up before it. Cookie calls are recorded on a mocked
 * cookie manager.
 */
package com.ixtetix.app;

import static android.Manifest.permission.CAMERA;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.webkit.RoboCookieManager;
import android.webkit.WebView;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VtxWebViewFixesTest {
  private final RoboCookieManager cookies = mock(RoboCookieManager.class);
  private final VtxWebViewFixes plugin = new VtxWebViewFixes();
  private WebView webView;

  @Before
  public void setUp() {
    // Swaps Robolectric's shared cookie manager for the mock, so cookie calls made through the
    // shadow can be verified.
    ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", cookies);
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    webView = new WebView(activity);
    plugin.cordova = mock(CordovaInterface.class);
    plugin.webView = mock(CordovaWebView.class);
    // The real WebView is handed back as the plugin's view, so third-party cookie settings target
    // a known instance.
    when(plugin.cordova.getActivity()).thenReturn(activity);
    when(plugin.webView.getView()).thenReturn(webView);
  }

  @Test
  public void startAcceptsCookiesAndThirdPartyOnesForTheWebView() {
    plugin.pluginInitialize();
    verify(cookies).setAcceptCookie(true);
    verify(cookies).setAcceptThirdPartyCookies(webView, true);
  }

  @Test
  public void startRequestsTheCameraWhenNotGranted() {
    plugin.pluginInitialize();
    // hasPermission is not stubbed here, so the mock answers false and the plugin must request
    // CAMERA with request code 0.
    verify(plugin.cordova).requestPermission(plugin, 0, CAMERA);
  }

  @Test
  public void startSkipsThirdPartyCookiesWithoutWebViewAndCameraWhenGranted() {
    // With no view, the plugin has no WebView to pass for third-party cookies.
    when(plugin.webView.getView()).thenReturn(null);
    when(plugin.cordova.hasPermission(CAMERA)).thenReturn(true);
    plugin.pluginInitialize();
    verify(cookies, never()).setAcceptThirdPartyCookies(any(), anyBoolean());
    verify(plugin.cordova, never()).requestPermission(any(), anyInt(), anyString());
  }

  @Test
  public void pauseFlushesCookies() {
    plugin.onPause(false);
    verify(cookies).flush();
  }
}
