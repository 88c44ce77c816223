package com.cyletec

/**
 * The badge a tab of the tab bar shows (MainActivity.setTabIndicator): the tab layouts take it as
 * an IconConfig (WaveIndicatorView.addItem / setIndicator).
 */
typealias TabIndicator = IconConfig
