/*
 * Redeems a promo code for the signed-in automatic-ticketing user and reports the outcome as a
 * view state. redeemVoucher sets Loading first. On an IO coroutine it then reads the session token
 * and user id, redeems the code, reloads the user's vouchers and picks the one whose campaign
 * matches the redemption. Failures go through ErrorMapper. A 422 response is read as a voucher
 * error body and mapped to one of two fixed messages, and any other error becomes a mapped user
 * message.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.vouchers

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ch.sbb.mobile.android.repository.automaticTicketing.dto.RedeemVoucherResponseDto
import ch.sbb.mobile.android.repository.automaticTicketing.dto.VoucherDto
import ch.sbb.mobile.android.repository.automaticTicketing.dto.VoucherErrorResponseDto
import ch.sbb.mobile.android.repository.common.cloud.ConsumableErrorBodyHttpException
import ch.sbb.mobile.android.vnext.featureautomaticticketing.R

import com.zalririx.sdk.api.domains.user.UserDetails
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import automaticticketing.AutomaticTicketingSdkManager
import voucher.VoucherRepository
import voucherviewstate.RedeemVoucherViewState
import errors.ErrorMapper

class AutomaticTicketingRedeemVouchersViewModel(application: Application) : AndroidViewModel(application) {

    private val automaticTicketingSdkManager: AutomaticTicketingSdkManager =
        AutomaticTicketingSdkManager.getInstance(application.applicationContext)
    private val voucherRepository: VoucherRepository =
        VoucherRepository(application.applicationContext)
    private val redeemVoucherViewStateMutable = MutableLiveData<RedeemVoucherViewState>()
    val redeemVoucherViewState: LiveData<RedeemVoucherViewState> = redeemVoucherViewStateMutable

    @Suppress("TooGenericExceptionCaught")
    fun redeemVoucher(promoCode: String) {
        // This is set synchronously on the calling thread, so it must be called from the main
        // thread; later states use postValue because they come from the IO coroutine.
        redeemVoucherViewStateMutable.value = RedeemVoucherViewState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Without a session token no request is made and the general error is shown.
            val authToken = automaticTicketingSdkManager.session.authorizationToken?.value()
            if (authToken != null) {
                try {
                    val userId =
                        (automaticTicketingSdkManager.userDetails.toBlocking().value() as UserDetails).id()
                    val redeemVoucherResponse: RedeemVoucherResponseDto =
                        voucherRepository.redeem(
                            authToken,
                            userId,
                            promoCode.replace(" ", "")
                        ).blockingGet()
                    val vouchers: List<VoucherDto> =
                        voucherRepository.getVouchers(authToken, userId).blockingGet()
                    val voucher =
                        vouchers.first { it.origin.campaignId == redeemVoucherResponse.campaignId }
                    redeemVoucherViewStateMutable.postValue(RedeemVoucherViewState.Success(voucher))
                } catch (exception: Exception) {
                    val mappedThrowable = ErrorMapper.map(exception)
                    val throwable = mappedThrowable.throwable
                    // Only a 422 response that carries its error body gets the voucher-specific
                    // messages; every other failure uses the message derived from the mapped
                    // error.
                    if (throwable is ConsumableErrorBodyHttpException && throwable.code() == 422) {
                        val error = try {
                            val gson = Gson()
                            gson.fromJson(
                                throwable.errorBodyText,
                                VoucherErrorResponseDto::class.java
                            )
                        } catch (e: Exception) {
                            // A body that cannot be parsed becomes null, which falls through to
                            // the invalid-voucher message.
                            null
                        }
                        val errorResId = if (error?.code == EASYRIDE_VOUCHER_ALREADY_USED_ERROR_CODE) {
                            R.string.easyride_voucher_info_already_used
                        } else {
                            R.string.easyride_voucher_info_invalid
                        }
                        redeemVoucherViewStateMutable.postValue(
                            RedeemVoucherViewState.Error(
                                errorResId = errorResId
                            )
                        )
                    } else {
                        redeemVoucherViewStateMutable.postValue(
                            RedeemVoucherViewState.Error(
                                errorMessage = mappedThrowable.toUserMessage(getApplication<Application>())
                            )
                        )
                    }
                }
            } else {
                redeemVoucherViewStateMutable.postValue(
                    RedeemVoucherViewState.Error(
                        errorResId = R.string.error_general
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Compared with the code field of a parsed 422 error body to choose the already-used
         * message over the invalid one.
         */
        private const val EASYRIDE_VOUCHER_ALREADY_USED_ERROR_CODE = 67240197L
    }
}
