/*
 * Mutable holder that groups a title model, an article variant, a travel mode and a selection
 * flag; every field starts null or false and is assigned after construction.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.artikelgruppe

import ch.sbb.mobile.android.vnext.ticketing.angebote.TitleModel
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelVarianteModel
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelMode

class ItemModel {
    var titleViewModel: TitleModel? = null
    var varianteModel: ArtikelVarianteModel? = null
    var isSelected = false
    var fahrart: TravelMode? = null
}
