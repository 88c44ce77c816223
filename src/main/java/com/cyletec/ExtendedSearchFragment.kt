/*
 * A bottom-sheet dialog for editing extended search options: vias, prices, transport types, walk
 * speed, bicycle and accessibility filter. onViewCreated fills initialConfig and currentConfig,
 * either from saved state or from ExtendedSearchSettings. It then registers view listeners, and
 * each listener swaps currentConfig for an edited copy while initialConfig stays as loaded.
 * onDestroyView compares the two. If they differ, it writes currentConfig to shared preferences
 * and posts it as a fragment result; if not, it posts only a dismiss flag. Walk speed is an
 * integer percent in the config and a scale factor on the slider, where 1.0 is 100 percent.
 */
package com.cyletec

import androidx.core.os.BundleCompat
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.AccessibilityFilterGroup
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.TransportTypeFilterGroup

import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider

import androidx.viewbinding.ViewBindings
class ExtendedSearchFragment : BaseBottomSheetDialogFragment<ExtendedSearchBinding>() {

  companion object {
    @JvmField
    val TAG: String = ExtendedSearchFragment::class.java.canonicalName
    /**
     * Turns a percent into a slider scale, and null counts as 100. For example, 150 gives 1.5 and
     * null gives 1.0.
     */
    fun percentToScale(integer: Int?): Float {
      val percent = integer ?: 100
      return percent.toFloat() / 100
    }

    /**
     * Clamps value into the closed range from..to, and from must not exceed to or coerceIn throws.
     * For example, 2.5 with range 1.0..2.0 gives 2.0.
     */
    fun stepCoercedValue(value: Float, from: Float, to: Float): Float = value.coerceIn(from, to)
  }

  /**
   * The snapshot taken when the dialog first loads its config. onDestroyView compares
   * currentConfig against it to decide between saving and dismissing.
   */
  lateinit var initialConfig: ExtendedSearchConfig
  /**
   * The working config. Each view listener replaces it with a copy instead of mutating it, so
   * initialConfig is never touched through it.
   */
  lateinit var currentConfig: ExtendedSearchConfig

  /**
   * Lazy, so requireContext runs only on first access, which happens once the fragment is
   * attached.
   */
  private val preferences: Lazy<ExtendedSearchSettings> = lazy { ExtendedSearchSettings(requireContext()) }
  private val appPreferences: Lazy<AppPreferences> = lazy { AppPreferences(requireContext()) }
  /**
   * The value isFullWidth reports.
   */
  val fullHeight: Boolean = true

  override fun getScrollView(): View = viewBinding.scrollView

  /**
   * Looks up each required child view by ID. On the first one missing, it reports the resource
   * name and returns null without building a binding.
   */
  override fun createViewBinding(view: View): ExtendedSearchBinding? {
    val accessibilityFilterGroup = AccessibilityFilterGroup::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchAccessibilityFilter))
    if (accessibilityFilterGroup == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchAccessibilityFilter))
      return null
    }
    val sbbSwitch = SbbSwitch::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchAccessibilityFilterSwitch))
    if (sbbSwitch == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchAccessibilityFilterSwitch))
      return null
    }
    val sbbSwitch2 = SbbSwitch::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchPriceSwitch))
    if (sbbSwitch2 == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchPriceSwitch))
      return null
    }
    val materialButton = MaterialButton::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchResetButton))
    if (materialButton == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchResetButton))
      return null
    }
    val sbbSwitch3 = SbbSwitch::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchShowViaSwitch))
    if (sbbSwitch3 == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchShowViaSwitch))
      return null
    }
    val sbbSwitch4 = SbbSwitch::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchTakeBicycleSwitch))
    if (sbbSwitch4 == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchTakeBicycleSwitch))
      return null
    }
    val sbbSwitch5 = SbbSwitch::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchTransferTimeSwitch))
    if (sbbSwitch5 == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchTransferTimeSwitch))
      return null
    }
    val transportTypeFilterGroup = TransportTypeFilterGroup::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchTransportType))
    if (transportTypeFilterGroup == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchTransportType))
      return null
    }
    val sbbSwitch6 = SbbSwitch::class.java.cast(ViewBindings.findChildViewById(view, R.id.extendedSearchTransportTypeSwitch))
    if (sbbSwitch6 == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.extendedSearchTransportTypeSwitch))
      return null
    }
    // The root view itself must be a NestedScrollView, or this cast throws ClassCastException.
    val nestedScrollView = view as NestedScrollView
    val linearLayout = LinearLayout::class.java.cast(ViewBindings.findChildViewById(view, R.id.transferTimeContainer))
    if (linearLayout == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.transferTimeContainer))
      return null
    }
    val imageView = ImageView::class.java.cast(ViewBindings.findChildViewById(view, R.id.transferTimeLeftIcon))
    if (imageView == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.transferTimeLeftIcon))
      return null
    }
    val slider = Slider::class.java.cast(ViewBindings.findChildViewById(view, R.id.transferTimeSlider))
    if (slider == null) {
      ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(R.id.transferTimeSlider))
      return null
    }
    val accessibilityFilterGroup2 = accessibilityFilterGroup
    // The scroll view goes in twice: once as the binding root and once as the scrollView field
    // that getScrollView returns.
    return ExtendedSearchBinding(nestedScrollView, accessibilityFilterGroup2, sbbSwitch, sbbSwitch2, materialButton, sbbSwitch3, sbbSwitch4, sbbSwitch5, transportTypeFilterGroup, sbbSwitch6, nestedScrollView, linearLayout, imageView, slider)
  }

  override fun getContentLayoutId(): Int = R.layout.dialog_extended_search

  override fun getTitle(): String = getString(R.string.label_additional_settings)

  override fun isFullWidth(): Boolean = fullHeight

  fun getPreferences(): ExtendedSearchSettings = this.preferences.value

  /**
   * Derives switch states from the config. Transfer time is on when walkSpeed is non-null, bicycle
   * when BICYCLE is in the service filters, transport type when the list is non-empty, and
   * accessibility unless the filter is NO_FILTER. It sets no visibility and leaves currentConfig
   * alone.
   */
  fun applyConfigToViews(config: ExtendedSearchConfig) {
    viewBinding.extendedSearchShowViaSwitch.isChecked = config.showVias
    viewBinding.extendedSearchPriceSwitch.isChecked = config.showPrices

    viewBinding.extendedSearchTransferTimeSwitch.isChecked = (config.walkSpeed != null)
    viewBinding.extendedSearchTakeBicycleSwitch.isChecked = config.transportServiceFilters.contains(TransportFilter.BICYCLE)

    val transportTypes = config.enabledTransportTypes
    viewBinding.extendedSearchTransportTypeSwitch.isChecked = transportTypes.isNotEmpty()
    viewBinding.extendedSearchTransportType.setSelectedTypes(transportTypes)

    val filter = config.accessibilityFilter
    viewBinding.extendedSearchAccessibilityFilterSwitch.isChecked = filter != AccessibilityFilter.NO_FILTER
    viewBinding.extendedSearchAccessibilityFilter.setFilter(filter)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Compares with equals. If currentConfig is still the very instance assigned alongside
    // initialConfig, the dialog reports a plain dismiss.
    if (this.currentConfig != this.initialConfig) {
      // Each key gets its own edit and apply call.
      this.getPreferences().sharedPreferences.edit().putBoolean("KEY_SHOW_VIAS", this.currentConfig.showVias).apply()
      this.getPreferences().sharedPreferences.edit().putBoolean("KEY_SHOW_PRICES", this.currentConfig.showPrices).apply()
      // Transport types are stored as a set of enum names, so order and duplicates are not kept.
      this.getPreferences().sharedPreferences.edit().putStringSet("KEY_ENABLED_TRANSPORT_TYPES", this.currentConfig.enabledTransportTypes.map { it.name }.toSet()).apply()
      // A null walk speed, meaning the switch is off, is stored as 0.
      this.getPreferences().sharedPreferences.edit().putInt("KEY_WALK_SPEED", this.currentConfig.walkSpeed ?: 0).apply()
      this.getPreferences().sharedPreferences.edit().putStringSet("KEY_TRANSPORT_SERVICE_FILTERS", this.currentConfig.transportServiceFilters.map { it.name }.toSet()).apply()
      this.getPreferences().sharedPreferences.edit().putString("KEY_ACCESSIBILITY_FILTER", this.currentConfig.accessibilityFilter.name).apply()

      // The parent receives the edited config under the same request key that the dismiss case
      // uses.
      parentFragmentManager.setFragmentResult("REQUEST_KEY_EXTENDED_SEARCH", Bundle().also {
        it.putParcelable("RESULT_KEY_CONFIG", this.currentConfig)
      })
    } else {
      parentFragmentManager.setFragmentResult("REQUEST_KEY_EXTENDED_SEARCH", Bundle().also {
        it.putBoolean("RESULT_KEY_DISMISS", true)
      })
    }
  }

  override fun onResume() {
    super.onResume()
    Tracker.getInstance(requireContext()).trackScreenTransition(TrackingScreen("Erweiterte Suche", true), null)
  }

  /**
   * Saving both configs keeps the change check comparing against the original snapshot after
   * recreation, rather than against a fresh load.
   */
  override fun onSaveInstanceState(bundle: Bundle) {
    super.onSaveInstanceState(bundle)
    bundle.putParcelable("STATE_INITIAL_CONFIG", this.initialConfig)
    bundle.putParcelable("STATE_CURRENT_CONFIG", this.currentConfig)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    // Restores only when both keys are present; otherwise the config is loaded from preferences.
    // The restore path does not call applyConfigToViews.
    if (bundle != null && bundle.containsKey("STATE_INITIAL_CONFIG") && bundle.containsKey("STATE_CURRENT_CONFIG")) {
      // On a missing parcelable, it reports and returns before any listener is registered.
      this.initialConfig = BundleCompat.getParcelable(bundle, "STATE_INITIAL_CONFIG", ExtendedSearchConfig::class.java) ?: run {
        ErrorReporter2.report("Required value was null.")
        return
      }
      this.currentConfig = BundleCompat.getParcelable(bundle, "STATE_CURRENT_CONFIG", ExtendedSearchConfig::class.java) ?: run {
        ErrorReporter2.report("Required value was null.")
        return
      }
    } else {
      // The accessibility filter defaults to the name "NO_FILTER". valueOf throws
      // IllegalArgumentException for a stored name that is not an AccessibilityFilter constant.
      val extendedSearchConfig = ExtendedSearchConfig(this.getPreferences().sharedPreferences.getBoolean("KEY_SHOW_VIAS", false), this.getPreferences().sharedPreferences.getBoolean("KEY_SHOW_PRICES", false), this.getPreferences().getEnabledTransportTypes(), this.getPreferences().getWalkSpeed(), this.getPreferences().getTransportServiceFilters(), AccessibilityFilter.valueOf(this.getPreferences().sharedPreferences.getString("KEY_ACCESSIBILITY_FILTER", "NO_FILTER")!!))
      // Both fields share one instance, so they stay equal until a listener replaces
      // currentConfig.
      this.initialConfig = extendedSearchConfig
      this.currentConfig = extendedSearchConfig
      this.applyConfigToViews(extendedSearchConfig)
    }

    viewBinding.extendedSearchShowViaSwitch.checkedChangeListeners.add(SwitchCheckedListener { isChecked ->
      currentConfig = currentConfig.copy(showVias = isChecked)
    })

    viewBinding.extendedSearchPriceSwitch.checkedChangeListeners.add(SwitchCheckedListener { isChecked ->
      currentConfig = currentConfig.copy(showPrices = isChecked)
    })

    // Turning the switch off clears the selection in both the config and the group, then hides the
    // group. Turning it on only shows the group, and the types stay empty until the group's own
    // listener reports a selection.
    viewBinding.extendedSearchTransportTypeSwitch.checkedChangeListeners.add(SwitchCheckedListener { isChecked ->
      if (!isChecked) {
        currentConfig = currentConfig.copy(enabledTransportTypes = emptyList())
        viewBinding.extendedSearchTransportType.setSelectedTypes(emptyList())
        viewBinding.extendedSearchTransportType.visibility = View.GONE
      } else {
        viewBinding.extendedSearchTransportType.visibility = View.VISIBLE
      }
    })

    viewBinding.extendedSearchTransportType.setOnTransportTypeFilterChangedListener { selectedTypes ->
      currentConfig = currentConfig.copy(enabledTransportTypes = selectedTypes)
    }

    // Initial visibility is set here from the config, because registering the listeners above does
    // not run them.
    viewBinding.extendedSearchTransportType.visibility = if (currentConfig.enabledTransportTypes.isEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }

    // When switched on, walk speed is taken from the slider's current value, so 1.25 becomes 125.
    // When switched off, it becomes null and the slider container is hidden.
    viewBinding.extendedSearchTransferTimeSwitch.checkedChangeListeners.add(SwitchCheckedListener { isChecked ->
      val newWalkSpeed = if (isChecked) {
        (viewBinding.transferTimeSlider.value * 100).toInt()
      } else null

      currentConfig = currentConfig.copy(walkSpeed = newWalkSpeed)
      viewBinding.transferTimeContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
    })

    // One preference flag picks both this icon and the slider's lower bound further down.
    val walkingIcon = if (this.appPreferences.value.sharedPreferences.getBoolean("KEY_IS_SPECIAL_USER", false)) {
      R.drawable.ic_walk_fast
    } else {
      R.drawable.lib_sbb_sa_y
    }
    viewBinding.transferTimeLeftIcon.setImageResource(walkingIcon)

    viewBinding.transferTimeSlider.apply {
      // The range is 0.5 to 2.0 when the flag is set, otherwise 1.0 to 2.0, which is 50 or 100 up
      // to 200 percent.
      val from = if (appPreferences.value.sharedPreferences.getBoolean("KEY_IS_SPECIAL_USER", false)) {
        percentToScale(50)
      } else {
        percentToScale(100)
      }

      val to = percentToScale(200)
      // Both bounds are set before the value. The value is clamped into that range: a null
      // walkSpeed gives 1.0, and a stored 50 without the flag is raised to 1.0.
      valueFrom = from
      valueTo = to

      value = stepCoercedValue(percentToScale(currentConfig.walkSpeed), valueFrom, valueTo)

      // Every slider change writes walkSpeed. toInt truncates, so 1.337 becomes 133.
      addOnChangeListener { _, value, _ ->
        val newWalkSpeed = (value * 100).toInt()
        currentConfig = currentConfig.copy(walkSpeed = newWalkSpeed)
      }

      // Shows the thumb label as a whole percent computed the same way as the stored value.
      setLabelFormatter { value ->
        context.getString(R.string.label_walk_speed_percent, (value * 100).toInt())
      }
    }

    viewBinding.transferTimeContainer.visibility = if (currentConfig.walkSpeed != null) {
      View.VISIBLE
    } else {
      View.GONE
    }

    // Adds or removes BICYCLE from the service filters. List minus removes only the first
    // occurrence.
    viewBinding.extendedSearchTakeBicycleSwitch.checkedChangeListeners.add(SwitchCheckedListener { isChecked ->
      val transportFilter = TransportFilter.BICYCLE
      val newServiceFilters = if (isChecked) currentConfig.transportServiceFilters.plus(transportFilter) else currentConfig.transportServiceFilters.minus(transportFilter)
      currentConfig = currentConfig.copy(transportServiceFilters = newServiceFilters)
    })

    // Mirrors the transport type switch. Turning it off resets the filter to NO_FILTER in both the
    // config and the group and hides the group; turning it on only shows the group.
    viewBinding.extendedSearchAccessibilityFilterSwitch.checkedChangeListeners.add(SwitchCheckedListener { isChecked ->
      if (!isChecked) {
        currentConfig = currentConfig.copy(accessibilityFilter = AccessibilityFilter.NO_FILTER)
        viewBinding.extendedSearchAccessibilityFilter.setFilter(AccessibilityFilter.NO_FILTER)
        viewBinding.extendedSearchAccessibilityFilter.visibility = View.GONE
      } else {
        viewBinding.extendedSearchAccessibilityFilter.visibility = View.VISIBLE
      }
    })

    viewBinding.extendedSearchAccessibilityFilter.setOnAccessibilityFilterChangedListener { filter ->
      currentConfig = currentConfig.copy(accessibilityFilter = filter)
    }

    viewBinding.extendedSearchAccessibilityFilter.visibility = if (currentConfig.accessibilityFilter != AccessibilityFilter.NO_FILTER) {
      View.VISIBLE
    } else {
      View.GONE
    }

    // Resets all options of the extended search to their defaults
    viewBinding.extendedSearchResetButton.setOnClickListener {
      // The defaults match what a fresh preference load gives when no keys are stored, apart from
      // walk speed, which comes from getWalkSpeed. initialConfig is not reset, so closing after a
      // reset saves and posts these defaults if they differ from the snapshot.
      val defaultConfig = ExtendedSearchConfig(false, false, emptyList(), null, emptyList(), AccessibilityFilter.NO_FILTER)
      currentConfig = defaultConfig
      // applyConfigToViews sets no visibility, so hiding the filter groups and the transfer time
      // container here depends on the switch listeners.
      applyConfigToViews(defaultConfig)
    }
    // requireArguments throws if the fragment has no arguments. A hidden via switch still keeps
    // the showVias value from the config.
    viewBinding.extendedSearchShowViaSwitch.visibility = if (requireArguments().getBoolean("ARG_SHOW_VIA")) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Lets the listeners above be written as one-argument lambdas by dropping the first callback
   * argument and passing on only isChecked.
   */
  private fun SwitchCheckedListener(function: (Boolean) -> Unit): SwitchCheckedListener = SwitchCheckedListener { _, isChecked ->
    function(isChecked)
  }
}
