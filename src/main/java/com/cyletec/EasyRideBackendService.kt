/*
 * Joins the EasyRide mobile backend and travel token contracts into one internal interface.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideMobileBackendService
import ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideTravelTokenService

internal interface EasyRideBackendService : EasyRideMobileBackendService, EasyRideTravelTokenService
