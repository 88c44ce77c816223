/*
 * Implements a collapsible journey-input card with departure, destination and up to three via
 * fields, a summary line and a row of search-time options. Its layout height is moved by
 * adjustHeightBy or animated between a measured minimum (the summary) and a maximum that grows
 * with the via count. On the first measure the view reads the row, summary and options heights and
 * builds RangeInterpolators from them. From then on every height change goes through setHeight,
 * which clamps the height and calls updateForHeight to place, fade and scale the children. Typed
 * text is debounced and reported to afterTextChangedListener unless it equals the text
 * settledTexts recorded for that slot. Clicks are forwarded to inputClickListener, and location
 * statuses, via settings and height are kept across recreation in SavedState.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.cyletec.DebouncedTextWatcher
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DisplayUtils
import com.cyletec.DrawableResources3
import kotlinx.coroutines.Job
import com.cyletec.FocusChangeHandler
import com.cyletec.FragmentViewBinding
import com.cyletec.InfosAndOffersBinding
import com.cyletec.IntCallback
import com.cyletec.LayoutIds4
import com.cyletec.Logger2
import com.cyletec.IntCallback as MaxHeightListener
import com.cyletec.IntCallback as MinHeightListener
import com.cyletec.RangeInterpolator
import com.cyletec.SearchTimeMode
import com.cyletec.SearchTimeSetter
import com.cyletec.StringResourceIds3
import com.cyletec.ViewAnimatorListener
import com.cyletec.ViewIds
import com.cyletec.hideKeyboard
import com.cyletec.toDepDestModel
import com.google.android.material.button.MaterialButton
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.transition.TransitionManager
import androidx.transition.Fade

/**
 * Implements SearchTimeSetter by forwarding setSearchTime to bindSearchTime. Only the two-argument
 * constructor exists, so attrs cannot be null; the style attributes it carries are read once in
 * init.
 */
class DepDestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RoundConstraintLayout(context, attrs, 0, 0), SearchTimeSetter {
    companion object {
        /**
         * Via count meaning vias are turned off. computeNumberOfVias returns it, and the via
         * toggle button is shown only for this count.
         */
        const val NONE = 0

        private fun hideProgress(progressBar: ProgressBar) {
            progressBar.visibility = View.GONE
        }

        /**
         * Static entry to the private setHeight, used by the setters and by callers outside the
         * class, so a height is always clamped and followed by updateForHeight.
         */
        @JvmStatic
        fun applyHeight(view: DepDestView, height: Int) {
            view.setHeight(height)
        }

        /**
         * Animates to the height for a new via row count, and does nothing while animating or when
         * the count is unchanged. Growing adds one viaRowHeight per extra row to the current
         * maximum less separatorHeight. For example, with rows of 100 px, a separator of 2 px, no
         * options and one via row, the maximum is 100 * 3 - 2 = 298, so a target of 2 animates to
         * 298 - 2 + 100 = 396 over 200 ms.
         */
        private fun animateViaCount(view: DepDestView, targetViaCount: Int) {
            val separatorHeight = view.separatorHeight
            if (view.animating || targetViaCount == view.numberOfVias) return
            view.heightAnimator.removeAllListeners()
            if (targetViaCount > view.numberOfVias) {
                view.animateHeightTo(view.depDestMaxHeight - separatorHeight + (targetViaCount - view.numberOfVias)
                        * view.viaRowHeight, 200)
                // The listener goes onto whichever animator heightAnimator now holds: the new one
                // when animateHeightTo changed the height, or else the old one, whose listeners
                // were removed above.
                view.heightAnimator.addListener(ViewAnimatorListener(view, 2))
            } else {
                // When shrinking, visibility and interpolators are refreshed from the current
                // texts first, so depDestMaxHeight already reflects the smaller count before the
                // animation starts towards it.
                view.updateViaVisibility()
                view.updateInterpolators()
                view.animateHeightTo(view.depDestMaxHeight - separatorHeight, 200)
            }
        }
    }

    /**
     * Logical input positions. getInputLayout maps a slot to a field, and getSlotOf maps a field
     * back to its slot.
     */
    enum class InputSlot {
        DEPARTURE, DESTINATION,
        VIA1, VIA2, VIA3;

        val isVia: Boolean get() = this == VIA1 || this == VIA2 || this == VIA3
    }

    /**
     * A displayNameResourceId of -1 means the status has no name to write into the field. DEFAULT
     * is the only entry without one, so setDepartureOrDestinationType changes only the icon for
     * it.
     */
    enum class LocationStatus constructor(
        val iconId: Int,
        val displayNameResourceId: Int = -1,
    ) {
        LOCATION(DrawableResources3.ic_location_current, StringResourceIds3.label_mylocation),
        OLD(DrawableResources3.ic_location_current, StringResourceIds3.label_mylocation_old),
        LOADING(DrawableResources3.ic_location_default, StringResourceIds3.label_locationbeingdetermined),
        NOT_FOUND(DrawableResources3.ic_location_insufficient, StringResourceIds3.label_locationnotfound),
        DEFAULT(DrawableResources3.ic_location_default)
    }

    /**
     * Holds the children looked up in init. It is assigned before the style attributes are read,
     * because several setters touch it.
     */
    @JvmField internal val binding: FragmentViewBinding
    /**
     * Fixed order: departure, destination, via1, via2, via3. Loops over this list apply listeners,
     * focusability and padding to all five fields.
     */
    private val inputLayouts: List<DepDestInputLayout>

    /**
     * Read from the saveState attribute. When it is false, onSaveInstanceState returns only the
     * super state, and every field gets the same flag.
     */
    private var saveState = true
    private var departureState = LocationStatus.DEFAULT
    private var destinationState = LocationStatus.DEFAULT
    /**
     * Starts as true so text set during construction is not reported. init sets it to false at its
     * end, and setPlace and swapInputs raise it around their setText calls.
     */
    private var ignoreTextChange = true
    private var restoringState = false
    private var animating = false

    /** The text each slot last got from a chosen place or a location status; typed text differs from it. */
    private val settledTexts = mutableMapOf<InputSlot, String>()

    private val focusChangeListener: FocusChangeHandler
    private var transitionHelper: Job? = null

    /**
     * Replaced by each animateHeightTo call. adjustHeightBy removes its update listeners so a
     * running animation stops moving the height.
     */
    private var heightAnimator = ValueAnimator()
    @JvmField internal var alphaAnimator = ValueAnimator()
    @JvmField internal var scaleAnimator = ValueAnimator()

    /**
     * Separator thickness in pixels. It is subtracted from the heights that end on a field row.
     */
    @JvmField internal val separatorHeight: Int

    /**
     * Int.MIN_VALUE until the first onMeasure sets it to the summary's measured height, which is
     * the collapsed size.
     */
    var depDestMinHeight = Int.MIN_VALUE
        private set

    /**
     * Int.MIN_VALUE until measured, and setters compare against that value to skip layout work
     * before the interpolators exist. Each assignment, made in updateInterpolators, notifies
     * onMaxHeightChangedListener.
     */
    var depDestMaxHeight = Int.MIN_VALUE
        private set(depDestMaxHeight) {
            field = depDestMaxHeight
            onMaxHeightChangedListener?.onEvent(depDestMaxHeight)
        }

    /**
     * The last clamped height from setHeight, or the height restored from SavedState.
     * Int.MIN_VALUE makes onMeasure start at the maximum height.
     */
    private var currentHeight = Int.MIN_VALUE
    /**
     * The measured height of the departure field, used as the height of every field row.
     */
    private var viaRowHeight = Int.MIN_VALUE
    /**
     * The measured height of the options container. It is added to the maximum height only when
     * showOptions is set.
     */
    @JvmField internal var summaryHeight = Int.MIN_VALUE

    var onMinHeightChangedListener: MinHeightListener?
        get() = null
        set(onMinHeightChangedListener) {
        }
    var afterTextChangedListener: DepDestViewActions? = null
    var inputClickListener: DepDestViewCallback? = null
    var onMaxHeightChangedListener: MaxHeightListener? = null
    /**
     * Receives the height change of each frame during animateHeightTo. For example, a frame that
     * moves from 298 to 250 reports -48.
     */
    var onHeightChangedListener: IntCallback? = null

    /**
     * Every interpolator is assigned in updateInterpolators during the first measure.
     * updateForHeight reads all of them, so it must not run before that.
     */
    private lateinit var via1IconScaleInterpolator: RangeInterpolator
    private lateinit var via2IconScaleInterpolator: RangeInterpolator
    private lateinit var via3IconScaleInterpolator: RangeInterpolator

    private lateinit var optionsTranslationYInterpolator: RangeInterpolator
    private lateinit var via1TranslationYInterpolator: RangeInterpolator
    private lateinit var via2TranslationYInterpolator: RangeInterpolator
    private lateinit var via3TranslationYInterpolator: RangeInterpolator

    private lateinit var destinationTranslationYInterpolator: RangeInterpolator
    private lateinit var summaryAlphaInterpolator: RangeInterpolator
    private lateinit var switchButtonAlphaInterpolator: RangeInterpolator
    private lateinit var departureAlphaInterpolator: RangeInterpolator

    /**
     * Switches the summary separator between ⇆ and → and rebuilds the title.
     */
    var retour = false
        set(value) {
            field = value
            updateAccessibilityTitle()
        }

    /**
     * The visibility of the whole search-on-map group follows this flag directly.
     */
    var showSearchOnMapButton: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.searchOnMapButtonGroup.visibility = VISIBLE
            } else {
                binding.searchOnMapButtonGroup.visibility = GONE
            }
        }

    /**
     * The via rows are refreshed only after measuring and while not animating. Otherwise
     * updateForHeight picks up the new value on its next call.
     */
    var showViaButton: Boolean = false
        set(value) {
            field = value
            if (depDestMaxHeight != Int.MIN_VALUE && !animating) {
                updateViaVisibility()
            }
        }

    /**
     * Changes the via count, which is 0 when vias are off. After measuring, it therefore rebuilds
     * the interpolators and jumps to the new maximum height through applyHeight; padding and title
     * are refreshed in every case.
     */
    var viasEnabled = false
        set(enabled) {
            field = enabled
            if (depDestMaxHeight != Int.MIN_VALUE) {
                if (!animating) updateViaVisibility()
                updateInterpolators()
                applyHeight(this, depDestMaxHeight)
            }
            updateEditTextPadding()
            updateAccessibilityTitle()
        }

    /**
     * Read by updateForHeight to hide the switch button. After measuring, a change rebuilds the
     * interpolators and resets the height to the maximum.
     */
    private var directionChangeEnabled = false
        set(directionChangeVisible) {
            field = directionChangeVisible
            if (depDestMaxHeight != Int.MIN_VALUE) {
                updateInterpolators()
                applyHeight(this, depDestMaxHeight)
            }
        }

    /**
     * When set, the maximum height includes summaryHeight; when not set, separatorHeight is
     * subtracted from it instead (see updateInterpolators).
     */
    var showOptions = false
        private set(showOptions) {
            field = showOptions
            if (depDestMaxHeight != Int.MIN_VALUE) {
                updateInterpolators()
                applyHeight(this, depDestMaxHeight)
            }
        }

    /**
     * Sets the focusability of every field, so inputLayouts must already exist when the attribute
     * is read in init.
     */
    private var interactionEnabled = false
        set(interactionEnabled) {
            field = interactionEnabled
            inputLayouts.forEach { layout -> layout.editText.isFocusable = interactionEnabled }
        }

    /**
     * Recomputed from the via texts on every read, so it follows text changes at once.
     */
    private val numberOfVias: Int
        get() = computeNumberOfVias()

    /**
     * Counts the via rows to show, not the filled vias. The result is 0 when vias are off and 1
     * when all three are empty, which leaves one blank row to type into. It is 2 when only via1
     * has text, and 3 in every other case; for example, an empty via1 with via2 filled gives 3.
     */
    private fun computeNumberOfVias(
        via1: String = binding.via1Input.editText.text.toString(),
        via2: String = binding.via2Input.editText.text.toString(),
        via3: String = binding.via3Input.editText.text.toString(),
    ): Int {
        if (!viasEnabled) {
            return NONE
        }
        if (via1.isEmpty() && via2.isEmpty() && via3.isEmpty()) {
            return 1
        }

        return if (via2.isEmpty() && via3.isEmpty()) {
            2
        } else {
            3
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates the rows directly into this layout, so the lookups below search this view's own
        // children.
        inflater.inflate(LayoutIds4.view_dep_dest, this)

        // looks up a child of the inflated layout and fails if the layout lacks it
        fun <T : View> requireView(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val switchButton = requireView<ImageButton>(ViewIds.depDestSwitchButton)
        val departureInput = requireView<DepDestInputLayout>(ViewIds.departureInput)
        val destinationInput = requireView<DepDestInputLayout>(ViewIds.destinationInput)
        val iconDeparture = requireView<FrameLayout>(ViewIds.iconDeparture)
        val iconDepartureImageView = requireView<ImageView>(ViewIds.iconDepartureImageView)
        val iconDepartureLoadingView = requireView<ProgressBar>(ViewIds.iconDepartureLoadingView)
        val iconDestination = requireView<FrameLayout>(ViewIds.iconDestination)
        val iconDestinationImageView = requireView<ImageView>(ViewIds.iconDestinationImageView)
        val iconDestinationLoadingView = requireView<ProgressBar>(ViewIds.iconDestinationLoadingView)
        requireView<Barrier>(ViewIds.inputFieldBarrier)
        val loadingIndicator = requireView<GradientProgressBar>(ViewIds.loadingIndicator)
        val options = InfosAndOffersBinding.bind(requireView<View>(ViewIds.options))
        val pearlCord = requireView<View>(ViewIds.pearlCord)
        val searchOnMapButton = requireView<ImageButton>(ViewIds.searchOnMapButton)
        val searchOnMapButtonGroup = requireView<Group>(ViewIds.searchOnMapButtonGroup)
        val summary = requireView<FrameLayout>(ViewIds.summary)
        val summaryTitle = requireView<ConnectionTitleLineView>(ViewIds.summary_title)
        val verticalSearchOnMapDivider = requireView<View>(ViewIds.verticalSearchOnMapDivider)
        val via1Input = requireView<DepDestInputLayout>(ViewIds.via1)
        val via1Icon = requireView<ImageView>(ViewIds.via1Icon)
        val via2Input = requireView<DepDestInputLayout>(ViewIds.via2)
        val via2Icon = requireView<ImageView>(ViewIds.via2Icon)
        val via3Input = requireView<DepDestInputLayout>(ViewIds.via3)
        val via3Icon = requireView<ImageView>(ViewIds.via3Icon)
        val viaToggleButton = requireView<MaterialButton>(ViewIds.viaToggleButton)

        binding = FragmentViewBinding(
            this, switchButton, departureInput, destinationInput,
            iconDeparture, iconDepartureImageView,
            iconDepartureLoadingView, iconDestination,
            iconDestinationImageView, iconDestinationLoadingView,
            loadingIndicator, options, pearlCord,
            searchOnMapButton, searchOnMapButtonGroup, summary, summaryTitle,
            verticalSearchOnMapDivider,
            via1Input, via1Icon, via2Input, via2Icon, via3Input, via3Icon, viaToggleButton,
        )

        // Set before the attributes are read, so the fields get the default value if the attribute
        // is absent.
        saveState = true
        // This mode sets the first label of the options row through setTimetableType near the end
        // of init.
        val timetableType1 = SearchTimeMode.DEPART_AT
        separatorHeight = resources.getDimensionPixelSize(DimenResources2.separator_height)

        ignoreTextChange = true
        // Must be assigned before the attributes are read, because the interactionEnabled setter
        // loops over it.
        inputLayouts = listOf(
            departureInput,
            destinationInput,
            via1Input,
            via2Input,
            via3Input,
        )
        // The same handler is attached to every field in the first onMeasure.
        focusChangeListener = FocusChangeHandler(1, this, context)

        setBackgroundResource(ColorResources2.white_or_charcoal)
        elevation = resources.getDimension(DimenResources2.dp4)

        // Each assignment below runs its setter. depDestMaxHeight is still Int.MIN_VALUE here, so
        // the setters skip interpolators and height and only change focusability, visibility,
        // padding and title. recycle frees the typed array once the values are read.
        context.theme.obtainStyledAttributes(
            attrs, AttrIds.DepDestInputView,
            0, 0,
        ).apply {
            saveState =
                getBoolean(AttrIds.DepDestInputView_saveState, true)
            interactionEnabled =
                getBoolean(
                    AttrIds.DepDestInputView_interactionEnabled,
                    interactionEnabled,
                )
            showOptions =
                getBoolean(AttrIds.DepDestInputView_showOptions, showOptions)
            directionChangeEnabled =
                getBoolean(
                    AttrIds.DepDestInputView_directionChangeEnabled,
                    directionChangeEnabled,
                )
            viasEnabled =
                getBoolean(AttrIds.DepDestInputView_viasEnabled, viasEnabled)
            showViaButton =
                getBoolean(AttrIds.DepDestInputView_showViaButton, showViaButton)
            recycle()
        }

        with(inputLayouts) {
            forEachIndexed { index, input: DepDestInputLayout ->
                val slot = getSlotOf(input)
                // Debounced report of typed text. It is dropped while ignoreTextChange is true,
                // when it equals the name of departureState's status, or when it equals the slot's
                // settled text. Otherwise afterTextChangedListener receives the slot (null for a
                // foreign field) and the text.
                input.editText.addTextChangedListener(
                    DebouncedTextWatcher { text ->
                        if (!ignoreTextChange) {
                            val i = departureState.displayNameResourceId
                            if (i != -1) {
                                val locationName: String = resources.getString(i)
                                if (locationName == text.toString()) return@DebouncedTextWatcher
                            }
                            // Nor is the text a chosen place or a swap wrote: the report comes
                            // after the debounce, when ignoreTextChange is already false again.
                            if (slot != null && text.toString() == settledTexts[slot]) return@DebouncedTextWatcher
                            afterTextChangedListener?.onTextChanged(slot, text.toString())
                        }
                    },
                )
                // An empty departure or destination hands the focus to the other one, as the
                // uicomponents version of this view does; the action is always consumed.
                input.editText.setOnEditorActionListener { _, _, _ ->
                    if (input.editText.text.isNullOrEmpty()) {
                        when (slot) {
                            InputSlot.DEPARTURE -> requestFocus(InputSlot.DESTINATION)
                            InputSlot.DESTINATION -> requestFocus(InputSlot.DEPARTURE)
                            else -> Unit
                        }
                    }
                    true
                }
                // Each click goes to the callback that matches the slot. A via field passes its
                // own slot so one callback serves all three.
                input.editText.setOnClickListener {
                    when (slot) {
                        InputSlot.DEPARTURE -> inputClickListener?.departureInputClicked()
                        InputSlot.DESTINATION -> inputClickListener?.destinationInputClicked()
                        InputSlot.VIA1, InputSlot.VIA2, InputSlot.VIA3 -> inputClickListener?.viaInputClicked(slot)
                        null -> Unit
                    }
                }
                // Each field saves its own state only when this view does.
                input.saveState = saveState
            }
        }
        switchButton.setOnClickListener { inputClickListener?.switchInputsClicked() }
        // The button label is the via string in lowercase.
        viaToggleButton.text = context.getString(StringResourceIds3.label_via)
            .lowercase()
        viaToggleButton.setOnClickListener {
            inputClickListener?.viaButtonClicked()
        }

        options.backButton.setOnClickListener { inputClickListener?.backButtonClicked() }
        options.forwardButton.setOnClickListener {
            // The forward button hands the whole binding to the callback.
            inputClickListener?.forwardButtonClicked(
                binding,
            )
        }
        options.timeContainer.setOnClickListener { inputClickListener?.searchTimeInputClicked() }
        // Every new view starts with the DEPART_AT label; bindSearchTime replaces it later.
        setTimetableType(timetableType1)
        searchOnMapButton.setOnClickListener { inputClickListener?.onSearchOnMapButtonClicked() }

        // Sets the first end padding of the fields. Nothing is focused yet, so it depends only on
        // the button visibility and viasEnabled.
        updateEditTextPadding()
        // Built: from now on the text typed into a field is reported (a field that no place or
        // location status was set into yet reported none).
        ignoreTextChange = false
    }

    /**
     * Clamps the height to the measured range and lays it out. For example, with a minimum of 80
     * and a maximum of 298, a request of 400 gives 298 and -10 gives 80. If the maximum were below
     * the minimum, the minimum would win.
     */
    private fun setHeight(height: Int) {
        currentHeight = max(depDestMinHeight, min(depDestMaxHeight, height))
        val lp = layoutParams
        lp.height = currentHeight
        // Reassigning layoutParams is what makes the parent apply the new height.
        layoutParams = lp
        updateForHeight(currentHeight)
    }

    private fun setTimetableType(timetableType: SearchTimeMode) {
        (binding.options.typeLabel as TextView).setText(timetableType.labelResId)
    }

    /**
     * Moves the height by amount from the current layout height, clamped by setHeight. The update
     * listeners of the animator are removed first so a running animation cannot overwrite the
     * result. Focus and keyboard are dropped before the fields move.
     */
    fun adjustHeightBy(amount: Int) {
        heightAnimator.removeAllUpdateListeners()
        for (input in inputLayouts) {
            input.editText.clearFocus()
        }
        context.hideKeyboard(binding.departureInput)
        val height = layoutParams.height
        setHeight(height + amount)
    }

    /**
     * Places every child for the given height using the interpolators, which must already be
     * built. At exactly depDestMinHeight all fields are made non-interactive; at any other height
     * they are interactive.
     */
    fun updateForHeight(height: Int) {
        val isMinimalHeight = height == depDestMinHeight
        for (layout in inputLayouts) {
            layout.setInteractionEnabled(!isMinimalHeight)
        }
        val departure = binding.departureInput
        val destination = binding.destinationInput
        val via1 = binding.via1Input
        val via2 = binding.via2Input
        val via3 = binding.via3Input
        val via1Icon = binding.via1Icon
        val via2Icon = binding.via2Icon
        val via3Icon = binding.via3Icon
        val pearlCord = binding.pearlCord
        val summary = binding.summary
        val switchButton = binding.switchButton
        val viaToggleButton = binding.viaToggleButton

        departure.alpha = departureAlphaInterpolator.value(height)
        summary.alpha = summaryAlphaInterpolator.value(height)
        // The summary becomes INVISIBLE only when fully transparent, and VISIBLE at any other
        // alpha.
        summary.visibility = if (summary.alpha == 0F) INVISIBLE else VISIBLE
        destination.translationY = destinationTranslationYInterpolator.value(height)

        val optionsContainer = binding.options.container
        optionsContainer.translationY = optionsTranslationYInterpolator.value(height)

        val viaPadding = DisplayUtils.dpToPx(2, context)

        via1.translationY = via1TranslationYInterpolator.value(height)
        // Each via icon follows its field, offset upward by 2 dp. For example, a field at -40 px
        // puts its icon at -40 px minus 2 dp.
        via1Icon.translationY = via1.translationY - viaPadding

        via2.translationY = via2TranslationYInterpolator.value(height)
        via2Icon.translationY = via2.translationY - viaPadding

        via3.translationY = via3TranslationYInterpolator.value(height)
        via3Icon.translationY = via3.translationY - viaPadding

        // The destination icon moves with the destination field.
        binding.iconDestinationContainer.translationY = destination.translationY
        switchButton.alpha = switchButtonAlphaInterpolator.value(height)
        // The switch button scales with its alpha, so it shrinks while it fades.
        switchButton.scaleX = switchButton.alpha
        switchButton.scaleY = switchButton.alpha

        val targetVisibility: Int
        // The switch button is shown only while direction change is enabled and this view's own
        // alpha is not 0.
        if (alpha == 0F || !directionChangeEnabled) {
            targetVisibility = GONE
        } else {
            targetVisibility = VISIBLE
        }
        switchButton.visibility = targetVisibility

        viaToggleButton.alpha = switchButtonAlphaInterpolator.value(height)
        viaToggleButton.scaleX = viaToggleButton.alpha
        viaToggleButton.scaleY = viaToggleButton.alpha
        if (alpha == 0F) {
            viaToggleButton.visibility = GONE
        } else {
            val viasCount = numberOfVias
            // The via toggle button appears only when showViaButton is set and vias are off, the
            // same rule updateViaVisibility uses.
            if (showViaButton && viasCount == NONE) {
                viaToggleButton.visibility = VISIBLE
            } else {
                viaToggleButton.visibility = GONE
            }
        }

        var scale = via1IconScaleInterpolator.value(height)
        via1Icon.scaleX = scale
        via1Icon.scaleY = scale

        scale = via2IconScaleInterpolator.value(height)
        via2Icon.scaleX = scale
        via2Icon.scaleY = scale

        scale = via3IconScaleInterpolator.value(height)
        via3Icon.scaleX = scale
        via3Icon.scaleY = scale

        // The pearl cord's bottom margin mirrors the destination's upward shift. For example, a
        // translationY of -150 gives a margin of 150 px.
        val pearlCordLayoutParams: MarginLayoutParams =
            pearlCord.layoutParams as MarginLayoutParams

        pearlCordLayoutParams.setMargins(
            pearlCordLayoutParams.leftMargin,
            pearlCordLayoutParams.topMargin,
            pearlCordLayoutParams.rightMargin,
            -destination.translationY.toInt(),
        )
        pearlCord.requestLayout()
    }

    /**
     * Posted so that focus and selection are applied after pending layout work. Departure selects
     * its whole text; every other slot puts the cursor at the end.
     */
    fun requestFocus(slot: InputSlot) {
        post {
            getInputLayout(slot)
                .editText
                .apply {
                    requestFocus()
                    if (slot == InputSlot.DEPARTURE) {
                        selectAll()
                    } else {
                        setSelection(text.length)
                    }
                }
        }
    }

    /**
     * Maps a slot to its field. While animating, departure and destination return each other's
     * field. With via1 and via3 filled, VIA1 and VIA3 swap; otherwise, with via1 and via2 filled,
     * VIA1 and VIA2 swap. When not animating, every slot maps to its own field.
     */
    fun getInputLayout(slot: InputSlot): DepDestInputLayout {
        val deletedFirstInput = animating
                && !binding.via1Input.isTextEmpty && !binding.via3Input.isTextEmpty
        val deletedSecondInput = animating && !deletedFirstInput
                && !binding.via1Input.isTextEmpty && !binding.via2Input.isTextEmpty
        return when (slot) {
            InputSlot.DEPARTURE ->
                if (animating) {
                    binding.destinationInput as DepDestInputLayout
                } else {
                    binding.departureInput as DepDestInputLayout
                }

            InputSlot.DESTINATION ->
                if (animating) {
                    binding.departureInput as DepDestInputLayout
                } else {
                    binding.destinationInput as DepDestInputLayout
                }

            InputSlot.VIA1 ->
                if (deletedFirstInput) {
                    binding.via3Input
                } else if (deletedSecondInput) {
                    binding.via2Input
                } else {
                    binding.via1Input
                }

            InputSlot.VIA2 ->
                if (deletedSecondInput) {
                    binding.via1Input
                } else {
                    binding.via2Input
                }

            InputSlot.VIA3 ->
                if (deletedFirstInput) {
                    binding.via1Input
                } else {
                    binding.via3Input
                }
        }
    }

    /**
     * Compares by identity with the five fields. Any other view is logged and gives null, which
     * the callers treat as no slot.
     */
    fun getSlotOf(input: DepDestInputLayout): InputSlot? {
        if (input === binding.departureInput) {
            return InputSlot.DEPARTURE
        }
        if (input === binding.destinationInput) {
            return InputSlot.DESTINATION
        }
        if (input === binding.via1Input) {
            return InputSlot.VIA1
        }
        if (input === binding.via2Input) {
            return InputSlot.VIA2
        }
        if (input === binding.via3Input) {
            return InputSlot.VIA3
        }
        Logger2
            .error("This function should only be called with one of this view's input fields")
        return null
    }

    val hasFocusedInput: Boolean
        get() {
            if (inputLayouts.isEmpty()) return false
            return inputLayouts.any { it.editText.hasFocus() }
        }

    /**
     * Recomputes the maximum height and every interpolator from the measured sizes and the current
     * via count. It assigns depDestMaxHeight, so the max-height listener fires on each call. Each
     * interpolator gets two output values and two heights, and updateForHeight reads it with
     * value(height).
     */
    fun updateInterpolators() {
        val numberOfVias = numberOfVias
        val viaRowHeight = viaRowHeight

        // For example, with rows of 100, a separator of 2 and one via row: no options gives 100 *
        // 3 - 2 = 298, and options with summaryHeight 60 give 60 + 300 = 360.
        depDestMaxHeight =
            if (showOptions) {
                summaryHeight + viaRowHeight * (numberOfVias + 2)
            } else {
                viaRowHeight * (numberOfVias + 2) - separatorHeight
            }

        // Options values -summaryHeight to 0 over the last summaryHeight of the range. With a
        // maximum of 360 and a summary of 60, that band runs from height 300 to 360.
        optionsTranslationYInterpolator = RangeInterpolator(
            -summaryHeight.toFloat(),
            0F,
            depDestMaxHeight - summaryHeight,
            depDestMaxHeight,
        )
        // Via rows have fixed bands. Via1's value goes from -viaRowHeight to 0, via2's from -2
        // rows and via3's from -3 rows, each between two rows and its own row count plus one, less
        // the separator.
        via1TranslationYInterpolator = RangeInterpolator(
            -viaRowHeight.toFloat(),
            0F,
            viaRowHeight * 2 - separatorHeight,
            viaRowHeight * 3 - separatorHeight,
        )
        via2TranslationYInterpolator = RangeInterpolator(
            -(viaRowHeight * 2).toFloat(),
            0F,
            viaRowHeight * 2 - separatorHeight,
            viaRowHeight * 4 - separatorHeight,
        )

        via3TranslationYInterpolator = RangeInterpolator(
            -(viaRowHeight * 3).toFloat(),
            0F,
            viaRowHeight * 2 - separatorHeight,
            viaRowHeight * 5 - separatorHeight,
        )

        val visibleVias = numberOfVias + 2
        // Uses the rows currently shown. With a minimum of 80, rows of 100, a separator of 2 and
        // three rows, the values run from -220 to 0 and the heights from 78 to 298.
        destinationTranslationYInterpolator = RangeInterpolator(
            (depDestMinHeight - visibleVias * viaRowHeight).toFloat(),
            0F,
            depDestMinHeight - separatorHeight,
            viaRowHeight * visibleVias - separatorHeight,
        )

        // Summary alpha goes from 1 to 0, and switch alpha below from 0 to 1, over the same
        // heights, from the minimum to two rows less the separator.
        summaryAlphaInterpolator = RangeInterpolator(
            1F,
            0F,
            depDestMinHeight,
            viaRowHeight * 2 - separatorHeight,
        )

        switchButtonAlphaInterpolator = RangeInterpolator(
            0F,
            1F,
            depDestMinHeight,
            viaRowHeight * 2 - separatorHeight,
        )

        departureAlphaInterpolator = RangeInterpolator(
            0F,
            1F,
            depDestMinHeight,
            viaRowHeight * 2,
        )

        // Each via icon scales from 0 to 1 across its own row band: via1 between 2 and 3 rows,
        // via2 between 3 and 4, and via3 between 4 and 5.
        via1IconScaleInterpolator = RangeInterpolator(
            0F,
            1F,
            viaRowHeight * 2,
            viaRowHeight * 3,
        )

        via2IconScaleInterpolator = RangeInterpolator(
            0F,
            1F,
            viaRowHeight * 3,
            viaRowHeight * 4,
        )

        via3IconScaleInterpolator = RangeInterpolator(
            0F,
            1F,
            viaRowHeight * 4,
            viaRowHeight * 5,
        )
    }

    /** The location-status setter under the name ConnectionOverviewFragment calls. */
    fun setLocationState(status: LocationStatus, slot: InputSlot, withAnimation: Boolean) =
        setDepartureOrDestinationType(status, slot, withAnimation)

    /**
     * Sets the icon and the stored status of departure or destination; via slots return at once.
     * The field is chosen through getInputLayout, so the animating mapping applies to it.
     */
    fun setDepartureOrDestinationType(
        status: LocationStatus,
        slot: InputSlot,
        withAnimation: Boolean,
    ) {
        if (slot.isVia) return
        if (slot === InputSlot.DEPARTURE) {
            departureState = status
        } else {
            destinationState = status
        }
        val isDeparture = slot === InputSlot.DEPARTURE
        val container = if (isDeparture) binding.iconDepartureContainer else binding.iconDestinationContainer
        val iconImage = if (isDeparture) binding.iconDepartureImage else binding.iconDestinationImage
        val loadingView = if (isDeparture) binding.iconDepartureLoading else binding.iconDestinationLoading
        val input = getInputLayout(slot)
        val duration = 100L
        val deferredTransition = Fade().apply { setDuration(duration) }

        // Starting the delayed transition before the changes lets the 100 ms Fade animate the icon
        // and progress swap.
        TransitionManager.beginDelayedTransition(container, deferredTransition)
        // LOADING shows the progress bar instead of the image. Any other status shows its icon and
        // hides the progress on the next frame.
        iconImage.visibility = if (status != LocationStatus.LOADING) VISIBLE else GONE
        if (status == LocationStatus.LOADING) {
            loadingView.visibility = VISIBLE
        } else {
            iconImage.setImageResource(status.iconId)
            loadingView.post { hideProgress(loadingView) }
        }

        // Only with withAnimation and a named status is the name written into the field. The name
        // is also recorded as settled, so the debounced watcher does not report it as typed text.
        if (withAnimation && status.displayNameResourceId != -1) {
            ignoreTextChange = false
            val locationName = resources.getString(status.displayNameResourceId)
            input.editText.setText(locationName)
            settledTexts[slot] = locationName
        }
    }

    /**
     * Animates linearly from the current layout height and does nothing when the heights are
     * equal. Each frame goes through setHeight, so values outside the range are clamped.
     */
    fun animateHeightTo(newHeight: Int, duration: Long) {
        val oldHeight = layoutParams.height
        if (newHeight == oldHeight) return
        heightAnimator.removeAllUpdateListeners()
        // The previous animator loses its update listeners first, so only the new one moves the
        // height.
        heightAnimator = ValueAnimator.ofInt(oldHeight, newHeight)
        var lastHeight = oldHeight
        heightAnimator.addUpdateListener { animation: ValueAnimator ->
            val height = animation.animatedValue as Int
            setHeight(height)
            // Reports the change since the previous frame, not the absolute height.
            onHeightChangedListener?.onEvent(height - lastHeight)
            lastHeight = height
        }
        heightAnimator.interpolator = LinearInterpolator()
        heightAnimator.duration = duration
        heightAnimator.start()
    }

    /**
     * Writes a chosen place into a slot and records it as settled. A null entry clears the field
     * and resets the status to DEFAULT. With adjustInputs false the field keeps the cursor at the
     * end and loses focus. With adjustInputs true, departure hands focus to destination and
     * destination to departure, while a via slot keeps focus where it is.
     */
    fun setPlace(entry: DepDestEntry?, slot: InputSlot, adjustInputs: Boolean) {
        ignoreTextChange = true
        val input = getInputLayout(slot)
        val editText = input.editText
        // A null entry gives an empty label and, below, the DEFAULT status.
        val label = entry?.label ?: ""
        editText.setText(label)
        ignoreTextChange = false
        settledTexts[slot] = label
        if (!adjustInputs) {
            editText.setSelection(label.length)
        }
        setDepartureOrDestinationType(entry?.destination ?: LocationStatus.DEFAULT, slot, false)

        if (!adjustInputs) {
            editText.clearFocus()
            return
        }
        val nextSlot = when (slot) {
            InputSlot.DEPARTURE -> InputSlot.DESTINATION
            InputSlot.DESTINATION -> InputSlot.DEPARTURE
            else -> return
        }
        requestFocus(nextSlot)
    }

    /**
     * Shows a via row when the count reaches its position. For example, a count of 2 shows via1
     * and via2 and hides via3 together with its icon.
     */
    fun updateViaVisibility() {
        val viasCount = numberOfVias
        binding.viaToggleButton.visibility = if (showViaButton && viasCount == NONE) VISIBLE else GONE
        binding.via1Input.visibility = if (viasCount >= 1) VISIBLE else GONE
        binding.via1Icon.visibility = if (viasCount >= 1) VISIBLE else GONE
        binding.via2Input.visibility = if (viasCount >= 2) VISIBLE else GONE
        binding.via2Icon.visibility = if (viasCount >= 2) VISIBLE else GONE
        binding.via3Input.visibility = if (viasCount >= 3) VISIBLE else GONE
        binding.via3Icon.visibility = if (viasCount >= 3) VISIBLE else GONE
    }

    fun setLoading(isLoading: Boolean) {
        binding.loadingIndicator.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * Animates to the nearer end of the range over 100 ms, and a tie goes to the maximum. For
     * example, with a minimum of 80, a maximum of 298 and a current height of 189, both distances
     * are 109, so the view expands.
     */
    fun snapToNearestHeight() {
        // check which layout height is closer to the current height and animate to that
        if (abs(layoutParams.height - depDestMinHeight)
            < abs(layoutParams.height - depDestMaxHeight)
        ) {
            animateHeightTo(depDestMinHeight, 100)
        } else {
            animateHeightTo(depDestMaxHeight, 100)
        }
    }

    /**
     * Exchanges the texts and statuses of two slots. Both texts and statuses are read before
     * anything is written, so the second write is not affected by the first. Via slots carry
     * DEFAULT, which setDepartureOrDestinationType ignores anyway.
     */
    fun swapInputs(slot1: InputSlot, slot2: InputSlot) {
        val name1 = getInputLayout(slot1).editText.text.toString()
        val name2 = getInputLayout(slot2).editText.text.toString()
        val status1 = when (slot1) {
            InputSlot.DEPARTURE -> departureState
            InputSlot.DESTINATION -> destinationState
            else -> LocationStatus.DEFAULT
        }
        val status2 = when (slot2) {
            InputSlot.DEPARTURE -> departureState
            InputSlot.DESTINATION -> destinationState
            else -> LocationStatus.DEFAULT
        }

        // The settled texts travel with the names, so a typed name stays pending after the swap.
        val settled1 = settledTexts.remove(slot1)
        val settled2 = settledTexts.remove(slot2)
        settled2?.let { settledTexts[slot1] = it }
        settled1?.let { settledTexts[slot2] = it }

        // update slot1 with name2
        ignoreTextChange = true
        var editText = getInputLayout(slot1).editText
        editText.setText(name2)
        ignoreTextChange = false
        editText.setSelection(name2.length)
        setDepartureOrDestinationType(status2, slot1, false)
        editText.clearFocus()

        // update slot2 with name1
        ignoreTextChange = true
        editText = getInputLayout(slot2).editText
        editText.setText(name1)
        ignoreTextChange = false
        editText.setSelection(name1.length)
        setDepartureOrDestinationType(status1, slot2, false)
        editText.clearFocus()
    }

    /**
     * Runs after the children restore their texts, so the restored texts can be marked as settled
     * and are not reported or counted as pending.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchRestoreInstanceState(container)
        restoringState = false
        // Restored texts count as settled.
        inputLayouts.forEach { input -> getSlotOf(input)?.let { settledTexts[it] = input.editText.text.toString() } }
    }

    /**
     * True while a field holds typed text that no chosen place or location status has set yet.
     */
    fun hasPendingInput(): Boolean = inputLayouts.any { input ->
        val slot = getSlotOf(input)
        val text = input.editText.text.toString()
        // Blank text is never pending. A slot with no settled entry treats any non-blank text as
        // pending.
        slot != null && text.isNotBlank() && text != settledTexts[slot]
    }

    /**
     * Fills the date, time and mode label of the options row. The time container's content
     * description reads the departure or arrival label, a colon, then the full localized date and
     * time.
     */
    fun bindSearchTime(searchTimeParameter: SearchTimeParameter) {
        val searchTime = searchTimeParameter.searchDateTime
        val timetableType = searchTimeParameter.timetableType

        val timePattern = DatePattern.PATTERN_DAY_MONTH_AS_WORD_YEAR_TIME
        val dateTime = DateTimeUtils.formatDateTimeLocalized(searchTime, timePattern, context)
        val labelResId = if (timetableType == SearchTimeMode.DEPART_AT) StringResourceIds3.label_departure else StringResourceIds3.label_arrival
        binding.options.timeContainer.contentDescription = "${context.getString(labelResId)}: $dateTime"
        binding.options.dateText.text = DateTimeUtils.formatDateTimeLocalized(
            searchTime,
            DatePattern.PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER, context,
        )
        binding.options.timeText.text = DateTimeUtils.formatDateTime(searchTime, DatePattern.PATTERN_HOUR_MINUTE)
        setTimetableType(timetableType)
    }

    /**
     * Sets the end padding of every field. While any field has focus, all of them get 0.
     * Otherwise, when the switch or via button is visible, the fields beside the buttons get the
     * wider dimension and the rest get 8 dp.
     */
    fun updateEditTextPadding() {
        val hasFocus = hasFocusedInput
        inputLayouts.forEach { editText ->
            if (hasFocus) {
                editText.editText.setPadding(
                    editText.editText.paddingLeft,
                    editText.editText.paddingTop,
                    0,
                    editText.editText.paddingBottom,
                )
                return@forEach
            }
            val slot = getSlotOf(editText)
            val paddingEnd = if (binding.switchButton.visibility == VISIBLE || binding.viaToggleButton.visibility == VISIBLE) {
                // && binds tighter than ||, so destination gets the wider padding only when vias
                // are off, while departure and via1 always get it.
                if (slot == InputSlot.DEPARTURE || slot == InputSlot.VIA1 || slot == InputSlot.DESTINATION && !viasEnabled) {
                    resources.getDimensionPixelSize(DimenResources2.dep_dest_edit_text_padding_end)
                } else {
                    resources.getDimensionPixelSize(DimenResources2.dp8)
                }
            } else {
                resources.getDimensionPixelSize(DimenResources2.dp8)
            }
            editText.editText.setPadding(
                editText.editText.paddingLeft,
                editText.editText.paddingTop,
                paddingEnd,
                editText.editText.paddingBottom,
            )
        }
    }

    /**
     * Builds the summary line and its spoken form from the field texts. For example, departure A,
     * via1 C and destination B give "A → C → B", or with retour "A ⇆ C ⇆ B". The spoken form reads
     * the from label, A, the to label, B, then the via label and C.
     */
    fun updateAccessibilityTitle() {
        val text = StringBuilder()
        val cdText = StringBuilder()

        val separator = if (retour) " ⇆ " else " → "
        var inputName = getInputLayout(InputSlot.DEPARTURE).editText.text.toString()

        text.append(inputName)
        text.append(separator)

        cdText.append(
            resources.getString(StringResourceIds3.accessibility_label_verbindungfrom),
        )
        cdText.append(" ")
        cdText.append(inputName)
        cdText.append(" ")

        inputName = getInputLayout(InputSlot.DESTINATION).editText.text.toString()

        cdText.append(
            resources.getString(StringResourceIds3.accessibility_label_verbindungto),
        )
        cdText.append(" $inputName")

        // Vias are added only while they are consecutive: via2 is read only if via1 has text, and
        // via3 only if via2 has text.
        if (viasEnabled) {
            var viaText = getInputLayout(InputSlot.VIA1).editText.text.toString()

            if (viaText.isNotEmpty()) {
                text.append(viaText)
                text.append(separator)

                cdText.append(" ")
                cdText.append(
                    resources.getString(
                        StringResourceIds3.label_via,
                    ),
                )
                cdText.append(" ")
                cdText.append(viaText)

                viaText = getInputLayout(InputSlot.VIA2).editText.text.toString()
                if (viaText.isNotEmpty()) {
                    text.append(viaText)
                    text.append(separator)

                    cdText.append(", ")
                    cdText.append(viaText)

                    viaText = getInputLayout(InputSlot.VIA3).editText.text.toString()
                    if (viaText.isNotEmpty()) {
                        text.append(viaText)
                        text.append(separator)

                        cdText.append(", ")
                        cdText.append(viaText)
                    }
                }
            }
        }
        // The destination is appended last, after any vias.
        text.append(inputName)

        // update view
        binding.summaryTitle.text = text.toString()
        binding.summaryTitle.contentDescription = cdText.toString()
    }

    override fun setSearchTime(searchTimeParameter: SearchTimeParameter) {
        bindSearchTime(searchTimeParameter)
    }

    /**
     * The block below runs only on the first measure, because updateInterpolators assigns
     * depDestMaxHeight inside it. The listeners are therefore attached exactly once. The view is
     * then always measured at exactly currentHeight, whatever height the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (depDestMaxHeight == Int.MIN_VALUE) {
            val departure = binding.departureInput
            val via1 = binding.via1Input
            val via2 = binding.via2Input
            val via3 = binding.via3Input

            measureChild(departure, widthMeasureSpec, heightMeasureSpec)

            val optionsContainer = binding.options.container
            measureChild(optionsContainer, widthMeasureSpec, heightMeasureSpec)

            val summary = binding.summary
            measureChild(summary, widthMeasureSpec, heightMeasureSpec)

            // The sizes come from the children measured just above: the row height from departure,
            // the options height from its container, and the collapsed height from the summary.
            viaRowHeight = departure.measuredHeight
            summaryHeight = optionsContainer.measuredHeight
            depDestMinHeight = summary.measuredHeight

            // Tapping the summary snaps to the nearer end of the height range.
            summary.setOnClickListener { v: View? -> snapToNearestHeight() }

            updateInterpolators()
            if (!animating) {
                updateViaVisibility()
            }

            inputLayouts.forEach { input ->
                input.setEditTextOnFocusChangeListener(focusChangeListener)
            }

            // These growth watchers add a blank row once the last shown via gets text, based on
            // numberOfVias when the debounce ends: text in via1 with one row grows to two, and
            // text in via2 with two rows grows to three.
            via1.editText.addTextChangedListener(
                DebouncedTextWatcher {
                    if (numberOfVias == 1 && it.isNotEmpty()) {
                        animateViaCount(this, 2)
                    }
                },
            )
            via2.editText.addTextChangedListener(
                DebouncedTextWatcher {
                    if (numberOfVias == 2 && it.isNotEmpty()) {
                        animateViaCount(this, 3)
                    }
                },
            )
            // When via3 is emptied, the target depends on the other two fields: 3 when via1 and
            // via2 both have text, 2 when only via1 has text, and 1 otherwise.
            via3.editText.addTextChangedListener(
                DebouncedTextWatcher {
                    if (it.isEmpty()) {
                        if (!via1.isTextEmpty && !via2.isTextEmpty) {
                            animateViaCount(this, 3)
                        } else if (!via1.isTextEmpty) {
                            animateViaCount(this, 2)
                        } else {
                            animateViaCount(this, 1)
                        }
                    }
                },
            )
            // These shrink watchers drop trailing rows when fields empty. For example, three rows
            // with via2 or via3 empty go to two, two rows with via2 empty go to one, and one row
            // whose via1 becomes empty goes to 0.
            via1.editText.addTextChangedListener(
                DebouncedTextWatcher {
                    if (numberOfVias == 3) {
                        if (via2.isTextEmpty || via3.isTextEmpty) animateViaCount(this, 2)
                    } else if (numberOfVias == 2) {
                        if (via2.isTextEmpty) animateViaCount(this, 1)
                    } else if (numberOfVias == 1) {
                        if (it.isEmpty()) animateViaCount(this, 0)
                    }
                },
            )
            via2.editText.addTextChangedListener(
                DebouncedTextWatcher {
                    if (numberOfVias == 3) {
                        if (via3.isTextEmpty) animateViaCount(this, 2)
                    } else if (numberOfVias == 2) {
                        if (it.isEmpty()) animateViaCount(this, 1)
                    }
                },
            )

            via3.editText.addTextChangedListener(
                DebouncedTextWatcher {
                    if (numberOfVias == 3 && it.isEmpty()) animateViaCount(this, 2)
                },
            )

            // A fresh view opens at the maximum height. A height that was already set or restored
            // is kept as it is, without clamping.
            if (currentHeight == Int.MIN_VALUE) {
                // if the height has not been set for this instance yet, set it to the default height
                applyHeight(this, depDestMaxHeight)
            } else {
                // if restoring view or height was already set once, set the height to the current height
                val lp = layoutParams
                lp.height = currentHeight
                layoutParams = lp
                updateForHeight(currentHeight)
            }
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(currentHeight, View.MeasureSpec.EXACTLY))
    }

    /**
     * Restores the statuses, via settings and height that onSaveInstanceState stored. Any other
     * state type goes to the super class unchanged.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            restoringState = true
            super.onRestoreInstanceState(state.superState)
            departureState = state.departureState
            destinationState = state.destinationState
            // withAnimation true writes the status names back into the fields and marks them as
            // settled.
            setDepartureOrDestinationType(departureState, InputSlot.DEPARTURE, true)
            setDepartureOrDestinationType(destinationState, InputSlot.DESTINATION, true)
            showViaButton = state.showViaButton
            viasEnabled = state.viasEnabled
            // onMeasure applies the restored height if its first-measure block still has to run.
            currentHeight = state.height
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Returns the super state alone when saveState is off, and null when there is no super state.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        return when {
            !saveState -> superState
            superState != null -> SavedState(superState).apply {
                destinationState = LocationStatus.DEFAULT
                departureState = LocationStatus.DEFAULT
                height = -1
                departureState = this@DepDestView.departureState
                destinationState = this@DepDestView.destinationState
                showViaButton = this@DepDestView.showViaButton
                viasEnabled = this@DepDestView.viasEnabled
                height = currentHeight
            }

            else -> null
        }
    }

    /**
     * Parcel form of the view's own state. The field order in writeToParcel must match the order
     * the parcel constructor reads.
     */
    class SavedState : AbsSavedState {
        var departureState = LocationStatus.DEFAULT
        var destinationState = LocationStatus.DEFAULT
        var height = -1
        var showViaButton = false
        var viasEnabled = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * The super constructor reads the super state first. The fields then follow in the order
         * writeToParcel wrote them: two statuses, two flags stored as 0 or 1, then the height.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            departureState = source.readSerializable()!! as LocationStatus
            destinationState = source.readSerializable()!! as LocationStatus
            showViaButton = source.readInt() != 0
            viasEnabled = source.readInt() != 0
            height = source.readInt()
        }

        override fun writeToParcel(store: Parcel, flags: Int) {
            store.writeParcelable(this.superState, flags)
            store.writeSerializable(departureState)
            store.writeSerializable(destinationState)
            store.writeInt(if (showViaButton) 1 else 0)
            store.writeInt(if (viasEnabled) 1 else 0)
            store.writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = DepDestViewSavedStateCreator() as Parcelable.ClassLoaderCreator<SavedState>
        }
    }

    /**
     * Fills every slot from a connection, and a missing place clears its field. Each setPlace call
     * uses adjustInputs false, so no field keeps focus. The title is rebuilt once at the end.
     */
    fun setConnection(inputs: InputForConnection) {
        setPlace(inputs.departure?.toDepDestModel(), InputSlot.DEPARTURE, false)
        setPlace(inputs.via1?.toDepDestModel(), InputSlot.VIA1, false)
        setPlace(inputs.via2?.toDepDestModel(), InputSlot.VIA2, false)
        setPlace(inputs.via3?.toDepDestModel(), InputSlot.VIA3, false)
        setPlace(inputs.destination?.toDepDestModel(), InputSlot.DESTINATION, false)
        updateAccessibilityTitle()
    }
}
