/*
 * Shows a dialog that explains why location permission is needed. It checks the permission
 * argument in onCreate and binds an error view, a positive button and a scroll view. It fills
 * their texts from the Permission enum and tracks a screen on resume. onCreate must set permission
 * before onViewCreated or onResume read it.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class PermissionReasonFragment : BaseDialogFragment2<PermissionReasonBinding>() {

    /**
     * Returns null and reports the first missing child. The scroll view is only checked for
     * presence and is not kept in the binding.
     */
    override fun createViewBinding(view: View): PermissionReasonBinding? {
        // Holds the id of the view that is looked up last, so a missing one can be reported
        var id = R.id.errorView
        val errorView = ViewBindings.findChildViewById(view, id) as ErrorView?
        if (errorView != null) {
            id = R.id.positive
            val positive = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (positive != null) {
                id = R.id.scrollView
                if ((ViewBindings.findChildViewById(view, id) as NestedScrollView?) != null) {
                    return PermissionReasonBinding(view as ConstraintLayout, errorView, positive)
                }
            }
        }
        // id still names the lookup that failed. For example, it is positive when errorView was
        // found but the button was not.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_permission_reason
    }

    override fun getTitle(): String {
        return getString(permission.titleRes)
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if ARG_PERMISSION is absent. Only the fine and coarse location names pass, and
        // both map to LOCATION.
        val permissionName = requireNotNull(arguments?.getString("ARG_PERMISSION"))
        if (permissionName != "android.permission.ACCESS_FINE_LOCATION" &&
            permissionName != "android.permission.ACCESS_COARSE_LOCATION"
        ) {
            throw IllegalArgumentException("Permission is not defined")
        }
        permission = Permission.LOCATION
    }

    override fun onResume() {
        super.onResume()
        val trackingScreen = permission.trackingScreen
        // A permission with no tracking screen is not tracked.
        if (trackingScreen != null) {
            (Tracker.DEFAULT_CONFIG.getInstance(requireContext()) as Tracker).trackScreen(trackingScreen, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding as PermissionReasonBinding
        val button = binding.positive
        val reason = binding.errorView
        reason.setTitle(getString(permission.subTitleRes))
        reason.setMessage(getString(permission.messageRes))
        reason.setErrorType(AlertStyle.HINT)
        button.text = getString(permission.posButtonRes)
        button.setOnClickListener(ClickDispatcher2(this, 26))
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = PermissionReasonFragment::class.java.canonicalName!!
    }
    /**
     * Set in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var permission: Permission

    /**
     * Bundles the string resources and the optional tracking screen for one kind of permission.
     */
    enum class Permission(
        val titleRes: Int,
        val subTitleRes: Int,
        val messageRes: Int,
        val posButtonRes: Int,
        val trackingScreen: TrackingScreen?
    ) {
        LOCATION(
            R.string.easyride_onboarding_location_permissions_subtitle,
            R.string.label_location_permission_not_given,
            R.string.location_permission_reason,
            R.string.location_permission_reason_positive_button,
            TrackingScreen("Standortfreigabe", true)
        )
    }
}
