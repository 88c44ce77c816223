/*
 * Shows the wallet: a list of rows built by PaymentMethodsViewModel, with pull-to-refresh, a
 * refresh spinner and a retry dialog for failed loads. Every manual refresh goes through
 * reloadWallet, which first sets flags on the view model and then starts a refresh; both the swipe
 * gesture and the retry dialog's button call it. Results from dialogs and other screens arrive
 * through listeners registered in onCreate under keys built from the class name. onViewCreated
 * wires the list, the spinner and the error dialog to the view model's flows for the view's
 * lifetime.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.id as IdRes

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.filterNotNull
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
/**
 * The layout must have a ConstraintLayout root and every view that createBinding checks for.
 */
class WalletFragment :
    BaseBindingFragment<RefreshBinding>(LayoutRes.fragment_wallet),
    BackPressHandler {
    /**
     * Each key is prefixed with this class's canonical name, which keeps it distinct from keys
     * other classes build the same way from their own names.
     */
    companion object {
        val requestKeyPrefix: String = WalletFragment::class.java.canonicalName
        val requestKeyAddVoucher = "$requestKeyPrefix.REQUEST_KEY_ADD_VOUCHER"
        val requestKeyAddCoupon = "$requestKeyPrefix.REQUEST_KEY_ADD_COUPON"
        val requestKeyRetryDialog = "$requestKeyPrefix.REQUEST_KEY_RETRY_DIALOG"
        val requestKeyActivateOevg = "$requestKeyPrefix.REQUEST_KEY_ACTIVATE_OEVG"
        val keyDeletePaymentMethod = "$requestKeyPrefix.KEY_DELETE_PAYMENT_METHOD"
        val requestKeyDeleteCoupon = "$requestKeyPrefix.REQUEST_KEY_DELETE_COUPON"
    }

    // The wallet's view model through its factory (ProviderFactory7, the same nine arguments): the
    // coupons table is the one the view model reads its coupons from (paymentsConfig); the two
    // other tables (an unused argument and the one handed to the payment helper) are the
    // Half-Fare Plus balances the wallet's OeV row shows (judgment call: no reader names them).
    val viewModel by viewModels<PaymentMethodsViewModel> {
        // Runs inside the factory lambda, so requireContext is only called when the view model is
        // first requested, which needs the fragment to be attached.
        val context = requireContext()
        // ProviderFactory7 takes its arguments by position: the OevgBalances repositories are
        // third and eighth, and Coupons is seventh. Each TicketRepository call builds a separate
        // instance.
        ProviderFactory7(
            ApiClient.HOLDER.get(context),
            TravelerDatabase.HOLDER.get(context),
            TicketRepository(context, "OevgBalances"),
            Cache.HOLDER.get(context),
            PaymentPreferences.getInstance(context),
            AccountManager.HOLDER.get(context),
            TicketRepository(context, "Coupons"),
            TicketRepository(context, "OevgBalances"),
            context,
        )
    }

    /**
     * Lazy so the tracker is fetched only after attach; it is first used in onResume.
     */
    private val tracking by lazy {
        Tracker.HOLDER.get(requireContext())
    }

    /**
     * Shared refresh path: applyFlags with 3 runs before launchRefresh, so the refresh starts with
     * those flags already set on the view model.
     */
    fun reloadWallet() {
        viewModel.apply {
            PaymentMethodsViewModel.applyFlags(this, 3)
            launchRefresh()
        }
    }

    // Looks up every view the layout must contain and fails on the first one that is missing.
    override fun createBinding(view: View): RefreshBinding {
        // id follows each lookup, so the message below names the first missing view; for example,
        // if only headerBarrier is absent, its name is reported.
        var id = android.R.id.content
        val content = ViewBindings.findChildViewById<FrameLayout>(view, android.R.id.content)
        if (content != null) {
            id = IdRes.emptyView
            val emptyView = ViewBindings.findChildViewById<ErrorView>(view, id)
            if (emptyView != null) {
                id = IdRes.errorView
                val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
                if (errorView != null) {
                    id = IdRes.header
                    val header = ViewBindings.findChildViewById<ProfileHeaderView>(view, id)
                    if (header != null) {
                        id = IdRes.headerBarrier
                        // The barrier, both spaces and the toolbar must exist in the layout, but
                        // the binding does not keep them.
                        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                            id = IdRes.loadingView
                            val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                            if (loadingView != null) {
                                id = IdRes.space
                                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                    id = IdRes.space2
                                    if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                        id = IdRes.swipeRefreshLayout
                                        val swipeRefreshLayout =
                                            ViewBindings.findChildViewById<SbbSwipeRefreshLayout>(view, id)
                                        if (swipeRefreshLayout != null) {
                                            id = IdRes.toolbar
                                            if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                                                id = IdRes.walletSectionList
                                                val walletSectionList =
                                                    ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                if (walletSectionList != null) {
                                                    // The root is cast, so a root that is not a
                                                    // ConstraintLayout fails here with a
                                                    // ClassCastException.
                                                    return RefreshBinding(
                                                        view as ConstraintLayout,
                                                        content,
                                                        emptyView,
                                                        errorView,
                                                        header,
                                                        loadingView,
                                                        swipeRefreshLayout,
                                                        walletSectionList,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The function ends without a return, which Kotlin allows only if throwNullPointer returns
        // Nothing, so a missing view always ends in an exception here.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered in onCreate rather than onViewCreated, so the listeners belong to the
        // fragment and are set once per fragment instance, not once per view.
        super.onCreate(savedInstanceState)
        // The wallet's result listeners, in the order of FragmentResultHandler's kinds: voucher
        // added and OEVG activated reload the list, added or updated payment methods replace it,
        // the delete confirmations and the coupon results go through the view model.
        FragmentResultHandler.setResultListener(this, requestKeyAddVoucher, FragmentResultHandler(this, 0))
        // These two keys come from the classes that send those results, not from this fragment's
        // companion.
        FragmentResultHandler.setResultListener(this, PaymentMethodAddFragment.REQUEST_ADD_PAYMENT_METHODS, FragmentResultHandler(this, 1))
        FragmentResultHandler.setResultListener(this, ManagePaymentMethodDialog.REQUEST_UPDATE_PAYMENT_METHODS, FragmentResultHandler(this, 2))
        FragmentResultHandler.setResultListener(this, keyDeletePaymentMethod, FragmentResultHandler(this, 3))
        FragmentResultHandler.setResultListener(this, requestKeyActivateOevg, FragmentResultHandler(this, 4))
        FragmentResultHandler.setResultListener(this, requestKeyAddCoupon, FragmentResultHandler(this, 5))
        FragmentResultHandler.setResultListener(this, requestKeyDeleteCoupon, FragmentResultHandler(this, 6))
        // The retry dialog of a failed load (SuspendTask2 kind 17): its retry button loads the
        // wallet again.
        FragmentResultHandler.setResultListener(this, requestKeyRetryDialog) { _: String, result: Bundle ->
            if (result.getInt("KEY_ERROR_DIALOG_RESULT") == 1) reloadWallet()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on the first display.
        tracking.trackScreenTransition(TrackingScreen("Portemonnaie"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row actions are routed through PaymentMethodActions, which is handed this fragment.
        val adapter = MultiTypeAdapter(PaymentMethodActions(this))
        binding.walletSectionList.apply {
            this.adapter = adapter
            addItemDecoration(BottomSpaceDecoration(DimenRes.dp8))
        }
        // The spinner this gesture shows is switched off only by the uiState collector at the end
        // of this method.
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadWallet()
        }

        // The wallet rows (OeV, private methods, roles, vouchers, coupons) as the view model's
        // combined state carries them; states without rows leave the list as it is.
        whenStarted(viewLifecycleOwner, viewModel.combinedState, null) { state ->
            val rows = (state as DepartureTableState?)?.data as List<*>? ?: return@whenStarted
            // Reaching this point means the state carried a list. An empty list clears the adapter
            // and hides the list, while a state whose data is null has already returned above and
            // left the old rows in place.
            adapter.items.clear()
            adapter.items.addAll(rows)
            adapter.notifyDataSetChanged()
            binding.walletSectionList.visibleIf { rows.isNotEmpty() }
        }
        // A failed load opens the retry dialog (requestKeyRetryDialog, answered by the retry
        // listener with reloadWallet), SuspendTask2 kind 17.
        viewLifecycleOwner.collectWhenStarted(viewModel.errorState.filterNotNull(), null, SuspendTask2(this, null, 17))
        // isRefreshing is true only while uiState is DepartureTableLoading; any other state also
        // stops a spinner started by the swipe gesture.
        collectWhenStarted(viewLifecycleOwner, viewModel.uiState, null) {
            binding.swipeRefreshLayout.isRefreshing = it is DepartureTableLoading
        }
    }
}

/**
 * Private to this file, so same-named helpers elsewhere do not clash; it only forwards its
 * arguments unchanged to collectWhenStarted.
 */
private fun <T> whenStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<T>,
    context: kotlin.coroutines.CoroutineContext?,
    action: suspend (T) -> Unit
): kotlinx.coroutines.Job = collectWhenStarted(owner, flow, context, action)
