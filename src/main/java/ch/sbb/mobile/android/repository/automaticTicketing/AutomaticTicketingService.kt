/*
 * Declares the Retrofit endpoints for listing and redeeming a user's vouchers and for sending a
 * support request. Each call returns an RxJava Single or Completable.
 */
package ch.sbb.mobile.android.repository.automaticTicketing

import ch.sbb.mobile.android.repository.automaticTicketing.dto.RedeemVoucherRequestDto
import ch.sbb.mobile.android.repository.automaticTicketing.dto.RedeemVoucherResponseDto
import ch.sbb.mobile.android.repository.automaticTicketing.dto.SbbSupportRequestDto
import ch.sbb.mobile.android.repository.automaticTicketing.dto.VoucherDto

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AutomaticTicketingService {
    @GET("v1/users/{userId}/vouchers")
    fun getVouchers(@Path("userId") userId: String): Single<List<VoucherDto>>

    /**
     * The promo code goes in the request body, while the user is named in the path.
     */
    @POST("v1/users/{userId}/promoCodeEntries")
    fun redeemVoucher(
        @Path("userId") userId: String,
        @Body body: RedeemVoucherRequestDto
    ): Single<RedeemVoucherResponseDto>

    /**
     * Unlike the other calls, the path has the fixed segment me rather than a userId. Completable
     * reports only success or failure.
     */
    @POST("v1/custom/sbb/users/me/supportRequests")
    fun reportIssue(@Body sbbSupportRequestDto: SbbSupportRequestDto): Completable
}
