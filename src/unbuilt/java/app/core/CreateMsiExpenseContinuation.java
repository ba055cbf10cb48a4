/*
 * Holds the card arguments, logger and analytics event for one screen, and derives three route
 * values from args.routeState when it is built. Blank extra and tertiary routes become null, and a
 * secondary SyncSteps exists only when a tertiary route is present. buildPageInfo turns the card
 * id, URL and title into a PageInfo.
 */
package app.core;

import android.net.Uri;

import androidx.lifecycle.j1_2;

import com.google.android.gms.internal.play_billing.t1_2;

import analytics.AnalyticsEvent;
import payment.card.CardArgs;
import compose.LazyStateLambda;
import app.form.RouteState;
import lang.LazyPrefs;
import logging.AnalyticsLogger;
import page.PageInfo;
import strings.StringUtils;

public final class CreateMsiExpenseContinuation extends j1_2 {
    public final CardArgs args;
    public final AnalyticsLogger repository;
    public final LazyPrefs lazyState;
    public final AnalyticsEvent analytics;
    public final SyncSteps secondaryItem;
    public final String primaryId;
    public final String label;

    public CreateMsiExpenseContinuation(CardArgs args,
                                        AnalyticsLogger repository,
                                        AnalyticsEvent analytics) {
        super();
        this.args = args;
        this.repository = repository;
        this.analytics = analytics;
        // The lazy value is built from a LazyStateLambda that holds a reference to this instance.
        this.lazyState = t1_2.M(new LazyStateLambda(10, this));

        RouteState routeState = args.routeState;

        String extraRoute = routeState != null ? routeState.extraRoute : null;
        // Null when routeState is null or extraRoute is null or blank. For example, " " becomes
        // null and "abc" stays "abc".
        this.primaryId = extraRoute != null && !StringUtils.isBlank(extraRoute)
                ? extraRoute
                : null;

        String tertiaryRoute;
        if (routeState != null) {
            tertiaryRoute = routeState.tertiaryRoute;
            if (tertiaryRoute == null || StringUtils.isBlank(tertiaryRoute)) {
                tertiaryRoute = null;
            }
        } else {
            tertiaryRoute = null;
        }

        SyncSteps secondary;
        // secondaryItem is non-null only when a non-blank tertiary route exists, and it also
        // receives the whole routeState.
        if (tertiaryRoute != null) {
            secondary = new SyncSteps(tertiaryRoute, routeState);
        } else {
            secondary = null;
        }
        this.secondaryItem = secondary;

        // Unlike the other two routes, primaryRoute is kept even when it is blank.
        this.label = routeState != null ? routeState.primaryRoute : null;
    }

    public final PageInfo buildPageInfo() {
        CardArgs cardArgs = args;
        String primaryId = cardArgs.cardId;
        String uri = cardArgs.url;
        // Only the last path segment of the URL is used. For example, a path ending in /cards/abc
        // gives "abc", and a URL with no segments gives "".
        Uri uriParse = Uri.parse(uri);
        String lastPathSegment = uriParse.getLastPathSegment();
        if (lastPathSegment == null) {
            lastPathSegment = "";
        }
        String title = cardArgs.title;
        PageInfo pageInfo = new PageInfo(primaryId, 0, null, false, lastPathSegment,
                title, 46);
        return pageInfo;
    }
}
