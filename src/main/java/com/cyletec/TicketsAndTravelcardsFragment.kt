/*
 * Shows tickets in two ViewPager2 tabs, valid and expired, with swiping turned off so that only
 * the tab layout changes pages. TicketsViewModel is resolved lazily through a ProviderFactory of
 * repositories, the API client and account services, scoped to an owner from OwnerProducers, and
 * reloaded on every resume. Whenever a page is selected, its tab is written by name to shared
 * preferences. On resume the name is read back to restore the position, with the valid tab as
 * fallback. onCreate registers the error dialog result listener before any view exists.
 */
package com.cyletec
import com.cyletec.LazyViewModelHolder as LazyViewModel
import com.cyletec.LambdaDispatcher as FragmentResultCallback
import com.cyletec.FragmentResultHandler as ResultHandler

import android.os.Bundle
import com.cyletec.SourcedEntry as TabItem
import com.cyletec.ValidTicketListFragment as ValidTicketsAndTravelcardsFragment
import com.cyletec.TicketsTab as TicketsAndTravelcardsTab
import com.cyletec.FareNetworkOwnerProducer as OwnerProducers
import com.cyletec.ViewModelAccessor as OwnerAccessors
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar

import androidx.viewbinding.ViewBindings
/**
 * Fragment for the tickets and travelcards overview with two tabs: valid ([ValidTicketsAndTravelcardsFragment]) and
 * expired ([ExpiredTicketListFragment]) tickets.
 *
 * Registers a listener for a fixed error dialog key, reloads [TicketsViewModel] data on resume and restores the
 * last selected tab from shared preferences.
 */
class TicketsAndTravelcardsFragment :
  BaseBindingFragment<TicketsBinding>(R.layout.fragment_tickets_and_travelcards),
  BackPressHandler {

  /**
   * List order sets the page index: position 0 is the valid list and 1 the expired list. Each
   * entry pairs a fragment factory with a title resource.
   */
  private val tabs: List<TabItem> = listOf(
    TabItem(
      ValidTicketsAndTravelcardsFragment.Companion::newInstance,
      R.string.tickets_root_tabular_title_valid,
      null,
    ),
    TabItem(
      ExpiredTicketListFragment.Companion::newInstance,
      R.string.tickets_root_tabular_title_expired,
      null,
    ),
  )

  val viewModelLazy: LazyViewModel

  private val preferencesLazy: Lazy<Any?>

  /**
   * No step here reads the context. The factory lambda and preferencesLazy call requireContext
   * only on first use, so they must not be read before the fragment is attached.
   */
  init {
    // The factory ValidTicketListFragment also builds for this store (TabActionHandler kind 1).
    val factoryProducer = {
      val context = requireContext()
      ProviderFactory(
        AccountTicketRepository.FACTORY.get(context),
        TicketRepository(context, "TicketGroupInfo"),
        ApiClient.HOLDER.get(context),
        TravelerDatabase(context),
        EasyRideViewModel.holder.get(context),
        AccountManager.HOLDER.get(context),
        AppPreferences.HOLDER.get(context),
        TicketRepository(context, "FareNetworkTravelCards"),
        TicketRepository(context, "InternationalTravelcards"),
        TicketRepository(context, "OevgBalances"),
        context,
      )
    }
    val ownerProducer = OwnerProducers(this, 20)
    // LazyThreadSafetyMode.NONE does no locking, so this owner must be read from one thread only.
    val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducers(ownerProducer, 21))
    val viewModelClass = TicketsViewModel::class
    val storeProducer = OwnerAccessors(owner, 22)
    val extrasProducer = OwnerAccessors(owner, 23)
    // The store and the creation extras both come from the same lazily resolved owner, so the view
    // model lives in that owner's store.
    viewModelLazy = LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    preferencesLazy = lazy { Analytics.defaultConfig.get(requireContext()) }
  }

  override fun onChildStopped() {
    dispatchChildStopped()
  }

  /**
   * Checks the required children in order. id always holds the id being looked up, so the error
   * names the first missing view. Example: if the toolbar is missing, the message names
   * R.id.toolbar and viewPager is never checked.
   */
  override fun createBinding(view: View): TicketsBinding? {
    var id = android.R.id.content
    val contentContainer = ViewBindings.findChildViewById(view, android.R.id.content) as FrameLayout?
    if (contentContainer != null) {
      id = R.id.space
      val statusBarSpace = ViewBindings.findChildViewById(view, id) as Space?
      if (statusBarSpace != null) {
        id = R.id.tabsLayout
        val tabsLayout = ViewBindings.findChildViewById(view, id) as SbbTabLayout?
        if (tabsLayout != null) {
          id = R.id.toolbar
          val toolbar = ViewBindings.findChildViewById(view, id) as SbbToolbar?
          if (toolbar != null) {
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById(view, id) as ViewPager2?
            if (viewPager != null) {
              return TicketsBinding(
                view as ConstraintLayout,
                contentContainer,
                statusBarSpace,
                tabsLayout,
                toolbar,
                viewPager,
              )
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    Failures.nullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    ResultHandler.registerResultListener(this, errorDialogRequestKey, FragmentResultCallback(this, 9))
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val adapter = TabAdapter(this, tabs)
    // The !! throws if the binding is not set when the view is created.
    val binding = this.binding!!
    val viewPager = binding.viewPager
    viewPager.adapter = adapter
    // TicketsAndTravelcardsFragment tabs should not support manual scrolling
    viewPager.isUserInputEnabled = false
    // The selected tab is stored by enum name; onResume restores it.
    viewPager.registerOnPageChangeCallback(
      object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // A position with no matching tabIndex returns early and leaves the stored tab
          // unchanged.
          val selectedTab = TicketsAndTravelcardsTab.values().firstOrNull { it.tabIndex == position } ?: return
          (preferencesLazy.value as Analytics).prefs.edit()
            .putString("KEY_SELECTED_TICKETS_AND_TRAVELCARDS_TAB", selectedTab.name).apply()
        }
      },
    )
    binding.tabsLayout.setupTabs(tabs, viewPager)
    // (Another version collected the view model's refundFlow here with FragmentFlowHandler kind 5;
    // it stands in no version and nothing tells what it did with the refund mode.)
  }

  // (Another version navigated back from an onReleaseViews hook; no base or interface of this
  // version has that hook and nothing tells when it ran.)

  override fun onResume() {
    super.onResume()
    (viewModelLazy.value as TicketsViewModel).reload(false)
    val viewPager = this.binding!!.viewPager
    val analytics = preferencesLazy.value as Analytics
    val sharedPreferences = analytics.prefs
    var resolvedTab: TicketsAndTravelcardsTab? = null
    // A missing key gives null, which matches no enum name, so the VALID default is kept.
    val rawValue = sharedPreferences.getString("KEY_SELECTED_TICKETS_AND_TRAVELCARDS_TAB", null)
    var tab = TicketsAndTravelcardsTab.VALID
    val values = TicketsAndTravelcardsTab.values()
    for (candidate in values) {
      // Case-sensitive match on the enum name. A stored value that differs in case or spelling
      // resolves to nothing and falls back to VALID.
      if (candidate.name.equals(rawValue, ignoreCase = false)) {
        resolvedTab = candidate
        break
      }
    }
    if (resolvedTab == null) {
      if (tab == null) {
        Log2.report(
          "No match found for '${rawValue}' in ${TicketsAndTravelcardsTab::class.simpleName}" +
            ", no fallback provided",
        )
        return
      }
    } else {
      tab = resolvedTab
    }
    // false jumps straight to the restored page without animation.
    viewPager.setCurrentItem(tab.tabIndex, false)
  }

  companion object {
    @JvmField
    val TAG: String = TicketsAndTravelcardsFragment::class.java.canonicalName!!

    @JvmField
    val errorDialogRequestKey: String = (TicketsAndTravelcardsFragment::class.java.canonicalName + "REQUEST_KEY_ERROR_DIALOG")
  }
}
