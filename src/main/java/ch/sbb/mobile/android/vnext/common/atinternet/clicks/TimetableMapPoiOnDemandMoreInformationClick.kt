/*
 * TrackingClick named "Publicar: Mehr Informationen"; unlike the map clicks, the screen comes from
 * the caller and no details are attached.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TimetableMapPoiOnDemandMoreInformationClick(
  screen: TrackingScreen
) : TrackingClick(
  name = "Publicar: Mehr Informationen",
  screen = screen
)
