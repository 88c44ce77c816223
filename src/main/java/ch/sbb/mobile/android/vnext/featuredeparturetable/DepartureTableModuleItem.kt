/*
 * Start-screen item registered by DepartureTableModule under the DEPARTURE_TABLE id.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable

import ch.sbb.mobile.android.vnext.startscreen.modules.StartScreenModuleItem

class DepartureTableModuleItem : StartScreenModuleItem("DEPARTURE_TABLE")
