/*
 * Maps the user-account endpoints under api/user/v5 to Retrofit suspend functions. Each call sends
 * one HTTP request and turns the response body into the declared DTO. Most calls carry capability
 * flags such as supportsWallet as query parameters, so the client states what it supports on every
 * request instead of keeping shared state. Several payment-method changes (confirm, delete, patch)
 * return the whole PaymentMethodsDto. Posting a new payment method returns a separate init DTO
 * instead.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto
import ch.sbb.mobile.android.vnext.common.dto.GtcsDto
import ch.sbb.mobile.android.vnext.common.dto.GuestPaymentMethodTypesDto
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusDetailDto
import ch.sbb.mobile.android.vnext.common.dto.LocalTicketInfosDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodConfirmDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.TravelcardsDto
import ch.sbb.mobile.android.vnext.common.dto.UpdatePaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.CreateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlatesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.UpdateNumberPlateRequestDto

import com.cyletec.RuntimeMarker2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, and every function is suspend, so
 * callers must invoke them from a coroutine. Functions that return a DTO throw an HttpException on
 * a non-2xx status, while putUserConsent returns a Response, so its caller must check the status
 * itself.
 */
interface UserService {

    // #region GET

    @GET("api/user/v5/number-plates")
    suspend fun getNumberPlates(): NumberPlatesResponseDto

    /**
     * Neither the path nor the query holds a user id, so the server has to identify the user from
     * the request itself.
     */
    @GET("api/user/v5/profile")
    suspend fun getUserProfile(): UserProfileDto

    /**
     * Reads the same consent resource that putUserConsent writes. The GET returns
     * PurchasePreconditionsDto, while the PUT sends a PurchasePreconditionsUpdateDto.
     */
    @GET("api/user/v5/consent")
    suspend fun getUserConsent(): PurchasePreconditionsDto

    /**
     * Sends no query flags, unlike the payment-methods call below, so callers cannot shape this
     * response per request.
     */
    @RuntimeMarker2
    @GET("api/user/v5/guest-payment-method-types")
    suspend fun getUserGuestPaymentMethodTypes(): GuestPaymentMethodTypesDto

    /**
     * Retrofit leaves out a null query value, so passing null for halfFarePlusContractIds drops
     * the parameter. For example, (true, null, false) requests
     * payment-methods?loadRolePaymentDetails=true&supportsWallet=false. The ids go in a single
     * String, so the caller must pack several ids into it.
     */
    @GET("api/user/v5/payment-methods")
    suspend fun getUserPaymentMethods(
        @Query("loadRolePaymentDetails") loadRolePaymentDetails: Boolean,
        @Query("halfFarePlusContractIds") halfFarePlusContractIds: String?,
        @Query("supportsWallet") supportsWallet: Boolean,
    ): PaymentMethodsDto

    /**
     * gtcType is non-null and passed through unchecked, so a value "X" always produces ?gtcType=X.
     */
    @GET("api/user/v5/consent/gtc-content")
    suspend fun getUserConsentGtcContent(@Query("gtcType") gtcType: String): GtcsDto

    /**
     * Retrofit URL-encodes both path values, so an id containing "/" stays one segment. For
     * example, roleId "r1", contractId "c9" and supportsWallet true give
     * roles/r1/contracts/c9?supportsWallet=true.
     */
    @GET("api/user/v5/roles/{roleId}/contracts/{contractId}")
    suspend fun getUserRolesContracts(
        @Path("roleId") roleId: String,
        @Path("contractId") contractId: String,
        @Query("supportsWallet") supportsWallet: Boolean,
    ): ContractDetailDto

    /**
     * Balance and detail share the same identifier pair. The contract id goes in the path, and the
     * position id is a required query value that is always sent.
     */
    @GET("api/user/v5/half-fare-plus/{halfFarePlusContractId}/balance")
    suspend fun getUserHalfFarePlusBalance(
        @Path("halfFarePlusContractId") halfFarePlusContractId: String,
        @Query("halfFarePlusContractPositionId") halfFarePlusContractPositionId: String,
    ): HalfFarePlusBalanceDto

    /**
     * Same path as the balance call without the /balance suffix, so changing the prefix means
     * editing both annotations.
     */
    @GET("api/user/v5/half-fare-plus/{halfFarePlusContractId}")
    suspend fun getUserHalfFarePlusDetail(
        @Path("halfFarePlusContractId") halfFarePlusContractId: String,
        @Query("halfFarePlusContractPositionId") halfFarePlusContractPositionId: String,
    ): HalfFarePlusDetailDto

    /** GET for travelcards */
    @GET("api/user/v5/travelcards")
    suspend fun getUserTravelcards(
        @Query("alwaysIncludeContractId") alwaysIncludeContractId: Boolean,
        @Query("supportsMultipleHalfFarePlusBalances") supportsMultipleHalfFarePlusBalances: Boolean,
        @Query("supportsStatusMessages") supportsStatusMessages: Boolean,
    ): TravelcardsDto

    // #endregion

    // #region DELETE

    @DELETE("api/user/v5/number-plates/{numberPlateId}")
    suspend fun deleteNumberPlate(
        @Path("numberPlateId") numberPlateId: String,
    ): NumberPlatesResponseDto

    /**
     * roleId is required here, unlike in the GET. The nullable contract ids are left out when
     * null, and the reply is the full payment-method list.
     */
    @DELETE("api/user/v5/payment-methods/{paymentMethodId}")
    suspend fun deleteUserPaymentMethods(
        @Path("paymentMethodId") paymentMethodId: String,
        @Query("roleId") roleId: String,
        @Query("halfFarePlusContractIds") halfFarePlusContractIds: String?,
        @Query("supportsWallet") supportsWallet: Boolean,
    ): PaymentMethodsDto

    // #endregion

    // #region POST

    @POST("api/user/v5/number-plates")
    suspend fun addNumberPlate(@Body dto: CreateNumberPlateRequestDto): NumberPlatesResponseDto

    /**
     * Retrofit places each argument by its annotation, so the order of body, path and query in the
     * signature has no effect on the request.
     */
    @POST("api/user/v5/payment-methods/{paymentMethodId}/confirm")
    suspend fun postUserPaymentMethodsConfirm(
        @Body dto: PaymentMethodConfirmDto,
        @Path("paymentMethodId") paymentMethodId: String,
        @Query("supportsWallet") supportsWallet: Boolean,
    ): PaymentMethodsDto

    /**
     * The only payment-method call without supportsWallet or roleId. It returns an init DTO rather
     * than the list.
     */
    @POST("api/user/v5/payment-methods")
    suspend fun postUserPaymentMethods(@Body dto: PaymentMethodRequestDto): PaymentMethodInitDto

    /**
     * A POST carrying the locally known ticket infos in the body. Both capability flags are
     * required and always sent.
     */
    @POST("api/user/v5/tickets")
    suspend fun postUserTickets(
        @Body dto: LocalTicketInfosDto,
        @Query("supportsWallet") supportsWallet: Boolean,
        @Query("supportsNightTrain") supportsNightTrain: Boolean,
    ): AccountTicketsDto

    // #endregion

    // #region PATCH

    @PATCH("api/user/v5/payment-methods/{paymentMethodId}")
    suspend fun patchUserPaymentMethods(
        @Path("paymentMethodId") paymentMethodId: String,
        @Query("roleId") roleId: String,
        @Body dto: UpdatePaymentMethodRequestDto,
        @Query("supportsWallet") supportsWallet: Boolean,
    ): PaymentMethodsDto

    // #endregion

    // #region PUT

    @PUT("api/user/v5/number-plates/{numberPlateId}")
    suspend fun updateNumberPlate(
        @Path("numberPlateId") numberPlateId: String,
        @Body dto: UpdateNumberPlateRequestDto,
    ): NumberPlatesResponseDto

    /**
     *  Returns the raw [Response] rather than a deserialized body.
     */
    @PUT("api/user/v5/consent")
    suspend fun putUserConsent(@Body dto: PurchasePreconditionsUpdateDto?): Response<Unit>
    // #endregion
}
