package com.cyletec

/**
 * The host of the app's navigation tabs, the main activity, as screens that open content in a tab
 * see it.
 */
interface TabNavigator
