package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import ch.sbb.mobile.android.vnext.R.string as StringRes

import com.cyletec.AccessibilityUtils

/**
 * The TrackView is used to display a track.
 *
 * To display the new track, [updateTrack] should be called.
 *
 */

class TrackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Updates the track number text and the corresponding style.
     *
     * @param track - The track number to be displayed
     * @param trackLabel - The label text for the track.
     * @param trackLabelAccessibility - The label text for the track in case needed for accessibility.
     * @param isTrackChange - True if the track has been changed, false otherwise
     * @param defaultStyle - The style that will be set in case isTrackChange is not true
     * @param changedStyle - The style that will be set in case isTrackChange is true
     */
    fun updateTrack(
        track: String?,
        trackLabel: String?,
        trackLabelAccessibility: String?,
        isTrackChange: Boolean?,
        defaultStyle: Int,
        changedStyle: Int,
    ) {
        // Hidden for a null or empty track, but text, style and description are still set.
        isVisible = track.isNullOrEmpty().not()
        text = resources.getString(StringRes.label_platformabbreviated, trackLabel, track)
        // A null isTrackChange counts as false, so defaultStyle applies and the description treats
        // the track as unchanged.
        TextViewCompat.setTextAppearance(this, if (isTrackChange == true) changedStyle else defaultStyle)
        contentDescription = AccessibilityUtils.describeTrack(isTrackChange == true, track, trackLabelAccessibility, resources)
    }

    /**
     * The form the connection rows call: the track under the plain platform label, with the default
     * accessibility label.
     */
    fun setPlatformInfo(track: String?, isTrackChange: Boolean?, defaultStyle: Int, changedStyle: Int) {
        updateTrack(track, resources.getString(StringRes.label_platform), null, isTrackChange, defaultStyle, changedStyle)
    }
}
