/*
 * View-binding holder for a challenge screen: it keeps a scroll-view root and its brand, challenge
 * and information zone views in final fields set at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import com.stripe.android.stripe3ds2.views.BrandZoneView;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import y7.a_2;

/**
 * getRoot exposes only the ScrollView; the three zone views are reached through their public
 * fields.
 */
public final class ChallengeBinding implements a_2 {
    public final ScrollView rootView;

    public final BrandZoneView brandZoneView;

    public final ChallengeZoneView challengeZoneView;

    public final InformationZoneView informationZoneView;

    public ChallengeBinding(
            ScrollView rootView,
            BrandZoneView brandZoneView,
            ChallengeZoneView challengeZoneView,
            InformationZoneView informationZoneView) {
        this.rootView = rootView;
        this.brandZoneView = brandZoneView;
        this.challengeZoneView = challengeZoneView;
        this.informationZoneView = informationZoneView;
    }

    @Override
    public View getRoot() {
        // Returns the same ScrollView passed to the constructor.
        return rootView;
    }
}
