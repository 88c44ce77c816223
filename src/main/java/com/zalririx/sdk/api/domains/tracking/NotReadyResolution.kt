package com.zalririx.sdk.api.domains.tracking

/**
 * Resolution for NotReady.
 */
sealed class NotReadyResolution {

  /**
   * Resolution that closes the tracker.
   */
  abstract class CloseTracker : NotReadyResolution() {

    /**
     * Invoke the tracker to close.
     */
    abstract operator fun invoke(callback: ((Boolean?) -> Unit)? = null)
  }
}
