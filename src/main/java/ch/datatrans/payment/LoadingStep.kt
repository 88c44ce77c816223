package ch.datatrans.payment

/**
 * The four positions of the loading animation, shown in order and then again from the first.
 */
internal enum class LoadingStep {
    STEP0,
    STEP1,
    STEP2,
    STEP3,
}
