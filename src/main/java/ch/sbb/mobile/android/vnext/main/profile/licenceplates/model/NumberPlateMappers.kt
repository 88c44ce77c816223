package ch.sbb.mobile.android.vnext.main.profile.licenceplates.model

import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlateDto

/**
 * Stand-in written from its callers: maps a number plate of the user service response to the
 * screen model (identifier, number, customDescription become id, numberPlate, description).
 */
object NumberPlateMappers {
    @JvmStatic
    fun toNumberPlateModel(dto: NumberPlateDto): NumberPlateModel =
        NumberPlateModel(dto.identifier, dto.number, dto.customDescription)
}
