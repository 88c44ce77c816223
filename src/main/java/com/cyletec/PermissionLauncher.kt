package com.cyletec

import androidx.fragment.app.Fragment

/**
 * Registers a runtime-permission request on the fragment (FragmentUtils.registerResultLauncher):
 * the callback gets whether the permission was granted, and with [openSettingsWhenDenied] a
 * permanent denial shows the dialog that leads to the app settings. Written from its callers; the
 * last argument of their four-argument form is the defaults mask FragmentUtils takes.
 */
fun Fragment.registerPermissionLauncher(
    permission: String,
    openSettingsWhenDenied: Boolean,
    callback: Function1<Boolean, Any?>? = null,
    defaults: Int = 0,
) = FragmentUtils.registerResultLauncher(
    this,
    permission,
    openSettingsWhenDenied,
    callback?.let { onResult -> BooleanCallback { granted -> onResult(granted) } },
    defaults,
)

/** The form without a callback, for a caller that only launches the request. */
fun registerPermissionLauncher(fragment: Fragment, permission: String) =
    fragment.registerPermissionLauncher(permission, false)

/** The trailing-lambda form: the callback gets whether the permission was granted. */
fun Fragment.registerPermissionLauncher(
    permission: String,
    openSettingsWhenDenied: Boolean,
    callback: (Boolean) -> Unit,
) = registerPermissionLauncher(permission, openSettingsWhenDenied, callback, 0)
