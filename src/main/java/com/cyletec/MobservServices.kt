/*
 * Gathers fourteen service interfaces into one internal type and declares no members of its own.
 * Code that holds a MobservServices can call any of those services through a single reference, and
 * one implementing object must provide them all.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CockpitService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.ExploreService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoServiceV2
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GhettoBoxService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.InternationalCommerceService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyRideOnboardingService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.NotifierService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.PushService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.ShortUrlService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.TimetableService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService

/**
 * Being internal, this type is visible only inside its module. An implementer must supply every
 * member of all fourteen parents, and a signature declared in two parents is met by one override.
 */
internal interface MobservServices :
    CommerceService,
    UserService,
    GhettoBoxService,
    PushService,
    MyJourneysService,
    ShortUrlService,
    TimetableService,
    InternationalCommerceService,
    CockpitService,
    GeoService,
    GeoServiceV2,
    MyRideOnboardingService,
    NotifierService,
    ExploreService
