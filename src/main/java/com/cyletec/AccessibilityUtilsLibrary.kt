package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.SbbApplication

/**
 * A helper of AccessibilityUtils.kt that nothing in the tree calls, moved out of it as it stands:
 * the application's AppStore (AppStore and SbbApplication.appStoreLazy stand nowhere), so this
 * file stays out of the build.
 */
fun getAppStore(context: Context): AppStore = (context.applicationContext as SbbApplication).appStoreLazy.value
