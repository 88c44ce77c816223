/*
 * Pairs a list of feature infos with the time offset result that came with them.
 */
package ch.sbb.mobile.android.repository.features

import ch.sbb.mobile.android.repository.features.dto.FeatureInfoDto

import timeoffset.TimeOffsetResult

data class FeatureInfoListModel(val features: List<FeatureInfoDto>, val timeOffsetResult: TimeOffsetResult)
