/*
 * Declares the Retrofit endpoints under the "user/" path prefix, which serve the logged-in user's
 * profile, travelers, roles, payment methods, tickets, refunds and contact requests. Methods
 * returning Call send nothing until the caller executes or enqueues the call. Methods returning
 * Single or Completable need an RxJava 3 call adapter on the Retrofit instance, and each request
 * goes out on subscription. Registering a payment method uses two endpoints, initialize and then
 * confirm. Confirm and removal address a method by its numeric id and both emit the resulting
 * ZahlungsmittelsDto. Several methods share paths and signatures with TicketUnauthService and
 * differ from it only in the prefix.
 */
package ch.sbb.mobile.android.repository.ticketing.common.service

import ch.sbb.mobile.android.repository.ghettobox.dto.GhettoboxesDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.TravelersDto
import ch.sbb.mobile.android.repository.ticketing.contact.UserRolesResponseDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.LocalBilletteDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.PaymentMethodAliasDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.PaymentMethodConfirmDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketInfoDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.ZahlungsmittelsDto
import ch.sbb.mobile.android.repository.ticketing.purchasedtickets.dto.MyAccountBilletteDto
import ch.sbb.mobile.android.repository.ticketing.refund.dto.RefundOptionsDto
import ch.sbb.mobile.android.repository.ticketing.registration.dto.BenutzerDatenDto
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TicketAuthService {
    @GET("user/ticketingservice/v1/user")
    fun fetchUserProfile(): Call<BenutzerDatenDto>

    @GET("user/ticketingservice/v1/user/travelers")
    fun fetchTravelers(): Call<TravelersDto>

    /**
     * Call<Void> because the response carries no body to convert. Callers learn the outcome from
     * the HTTP status alone.
     */
    @POST("user/ticketingservice/v1/user")
    fun updateUserProfile(@Body benutzerDatenDto: BenutzerDatenDto): Call<Void>

    @GET("user/ticketingservice/v1/user/roles")
    fun fetchUserRoles(): Single<UserRolesResponseDto>

    /**
     * The Boolean is sent as the text true or false in the loadRolePaymentDetails query parameter.
     */
    @GET("user/ticketingservice/v1/user/payment-methods")
    fun fetchPaymentMethods(@Query("loadRolePaymentDetails") loadRoleDetails: Boolean): Single<ZahlungsmittelsDto>

    @GET("user/ticketingservice/v1/user/payment-methods/{id}/alias")
    fun fetchPaymentMethodAlias(@Path("id") id: Long): Single<PaymentMethodAliasDto>

    /**
     * roleId is non-null, so it is always appended as a query parameter, as it is for confirm and
     * remove.
     */
    @POST("user/ticketingservice/v1/user/payment-methods/initialize")
    fun registerPaymentMethodInitialize(@Body paymentMethod: PaymentMethodRequestDto, @Query("roleId") roleId: String): Single<PaymentMethodInitDto>

    @POST("user/ticketingservice/v1/user/payment-methods/{id}/confirm")
    fun registerPaymentMethodConfirm(@Body paymentMethod: PaymentMethodConfirmDto, @Path("id") id: Long, @Query("roleId") roleId: String): Single<ZahlungsmittelsDto>

    @DELETE("user/ticketingservice/v1/user/payment-methods/{id}")
    fun removePaymentMethod(@Path("id") id: Long, @Query("roleId") roleId: String): Single<ZahlungsmittelsDto>

    /**
     * Typed as a list of insertion-ordered string maps rather than a DTO, so each entry's fields
     * reach callers untyped and every level may be null.
     */
    @GET("user/ticketingservice/v1/info")
    fun fetchInfo(): Call<java.util.ArrayList<java.util.LinkedHashMap<String?, String?>?>?>

    @GET("user/ticketingservice/v1/ghettobox/")
    fun getGhettobox(): Call<GhettoboxesDto>

    /**
     * Retrofit leaves out any query parameter whose argument is null, so each of the three filters
     * is optional on the wire.
     */
    @GET("user/ticketingservice/v1/refund-condition")
    fun getRefundReasons(@Query("dossierId") dossierId: String?, @Query("ticketId") ticketId: String?, @Query("ticketType") ticketType: String?): Single<RefundOptionsDto>

    /**
     * Sends the serialized refund as the part named "refund". Each entry of filePartMap is added
     * as a further part named by its key.
     */
    @Multipart
    @POST("user/ticketingservice/v1/refunds")
    fun sendRefundRequest(
            @Part("refund") refundBody: RequestBody?,
            @PartMap filePartMap: Map<String?, RequestBody?>?
    ): Completable

    /**
     * Sends the form, role id and contract id as separate named parts, followed by one part per
     * entry in filePartMap.
     */
    @Multipart
    @POST("user/ticketingservice/v1/contact")
    fun sendContactRequest(
            @Part("contactForm") contactFormBody: RequestBody?,
            @Part("roleId") roleIdBody: RequestBody?,
            @Part("contractId") contractIdBody: RequestBody?,
            @PartMap filePartMap: Map<String?, RequestBody?>?
    ): Completable

    /**
     * Wrapping the result in Response exposes the status code and headers. With the RxJava
     * adapter, a non-2xx reply is emitted as a value instead of an error, so callers must check
     * isSuccessful themselves.
     */
    @POST("user/ticketingservice/v1/e-sav")
    fun sendEsavRefundRequest(
            @Body eSavBody: RequestBody?,
            @Query("dossierId") dossierId: String?,
            @Query("ticketId") ticketId: String?
    ): Single<Response<TicketInfoDto?>>

    /**
     * A POST with a body rather than a GET, because the request sends a LocalBilletteDto along
     * with it.
     */
    @POST("user/ticketingservice/v1/user/tickets")
    fun fetchMyTickets(@Body ticketsDto: LocalBilletteDto?): Single<MyAccountBilletteDto>

}
