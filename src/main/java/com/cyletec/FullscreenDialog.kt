package com.cyletec

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The themed full-screen dialog the first-start dialogs create in onCreateDialog (kind 1 the
 * welcome dialog, kind 0 the consent dialog). Written from its callers (WelcomeDialogFragment,
 * ConsentManagementDialog).
 */
class FullscreenDialog(themeRes: Int, val kind: Int, context: Context) : AppCompatDialog(context, themeRes)
