/*
 * Click listener that calls the InformationZoneView's method a with one of two triples of that
 * view's fields, chosen by kind.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class InfoZoneClickListener implements View.OnClickListener {
    public final InformationZoneView view;
    public final int kind;

    public InfoZoneClickListener(InformationZoneView informationZoneView, int kind) {
        this.kind = kind;
        this.view = informationZoneView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                InformationZoneView informationZoneView = this.view;
                // The fields are read when the click happens, so later changes to p, m and n on
                // the view are seen here.
                informationZoneView.a(informationZoneView.p, informationZoneView.m, informationZoneView.n);
                return;
            default:
                InformationZoneView informationZoneView2 = this.view;
                // Any kind other than 0 passes t, q and r instead.
                informationZoneView2.a(informationZoneView2.t, informationZoneView2.q, informationZoneView2.r);
                return;
        }
    }
}
