/*
 * Binds the views of the payment auth web view layout. inflate builds the view tree, looks up the
 * app bar, progress indicator, toolbar, web view and its container by id, and returns a binding
 * that holds them with the root CoordinatorLayout. A missing child ends inflation with a
 * NullPointerException naming that id, so callers get either a complete binding or none. getRoot
 * returns the CoordinatorLayout.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.view.PaymentAuthWebView;
import com.dalvitra.finanzas.directo.R;

import melrenia.util.FontFamily;
import viewbinding.ViewBinding;

public final class PaymentAuthWebViewBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final CircularProgressIndicator progressBar;
    public final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final PaymentAuthWebView webView;
    public final FrameLayout webViewContainer;

    public PaymentAuthWebViewBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CircularProgressIndicator circularProgressIndicator, Toolbar toolbar, PaymentAuthWebView paymentAuthWebView, FrameLayout frameLayout) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.progressBar = circularProgressIndicator;
        this.toolbar = toolbar;
        this.webView = paymentAuthWebView;
        this.webViewContainer = frameLayout;
    }

    public static PaymentAuthWebViewBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the tree is not attached anywhere and the
        // root's layout attributes are ignored; the caller must add the returned root itself.
        View viewInflate = layoutInflater.inflate(R.layout.stripe_payment_auth_web_view_activity, null, false);
        // id always holds the id being looked up, so the exception at the end names the first
        // missing view; for example, a missing toolbar leaves id at R.id.toolbar.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) FontFamily.findChildViewById(viewInflate, id);
        if (appBarLayout != null) {
            id = R.id.progress_bar;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) FontFamily.findChildViewById(viewInflate, id);
            if (circularProgressIndicator != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) FontFamily.findChildViewById(viewInflate, id);
                if (toolbar != null) {
                    id = R.id.web_view;
                    PaymentAuthWebView paymentAuthWebView = (PaymentAuthWebView) FontFamily.findChildViewById(viewInflate, id);
                    if (paymentAuthWebView != null) {
                        id = R.id.web_view_container;
                        FrameLayout frameLayout = (FrameLayout) FontFamily.findChildViewById(viewInflate, id);
                        if (frameLayout != null) {
                            // Casts the inflated root to CoordinatorLayout, so the layout's top
                            // element must be one, or a ClassCastException is thrown.
                            return new PaymentAuthWebViewBinding((CoordinatorLayout) viewInflate, appBarLayout, circularProgressIndicator, toolbar, paymentAuthWebView, frameLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName yields the full
        // package:type/entry name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
