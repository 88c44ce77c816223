package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

/*
 * ParkAndRailLoggedInPurchaseProcessViewModel of another version (on a PurchaseProcessViewModel base
 * that stands nowhere, with continueState/resumeState steps that no copy has), moved out of the
 * class file as it stands when its fuller piece (the one PaymentProcessFactory builds) was merged
 * there; nothing in the tree builds this one, so this file stays out of the build.
 */

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData
import com.cyletec.ApiClient
import com.cyletec.ParkAndRailLoggedInPurchaseProcessData
import com.cyletec.BaseState as BasePurchaseState
import kotlinx.parcelize.Parcelize

/**
 * Drives the Park and Rail purchase for a logged-in user as a chain of states, each carrying the
 * data its next step needs.
 */
class ParkAndRailLoggedInPurchaseProcessViewModel(
  loadingState: LoadingState,
  purchaseData: ParkAndRailLoggedInPurchaseProcessData,

  initialPurchaseState: PurchaseState?,
  authenticatedTaskHandler: AuthenticatedTaskHandler,
  apiClient: ApiClient,
  private val paymentMethodInfoHolder: PaymentMethodInfoHolder,
  private val appInformation: AppInformation,
  private val axonTrackingManager: AxonTrackingManager
) : PurchaseProcessViewModel<PurchaseState, ParkAndRailLoggedInPurchaseProcessData>(
  loadingState,
  purchaseData,
  authenticatedTaskHandler,
  initialPurchaseState,
  apiClient
) {

  /**
   * Parcelable so the current step and its data can be saved and restored; a restored state is
   * picked up by resumeState.
   */
  sealed class PurchaseState : BasePurchaseState(), Parcelable {
    @Parcelize
    class AcceptedTerms(val purchasePreconditions: PurchasePreconditionsUpdateDto) :
      PurchaseState()

    @Parcelize
    class Prebooked(val prebookParkingResponse: PrebookParkingResponseDto) :
      PurchaseState()

    @Parcelize
    object Confirmed : PurchaseState()

    @Parcelize
    class Authorized(
      val paymentMethodAuthorization: PaymentMethodAuthorizationDto
    ) : PurchaseState()

    @Parcelize
    object BiometricAuthentication : PurchaseState()

    @Parcelize
    class DatatransCompleted(
      val paymentMethodAuthorization: PaymentMethodAuthorizationDto,
      val transactionId: String?
    ) : PurchaseState()

    @Parcelize
    class FinalizePurchase(
      val purchaseResponse: PurchaseResponseDto
    ) : PurchaseState()

    @Parcelize
    class PurchaseCompleted(
      val purchaseResult: PurchaseResultData
    ) : PurchaseState()

    @Parcelize
    object Idle : PurchaseState()

    @Parcelize
    object FailedPreconditions : PurchaseState()

  }

  /**
   * Runs the step that follows a newly reached state. PurchaseCompleted, Idle and
   * FailedPreconditions end the chain here.
   */
  override suspend fun continueState(state: PurchaseState) {
    when (state) {
      is PurchaseState.AcceptedTerms -> {
        loadPaymentMethods()
      }

      is PurchaseState.Prebooked -> prebookState()

      // AcceptedTerms and Confirmed both continue by loading payment methods, which then moves on
      // to authorization.
      PurchaseState.Confirmed -> loadPaymentMethods()
      is PurchaseState.Authorized -> initializeState(state.paymentMethodAuthorization)

      PurchaseState.BiometricAuthentication -> authorizePaymentMethod()
      is PurchaseState.DatatransCompleted -> {
        finalizePurchase(
          state.paymentMethodAuthorization,
          state.transactionId
        )
      }

      is PurchaseState.FinalizePurchase -> bookAndPrintParkAndRail(state.purchaseResponse)

      is PurchaseState.PurchaseCompleted -> Unit
      PurchaseState.Idle -> Unit
      PurchaseState.FailedPreconditions -> Unit
    }
  }

  /**
   * On resume only some steps are run again; states whose request may already have been sent are
   * left as they are.
   */
  override suspend fun resumeState(state: PurchaseState) {
    when (state) {
      is PurchaseState.AcceptedTerms -> {
        // After restore the payment method load goes through authenticatedTaskHandler, unlike the
        // direct call in continueState.
        authenticatedTaskHandler.handle(click = {
          loadPaymentMethods()
        })
      }

      is PurchaseState.Prebooked -> Unit

      PurchaseState.Confirmed -> loadPaymentMethods()
      is PurchaseState.Authorized -> Unit

      PurchaseState.BiometricAuthentication -> Unit
      is PurchaseState.DatatransCompleted -> Unit

      is PurchaseState.FinalizePurchase -> bookAndPrintParkAndRail(state.purchaseResponse)

      is PurchaseState.PurchaseCompleted -> Unit
      // Both states restart the flow from loading purchase preconditions.
      PurchaseState.Idle, PurchaseState.FailedPreconditions -> loadPurchasePreconditions()
    }
  }
}
