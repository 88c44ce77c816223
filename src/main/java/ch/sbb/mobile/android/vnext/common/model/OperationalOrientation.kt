package ch.sbb.mobile.android.vnext.common.model

/**
 * Stand-in written from its callers: the operational orientation of a compound train
 * (CompoundTrainDto). The callers name no constant; they read it by name (valueOf).
 */
enum class OperationalOrientation
