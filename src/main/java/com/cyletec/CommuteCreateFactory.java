package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;

/**
 * Written from its caller (ClickHandler3 kind 23, the change screen's "edit route" button): the
 * create screen of a commuting route, given the route in ARG_COMMUTING_ROUTE_DTO, the key under
 * which the commuting screens hand a route on (ScreenFactory.createCommutingRouteArgs).
 */
public final class CommuteCreateFactory {
    private CommuteCreateFactory() {
    }

    public static CommuteCreateFragment create(CommutingRouteDto route) {
        CommuteCreateFragment fragment = new CommuteCreateFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARG_COMMUTING_ROUTE_DTO", route);
        fragment.setArguments(arguments);
        return fragment;
    }
}
