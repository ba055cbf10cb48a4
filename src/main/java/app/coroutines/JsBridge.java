/*
 * Methods a WebView page can call from JavaScript: fetch init parameters, then report ready,
 * success or error.
 */
package app.coroutines;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface JsBridge {
    @JavascriptInterface
    String getInitParams() throws JSONException;

    @JavascriptInterface
    void onError(String str);

    @JavascriptInterface
    void onReady();

    @JavascriptInterface
    void onSuccess(String str);
}
