package ch.sbb.mobile.android.repository.features.dto

/**
 * Features Info DTO
 * @param features feature info list
 */
data class FeaturesInfoDto(val features: List<FeatureInfoDto> = listOf())
