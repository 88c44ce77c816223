/*
 * Builds a profile and settings screen that subclasses fill in by naming a title, a tracking
 * screen and the settings rows to show. In onViewCreated each row's visibility comes from
 * getSettingsItems, and every section that ends with no visible child is hidden along with its
 * title. Each row's click goes to a private open* helper, which looks up a
 * ProfileSettingsNavigator and calls its navigateTo* method. This fragment implements those
 * methods itself, mostly through TabClickListener. Two flows from AccountManager drive the screen:
 * the auth state switches the login controls, and the contract state rebuilds the notice boxes.
 * createBinding resolves every view of the layout by id and fails on the first one that is
 * missing.
 */
package com.cyletec

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.cyletec.LifecycleCollector.collectLatest as collectLatestWithLifecycle
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.GhettoBoxView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Subclasses must supply getTrackingScreen, getTitleResId and getSettingsItems. The developer,
 * share, logout, register and version controls do not depend on getSettingsItems.
 */
abstract class BaseProfileSettingsFragment : BaseBindingFragment<ProfileSettingsBinding>(R.layout.fragment_base_profile_settings),
  ProfileSettingsNavigator {

  /**
   * Lazy, so requireContext runs on first use. Here that first use is onResume, when the fragment
   * is attached.
   */
  val trackingHelperFactory: Tracker by lazy { Tracker.getInstance(requireContext()) }

  /**
   * Scoped to this fragment through its default factory. It supplies authState and handles logout.
   * The notice boxes below use the AccountManager.getInstance path instead.
   */
  private val profileViewModel: AccountManager by viewModels { defaultViewModelProviderFactory }

  abstract fun getTrackingScreen(): TrackingScreen

  /**
   * Despite its name, this flag only controls the header and the spacing around it. The toolbar is
   * made visible regardless.
   */
  open val isToolbarVisible: Boolean = true

  abstract fun getTitleResId(): Int

  open val isShowFooter: Boolean = true

  /**
   * Only these rows are filtered by getSettingsItems. The developer rows, logout, register and
   * version have no entry and follow their own rules.
   */
  enum class SettingsItem {
    PERSONAL_DATA, CO_TRAVELERS, NUMBER_PLATES, WALLET, NOTIFICATIONS, OFFERS_AND_ADVERTISING, TICKET_PURCHASE_SETTINGS, HELP_AND_FEEDBACK, LEGAL, MY_RIDE_FAQS, MY_RIDE_CONTACT, MY_RIDE_FIELD_TEST, OTHER_SETTINGS,
  }

  /**
   * The result is read once per section in onViewCreated and again on each onResume. Only
   * membership is tested, so order and duplicates have no effect, and an empty list hides all
   * three item sections.
   */
  abstract fun getSettingsItems(): List<SettingsItem>

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so returning from a sub-screen reports the screen again.
    trackingHelperFactory.trackScreenTransition(getTrackingScreen(), null)

    with(binding) {
      myRideFieldTest.apply {
        // Only the row is reapplied here. helpSettingsSection and its title keep the visibility
        // computed in onViewCreated.
        visibility = if (SettingsItem.MY_RIDE_FIELD_TEST in getSettingsItems()) View.VISIBLE else View.GONE
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding.toolbar) {
      // getTitleResId must return a string resource id. Resources throws for an unknown one.
      title = getString(getTitleResId())
    }

    // Without the header the toolbar loses its bottom padding and the barrier keeps the content apart instead.
    with(binding) {
      // Both sizes are read from resources: dp24 pads below the toolbar when the header shows, and
      // dp16 is the spacing between sections.
      val headerPadding = toolbar.resources.getDimensionPixelSize(R.dimen.dp24)
      val sectionSpacing = toolbar.resources.getDimensionPixelSize(R.dimen.dp16)
      val showHeader = isToolbarVisible
      header.isVisible = showHeader
      toolbar.isVisible = true
      // With the header shown, the toolbar bottom padding is the dp24 size and the barrier margin
      // is 0. Without it, the padding is 0 and the barrier margin takes the dp16 size.
      toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop, toolbar.paddingRight, if (showHeader) headerPadding else 0)
      headerBarrier.margin = if (showHeader) 0 else sectionSpacing
      // Only the top padding changes, to the dp16 size, whichever case applies. The start, end and
      // bottom padding stay as inflated.
      scrollView.setPaddingRelative(scrollView.paddingStart, sectionSpacing, scrollView.paddingEnd, scrollView.paddingBottom)
    }

    with(binding) {
      // On each auth emission, exactly one side shows. Logged in shows logoutButton only; logged
      // out shows registerText and registerButton only.
      collectLatestWithLifecycle(viewLifecycleOwner, profileViewModel.authState, null) { authState ->
        val isLoggedIn = authState.isLoggedIn
        logoutButton.isVisible = isLoggedIn
        registerText.isVisible = !isLoggedIn
        registerButton.isVisible = !isLoggedIn
      }
    }
    // This is a second, separate collector on the same authState flow, and it only passes the
    // login flag to the header.
    collectWhenStarted(viewLifecycleOwner, profileViewModel.authState, null) { authState ->
      binding.header.setLoggedIn(authState.isLoggedIn)
    }

    binding.profileSettingsSection.let { settingsLayout ->
      with(binding) {
        // Each row below gets the same treatment: VISIBLE if its SettingsItem is listed, otherwise
        // GONE. Its click listener is set either way.
        val availableItems = getSettingsItems()
        personalData.apply {
          visibility = if (SettingsItem.PERSONAL_DATA in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openPersonalData() }
        }
        cotravellers.apply {
          visibility = if (SettingsItem.CO_TRAVELERS in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openCoTravellers() }
        }
        wallet.apply {
          visibility = if (SettingsItem.WALLET in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openWallet() }
        }
        numberPlates.apply {
          visibility = if (SettingsItem.NUMBER_PLATES in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openNumberPlates() }
        }
      }

      // This counts every direct child of the section, not only the rows set above, and treats
      // INVISIBLE as hidden. For example, a list holding only PERSONAL_DATA leaves one visible row
      // here and shows this section. The app section's four rows are all GONE, so that section and
      // its title are hidden.
      val containsAtLeastOneVisibleChild = settingsLayout.children.any { it.visibility == View.VISIBLE }
      settingsLayout.isVisible = containsAtLeastOneVisibleChild
      binding.profileSettingsSectionTitle.isVisible = containsAtLeastOneVisibleChild
    }

    binding.appSettingsSection.let { settingsLayout ->
      with(binding) {
        val availableItems = getSettingsItems()
        notificationSettings.apply {
          visibility = if (SettingsItem.NOTIFICATIONS in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openNotifications() }
        }

        offersAndAdvertising.apply {
          visibility = if (SettingsItem.OFFERS_AND_ADVERTISING in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openOffers() }
        }
        ticketPurchaseSettings.apply {
          visibility = if (SettingsItem.TICKET_PURCHASE_SETTINGS in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openTicketPurchase() }
        }
        otherSettings.apply {
          visibility = if (SettingsItem.OTHER_SETTINGS in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openOtherSettings() }
        }
      }
      // This is the same rule as the profile section: no VISIBLE child hides both the card and its
      // title.
      val containsAtLeastOneVisibleChild = settingsLayout.children.any { it.visibility == View.VISIBLE }
      settingsLayout.isVisible = containsAtLeastOneVisibleChild
      binding.appSettingsSectionTitle.isVisible = containsAtLeastOneVisibleChild
    }

    binding.helpSettingsSection.let { settingsLayout ->
      with(binding) {
        val availableItems = getSettingsItems()
        helpAndFeedback.apply {
          visibility = if (SettingsItem.HELP_AND_FEEDBACK in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openHelp() }
        }
        legal.apply {
          visibility = if (SettingsItem.LEGAL in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openLegal() }
        }
        myRideFaqs.apply {
          visibility = if (SettingsItem.MY_RIDE_FAQS in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openMyRideFaqs() }
        }
        myRideContact.apply {
          visibility = if (SettingsItem.MY_RIDE_CONTACT in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openMyRideContact() }
        }
        myRideFieldTest.apply {
          visibility = if (SettingsItem.MY_RIDE_FIELD_TEST in availableItems) View.VISIBLE else View.GONE
          setOnClickListener { openMyRideFieldTest() }
        }
      }
      // myRideFieldTest is included in this count, so this result holds until the view is
      // recreated, even if onResume later changes that row.
      val containsAtLeastOneVisibleChild = settingsLayout.children.any { it.visibility == View.VISIBLE }
      settingsLayout.isVisible = containsAtLeastOneVisibleChild
      binding.helpSettingsSectionTitle.isVisible = containsAtLeastOneVisibleChild
    }

    binding.developerSettingsSection.let { settingsLayout ->
      with(binding) {
        // This row's visibility ignores getSettingsItems and depends only on
        // AccessibilityUtils.isAppInstalled for the given package name.
        shareTf2SearchHistory.apply {
          setOnClickListener { openShareTf2SearchHistory() }
          isVisible = AccessibilityUtils.isAppInstalled(requireContext(), "ch.ubique.sbb.touchfahrplan")
        }

        // The cast fails with ClassCastException if the application is not an SbbApplication.
        val app = requireActivity().application as SbbApplication
        developerSettings.apply {
          setOnClickListener { openDeveloperSettings() }
          // This is the opposite of isTestDevice: the developer row is shown only when the app
          // reports that it is not a test device.
          isVisible = !app.isTestDevice
        }
      }

      val containsAtLeastOneVisibleChild = settingsLayout.children.any { it.visibility == View.VISIBLE }
      settingsLayout.isVisible = containsAtLeastOneVisibleChild
      binding.developerSettingsSectionTitle.isVisible = containsAtLeastOneVisibleChild
    }

    with(binding) {
      logoutButton.setOnClickListener {
        openLogout()
      }

      registerButton.setOnClickListener {
        openRegister()
      }

      val vn = requireActivity().application as SbbApplication
      // For a device that is not a test device, the text is longVersion followed by a second line
      // "Branch: HEAD". A test device shows longVersion alone.
      versionNameText.text = "${vn.longVersion}${if (!vn.isTestDevice) "\nBranch: HEAD" else ""}"
      versionName.setOnClickListener {
        openVersion()
      }
    }

    // The header shows the account's profile itself: ProfileHeaderView collects AccountManager's
    // state while it is attached.

    // The service notices that the app's AccountManager stored (AccountManager.refreshGhettoBoxes),
    // shown again whenever they change; a notice with a link opens it.
    val accountManager = AccountManager.getInstance(requireContext())
    // The emitted contract state is ignored. Each emission only triggers a fresh loadGhettoBoxes.
    collectWhenStarted(viewLifecycleOwner, accountManager.contractStateFlow, null) { _ ->
      val boxes = accountManager.loadGhettoBoxes()
      // The layout is cleared before re-adding, so repeated emissions never stack duplicate boxes.
      // An empty result leaves the layout empty.
      binding.ghettoBoxesLayout.removeAllViews()
      for (box in boxes) {
        binding.ghettoBoxesLayout.addView(GhettoBoxView(requireContext()).apply {
          // The link is read from the box captured in this iteration, so each view opens its own
          // box's linkMobileApp as an ACTION_VIEW intent.
          bind(box) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(box.linkMobileApp))) }
        })
      }
    }
  }

  /**
   * Every open* helper does nothing when findNavigator returns null, so clicks are ignored if no
   * ProfileSettingsNavigator is found.
   */
  // The settings screen is its own navigator (findNavigator starts at this fragment): each row opens
  // its screen through TabClickListener, one destination per row, with the row as shared element.
  override fun navigateToHelpAndFeedback() = TabClickListener(this, binding.helpAndFeedback, 0).onClick(binding.helpAndFeedback)

  /**
   * Each call builds a new TabClickListener with the row view and a fixed index, then fires
   * onClick at once. No listener is kept between clicks.
   */
  override fun navigateToLegal() = TabClickListener(this, binding.legal, 1).onClick(binding.legal)

  override fun navigateToPersonalData() = TabClickListener(this, binding.personalData, 2).onClick(binding.personalData)

  override fun navigateToCoTravellers() = TabClickListener(this, binding.cotravellers, 3).onClick(binding.cotravellers)

  override fun navigateToWallet() = TabClickListener(this, binding.wallet, 4).onClick(binding.wallet)

  override fun navigateToNumberPlates() = TabClickListener(this, binding.numberPlates, 5).onClick(binding.numberPlates)

  override fun navigateToNotifications() =
    TabClickListener(this, binding.notificationSettings, 6).onClick(binding.notificationSettings)

  override fun navigateToOffers() = TabClickListener(this, binding.offersAndAdvertising, 7).onClick(binding.offersAndAdvertising)

  override fun navigateToTicketPurchase() =
    TabClickListener(this, binding.ticketPurchaseSettings, 8).onClick(binding.ticketPurchaseSettings)

  override fun navigateToOtherSettings() = TabClickListener(this, binding.otherSettings, 9).onClick(binding.otherSettings)

  override fun navigateToMyRideContact() = TabClickListener(this, binding.myRideContact, 10).onClick(binding.myRideContact)

  /**
   * Indices run from 0 to 11 across these overrides, each used once. The FAQ, field-test and share
   * rows have no index.
   */
  override fun navigateToDeveloperSettings() = TabClickListener(this, binding.developerSettings, 11).onClick(binding.developerSettings)

  // Logout is the account's own: this screen's AccountManager ends the SwissPass session and clears the stored user.
  override fun navigateToLogoutScreen() = profileViewModel.logout()

  // Registration opens the SwissPass login client's registration, launched in the app scope as the ticket offers' "create account" does.
  override fun navigateToRegisterScreen() {
    // It passes the application context, which outlives this fragment.
    val swissPassManager = SwissPassManager.getInstance(requireContext().applicationContext)
    // runCatching absorbs any exception from requestRegistration, and its result is dropped. The
    // caller therefore never sees whether registration started.
    AppScope.launch { runCatching { swissPassManager.handler.requestRegistration() } }
  }

  // No screen or action of any version is named for these rows (no FAQ page of MyRide, no field-test
  // screen; the search-history share's file and its intent stand in no version), so they open
  // nothing.
  override fun navigateToMyRideFaq() {}

  override fun navigateToMyRideFieldTest() {}

  // The version row opens the system report (the app's version, device, push registration and SDK
  // versions, shareable with support), which nothing else opens.
  override fun navigateToVersionScreen() =
    FragmentUtils.showDialog(this, SystemReportFragment(), SystemReportFragment.CLASS_NAME)

  override fun navigateToShareTf2SearchHistory() {}

  private fun openPersonalData() {
    // The private helpers all share this form. The navigator is looked up on every click rather
    // than cached, so whichever navigator findNavigator returns at that moment handles it.
    findNavigator<ProfileSettingsNavigator>()?.navigateToPersonalData()
  }

  private fun openCoTravellers() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToCoTravellers()
  }

  private fun openNumberPlates() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToNumberPlates()
  }

  private fun openWallet() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToWallet()
  }

  private fun openNotifications() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToNotifications()
  }

  private fun openOffers() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToOffers()
  }

  private fun openTicketPurchase() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToTicketPurchase()
  }

  private fun openOtherSettings() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToOtherSettings()
  }

  private fun openHelp() {
    // The helper names do not always match the navigator method names: openHelp calls
    // navigateToHelpAndFeedback.
    findNavigator<ProfileSettingsNavigator>()?.navigateToHelpAndFeedback()
  }

  private fun openLegal() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToLegal()
  }

  private fun openMyRideFaqs() {
    // The plural helper calls the singular navigateToMyRideFaq, which does nothing when this
    // fragment is the navigator.
    findNavigator<ProfileSettingsNavigator>()?.navigateToMyRideFaq()
  }

  private fun openMyRideContact() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToMyRideContact()
  }

  private fun openMyRideFieldTest() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToMyRideFieldTest()
  }

  private fun openDeveloperSettings() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToDeveloperSettings()
  }

  private fun openLogout() {
    // When this fragment is the navigator, this ends in profileViewModel.logout(). The auth
    // collectors then switch the buttons on the next emission.
    findNavigator<ProfileSettingsNavigator>()?.navigateToLogoutScreen()
  }

  private fun openRegister() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToRegisterScreen()
  }

  private fun openVersion() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToVersionScreen()
  }

  private fun openShareTf2SearchHistory() {
    findNavigator<ProfileSettingsNavigator>()?.navigateToShareTf2SearchHistory()
  }

  override fun createBinding(view: View): ProfileSettingsBinding {
    // id always holds the lookup currently being tried. That lets the exception below name the
    // exact missing view.
    var id = R.id.appSettingsSection
    // The first required view that cannot be found ends the lookup and is reported below.
    run missingId@{
      // Each `?: return@missingId` leaves the run block only, skipping the constructor call and
      // falling through to the throw.
      val appSettingsSection = ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@missingId
      id = R.id.appSettingsSectionTitle
      val appSettingsSectionTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.barrier
      // The result is discarded, but the lookup still makes this barrier required, as with the
      // three Space views below.
      ViewBindings.findChildViewById<Barrier>(view, id) ?: return@missingId
      // This is the platform content id, not one of the app's ids, and it must resolve to a
      // FrameLayout inside this view.
      id = android.R.id.content
      val content = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
      id = R.id.cotravellers
      val cotravellers = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.developerSettings
      val developerSettings = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.developerSettingsSection
      val developerSettingsSection = ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@missingId
      id = R.id.developerSettingsSectionTitle
      val developerSettingsSectionTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.ghettoBoxesLayout
      val ghettoBoxesLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
      id = R.id.header
      val header = ViewBindings.findChildViewById<ProfileHeaderView>(view, id) ?: return@missingId
      id = R.id.headerBarrier
      val headerBarrier = ViewBindings.findChildViewById<Barrier>(view, id) ?: return@missingId
      id = R.id.helpAndFeedback
      val helpAndFeedback = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.helpSettingsSection
      val helpSettingsSection = ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@missingId
      id = R.id.helpSettingsSectionTitle
      val helpSettingsSectionTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.legal
      val legal = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.logoutButton
      val logoutButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingId
      id = R.id.myRideContact
      val myRideContact = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.myRideFaqs
      val myRideFaqs = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.myRideFieldTest
      val myRideFieldTest = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.notificationSettings
      val notificationSettings = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.numberPlates
      val numberPlates = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.offersAndAdvertising
      val offersAndAdvertising = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.otherSettings
      val otherSettings = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.personalData
      val personalData = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.profileSettingsSection
      val profileSettingsSection = ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@missingId
      id = R.id.profileSettingsSectionTitle
      val profileSettingsSectionTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.registerButton
      val registerButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingId
      id = R.id.registerText
      val registerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.scrollView
      val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@missingId
      id = R.id.shareTf2SearchHistory
      val shareTf2SearchHistory = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.space
      ViewBindings.findChildViewById<Space>(view, id) ?: return@missingId
      id = R.id.space2
      ViewBindings.findChildViewById<Space>(view, id) ?: return@missingId
      id = R.id.space3
      ViewBindings.findChildViewById<Space>(view, id) ?: return@missingId
      id = R.id.ticketPurchaseSettings
      val ticketPurchaseSettings = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id) ?: return@missingId
      id = R.id.versionName
      val versionName = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
      id = R.id.versionNameText
      val versionNameText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      id = R.id.wallet
      val wallet = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
      // The arguments are positional, so their order must match the ProfileSettingsBinding
      // constructor exactly. The root must be a ConstraintLayout, or the cast throws.
      return ProfileSettingsBinding(
        view as ConstraintLayout, appSettingsSection, appSettingsSectionTitle, content, cotravellers,
        developerSettings, developerSettingsSection, developerSettingsSectionTitle, ghettoBoxesLayout, header,
        headerBarrier, helpAndFeedback, helpSettingsSection, helpSettingsSectionTitle, legal, logoutButton,
        myRideContact, myRideFaqs, myRideFieldTest, notificationSettings, numberPlates, offersAndAdvertising,
        otherSettings, personalData, profileSettingsSection, profileSettingsSectionTitle, registerButton,
        registerText, scrollView, shareTf2SearchHistory, ticketPurchaseSettings, toolbar, versionName,
        versionNameText, wallet,
      )
    }
    // This is reached only after an early exit. For example, if legal is absent, id still holds
    // R.id.legal, and the message shows that resource's full name.
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
