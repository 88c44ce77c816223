/*
 * Shows the logged-in main traveler's subscriptions in a full-width bottom sheet whose whole
 * content scrolls inside a NestedScrollView. The view model comes from a ViewModelLazyDelegate
 * built in the init block. It is refreshed on every resume. Its abosModel and abosActionModel
 * flows are collected for the lifetime of the view: the first feeds an AbosAdapter and the second
 * drives a suspend handler on this fragment. onCreate registers one fragment result listener per
 * request key from the companion, and onDismiss reports back to the caller when an ARG_REQUEST_KEY
 * argument was given.
 */
package com.cyletec
import com.cyletec.ErrorReporter2 as Fail
import kotlin.LazyThreadSafetyMode

import com.cyletec.LifecycleCollector as LifecycleFlows
import com.cyletec.SynchronizedLazy as LazyHolder
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
class LoggedInTravelerDialog : BaseBottomSheetDialogFragment<DialogLoggedInTravelerBinding>() {
    override fun isFullWidth(): Boolean = true

    val lazyContent: LazyHolder = LazyHolder(LoggedInTravelerLambda(this, 0))

    val viewModelLazy: ViewModelLazyDelegate

    /**
     * Both the store producer and the extras producer read one shared lazy store owner, so the
     * owner producer runs only on the first access. LazyThreadSafetyMode.NONE adds no locking to
     * that lazy.
     */
    init {
        val factoryProducer = LoggedInTravelerLambda(this, 1)
        val ownerProducer = ProducerLambda(this, 6)
        val storeOwner = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(ownerProducer, 7))
        // The view model class is turned into a KClass through ReflectionAccess.factory so the
        // delegate can ask the store for LoggedInTravelerViewModel by type.
        val viewModelClass = ReflectionAccess.factory.getOrCreateKotlinClass(LoggedInTravelerViewModel::class.java)
        val storeProducer = StoreLambda(storeOwner, 12)
        val extrasProducer = StoreLambda(storeOwner, 13)
        viewModelLazy = ViewModelLazyDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Requires a live binding; the !! throws when viewBinding is null, for example if called
     * before the view has been bound.
     */
    override fun getScrollView(): View =
        (viewBinding!! as DialogLoggedInTravelerBinding).scrollView

    /**
     * Looks up the two required children in order, and missingId tracks the lookup in progress so
     * the error names the first ID that was not found. For example, if the RecyclerView exists but
     * the text view does not, the message names travelerNameAndBirthdate. The root view must
     * itself be the NestedScrollView, and it is passed both as the root and as scrollView.
     */
    override fun createViewBinding(view: View): DialogLoggedInTravelerBinding? {
        var missingId = ResourceIds.abosRecyclerView
        val abosRecyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
        if (abosRecyclerView != null) {
            val scrollView = view as NestedScrollView
            missingId = ResourceIds.travelerNameAndBirthdate
            val travelerNameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (travelerNameTextView != null) {
                return DialogLoggedInTravelerBinding(scrollView, abosRecyclerView, scrollView, travelerNameTextView)
            }
        }
        // If Fail.throwNullPointer returns instead of throwing, the method yields null.
        Fail.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun getContentLayoutId(): Int =
        LayoutIds3.dialog_logged_in_traveler

    override fun getTitle(): String =
        getString(StringResourceIds2.planning_main_traveler_title)

    /**
     * Every read goes through viewModelLazy, so the first read creates or fetches the view model
     * and later reads return that same instance.
     */
    val viewModel: LoggedInTravelerViewModel
        get() = viewModelLazy.value as LoggedInTravelerViewModel

    /**
     * Registers eight listeners, one per request key, and the second argument of each
     * TravelerResultListener selects how that result is handled. They are registered in onCreate,
     * before any view exists, so results posted under these keys are caught even while the view is
     * being rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHandler.setListener(this, deleteGlobalTravelcardRequestKey, TravelerResultListener(this, 0))
        FragmentResultHandler.setListener(this, addFarenetworkAboRequestKey, TravelerResultListener(this, 1))
        FragmentResultHandler.setListener(this, deleteFarenetworkTravelcardRequestKey, TravelerResultListener(this, 2))
        FragmentResultHandler.setListener(this, editSwisspassAboRequestKey, TravelerResultListener(this, 3))
        FragmentResultHandler.setListener(this, addInternationalTravelcardRequestKey, TravelerResultListener(this, 4))
        FragmentResultHandler.setListener(this, replaceInternationalTravelcardRequestKey, TravelerResultListener(this, 5))
        FragmentResultHandler.setListener(this, deleteInternationalTravelcardRequestKey, TravelerResultListener(this, 6))
        FragmentResultHandler.setListener(this, activateOevgRequestKey, TravelerResultListener(this, 7))
    }

    /**
     * When the caller supplied ARG_REQUEST_KEY, an empty Bundle is posted under that key to the
     * parent fragment manager on dismissal so the caller learns the sheet closed. If there are no
     * arguments or no key, nothing is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        arguments?.getString("ARG_REQUEST_KEY")?.let { requestKey ->
            parentFragmentManager.setFragmentResult(requestKey, Bundle())
        }
    }

    /**
     * Refreshes the data each time the sheet becomes visible again, then reports a screen
     * transition with a fixed screen name to the tracker instance for this context.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        (Tracker.DEFAULT_CONFIG.getInstance(requireContext()) as Tracker).trackScreenTransition(
            TrackingScreen("Hauptreisende bearbeiten", true),
            null,
        )
    }

    /**
     * The adapter gets an AboActionHandler bound to this fragment, and items are spaced using the
     * dp8 dimension. Both collections are tied to viewLifecycleOwner, so they stop when the view
     * is destroyed, even while the fragment itself lives on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!! as DialogLoggedInTravelerBinding
        val abosAdapter = AbosAdapter(AboActionHandler(this))
        binding.abosRecyclerView.run {
            adapter = abosAdapter
            addItemDecoration(SpacingItemDecoration(DimenRes.dp8, null, null))
        }
        LifecycleFlows.collect(
            viewLifecycleOwner,
            viewModel.abosModel,
            null,
            AbosSubmitLambda(abosAdapter, null, 0),
        )
        LifecycleFlows.collect(
            viewLifecycleOwner,
            viewModel.abosActionModel,
            null,
            FragmentSuspendLambda(this, null, 27),
        )
    }

    /**
     * Each key is the canonical class name followed directly by a suffix, with no separator. For
     * example, activateOevgRequestKey is "com.cyletec.LoggedInTravelerDialog" +
     * "REQUEST_CODE_ACTIVATE_OEVG" =
     * "com.cyletec.LoggedInTravelerDialogREQUEST_CODE_ACTIVATE_OEVG".
     */
    companion object {
        val keyPrefix: String =
            LoggedInTravelerDialog::class.java.canonicalName!!

        val editSwisspassAboRequestKey: String =
            keyPrefix + "REQUEST_CODE_EDIT_SWISSPASS_ABO"

        val deleteGlobalTravelcardRequestKey: String =
            keyPrefix + "REQUEST_CODE_DELETE_GLOBAL_TRAVELCARD"

        val deleteFarenetworkTravelcardRequestKey: String =
            keyPrefix + "REQUEST_CODE_DELETE_FARENETWORK_TRAVELCARD"

        val travelcardIdExtra: String =
            keyPrefix + "EXTRA_TRAVELCARD_ID"

        val swisspassAboIdExtra: String =
            keyPrefix + "EXTRA_SWISSPASS_ABO_ID"

        val addFarenetworkAboRequestKey: String =
            keyPrefix + "REQUEST_CODE_ADD_FARENETWORK_ABO"

        val addInternationalTravelcardRequestKey: String =
            keyPrefix + "REQUEST_CODE_ADD_INTERNATIONAL_TRAVELCARD"

        val replaceInternationalTravelcardRequestKey: String =
            keyPrefix + "REQUEST_CODE_REPLACE_INTERNATIONAL_TRAVELCARD"

        val deleteInternationalTravelcardRequestKey: String =
            keyPrefix + "REQUEST_CODE_DELETE_INTERNATIONAL_TRAVELCARD"

        val travelcardIdResultKey: String =
            keyPrefix + "RESULT_KEY_TRAVELCARD_ID"

        val travelcardTypeResultKey: String =
            keyPrefix + "RESULT_KEY_TRAVELCARD_TYPE"

        val activateOevgRequestKey: String =
            keyPrefix + "REQUEST_CODE_ACTIVATE_OEVG"
    }
}
