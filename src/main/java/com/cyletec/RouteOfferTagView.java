/*
 * Rounded tag view styled per ExploreTags value: bindTag sets the text color, fill color, outline
 * color and label for CHEAP, FAST or SUPERSAVER, resolving each color through the view's context
 * every time it runs.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;

import ch.sbb.mobile.android.vnext.common.explore.ExploreTags;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;

public final class RouteOfferTagView extends RoundTextView {
    public final void bindTag(ExploreTags exploreTags) {
        switch (exploreTags) {
            // CHEAP and SUPERSAVER use the same green text, fill and outline colors; only their
            // labels differ.
            case CHEAP:
                setTextColor(getContext().getColor(ColorResources2.green_or_white));
                setBackgroundColor(getContext().getColor(ColorResources2.transparent_or_green30));
                setStrokeColor(getContext().getColor(ColorResources2.green));
                setText(StringResourceIds3.route_offer_tag_cheap);
                return;
            case FAST:
                setTextColor(getContext().getColor(ColorResources2.sky_or_white));
                setBackgroundColor(getContext().getColor(ColorResources2.transparent_or_sky30));
                setStrokeColor(getContext().getColor(ColorResources2.sky));
                setText(StringResourceIds3.route_offer_tag_fast);
                return;
            case SUPERSAVER:
                setTextColor(getContext().getColor(ColorResources2.green_or_white));
                setBackgroundColor(getContext().getColor(ColorResources2.transparent_or_green30));
                setStrokeColor(getContext().getColor(ColorResources2.green));
                // The "% " prefix is joined to the resolved saver string, so this branch passes a
                // String rather than a resource id.
                setText("% " + getContext().getString(StringResourceIds3.route_offer_tag_saver));
                return;
            default:
                // Any other constant goes to Assertions.unreachable; a null argument fails in the
                // switch itself with NullPointerException.
                Assertions.unreachable();
                return;
        }
    }

    public RouteOfferTagView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
