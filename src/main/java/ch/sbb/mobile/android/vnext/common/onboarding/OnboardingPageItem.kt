/*
 * Parcelable page descriptions for onboarding dialogs. Each subclass is parcelled through
 * @Parcelize and passes its view-type constant to the base type, so adapters can switch layouts on
 * it.
 */
package ch.sbb.mobile.android.vnext.common.onboarding

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog
import kotlinx.parcelize.Parcelize

sealed class OnboardingPageItem(val type: Int) : Parcelable {
  @Parcelize
  data class TextAndIllustration(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val textRes: Int,
    val trackingScreen: TrackingScreen
  ) : OnboardingPageItem(TEXT_AND_ILLUSTRATION), Parcelable

  @Parcelize
  data class TextSections(
    @StringRes val titleRes: Int,
    val trackingScreen: TrackingScreen,
    val textSections: ArrayList<SectionedTextDialog.Section>
  ) : OnboardingPageItem(TEXT_SECTIONS), Parcelable

  companion object {
    /**
     * These are the values of type; TEXT_AND_ILLUSTRATION is the only one that
     * SimplePagingOnboardingDialog's adapter can build a view for.
     */
    const val TEXT_AND_ILLUSTRATION = 0
    const val TEXT_SECTIONS = 1
  }
}
