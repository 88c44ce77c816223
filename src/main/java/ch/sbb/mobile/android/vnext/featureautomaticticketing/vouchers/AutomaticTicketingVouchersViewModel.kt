/*
 * Loads the signed-in automatic-ticketing user's voucher and publishes it as an overview view
 * state. loadVoucherOverview cancels any earlier load, posts Loading, reads the session token and
 * user id, and fetches the voucher list on an IO coroutine. Every outcome is posted from that
 * background thread.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.vouchers

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ch.sbb.mobile.android.repository.automaticTicketing.dto.VoucherDto

import com.zalririx.sdk.api.domains.user.UserDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import automaticticketing.AutomaticTicketingSdkManager
import voucher.VoucherRepository
import voucherviewstate.VoucherOverviewViewState
import errors.ErrorMapper

class AutomaticTicketingVouchersViewModel(application: Application) : AndroidViewModel(application) {

    private val automaticTicketingSdkManager: AutomaticTicketingSdkManager =
        AutomaticTicketingSdkManager.getInstance(application.applicationContext)
    private val voucherRepository: VoucherRepository =
        VoucherRepository(application.applicationContext)
    private val viewStateMutable = MutableLiveData<VoucherOverviewViewState>()
    val viewState: LiveData<VoucherOverviewViewState> = viewStateMutable

    private var loadingJob: Job? = null

    fun loadVoucherOverview() {
        // Only the job from the latest call is kept; any earlier one is cancelled first.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(Dispatchers.IO) {
            viewStateMutable.postValue(VoucherOverviewViewState.Loading)
            val authToken = automaticTicketingSdkManager.session.authorizationToken?.value()
            if (authToken != null) {
                try {
                    val userDetails =
                        automaticTicketingSdkManager.userDetails.toBlocking().value() as UserDetails
                    val voucher = loadActiveVoucher(authToken, userDetails.id())
                    viewStateMutable.postValue(VoucherOverviewViewState.Success(voucher))
                } catch (exception: Exception) {
                    val mappedError = ErrorMapper.map(exception)
                    // Every failure during the load is flagged as retryable in the error state.
                    mappedError.retryable = true
                    viewStateMutable.postValue(
                        VoucherOverviewViewState.Error(
                            error = mappedError
                        )
                    )
                }
            } else {
                // A missing token produces ErrorMapper's unknown error, which is not flagged as
                // retryable here.
                viewStateMutable.postValue(
                    VoucherOverviewViewState.Error(
                        error = ErrorMapper.unknown()
                    )
                )
            }
        }
    }

    private suspend fun loadActiveVoucher(authToken: String, userId: String): VoucherDto =
        withContext(Dispatchers.IO) {
            return@withContext voucherRepository.getVouchers(
                authToken,
                userId
            ).blockingGet().first()
        }
}
