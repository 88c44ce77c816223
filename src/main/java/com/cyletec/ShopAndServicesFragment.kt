/*
 * Shows two pages, quick access and services, in a pager that only changes page through code, with
 * the tab layout wired to the same pager. Each page change stores the matching ShopTab name in
 * shared preferences. Every resume reads that name back and jumps to its page, so the user returns
 * to the last tab they used.
 */
package com.cyletec

import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ShopAndServicesFragment :
  BaseBindingFragment<ShopAndServicesBinding>(R.layout.fragment_shop_and_services),
  BackPressHandler {

  private val tabs = listOf(
    SourcedEntry(QuickAccessFragment.Companion::newInstance, R.string.title_quickaccess, null),
    SourcedEntry(ServicesFragment.Companion::newInstance, R.string.label_settings_services, null)
  )

  /**
   * Lazy because requireContext only works once the fragment is attached.
   */
  private val preferences by lazy<Analytics> { Analytics(requireContext()) }

  override fun createBinding(view: View): ShopAndServicesBinding = ShopAndServicesBinding.bind(view)

  override fun onResume() {
    super.onResume()

    val pager = binding.viewPager
    val currentTabName = preferences.sharedPreferences.getString("KEY_SELECTED_SHOP_FRAGMENT_TAB", null)
    // Unknown or missing tab names fall back to the quick access tab
    val tab = ShopTab.values().firstOrNull { it.name.equals(currentTabName, ignoreCase = false) }
      ?: ShopTab.QUICK_ACCESS
    // Passing false jumps without animation; because this runs on every resume, the stored tab
    // replaces whatever page the pager restored itself.
    pager.setCurrentItem(tab.tabIndex, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val tabAdapter = TabAdapter(this, tabs)

    val binding = binding
    val pager = binding.viewPager
    pager.adapter = tabAdapter
    // Swiping is turned off, so page changes come from code, such as the tab setup below and
    // onResume.
    pager.isUserInputEnabled = false
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // A position with no matching ShopTab is not stored, leaving the previous value in place.
        val selectedTab = ShopTab.values().firstOrNull { it.tabIndex == position } ?: return
        preferences.sharedPreferences.edit()
          .putString("KEY_SELECTED_SHOP_FRAGMENT_TAB", selectedTab.name)
          .apply()
      }
    })

    binding.tabsLayout.setupTabs(tabs, pager)
  }

  companion object {
    val TAG: String = ShopAndServicesFragment::class.java.canonicalName
  }
}
