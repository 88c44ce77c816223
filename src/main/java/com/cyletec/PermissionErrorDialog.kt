/*
 * Shows a dialog explaining that a permission is missing, with a button that opens the app's
 * system settings or just closes the dialog. onCreate reads the permission name from the arguments
 * and maps it to a PermissionType, whose string resources fill the dialog title and the error
 * view. createViewBinding builds the binding by hand and throws if a required view is absent.
 * Because permission is lateinit, getTitle and onViewCreated depend on onCreate having run first.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import com.google.android.material.button.MaterialButton

class PermissionErrorDialog : BaseDialogFragment2<PermissionErrorBinding>() {
    /**
     * Holds the type chosen in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permission: PermissionType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the ARG_PERMISSION argument is missing, requireNotNull throws
        // IllegalArgumentException.
        val permissionName = requireNotNull(arguments?.getString("ARG_PERMISSION"))
        // Several permissions share one type: fine and coarse location both give LOCATION, and
        // BLUETOOTH, BLUETOOTH_CONNECT and BLUETOOTH_SCAN all give BLUETOOTH. Any other name
        // throws.
        permission = when(permissionName) {
            Manifest.permission.POST_NOTIFICATIONS -> PermissionType.NOTIFICATION
            Manifest.permission.ACCESS_FINE_LOCATION -> PermissionType.LOCATION
            Manifest.permission.BLUETOOTH_CONNECT -> PermissionType.BLUETOOTH
            Manifest.permission.BLUETOOTH -> PermissionType.BLUETOOTH
            Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionType.LOCATION
            Manifest.permission.ACTIVITY_RECOGNITION -> PermissionType.PHYSICAL_ACTIVITY
            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> PermissionType.BACKGROUND_LOCATION
            Manifest.permission.BLUETOOTH_SCAN -> PermissionType.BLUETOOTH
            else -> throw IllegalArgumentException("Permission is not defined: $permissionName")
        }
    }

    override fun createViewBinding(rootView: View): PermissionErrorBinding? {
        val errorView = ViewBindings.findChildViewById<ErrorView>(rootView, R.id.errorView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.errorView))
        val positiveButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.positive)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.positive))
        (ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scrollView)))

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return PermissionErrorBinding(rootView as ConstraintLayout, errorView, positiveButton)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding= viewBinding as PermissionErrorBinding

        val positiveButton = binding.positive
        val errorView = binding.errorView

        // The error view shows subTitleRes as its title and messageRes as its message, while
        // titleRes goes to the dialog title through getTitle.
        errorView.setTitle(getString(permission.subTitleRes))
        errorView.setMessage(getString(permission.messageRes))
        errorView.setErrorType(ErrorSeverity.HINT)

        positiveButton.text = getString(R.string.label_open_settings)

        // Defaults to true, so when the argument is absent the button opens the settings screen.
        val openSettings =requireArguments().getBoolean("ARG_OPEN_SETTINGS", true)
        positiveButton.setOnClickListener {
            if(openSettings) {
                dismiss()
                // Opens this app's details page in system settings, using a package URI built from
                // the activity's package name; the dialog is dismissed first.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().packageName, null)))
            } else {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Exposes the name to Java as a plain static field rather than through a companion getter.
         */
        @JvmField
        val CANONICAL_NAME: String = PermissionErrorDialog::class.java.canonicalName
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_permission_error

    override fun getTitle() = getString(permission.titleRes)

    override fun isFullWidth()= false

    /**
     * Each constant carries three string resource ids: the dialog title, the error view title and
     * the error view message.
     */
    enum class PermissionType(@param:StringRes val titleRes: Int, @param:StringRes val subTitleRes: Int, @param:StringRes val messageRes: Int) {
        LOCATION(R.string.easyride_onboarding_location_permissions_subtitle,  R.string.easyride_no_location_alert_subtitle, R.string.easyride_onboarding_location_permission_alert_android),
        BACKGROUND_LOCATION(R.string.label_background_location_no_access, R.string.myride_bibo_error_title_background_location_missing, R.string.permission_background_location_detail),
        PHYSICAL_ACTIVITY( R.string.easyride_onboarding_motion_fitness_permissions_subtitle, R.string.easyride_motion_fitness_permissions_alert_subtitle, R.string.easyride_onboarding_motion_fitness_permissions_alert_android),
        BLUETOOTH(R.string.cockpit_permission_nearby_devices_denied_title, R.string.cockpit_permission_nearby_devices_denied_subtitle, R.string.cockpit_permission_nearby_devices_denied_description),
        NOTIFICATION(R.string.push_notifications_settings_title,  R.string.notificationions_deactivated_label, R.string.permission_notification_detail)
    }
}
