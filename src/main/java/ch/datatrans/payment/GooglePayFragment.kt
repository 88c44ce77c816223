/*
 * Runs the Google Pay step of the payment flow. It builds a GooglePayViewModel through a lazily
 * created factory, observes that view model's streams and passes each event on to the shared
 * screen and flow view models. When the view model emits a PaymentDataRequest, the fragment builds
 * a payments client, starts a task with the request and hands the task to a resolver fragment
 * keyed by a fresh call id. The outcome comes back in onActivityResult under request code 3333,
 * which launches GooglePayResultTask. onCreate registers the observers before it calls start().
 */
package ch.datatrans.payment

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ch.datatrans.payment.exception.TransactionException
import com.cyletec.a55
import com.cyletec.aqa
import com.cyletec.b5d
import com.cyletec.cz
import com.cyletec.f15
import com.cyletec.gic
import com.cyletec.hy3
import com.cyletec.iy3
import com.cyletec.kd6
import com.cyletec.kjd
import com.cyletec.m1d
import com.cyletec.mvd
import com.cyletec.pf0
import com.cyletec.qw8
import com.cyletec.vma
import com.cyletec.xqf
import com.cyletec.y08
import com.cyletec.z39
import com.cyletec.zpa
import com.google.android.gms.common.Feature
import com.google.android.gms.wallet.PaymentDataRequest

import com.google.android.gms.tasks.Task
class GooglePayFragment : BasePaymentFragment() {

    @JvmField
    val viewModelLazy: f15

    init {
        // The lambda puts off createViewModelFactory until the view model is first requested, so
        // the transaction is read then and not when the fragment is constructed.
        val factoryProducer = { createViewModelFactory() }
        val ownerProducer = OwnerProducer(this)
        // The owner is resolved only when the store or extras producer first asks for it.
        val owner = qw8.r(a55.NONE, LazyOwnerInitializer(ownerProducer))
        val viewModelClass = y08.a.b(GooglePayViewModel::class.java)
        val storeProducer = ViewModelStoreProducer(owner)
        val extrasProducer = CreationExtrasProducer(owner)
        viewModelLazy = vma(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()

        (flowViewModelLazy.getValue() as PaymentFlowViewModel).screenShownEvent().postValue(Unit)

        // If the session's transaction already carries a customer id, start() is skipped. For
        // example, savedInstanceState is null and customerId is "c1", so nothing starts.
        val restored = PaymentSession.transaction?.customerId != null
        if (savedInstanceState == null && !restored) {
            (viewModelLazy.getValue() as GooglePayViewModel).start()
        }
    }

    private fun observeViewModel() {
        // Every stream is observed with this fragment as lifecycle owner. errorEvents is read as a
        // property, while the other streams come from functions.
        with((viewModelLazy.getValue() as GooglePayViewModel).paymentDataRequests()) { observe(this@GooglePayFragment, ::onPaymentDataRequest) }
        with((viewModelLazy.getValue() as GooglePayViewModel).paymentStates()) { observe(this@GooglePayFragment, ::onPaymentStateChanged) }
        with((viewModelLazy.getValue() as GooglePayViewModel).closeEvents()) { observe(this@GooglePayFragment, ::onClose) }
        with((viewModelLazy.getValue() as GooglePayViewModel).successEvents()) { observe(this@GooglePayFragment, ::onTransactionSucceeded) }
        with((viewModelLazy.getValue() as GooglePayViewModel).loadingStates()) { observe(this@GooglePayFragment, ::onLoadingChanged) }
        with((viewModelLazy.getValue() as GooglePayViewModel).screenRequests()) { observe(this@GooglePayFragment, ::onScreenRequested) }
        with((viewModelLazy.getValue() as GooglePayViewModel).errorEvents) { observe(this@GooglePayFragment, ::reportError) }
    }

    private fun createViewModelFactory(): GooglePayViewModelFactory {
        // takeIf yields null when the flow type is not GOOGLE_PAY or when the session has no
        // transaction. In both cases the current transaction from the flow view model's store is
        // used.
        val transaction = PaymentSession.transaction
            .takeIf { PaymentSession.flowType == PaymentFlowType.GOOGLE_PAY }
            ?: (flowViewModelLazy.getValue() as PaymentFlowViewModel).transactionStore().current()
        return GooglePayViewModelFactory(transaction)
    }

    private fun onPaymentDataRequest(request: PaymentDataRequest) {
        val options = (viewModelLazy.getValue() as GooglePayViewModel).transaction().options
        val context: Context = requireContext()
        val testing = options.isTesting

        // The wallet environment follows the transaction's testing flag
        val walletOptionsBuilder = kd6()
        walletOptionsBuilder.d(if (testing) 3 else 1)
        val walletOptions = zpa(walletOptionsBuilder)
        val paymentsClient: iy3 = gic(context, aqa.a, walletOptions, hy3.c)

        val apiCallBuilder = pf0.b()
        apiCallBuilder.d = z39(request, 9)
        apiCallBuilder.e = arrayOf<Feature>(b5d.a)
        apiCallBuilder.c = true
        apiCallBuilder.b = 23707
        val task: Task<*> = paymentsClient.e(1, apiCallBuilder.a())

        // Resolve the task through a headless fragment that delivers the result to onActivityResult
        val activity: Activity = requireActivity()
        val resolveCallback = kjd()
        // The id comes from a shared counter, so each request gets a distinct id. The callback is
        // stored under that id, posted with a delay and only then attached to the task.
        resolveCallback.a = kjd.f.incrementAndGet()
        val callId = resolveCallback.a
        kjd.e.put(callId, resolveCallback)
        kjd.d.postDelayed(resolveCallback, 600000L)
        task.addOnCompleteListener(resolveCallback)

        val fragmentTransaction = activity.fragmentManager.beginTransaction()
        val resolveCallId = resolveCallback.a
        val arguments = Bundle()
        // The resolver fragment reads resolveCallId to find its callback. Its requestCode must
        // match the 3333 that onActivityResult checks.
        arguments.putInt("resolveCallId", resolveCallId)
        arguments.putInt("requestCode", 3333)
        arguments.putLong("initializationElapsedRealtime", cz.a)
        val resolveFragment: Fragment = mvd(0)
        resolveFragment.arguments = arguments
        // The call id is appended to the tag, so each resolver fragment gets its own tag.
        fragmentTransaction.add(resolveFragment, "com.google.android.gms.wallet.AutoResolveHelper" + resolveCallback.a).commit()
    }

    private fun onPaymentStateChanged(state: PaymentState?) {
        // A null state is passed on as null, so the screen view model gets every state unchanged.
        if (state != null) {
            (screenViewModelLazy.getValue() as PaymentScreenViewModel).paymentState.postValue(state)
        } else {
            (screenViewModelLazy.getValue() as PaymentScreenViewModel).paymentState.postValue(null)
        }
    }

    private fun onClose(event: Unit) {
        (screenViewModelLazy.getValue() as PaymentScreenViewModel).closeEvent.postValue(Unit)
    }

    private fun onTransactionSucceeded(event: Unit) {
        (flowViewModelLazy.getValue() as PaymentFlowViewModel).onTransactionSuccess(
            (viewModelLazy.getValue() as GooglePayViewModel).transaction()
        )
    }

    private fun onLoadingChanged(loading: Boolean) {
        (screenViewModelLazy.getValue() as PaymentScreenViewModel).loading.postValue(loading)
    }

    private fun onScreenRequested(screen: ScreenRequest) {
        (screenViewModelLazy.getValue() as PaymentScreenViewModel).loading.postValue(true)

        // screenRequest is assigned before showScreenEvent fires, so observers of the event read
        // the new request. Loading is already set to true by that point.
        val screenViewModel = screenViewModelLazy.getValue() as PaymentScreenViewModel
        screenViewModel.screenRequest = screen
        screenViewModel.showScreenEvent.postValue(Unit)
    }

    private fun reportError(error: TransactionException) {
        (flowViewModelLazy.getValue() as PaymentFlowViewModel).onTransactionError(
            (viewModelLazy.getValue() as GooglePayViewModel).transaction(),
            error
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3333) {
            // For 3333, the result code and the data go to GooglePayResultTask, which is launched
            // asynchronously. Any other code falls through to the superclass.
            xqf.d(m1d.n(this), null, null, GooglePayResultTask(this, resultCode, data, null), 3)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
