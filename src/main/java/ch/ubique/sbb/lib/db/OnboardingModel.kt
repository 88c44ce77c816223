/*
 * Holds four mutable onboarding progress flags, with the equality and copy that a data class
 * provides.
 */
package ch.ubique.sbb.lib.db

data class OnboardingModel(
    var done: Boolean,
    var editDone: Boolean,
    var dynamicTileDone: Boolean,
    var shouldShowSwipeTutorial: Boolean
)
