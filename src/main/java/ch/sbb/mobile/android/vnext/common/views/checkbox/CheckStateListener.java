/*
 * Callback that receives the checkbox whose state changed, its new check state and a render flag.
 */
package ch.sbb.mobile.android.vnext.common.views.checkbox;

public interface CheckStateListener {
    void onStateChanged(
            final SbbCheckbox sender,
            final SbbCheckbox.CheckState state,
            final boolean renderState
    );
}
