/*
 * WebView subclass that adds nothing beyond construction from a Context.
 */
package app.coroutines;

import android.content.Context;
import android.webkit.WebView;

public final class ChallengeWebView extends WebView {
    public ChallengeWebView(Context context) {
        super(context);
    }
}
