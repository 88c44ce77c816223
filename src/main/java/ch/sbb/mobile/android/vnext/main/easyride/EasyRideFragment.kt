/*
 * Drives the EasyRide tab, and with less setup its MyRide form: it binds the layout's views by
 * hand, runs the OpenGL ride illustration, and ties view-model flows to the views through
 * collectors bound to the view's lifecycle. EasyRideViewModel supplies the check-in info and
 * state, errors, navigation and journey-end events, while TravelClassViewModel holds the chosen
 * class and whether that choice is one-time. Input from the slider, the class interceptors, the
 * buttons and the error dialogs either goes back to these view models or opens a dialog. Each
 * dialog answers under one of the companion's request keys, and onCreate binds every key to an
 * EasyRideResultListeners kind before any dialog can be shown. The permission and Bluetooth-enable
 * launchers are created as fields, and the Bluetooth state receiver is registered only between
 * onResume and onPause.
 */
package ch.sbb.mobile.android.vnext.main.easyride

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Matrix
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import com.cyletec.AlertStyle
import ch.sbb.mobile.android.vnext.featureeasyride.exceptions.EasyRideImmediateChargeFailedException
import com.cyletec.ErrorDialogFactory
import com.cyletec.ErrorDialogFragment
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout
import ch.sbb.mobile.android.vnext.common.views.TransparentExplanationView
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.myride.MyRideProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHeaderView
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView
import ch.sbb.mobile.android.vnext.main.MainActivity
import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.cyletec.Cache as AccountRepository
import androidx.activity.result.contract.ActivityResultContracts
import com.cyletec.AnimationLayer
import com.cyletec.AnimationSequence
import com.cyletec.AnimatorEndListener
import com.cyletec.AppDependencies
import com.cyletec.AppScope as ApplicationScope
import com.cyletec.BaseBindingFragment
import com.cyletec.SimpleDialogFragment as ChoiceDialog
import com.cyletec.DialogArgsFactory as ChoiceDialogs
import com.cyletec.ContactFormFragment as ContactFormDialog
import com.cyletec.DisplayUtils as Dimensions
import com.cyletec.ProblemAction as EasyRideErrorAction
import com.cyletec.PaymentPreferences as EasyRidePreferences
import com.cyletec.EasyRideResultListener as EasyRideResultListeners
import com.cyletec.EasyRideViewModel
import com.cyletec.JourneyEndFragment
import com.cyletec.FragmentEasyrideBinding
import com.cyletec.FragmentUtils as FragmentExtensions
import com.cyletec.FragmentResults
import com.cyletec.AnimationListener
import com.cyletec.AgbDialogFragment
import com.cyletec.Analytics
import com.cyletec.LifecycleCollector as LifecycleFlows
import com.cyletec.NavigationTab as MainTab
import com.cyletec.UserRepository as MyRidePaymentStore
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection
import com.cyletec.BluetoothPermissions as PermissionChecks
import com.cyletec.ProfileFragment
import com.cyletec.SliderListener
import com.cyletec.TabItemAccessibilityDelegate
import com.cyletec.TicketsAndTravelcardsFragment
import com.cyletec.TravelTokenTicketFragment
import com.cyletec.newTravelTokenFragment
import com.cyletec.Tracker as TrackingService
import com.cyletec.TravelClassViewModel
import com.cyletec.TravelerDatabase
import com.cyletec.TravelerSelectionFragment
import com.cyletec.travelerSelection
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import com.cyletec.loadTraveler
import com.cyletec.TravelTimeListener
import com.google.android.material.button.MaterialButton
import com.cyletec.NotificationChannelManager2
import com.cyletec.CheckInEvent
import com.cyletec.ReadyState
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import androidx.viewbinding.ViewBindings
class EasyRideFragment : BaseBindingFragment<FragmentEasyrideBinding>(R.layout.fragment_easyride),
    TravelTimeListener {
    /**
     * Created on first access rather than at construction, because requireContext throws until the
     * fragment is attached. The view model comes from the provider with the application context,
     * not with the fragment. Every later read goes through getEasyRideViewModel.
     */
    val easyRideViewModelLazy = lazy { EasyRideViewModel.provider.get(requireContext().applicationContext) }
    /**
     * Read only through getEasyRidePreferences. This fragment uses it for the onboarding flag, the
     * EasyRide payment method, the travel token, and the shared preferences that hold the
     * Bluetooth-skip flag.
     */
    val easyRidePreferencesLazy = lazy { EasyRidePreferences.getInstance(requireContext()) }
    /** The MyRide store (its plain preferences hold the MyRide payment method). */
    val myRidePaymentStoreLazy = lazy { MyRidePaymentStore.getInstance(requireContext()) }
    /**
     * Read through getAccountRepository. The login check decides the tracked screen name, the
     * onboarding panel and whether a traveller is loaded for the header. Its preferences give the
     * private credit card count shown on the payment stacks.
     */
    val accountRepositoryLazy = lazy { AccountRepository.getInstance(requireContext()) }
    /**
     * Only onResume reads it, to track the screen once per resume.
     */
    val trackingServiceLazy = lazy { TrackingService.getInstance(requireContext()) }
    /** The screen lock: the view model's status is loading while a check-in request runs. */
    val sharedStateLazy = lazy { getEasyRideViewModel().status }
    /**
     * Evaluated once and then cached, so a fragment keeps the mode it saw on first use. The cast
     * throws unless the fragment sits in MainActivity.
     */
    val myRideModeLazy = lazy { (requireActivity() as MainActivity).isMyRide() }
    // (The MyRide context, EasyRideFragmentFunctions kind 3, stands in no version; nothing tells what it is.)
    val placeholderPattern: Pattern = Pattern.compile("%1\$s", 1 shl 4)
    /**
     * Each permission launcher is built as a field, so it exists before onCreate runs. The lambda
     * given to each one hides the state machine's empty state, and the true and 8 are passed
     * through as they stand. Only onErrorAction launches these launchers, each with the permission
     * it was built for.
     */
    val locationPermissionLauncher = FragmentExtensions.registerPermissionRequest(
        this, "android.permission.ACCESS_FINE_LOCATION", true, { getEasyRideViewModel().getStateMachine().hideEmptyState() }, 8
    )
    val activityRecognitionPermissionLauncher = FragmentExtensions.registerPermissionRequest(
        this, "android.permission.ACTIVITY_RECOGNITION", true, { getEasyRideViewModel().getStateMachine().hideEmptyState() }, 8
    )
    val bluetoothScanPermissionLauncher = FragmentExtensions.registerPermissionRequest(
        this, "android.permission.BLUETOOTH_SCAN", true, { getEasyRideViewModel().getStateMachine().hideEmptyState() }, 8
    )
    val bluetoothConnectPermissionLauncher = FragmentExtensions.registerPermissionRequest(
        this, "android.permission.BLUETOOTH_CONNECT", true, { getEasyRideViewModel().getStateMachine().hideEmptyState() }, 8
    )
    val notificationPermissionLauncher = FragmentExtensions.registerPermissionRequest(
        this, "android.permission.POST_NOTIFICATIONS", true, { getEasyRideViewModel().getStateMachine().hideEmptyState() }, 8
    )
    /**
     * The result of the enable-Bluetooth request is ignored. A change of the adapter's state
     * reaches bluetoothStateReceiver instead, and that receiver re-evaluates the selection.
     */
    val bluetoothEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Registered in onResume and unregistered in onPause, so adapter changes are acted on only
     * while the fragment is resumed.
     */
    val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every adapter state change, whether turning on or off, resets the state machine's
            // selection. The state machine therefore re-evaluates after Bluetooth is toggled, from
            // the enable dialog or from anywhere else.
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                getEasyRideViewModel().getStateMachine().resetSelection()
            }
        }
    }

    /**
     * The travel-class view model keeps its one-time reset time in the EasyRide preferences and the
     * chosen class where the app keeps the travel class (Analytics).
     */
    val travelClassViewModelLazy = viewModels<TravelClassViewModel> {
        // viewModels scopes the instance to this fragment, so the factory runs once per owner and
        // the same TravelClassViewModel survives configuration changes. The requireContext inside
        // the initializer is reached only on first access, after attach.
        viewModelFactory {
            initializer {
                TravelClassViewModel(EasyRidePreferences.getInstance(requireContext()), Analytics.getInstance(requireContext()))
            }
        }
    }

    /**
     * Places the checked-in border drawable under the header at the illustration's scale. preScale
     * puts the scale before the translation, so the drawable is scaled first and then moved.
     * Example: a view 1000 px wide, a drawable 400 px wide and ratio 1.5 give a scaled width of
     * 600, so centerX is (1000 - 600) / 2 = 200, which centres it. centerY sits 16 dp times the
     * ratio above the header's bottom. The ImageView applies imageMatrix only with the MATRIX
     * scale type.
     */
    fun updateMatrix() {
        val view = binding!!.tabletAnimationBorder
        val matrix = Matrix()
        val ratio = binding!!.animatedIllu.ratio
        val width = binding!!.tabletAnimationBorder.width.toFloat()
        val centerX = (width - binding!!.tabletAnimationBorder.drawable.intrinsicWidth * ratio) / 2f
        val centerY = binding!!.easyRideHeader.bottom - resources.getDimension(R.dimen.dp16) * ratio
        matrix.setTranslate(centerX, centerY)
        matrix.preScale(ratio, ratio)
        view.imageMatrix = matrix
    }

    /**
     * Runs the action on the main stack first and then on the error stack, the two views that show
     * the payment method.
     */
    fun forEachStack(action: (SbbPaymentMethodsStackView) -> Unit) {
        for (view in listOf(binding!!.creditCardStack, binding!!.errorCreditCardStack)) {
            action(view)
        }
    }

    /**
     * Looks up each view of the layout by id, in a fixed order, inside the lookup block. id always
     * holds the id currently being looked up, so when any lookup returns null the block is left
     * and the exception after it names that id. A view of the wrong type makes its cast throw
     * ClassCastException instead. The barrier, headerBarrier, space and travelTimeLabel lookups
     * only check that those views exist; none of them is passed to the binding.
     */
    override fun createBinding(view: View): FragmentEasyrideBinding {
        var id = R.id.ad
        run lookup@{
            val ad = ViewBindings.findChildViewById(view, id) as SbbAdsView? ?: return@lookup
            id = R.id.animatedIllu
            val animatedIllu = ViewBindings.findChildViewById(view, id) as AnimatedIlluView? ?: return@lookup
            id = R.id.barrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@lookup
            id = R.id.bottomContainer
            val bottomContainer = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@lookup
            id = R.id.changeDepartureButton
            val changeDepartureButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.checkedInInformation
            val checkedInInformation = ViewBindings.findChildViewById(view, id) as Group? ?: return@lookup
            id = R.id.classText
            val classText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            // The content layout is looked up under the platform's android.R.id.content id among
            // this view's children. id is set first, so a miss reports that name.
            id = android.R.id.content
            val content = ViewBindings.findChildViewById(view, android.R.id.content) as IllusConstraintLayout?
                ?: return@lookup
            id = R.id.creditCardStack
            val creditCardStack = ViewBindings.findChildViewById(view, id) as SbbPaymentMethodsStackView?
                ?: return@lookup
            id = R.id.easyRideHeader
            val easyRideHeader = ViewBindings.findChildViewById(view, id) as EasyRideHeaderView? ?: return@lookup
            id = R.id.easyRideState
            val easyRideState = ViewBindings.findChildViewById(view, id) as RoundTextView? ?: return@lookup
            id = R.id.easyRideTriggerAnimation
            val easyRideTriggerAnimation = ViewBindings.findChildViewById(view, id) as ImageButton? ?: return@lookup
            id = R.id.errorActionPrimary
            val errorActionPrimary = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.errorActionSecondary
            val errorActionSecondary = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.errorContainer
            val errorContainer = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@lookup
            id = R.id.errorCreditCardStack
            val errorCreditCardStack = ViewBindings.findChildViewById(view, id) as SbbPaymentMethodsStackView?
                ?: return@lookup
            id = R.id.errorHeaderBubble
            val errorHeaderBubble = ViewBindings.findChildViewById(view, id) as RoundImageView? ?: return@lookup
            id = R.id.errorMessage
            val errorMessage = ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.errorTitle
            val errorTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.firstClassClickInterceptor
            val firstClassClickInterceptor = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.fromLabel
            val fromLabel = ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.headerBarrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@lookup
            id = R.id.myRideHeader
            val myRideHeader = ViewBindings.findChildViewById(view, id) as MyRideProfileHeaderView?
                ?: return@lookup
            id = R.id.myRideTicketButton
            val myRideTicketButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.onboardingButton
            val onboardingButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.onboardingExplanation
            val onboardingExplanation = ViewBindings.findChildViewById(view, id) as TransparentExplanationView?
                ?: return@lookup
            id = R.id.onboardingWelcome
            val onboardingWelcome = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.onetimeBadge
            val onetimeBadge = ViewBindings.findChildViewById(view, id) as RoundFrameLayout? ?: return@lookup
            id = R.id.onetimeBadgeGuideline
            val onetimeBadgeGuideline = ViewBindings.findChildViewById(view, id) as Guideline? ?: return@lookup
            id = R.id.privacyPolicyButton
            val privacyPolicyButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.secondClassClickInterceptor
            val secondClassClickInterceptor = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.sliderBox
            val sliderBox = ViewBindings.findChildViewById(view, id) as EasyRideSliderBoxView? ?: return@lookup
            id = R.id.space
            ViewBindings.findChildViewById(view, id) as Space? ?: return@lookup
            id = R.id.successContainer
            val successContainer = ViewBindings.findChildViewById(view, id) as RoundConstraintLayout?
                ?: return@lookup
            id = R.id.tabletAnimationBorder
            val tabletAnimationBorder = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = R.id.termsButton
            val termsButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.termsCheckbox
            val termsCheckbox = ViewBindings.findChildViewById(view, id) as SbbCheckbox? ?: return@lookup
            id = R.id.termsSection
            val termsSection = ViewBindings.findChildViewById(view, id) as RoundLinearLayout? ?: return@lookup
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as SbbToolbar? ?: return@lookup
            id = R.id.toolbarExtension
            val toolbarExtension = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.travelClassClickInterceptors
            val travelClassClickInterceptors = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                ?: return@lookup
            id = R.id.travelClassTabLayout
            val travelClassTabLayout = ViewBindings.findChildViewById(view, id) as SegmentedTabLayout?
                ?: return@lookup
            id = R.id.travelTime
            val travelTime = ViewBindings.findChildViewById(view, id) as Chronometer? ?: return@lookup
            id = R.id.travelTimeLabel
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            // The arguments are positional and must follow the binding constructor's parameter
            // order. The root itself is cast to ConstraintLayout, and that cast throws for any
            // other root type.
            return FragmentEasyrideBinding(
                view as ConstraintLayout,
                ad,
                animatedIllu,
                bottomContainer,
                changeDepartureButton,
                checkedInInformation,
                classText,
                content,
                creditCardStack,
                easyRideHeader,
                easyRideState,
                easyRideTriggerAnimation,
                errorActionPrimary,
                errorActionSecondary,
                errorContainer,
                errorCreditCardStack,
                errorHeaderBubble,
                errorMessage,
                errorTitle,
                firstClassClickInterceptor,
                fromLabel,
                myRideHeader,
                myRideTicketButton,
                onboardingButton,
                onboardingExplanation,
                onboardingWelcome,
                onetimeBadge,
                onetimeBadgeGuideline,
                privacyPolicyButton,
                secondClassClickInterceptor,
                sliderBox,
                successContainer,
                tabletAnimationBorder,
                termsButton,
                termsCheckbox,
                termsSection,
                toolbar,
                toolbarExtension,
                travelClassClickInterceptors,
                travelClassTabLayout,
                travelTime,
            )
        }
        // Reached only when a lookup above returned null. getResourceName gives
        // package:type/entry, so for a missing errorTitle the message ends with id/errorTitle
        // after the package name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Called on each travel-time report. The ad is asked to show once the ride has run for at
     * least 10 seconds and is not paused. For example, 9 s running does nothing and 12 s paused
     * does nothing, but 10 s running calls showAd, and so does every later running report.
     */
    override fun onTravelTimeChanged(travelTime: Duration, isPaused: Boolean) {
        if (travelTime >= 10.toDuration(DurationUnit.SECONDS) && !isPaused) {
            binding!!.ad.showAd()
        }
    }

    /**
     * Showing is guarded by animating, so repeated calls while visible do not restart the intro
     * or fade. Hiding always cancels both animators, stops rendering and hides the view, whether
     * or not it was animating.
     */
    fun setAnimationVisible(visible: Boolean) {
        val views = binding!!
        val animatedIllu = views.animatedIllu
        val introAnimator = animatedIllu.cycleAnimator
        val fadeInAnimator = animatedIllu.fadeAnimator
        val content = views.content
        if (visible) {
            // With acceleration, which the slider sets on check-in, the still illustration stays
            // until the fade-in ends. Without acceleration it is hidden at once.
            content.illuHidden = !animatedIllu.withAcceleration
            // Once shown, the running illustration replaces the still one.
            val onShown = { content.illuHidden = true }
            // The start sequence runs only when the view is not already animating. animating is
            // set first, so a second call cannot enter the sequence again.
            if (!animatedIllu.animating) {
                animatedIllu.animating = true
                // Both animators are cancelled before restarting, so a leftover run from an
                // earlier show does not overlap the new one.
                introAnimator.cancel()
                fadeInAnimator.cancel()
                // A fade starts from fully transparent. Without a fade, the view starts fully
                // shown.
                animatedIllu.fadeProgress = if (animatedIllu.fadeIn) 0.0f else 1.0f
                // Continuous rendering while shown makes the GL view draw every frame. Hiding sets
                // it back to drawing only on request.
                animatedIllu.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
                animatedIllu.visibility = View.VISIBLE
                if (animatedIllu.fadeIn) {
                    introAnimator.start()
                    // Listeners are cleared before the end listener is added, so repeated shows do
                    // not stack several onShown calls on one fade.
                    fadeInAnimator.removeAllListeners()
                    fadeInAnimator.addListener(AnimatorEndListener(onShown, 0))
                    fadeInAnimator.start()
                } else {
                    // Without a fade the view is made fully opaque and onShown runs at once, so
                    // the still illustration is hidden within the same call.
                    animatedIllu.alpha = 1.0f
                    onShown.invoke()
                }
                // Requests a frame once visibility, fade progress and render mode are all set.
                animatedIllu.requestRender()
            }
            val isCompact = resources.getBoolean(R.bool.is_compact)
            // The border around the illustration exists only in the non-compact layout, where
            // onViewCreated gave it its drawable and matrix. In compact layouts it stays gone.
            binding!!.tabletAnimationBorder.visibility = if (!isCompact) View.VISIBLE else View.GONE
            // Returns so that the hide path below never runs after a show.
            return
        }
        // Hiding shows the still illustration again and stops the GL view. animating is cleared so
        // that the next show runs the full start sequence.
        content.illuHidden = false
        animatedIllu.animating = false
        introAnimator.cancel()
        fadeInAnimator.cancel()
        animatedIllu.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        animatedIllu.visibility = View.GONE
        binding!!.tabletAnimationBorder.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each request key is bound to one EasyRideResultListeners kind: 0 onboarding, 1
        // travellers, 2 class switch, 3 payment method, 4 payment method with immediate charge, 5
        // payment method with check-in, 6 check-in failed because of the payment method, 7
        // departure change, 8 error, 9 first-use hint. These are registered here, before
        // onViewCreated can show any dialog, so every dialog's answer finds its listener.
        FragmentResults.setResultListener(this, REQUEST_KEY_ONBOARDING, EasyRideResultListeners(this, 0))
        FragmentResults.setResultListener(this, REQUEST_KEY_CLASS_SWITCH, EasyRideResultListeners(this, 2))
        FragmentResults.setResultListener(this, REQUEST_KEY_SELECT_PAYMENT_METHOD, EasyRideResultListeners(this, 3))
        FragmentResults.setResultListener(
            this,
            REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE,
            EasyRideResultListeners(this, 4)
        )
        FragmentResults.setResultListener(
            this,
            REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_CHECKIN,
            EasyRideResultListeners(this, 5)
        )
        FragmentResults.setResultListener(
            this,
            REQUEST_KEY_CHECKIN_FAILED_BECAUSE_OF_PAYMENT_METHOD,
            EasyRideResultListeners(this, 6)
        )
        FragmentResults.setResultListener(this, REQUEST_KEY_CHANGE_DEPARTURE, EasyRideResultListeners(this, 7))
        FragmentResults.setResultListener(this, REQUEST_KEY_ERROR, EasyRideResultListeners(this, 8))
        FragmentResults.setResultListener(this, REQUEST_KEY_HINT_FIRST_USE, EasyRideResultListeners(this, 9))
        // (A listener under AuthenticationDialog.REQUEST_KEY, result kind 10, stood here: no dialog of any version answers under that key.)
        FragmentResults.setResultListener(this, REQUEST_KEY_SELECT_TRAVELERS, EasyRideResultListeners(this, 1))
    }

    override fun onPause() {
        super.onPause()
        // The illustration is hidden on every pause, so the GL view stops rendering continuously
        // while the fragment is not resumed.
        setAnimationVisible(false)
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this relies on onResume running before each onPause.
        requireContext().unregisterReceiver(bluetoothStateReceiver)
    }

    override fun onResume() {
        super.onResume()
        val trackingService = trackingServiceLazy.value as TrackingService
        // The screen is tracked as the EasyRide screen only for a logged-in user who has completed
        // onboarding. Any other combination, for example logged in but not onboarded, is tracked
        // as the onboarding screen.
        val screen = if (getEasyRidePreferences().isOnboardingCompleted() && getAccountRepository().isLoggedIn()) {
            TrackingScreen("EasyRide", false)
        } else {
            TrackingScreen("EasyRide Onboarding", false)
        }
        trackingService.trackScreen(screen, null)
        // The travel class is refreshed before the expiry check below reads the class state.
        getTravelClassViewModel().refresh()
        val travelClassViewModel = getTravelClassViewModel()
        // Unless checked in, the EasyRide state is loaded again (another form of this task,
        // TravelerLoadCoroutine kind 4, loads its data source's initial state so).
        val easyRideViewModel = getEasyRideViewModel()
        // Launched in the travel-class view model's scope, so the job follows that view model's
        // lifetime rather than the fragment's view. checkInInfo is read when the coroutine runs,
        // and the refresh is skipped while a check-in exists.
        travelClassViewModel.viewModelScope.launch {
            if (easyRideViewModel.checkInInfo.value == null) {
                easyRideViewModel.refresh()
            }
        }

        val travelClassViewModel2 = getTravelClassViewModel()
        val preferences = travelClassViewModel2.preferences
        // The reset time is stored as ISO local date-time text, and null means no reset is
        // pending. A stored time before now counts as expired. A value in any other format makes
        // parse throw out of onResume.
        val resetAt = preferences.getSharedPreferences().getString("KEY_RESET_TEMPORARILY_AT", null)
        if (resetAt != null) {
            val parsedTime = LocalDateTime.parse(resetAt, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            if (parsedTime.isBefore(LocalDateTime.now())) {
                // A temporarily chosen travel class falls back to the other class once expired
                val state = travelClassViewModel2.mutableTravelClassState.value
                // Only a temporary choice flips. A lasting class is kept as it is, so a lasting
                // first class stays first.
                if (state.isTemporary) {
                    travelClassViewModel2.setTravelClass(state.travelClass.otherClass(), false)
                }
                // The stored time is cleared once it has expired, whether or not the class was
                // temporary, so each stored time is acted on at most once.
                preferences.setResetTemporarilyAt(null)
            }
        }

        val context = requireContext()
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered on every resume and unregistered on every pause, so registrations do not pile
        // up.
        context.registerReceiver(bluetoothStateReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title follows the mode cached in myRideModeLazy.
        val titleRes = if (isMyRide()) R.string.tab_bar_item_my_ride else R.string.tab_bar_item_easyride
        val toolbar = binding!!.toolbar
        val title = getString(titleRes)
        toolbar.title = title
        // These are dp values shared by several layers: layers 2 and 4 use hillsDistance, and
        // layers 7, 8 and 9 use forestDistance. dpToPx turns each one into pixels for the device.
        val hillsDistance = 300
        val forestDistance = 1100
        val context = requireContext()
        // In ConstraintSet, 3 and 4 are TOP and BOTTOM. Compact layouts drop the illustration's
        // aspect ratio and attach its top to the toolbar extension's bottom.
        if (resources.getBoolean(R.bool.is_compact)) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding!!.content)
            // Clearing dimensionRatio lets the constraints alone size the illustration.
            constraintSet.getConstraint(binding!!.animatedIllu.id).layout.dimensionRatio = null
            constraintSet.connect(binding!!.animatedIllu.id, 3, binding!!.toolbarExtension.id, 4)
            constraintSet.applyTo(binding!!.content)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding!!.content)
            // Larger layouts make the illustration square and attach its top to the header's
            // bottom, which is where updateMatrix measures from.
            constraintSet.getConstraint(binding!!.animatedIllu.id).layout.dimensionRatio = "1:1"
            constraintSet.connect(binding!!.animatedIllu.id, 3, binding!!.easyRideHeader.id, 4)
            constraintSet.applyTo(binding!!.content)

            // Every layout pass of the illustration recomputes the border matrix, because the
            // border's width and the header's bottom both feed into it.
            binding!!.animatedIllu.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateMatrix()
            }
            // The border matrix scales with the illustration's ratio, so a new ratio redraws it.
            binding!!.animatedIllu.listener = object : AnimationListener {
                override fun onRatioChanged(ratio: Float) = updateMatrix()

                override fun onAnimFrame() {}
            }
            // updateMatrix reads this drawable's intrinsic width, so the drawable must be set
            // before a layout pass calls it.
            binding!!.tabletAnimationBorder.setImageResource(R.drawable.illu_easy_ride_checked_in)
        }

        val animatedIllu = binding!!.animatedIllu
        // Layers of the ride illustration
        val layerBuilder = mutableListOf<AnimationLayer>()
        // Layers 0 to 2 are built in every mode. Each AnimationLayer takes its index, its
        // sequences, a dp value turned into pixels, and a last number passed as it stands.
        layerBuilder.addAll(
            listOf(
                AnimationLayer(
                    0,
                    listOf(
                        AnimationSequence(
                            listOf(R.drawable.anim_asset_himmel_links, R.drawable.anim_asset_himmel_rechts)
                        )
                    ),
                    Dimensions.dpToPx(70, context),
                    240
                ),
                AnimationLayer(
                    1,
                    listOf(
                        AnimationSequence(
                            listOf(R.drawable.anim_asset_berge_links, R.drawable.anim_asset_berge_rechts)
                        )
                    ),
                    Dimensions.dpToPx(120, context),
                    240
                ),
                AnimationLayer(
                    2,
                    listOf(
                        AnimationSequence(
                            listOf(
                                R.drawable.anim_asset_hills_back_start_links,
                                R.drawable.anim_asset_hills_back_start_rechts
                            )
                        ),
                        AnimationSequence(
                            listOf(R.drawable.anim_asset_hills_back_links, R.drawable.anim_asset_hills_back_rechts)
                        )
                    ),
                    Dimensions.dpToPx(hillsDistance, context),
                    208
                )
            )
        )
        // Layers 3 to 12 and all the view wiring below run only outside MyRide. Layers are added
        // in index order, so layerBuilder ends with indexes 0 to 12 in sequence.
        if (!isMyRide()) {
            layerBuilder.add(
                AnimationLayer(
                    3,
                    listOf(AnimationSequence(listOf(R.drawable.anim_asset_train_small), 10000)),
                    Dimensions.dpToPx(800, context),
                    184
                )
            )
            val layer4 = AnimationLayer(
                4,
                listOf(AnimationSequence(listOf(R.drawable.anim_asset_start_haus_2), 1200)),
                Dimensions.dpToPx(hillsDistance, context),
                232
            )
            val layer5 = AnimationLayer(
                5,
                listOf(AnimationSequence(listOf(R.drawable.anim_asset_start_hb))),
                Dimensions.dpToPx(400, context),
                224
            )
            val layer6 = AnimationLayer(
                6,
                listOf(AnimationSequence(listOf(R.drawable.anim_asset_start_haus_1), 750)),
                Dimensions.dpToPx(500, context),
                232
            )
            val layer7 = AnimationLayer(
                7,
                listOf(
                    AnimationSequence(
                        listOf(
                            R.drawable.anim_asset_tannen_gross_ansatz_links,
                            R.drawable.anim_asset_tannen_gross_ansatz_mitte,
                            R.drawable.anim_asset_tannen_gross_ansatz_rechts
                        ),
                        4000
                    )
                ),
                Dimensions.dpToPx(forestDistance, context),
                248
            )
            val layer8 = AnimationLayer(
                8,
                listOf(
                    AnimationSequence(
                        listOf(
                            R.drawable.anim_asset_hills_front_start_links,
                            R.drawable.anim_asset_hills_front_start_mitte,
                            R.drawable.anim_asset_hills_front_start_rechts
                        )
                    ),
                    AnimationSequence(
                        listOf(
                            R.drawable.anim_asset_hills_front_links,
                            R.drawable.anim_asset_hills_front_mitte,
                            R.drawable.anim_asset_hills_front_rechts
                        )
                    )
                ),
                Dimensions.dpToPx(forestDistance, context),
                208
            )
            val layer9 = AnimationLayer(
                9,
                listOf(
                    AnimationSequence(
                        listOf(
                            R.drawable.anim_asset_tannen_gross_ansatz_links,
                            R.drawable.anim_asset_tannen_gross_ansatz_mitte,
                            R.drawable.anim_asset_tannen_gross_ansatz_rechts
                        ),
                        7500
                    )
                ),
                Dimensions.dpToPx(forestDistance, context),
                248
            )
            val layer10 = AnimationLayer(
                10,
                listOf(
                    AnimationSequence(listOf(R.drawable.anim_asset_tannen_gross), 9000),
                    AnimationSequence(listOf(R.drawable.anim_asset_tannen_wald_2), 10000),
                    AnimationSequence(listOf(R.drawable.anim_asset_tree_1), 12000),
                    AnimationSequence(listOf(R.drawable.anim_asset_tree_2), 15000)
                ),
                Dimensions.dpToPx(2000, context),
                248
            )
            // The single sequence of layer 11 lists a front drawable, six wagon drawables and an
            // end drawable, in that order.
            val layer11 = AnimationLayer(
                11,
                listOf(
                    AnimationSequence(
                        listOf(
                            R.drawable.anim_asset_train_front,
                            R.drawable.anim_asset_train_wagon,
                            R.drawable.anim_asset_train_wagon,
                            R.drawable.anim_asset_train_wagon,
                            R.drawable.anim_asset_train_wagon,
                            R.drawable.anim_asset_train_wagon,
                            R.drawable.anim_asset_train_wagon,
                            R.drawable.anim_asset_train_end
                        ),
                        300000
                    )
                ),
                Dimensions.dpToPx(10000, context),
                184
            )
            // The window layer is the only one with a distance of 0, and it has a single
            // one-drawable sequence.
            val windowSequences = listOf(AnimationSequence(listOf(R.drawable.anim_asset_window)))
            val layer12 = AnimationLayer(12, windowSequences, 0.0f, 96)
            layerBuilder.addAll(listOf(layer4, layer5, layer6, layer7, layer8, layer9, layer10, layer11, layer12))
            val layers = layerBuilder.toList()
            val windowHoleMask = context.getDrawable(R.drawable.anim_asset_window)
            // (animatedIllu.layers = layers stood here: the view has no layer renderer in any version; sprites would need ItemState/TextureUsage implementations.)
            // The window drawable is the only one handed to the view: it is the illustration whose
            // size gives the view's cover ratio (the view's windowMask stands in no version).
            animatedIllu.illustration = windowHoleMask
            // Requests a frame so the view redraws with its new illustration.
            animatedIllu.requestRender()

            // In MyRide the title tells a current check-in (as another version's collector of the
            // check-in info does, EasyRideSuspendLambda kind 4: its collectors 4 and 5 read the
            // info that this tab's view model keeps in checkInInfo).
            LifecycleFlows.collect(viewLifecycleOwner, getEasyRideViewModel().checkInInfo, null) { info ->
                if (isMyRide()) {
                    val checkedInTitle = if (info != null) R.string.my_ride_status_checked_in else R.string.tab_bar_item_my_ride
                    binding!!.toolbar.title = getString(checkedInTitle)
                }
            }
            // The trigger button starts the illustration, or stops it while it runs.
            binding!!.easyRideTriggerAnimation.setOnClickListener {
                setAnimationVisible(!binding!!.animatedIllu.animating)
            }
            // (A collector of TravelClassViewModel.uiEvents, TravelClassEventCollector, stood here: neither stands in any version, nor what the events carry.)
            // collectLatest cancels the previous handler when a new check-in info arrives, while
            // the collector above sees every one.
            // The current check-in runs the travel time from its check-in time and names its
            // class; without one the time stops and the class text is empty (as another version's
            // collector of the check-in info does, EasyRideSuspendLambda kind 5).
            LifecycleFlows.collectLatest(viewLifecycleOwner, getEasyRideViewModel().checkInInfo, null) { info ->
                val views = binding!!
                val checkInTime = info?.checkInTime
                if (checkInTime != null) {
                    // The chronometer's base is moved back by the time since check-in: a check-in
                    // 90 s ago shows 01:30.
                    val elapsed = java.time.Duration.between(checkInTime, LocalDateTime.now())
                    views.travelTime.base = SystemClock.elapsedRealtime() - elapsed.toMillis()
                    views.travelTime.start()
                } else {
                    views.travelTime.stop()
                }
                val travelClass = info?.travelClass
                views.classText.text = if (travelClass == null) "" else getString(travelClass.stringRes)
            }
            // The ad may take the space of the illustration, which it covers while shown.
            binding!!.ad.availableSizeProvider = {
                android.util.Size(binding!!.animatedIllu.width, binding!!.animatedIllu.height)
            }
            val adVisibility = binding!!.ad.visibilityState
            val adsState = getEasyRideViewModel().checkInInfo
            // The ad visibility and the check-in are combined, so the collector runs when either
            // one changes: the ad keeps its space while hidden (INVISIBLE), and while checked in
            // the illustration hides behind a shown ad (as another version's collector of the
            // same pair does, EasyRideSuspendLambda kind 3).
            LifecycleFlows.collect(
                viewLifecycleOwner,
                combine(adVisibility, adsState) { visible, info -> (visible == true) to (info != null) },
                null
            ) { (adVisible, checkedIn) ->
                val views = binding!!
                views.ad.visibility = if (adVisible) View.VISIBLE else View.INVISIBLE
                if (checkedIn) {
                    // While not checked in, the still illustration is left as setAnimationVisible
                    // last set it.
                    views.content.illuHidden = adVisible
                }
            }
            val views = binding!!
            if (isMyRide()) {
                // (The MyRide header's collector, myRideInfo through FlowOperators 5 into HeaderStateCollectors 0, stood here: none stands in any version.)
            } else {
                // The header names who checks in with the passes the ride uses (or the warning
                // about cards EasyRide does not use) and counts the dogs and bikes along, which
                // its edit button changes (REQUEST_KEY_SELECT_TRAVELERS saves them).
                LifecycleFlows.collectLatest(viewLifecycleOwner, getEasyRideViewModel().dogsAndBikes, null) { dogsAndBikes ->
                    val header = views.easyRideHeader.binding
                    // A traveller is loaded only for a logged-in user. Any exception while loading
                    // becomes null, which empties the header title and hides the info line.
                    val traveler = if (getAccountRepository().isLoggedIn()) {
                        runCatching { TravelerDatabase(requireContext()).loadTraveler() }.getOrNull()
                    } else {
                        null
                    }
                    val summary = traveler?.let { getEasyRideViewModel().getTravelerSummary(it) }
                    header.title.text = summary?.name
                    // The warning takes precedence over the passes: with both set, only the
                    // warning shows, and with neither set the info view is gone.
                    val info = summary?.warning ?: summary?.passes
                    header.info.text = info
                    header.info.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
                    header.primaryCounter.count = dogsAndBikes.dogs
                    header.secondaryCounter.count = dogsAndBikes.bikes
                }
                // The edit button opens the traveller sheet over the logged-in traveller with the
                // dogs and bikes, which answers under REQUEST_KEY_SELECT_TRAVELERS.
                views.easyRideHeader.setOnEditClickListener {
                    // Launched in the view's lifecycle scope, so leaving the view cancels the load
                    // before the sheet can show. A failing load passes no travellers instead of
                    // aborting.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val database = TravelerDatabase.HOLDER.get(requireContext())
                        val traveler = runCatching { database.loadTraveler() }.getOrNull()
                        // Dogs and bikes are read from the view model at click time, so the sheet
                        // starts from the current counts.
                        val sheet = travelerSelection(
                            database, traveler?.let { TicketOfferTravelers(it) },
                            getDogsAndBikes().dogs, getDogsAndBikes().bikes, true, REQUEST_KEY_SELECT_TRAVELERS,
                        )
                        // The sheet is shown under the traveller-selection class name and answers
                        // under REQUEST_KEY_SELECT_TRAVELERS, which is result kind 1.
                        FragmentExtensions.showDialog(this@EasyRideFragment, sheet, TravelerSelectionFragment.CLASS_NAME)
                    }
                }
            }
            if (isMyRide()) {
                val myRideViews = binding!!
                val explanation = myRideViews.onboardingExplanation
                explanation.setTitle(getString(R.string.my_ride_easyride_unavailable_title))
                explanation.setSubtitle(getString(R.string.my_ride_easyride_unavailable_subtitle))
                myRideViews.onboardingButton.text = getString(R.string.my_ride_easyride_onboarding_start_button)
                // (forEachStack(EasyRideFragmentCallbacks kind 4) stood here: the stack action stands in no version; nothing tells what it set.)
            }
            // The interceptors are read out as a segmented tab layout of one row and two columns:
            // second class in column 0, first class in column 1.
            ViewCompat.setAccessibilityDelegate(binding!!.travelClassClickInterceptors, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = "SegmentedTabLayout"
                    info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                        1, 2, false, AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_SINGLE
                    ))
                }
            })
            // Positions 0 and 1 match the columns set on the container: second class in the first
            // column, first class in the second.
            ViewCompat.setAccessibilityDelegate(binding!!.secondClassClickInterceptor, TabItemAccessibilityDelegate(0))
            ViewCompat.setAccessibilityDelegate(binding!!.firstClassClickInterceptor, TabItemAccessibilityDelegate(1))
            // The travel-class state (its class and whether the choice is only for this ride)
            // selects the tab, places the one-time badge over it and tells the two interceptors
            // which one is selected, as another version's collector of this state does
            // (EasyRideSuspendLambda kind 0 over its tab layout, rounded frame and guideline).
            LifecycleFlows.collect(viewLifecycleOwner, getTravelClassViewModel().travelClassState, null) { state ->
                val views = binding!!
                val travelClass = state.travelClass
                val isTemporary = state.isTemporary
                // Tab 1 is first class; second class, any other class or none selects tab 0.
                val position = if (travelClass == TravelClass.FIRST) 1 else 0
                val tabs = views.travelClassTabLayout
                // The tab is selected only on a change, so an emission of the class that is
                // already selected does not reselect it.
                if (position != tabs.selectedTabPosition) {
                    tabs.selectTab(tabs.getTabAt(position), true)
                }
                // The badge shows only for a one-time class, over the tab of that class.
                views.onetimeBadge.visibility = if (isTemporary) View.VISIBLE else View.GONE
                // With two equal tabs, the centre of tab 1 lies at 75 % of the width and the
                // centre of tab 0 at 25 %, so the badge sits over the selected class's tab.
                views.onetimeBadgeGuideline.setGuidelinePercent(if (travelClass == TravelClass.FIRST) 0.75f else 0.25f)
                views.secondClassClickInterceptor.isSelected = travelClass == TravelClass.SECOND
                views.firstClassClickInterceptor.isSelected = travelClass == TravelClass.FIRST
                // Each interceptor announces its class; the one of the current class adds the
                // one-time badge text when the choice is temporary.
                val badge = " " + getString(R.string.easyride_travelclass_onetime_badge)
                // For example, second class chosen for this ride only gives the second-class text,
                // a space and the badge text. The first-class interceptor then keeps its plain
                // text.
                views.secondClassClickInterceptor.contentDescription = getString(R.string.accessibility_second_class) +
                    if (travelClass == TravelClass.SECOND && isTemporary) badge else ""
                views.firstClassClickInterceptor.contentDescription = getString(R.string.accessibility_first_class) +
                    if (travelClass == TravelClass.FIRST && isTemporary) badge else ""
            }
            // While a check-in request runs, the screen and the tab bar take no input.
            LifecycleFlows.collect(
                viewLifecycleOwner,
                sharedStateLazy.value.map { it.isLoading }.distinctUntilChanged(),
                null
            ) { locked ->
                binding!!.root.isEnabled = !locked
                // Disabling the root does not disable its children, so the slider is switched off
                // separately. The tab bar is locked through the activity, which must be
                // MainActivity for the cast to hold.
                binding!!.sliderBox.isEnabled = !locked
                (requireActivity() as MainActivity).setTabBarEnabled(!locked)
            }
            // Each error is shown in the error dialog (with a retry when it has one). A failed
            // immediate charge answers under the immediate-charge key (retry picks a payment
            // method and charges again); any other error under REQUEST_KEY_ERROR, whose retry
            // depends on the check-in state.
            LifecycleFlows.collect(viewLifecycleOwner, getEasyRideViewModel().errorEvents, null) { error ->
                val exception = UserFacingException.from(error as Throwable?)
                val requestKey = if (exception is EasyRideImmediateChargeFailedException) {
                    REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE
                } else {
                    REQUEST_KEY_ERROR
                }
                // The dialog is added under ErrorDialogFragment.TAG in both cases. Only the
                // request key differs, and it selects result kind 4 or 8.
                FragmentExtensions.showDialog(
                    this,
                    ErrorDialogFactory.newErrorDialog(requestCode = requestKey, error = exception.toUiError()),
                    ErrorDialogFragment.TAG
                )
            }
            // On every check-in state the trigger button and the state label stay hidden; while
            // not checked in, notification channels no longer in use are removed (as another
            // version's collector of the check-in state does, EasyRideSuspendLambda kind 2).
            LifecycleFlows.collect(viewLifecycleOwner, getEasyRideViewModel().checkInState, null) { _ ->
                binding!!.easyRideTriggerAnimation.visibility = View.GONE
                binding!!.easyRideState.visibility = View.GONE
                // The clean-up decision uses the current check-in info, not the emitted state.
                if (getEasyRideViewModel().checkInInfo.value == null) {
                    NotificationChannelManager2(requireContext()).cleanUpStaleChannels()
                }
            }
            // The onboarding panel gives way to the check-in controls once a logged-in user has
            // completed the onboarding (the pair onResume tracks as the EasyRide screen).
            LifecycleFlows.collect(viewLifecycleOwner, getEasyRideViewModel().status, null) { status ->
                val onboarded = status.isOnboardingCompleted && getAccountRepository().isLoggedIn()
                binding!!.onboardingWelcome.visibility = if (onboarded) View.GONE else View.VISIBLE
            }
            // The slider moved to the check-out side checks in with the chosen class and the dogs
            // and bikes (the illustration then runs with acceleration); moved back, it checks out
            // by hand.
            binding!!.sliderBox.setListener(object : SliderListener {
                override fun onCheckIn() {
                    // Acceleration is set before check-in, so the next show of the illustration
                    // keeps the still image until its fade ends.
                    binding!!.animatedIllu.withAcceleration = true
                    // The class is the travel-class view model's current value at the moment of
                    // the slide, and the dogs and bikes are the view model's current counts.
                    getEasyRideViewModel().startCheckIn(getTravelClassViewModel().travelClassState.value.travelClass, getDogsAndBikes())
                }

                override fun onCheckOut() {
                    getEasyRideViewModel().checkOut(false)
                }
            })
            // The view model's only navigation is the first-ride info before the first check-in
            // (tracked under the screen it names): starting the ride answers 1 under
            // REQUEST_KEY_HINT_FIRST_USE, which checks in.
            LifecycleFlows.collect(viewLifecycleOwner, getEasyRideViewModel().navigationEvents, null) { screen ->
                val firstRideInfo = UiError(
                    Text(R.string.easyride_first_checkin_alert_title, null),
                    Text(R.string.easyride_first_checkin_alert_message, null),
                    errorType = AlertStyle.HINT
                )
                // The dialog uses the hint style, and its positive button reads as starting the
                // ride. The emitted screen is cast to TrackingScreen and handed to the dialog for
                // tracking.
                FragmentExtensions.showDialog(
                    this,
                    ErrorDialogFactory.newErrorDialog(
                        requestCode = REQUEST_KEY_HINT_FIRST_USE,
                        error = firstRideInfo,
                        positive = R.string.easyride_first_checkin_alert_start_ride,
                        trackingScreen = screen as TrackingScreen?
                    ),
                    ErrorDialogFragment.TAG
                )
            }
            // An ended check-in's last journey opens the trip summary over the tab (as another version's
            // collector of the ended journey's tracker id did, EasyRideSuspendLambda kind 1).
            LifecycleFlows.collect(viewLifecycleOwner, getEasyRideViewModel().journeyEndEvents, null) { lastJourney ->
                val journeyEnd = JourneyEndFragment()
                // The emitted value must be a LastJourneyDto or the cast throws. The summary is
                // added as a fragment under its class name, not shown as a dialog.
                journeyEnd.arguments = bundleOf(JourneyEndFragment.ARG_LAST_JOURNEY_DATA to lastJourney as LastJourneyDto)
                FragmentExtensions.addFragment(this, journeyEnd, JourneyEndFragment.CLASS_NAME)
            }
            // (A collector of EasyRideViewModel.notifications, EasyRideEventCollector, stood here: neither stands in any version, nor what the events carry.)
            val easyRideViewModel = getEasyRideViewModel()
            // The state machine is given the view's lifecycle owner, which ties it to this view
            // rather than to the fragment.
            easyRideViewModel.getStateMachine().showDetails(viewLifecycleOwner)
            // Both interceptors route taps to onTravelClassSelected, which decides between
            // switching at once and asking first.
            binding!!.firstClassClickInterceptor.setOnClickListener { onTravelClassSelected(TravelClass.FIRST) }
            binding!!.secondClassClickInterceptor.setOnClickListener { onTravelClassSelected(TravelClass.SECOND) }
            // The ticket button opens the ticket of the current check-in in the travel-token sheet
            // (titled after this button), as MainActivity opens it on the EasyRide tab; without a
            // stored travel token there is no ticket to show.
            binding!!.myRideTicketButton.setOnClickListener {
                val travelToken = getEasyRidePreferences().getTravelToken()
                if (travelToken != null) {
                    FragmentExtensions.showDialog(
                        this,
                        newTravelTokenFragment(travelToken.mainTravelToken.travelTokenId),
                        TravelTokenTicketFragment.CLASS_NAME
                    )
                }
            }
            // The departure is chosen among the ready state's departures, by stop name; the answer
            // comes back under REQUEST_KEY_CHANGE_DEPARTURE (result 7 keeps it as selectedEvent).
            binding!!.changeDepartureButton.setOnClickListener {
                // Only a ready state offers departures. In any other state, or when none of its
                // nearby stations is a CheckInEvent, the tap does nothing.
                val readyState = getEasyRideViewModel().checkInState.value as? ReadyState
                val events = readyState?.nearbyStations.orEmpty().filterIsInstance<CheckInEvent>()
                if (events.isNotEmpty()) {
                    // The options keep the order of the events, one option per event, each
                    // labelled with that event's label.
                    val options = events.map { ListDialog.ListDialogOption(null, text = it.label) }
                    FragmentExtensions.showDialog(
                        this,
                        ListDialogFactory.newListDialog(
                            Text(R.string.easyride_choose_origin_station, null),
                            options,
                            REQUEST_KEY_CHANGE_DEPARTURE,
                            null,
                            null
                        ),
                        ListDialog.CLASS_NAME
                    )
                }
            }
            // Tapping either stack opens the selection under the plain payment-method key, which
            // is result kind 3.
            forEachStack { it.setOnClickListener { openPaymentMethodSelection(REQUEST_KEY_SELECT_PAYMENT_METHOD) } }
            // Fills both stacks for the current mode right after their click listeners are set.
            updatePaymentMethodStacks()
            // Onboarding starts with the EasyRide terms; the dialog answers under
            // REQUEST_KEY_ONBOARDING with RESULT_AGB_ACCEPTED on every dismissal.
            binding!!.onboardingButton.setOnClickListener {
                val dialog = AgbDialogFragment().apply {
                    // The request key is passed under ARG_REQUEST_CODE, so the dialog answers
                    // under REQUEST_KEY_ONBOARDING, which is result kind 0.
                    arguments = Bundle().apply { putString("ARG_REQUEST_CODE", REQUEST_KEY_ONBOARDING) }
                }
                FragmentExtensions.showDialog(this, dialog, AgbDialogFragment.canonicalName)
            }
            return
        }
        // In MyRide mode no view setup above runs.
        // (checkNotNull(myRideContextLazy.value) and ActivityResultCallbacks.abort() stood here: the MyRide context and the never-returning call stand in no version.)
    }

    /**
     * Each getter below forces its lazy on first call, so it may run only once the fragment is
     * attached, because requireContext and requireActivity throw before that.
     */
    fun getAccountRepository(): AccountRepository {
        return accountRepositoryLazy.value as AccountRepository
    }

    /**
     * Reads the current value of the view model's dogsAndBikes flow, the same counts the header
     * collector shows.
     */
    fun getDogsAndBikes(): DogsAndBikes {
        return getEasyRideViewModel().dogsAndBikes.value
    }

    fun getEasyRideViewModel(): EasyRideViewModel {
        return easyRideViewModelLazy.value as EasyRideViewModel
    }

    fun getEasyRidePreferences(): EasyRidePreferences {
        return easyRidePreferencesLazy.value as EasyRidePreferences
    }

    fun getMyRidePaymentStore(): MyRidePaymentStore {
        return myRidePaymentStoreLazy.value as MyRidePaymentStore
    }

    fun getPaymentStore(): MyRidePaymentStore = getMyRidePaymentStore()

    fun showPaymentMethodDialog(requestKey: String) = openPaymentMethodSelection(requestKey)

    fun getTravelClassViewModel(): TravelClassViewModel {
        return travelClassViewModelLazy.value
    }

    /**
     * Tapping the class that is already selected does nothing. A one-time choice is replaced at
     * once, with false passed to setTravelClass. A lasting choice instead opens a dialog with a
     * one-time action and an always action, which answers under REQUEST_KEY_CLASS_SWITCH as result
     * kind 2. For example, with a lasting second class, a tap on first class gives the dialog a
     * title and an always action that both name first class.
     */
    fun onTravelClassSelected(travelClass: TravelClass) {
        val state = getTravelClassViewModel().travelClassState.value
        val selectedClass = state.travelClass
        val isTemporary = state.isTemporary
        if (selectedClass == travelClass) {
            return
        }
        if (isTemporary) {
            getTravelClassViewModel().setTravelClass(travelClass, false)
            return
        }
        val first = TravelClass.FIRST
        val titleRes = if (travelClass == first) R.string.easyride_travelclass_dialog_title_first else R.string.easyride_travelclass_dialog_title_second
        val oneTimeRes = R.string.easyride_travelclass_dialog_action_one_time
        val alwaysRes = if (travelClass == first) R.string.easyride_travelclass_dialog_action_always_first else R.string.easyride_travelclass_dialog_action_always_second
        FragmentExtensions.showDialog(
            this,
            ChoiceDialogs.create(REQUEST_KEY_CLASS_SWITCH, titleRes, 0, oneTimeRes, alwaysRes, 0, null, 972),
            ChoiceDialog.TAG
        )
    }

    fun isMyRide(): Boolean {
        return myRideModeLazy.value
    }

    /**
     * Handles the action picked in an error dialog, where isSecondaryAction tells which button was
     * pressed. Only BLUETOOTH_UNAVAILABLE and SELECT_PAYMENT_METHOD treat the two buttons
     * differently, and each branch returns right after its step.
     */
    fun onErrorAction(action: EasyRideErrorAction, isSecondaryAction: Boolean) {
        when (action) {
            EasyRideErrorAction.LOCATION_INSUFFICIENT -> {
                // Asks for precise location through the launcher registered for it; its callback
                // re-evaluates the state machine with the answer.
                locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                return
            }

            EasyRideErrorAction.NOTIFICATION_PERMISSION_MISSING -> {
                val applicationContext = requireContext().applicationContext
                val dependencies = applicationContext as AppDependencies
                // The permission is requested when that is still possible (the runtime permission
                // exists from API 33, as in the EasyRide onboarding). Otherwise the user is sent to
                // the notification settings. The application context must be the app's
                // application class, or the cast throws.
                if (Build.VERSION.SDK_INT >= 33) {
                    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    return
                }
                startActivity((dependencies as SbbApplication).createNotificationSettingsIntent())
                return
            }

            EasyRideErrorAction.ACTIVITY_RECOGNITION_PERMISSION_MISSING -> {
                activityRecognitionPermissionLauncher.launch("android.permission.ACTIVITY_RECOGNITION")
                return
            }

            EasyRideErrorAction.CONNECTIVITY_MISSING -> {
                // From API 29 the connectivity settings panel opens over the app. Older systems
                // get the full wireless settings screen.
                startActivity(
                    if (Build.VERSION.SDK_INT >= 29) Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
                    else Intent("android.settings.WIRELESS_SETTINGS")
                )
                return
            }

            EasyRideErrorAction.BATTERY_OPTIMIZED -> {
                val context = requireContext()
                // Opens the system request to exempt this app from battery optimisation. The data
                // URI names the app as package: followed by its package name.
                val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    .setData(Uri.parse("package:" + context.packageName))
                startActivity(intent)
                return
            }

            EasyRideErrorAction.BLUETOOTH_UNAVAILABLE -> {
                // The secondary button skips the Bluetooth check. The flag is stored under its
                // key, and the selection is re-evaluated at once so the skip takes effect.
                if (isSecondaryAction) {
                    val preferences = getEasyRidePreferences().getSharedPreferences()
                    val editor = preferences.edit()
                    editor.putBoolean("KEY_SKIP_BLUETOOTH_CHECK_FOR_NEXT_CHECKIN_AND_CURRENT_RIDE", true)
                    editor.apply()
                    getEasyRideViewModel().getStateMachine().resetSelection()
                    return
                }
                val context = requireContext()
                // The primary button advances one step per tap. Without scan permission it asks
                // for scan; with scan but without connect it asks for connect; with both it asks
                // the system to turn Bluetooth on, and only bluetoothStateReceiver acts on that
                // result.
                if (PermissionChecks.hasBluetoothScanPermission(context)) {
                    val context1 = requireContext()
                    if (PermissionChecks.hasBluetoothConnectPermission(context1)) {
                        val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                        bluetoothEnableLauncher.launch(intent)
                        return
                    }
                    bluetoothConnectPermissionLauncher.launch("android.permission.BLUETOOTH_CONNECT")
                    return
                }
                bluetoothScanPermissionLauncher.launch("android.permission.BLUETOOTH_SCAN")
                return
            }

            EasyRideErrorAction.JOURNEY_EXPIRED -> {
                // An expired journey and a check-out by the server both lead to the state
                // machine's empty state.
                getEasyRideViewModel().getStateMachine().showEmptyState()
                return
            }

            EasyRideErrorAction.SERVER_CHECK_OUT -> {
                getEasyRideViewModel().getStateMachine().showEmptyState()
                return
            }

            EasyRideErrorAction.OPEN_CONTACT_FORM -> {
                // The contact form is shown as a dialog under its own tag.
                FragmentExtensions.showDialog(this, ContactFormDialog(), ContactFormDialog.TAG)
                return
            }

            EasyRideErrorAction.OPEN_PROFILE -> {
                // The profile opens in the profile tab through MainActivity, which the cast
                // requires.
                val profileFragment = ProfileFragment()
                val navigator = requireActivity()
                (navigator as MainActivity).showFragmentInTab(MainTab.PROFILE, profileFragment, ProfileFragment.TAG)
                return
            }

            EasyRideErrorAction.RETRY_AUTH -> {
                // A retried authentication brings back the state machine's summary.
                getEasyRideViewModel().getStateMachine().showSummary()
                return
            }

            EasyRideErrorAction.SELECT_PAYMENT_METHOD -> {
                // Outside MyRide the secondary button opens the tickets and travelcards tab; in
                // MyRide it does nothing.
                if (isSecondaryAction) {
                    if (isMyRide()) {
                        // (Leaving MyRide through its context, myRideContextLazy then ActivityResultCallbacks.abort(), stood here: neither stands in any version.)
                        return
                    }
                    val navigator = requireActivity()
                    val ticketsFragment = TicketsAndTravelcardsFragment()
                    (navigator as MainActivity).showFragmentInTab(
                        MainTab.TICKETS_AND_TRAVELCARDS,
                        ticketsFragment,
                        TicketsAndTravelcardsFragment.TAG
                    )
                    return
                }
                if (isMyRide()) {
                    // In MyRide, a missing MyRide method, or one without an sbbId, opens the
                    // selection under the immediate-charge key. Otherwise, in either mode, the
                    // EasyRide method decides: with an sbbId the charge starts at once, and
                    // without one the selection opens under the same key, result kind 4.
                    val myRidePaymentMethod = getMyRidePaymentStore().getPaymentMethod()
                    if (myRidePaymentMethod?.sbbId == null) {
                        openPaymentMethodSelection(REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE)
                        return
                    }
                }
                val paymentMethod = getEasyRidePreferences().getPaymentMethod()
                if (paymentMethod?.sbbId != null) {
                    getEasyRideViewModel().startImmediateCharge()
                    return
                }
                openPaymentMethodSelection(REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE)
                return
            }

            EasyRideErrorAction.AGB_UPDATE -> {
                // The updated terms are accepted again (another form of this task, the travel-class
                // view model's task 8 in TravelerLoadCoroutine.kt, completes the onboarding of its
                // EasyRide data source). This runs on ApplicationScope, not on the view lifecycle
                // scope used for LOCATION_INSUFFICIENT.
                val easyRideViewModel = getEasyRideViewModel()
                // The coroutine is not tied to this fragment, so leaving the screen does not
                // cancel the onboarding completion.
                ApplicationScope.launch { easyRideViewModel.completeOnboarding() }
                return
            }
        }
    }

    fun openPaymentMethodSelection(requestKey: String) {
        // Shows the selection under the given request key, so the caller's key decides which
        // result kind handles the pick. Both flags come from the mode, and one is the inverse of
        // the other.
        FragmentExtensions.showDialog(
            this,
            // The dialog lists the methods of the MyRide scope in MyRide mode, else of EasyRide.
            PaymentMethodSelection.Target.create(requestKey, !isMyRide(), isMyRide()),
            PaymentMethodSelection.Target.getFragmentTag()
        )
        // Every opening of the selection stops the wobble on both stacks.
        for (view in listOf(binding!!.creditCardStack, binding!!.errorCreditCardStack)) {
            view.wobbling = false
        }
    }

    fun updatePaymentMethodStacks() {
        // The method comes from the MyRide store in MyRide mode and from the EasyRide preferences
        // otherwise.
        val paymentMethod: PaymentMethodInfo.B2C? = if (isMyRide()) {
            getMyRidePaymentStore().getPaymentMethod()
        } else {
            getEasyRidePreferences().getPaymentMethod()
        }
        if (paymentMethod != null) {
            val type = paymentMethod.type
            if (type != null) {
                // Both stacks show the method's type on top and as many cards behind it as the
                // account has private credit cards (0 when none is stored).
                forEachStack {
                    it.topPaymentMethod = type
                    it.numberOfPaymentMethods =
                        getAccountRepository().getPreferences().getInt("numberOfPrivateCreditCards", 0)
                }
                return
            }
        }
        // No method, or a method without a type, clears the top method on both stacks and leaves
        // their card count as it was.
        forEachStack { it.topPaymentMethod = null }
    }

    /**
     * Each key is this class's canonical name followed by a suffix naming the request, for example
     * the canonical name followed by .REQUEST_KEY_ERROR. This keeps the keys distinct from one
     * another and prefixed by this class.
     */
    companion object {
        @JvmField
        val REQUEST_KEY_CLASS_SWITCH: String

        @JvmField
        val REQUEST_KEY_SELECT_TRAVELERS: String

        @JvmField
        val REQUEST_KEY_CHANGE_DEPARTURE: String

        @JvmField
        val REQUEST_KEY_ERROR: String

        @JvmField
        val REQUEST_KEY_HINT_FIRST_USE: String

        @JvmField
        val REQUEST_KEY_SELECT_PAYMENT_METHOD: String

        @JvmField
        val REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE: String

        @JvmField
        val REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_CHECKIN: String

        @JvmField
        val REQUEST_KEY_ONBOARDING: String

        @JvmField
        val REQUEST_KEY_CHECKIN_FAILED_BECAUSE_OF_PAYMENT_METHOD: String

        init {
            // canonicalName is non-null for this named top-level class, so the !! never throws
            // here.
            val canonicalName = EasyRideFragment::class.java.canonicalName!!
            REQUEST_KEY_CLASS_SWITCH = canonicalName + ".REQUEST_KEY_CLASS_SWITCH"
            REQUEST_KEY_SELECT_TRAVELERS = canonicalName + ".REQUEST_KEY_SELECT_TRAVELERS"
            REQUEST_KEY_CHANGE_DEPARTURE = canonicalName + ".REQUEST_KEY_CHANGE_DEPARTURE"
            REQUEST_KEY_ERROR = canonicalName + ".REQUEST_KEY_ERROR"
            REQUEST_KEY_HINT_FIRST_USE = canonicalName + ".REQUEST_KEY_HINT_FIRST_USE"
            REQUEST_KEY_SELECT_PAYMENT_METHOD = canonicalName + ".REQUEST_KEY_SELECT_PAYMENT_METHOD"
            REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE =
                canonicalName + ".REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE"
            REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_CHECKIN = canonicalName + ".REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_CHECKIN"
            REQUEST_KEY_ONBOARDING = canonicalName + ".REQUEST_KEY_ONBOARDING"
            REQUEST_KEY_CHECKIN_FAILED_BECAUSE_OF_PAYMENT_METHOD =
                canonicalName + ".REQUEST_KEY_CHECKIN_FAILED_BECAUSE_OF_PAYMENT_METHOD"
        }
    }
}
