/*
 * Declares the logged-in Retrofit endpoints for the purchase flow: contract details, payment
 * authorisation with pre-booking, charging and printing, and reading and updating purchase
 * preconditions. Every method returns a Call, so no request is sent until the caller executes or
 * enqueues it. Pre-booking and charging are separate endpoints, each with its own request and
 * response DTO.
 */
package ch.sbb.mobile.android.repository.ticketing.common.service

import ch.sbb.mobile.android.repository.ticketing.agbs.PurchasePreconditionsDto
import ch.sbb.mobile.android.repository.ticketing.agbs.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.PaymentAuthorisationRequestDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.ContractDetailDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketConfirmationDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketKaufDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.ZahlungsmittelAuthorisationDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketAuthServiceWithB2B {
    @GET("user/ticketingservice/v1/user/contract")
    fun contractDetails(): Call<ContractDetailDto>

    /**
     * Pre-books without naming a card. The overload below adds the card id as a path segment.
     * allowDuplicateTickets is always sent as a true or false query parameter.
     */
    @POST("user/ticketingservice/v1/purchase/initialize-and-pre-book")
    fun fetchAuthorisation(@Body angebotDto: PaymentAuthorisationRequestDto, @Query("allowDuplicateTickets") allowDuplicateTickets: Boolean): Call<ZahlungsmittelAuthorisationDto>

    @POST("user/ticketingservice/v1/purchase/initialize-and-pre-book/{paymentCardId}")
    fun fetchAuthorisation(@Path("paymentCardId") paymentCardId: String, @Body angebotDto: PaymentAuthorisationRequestDto, @Query("allowDuplicateTickets") allowDuplicateTickets: Boolean): Call<ZahlungsmittelAuthorisationDto>

    @POST("user/ticketingservice/v1/purchase/charge-book-and-print")
    fun purchaseTicket(@Body postload: TicketKaufDto): Call<TicketConfirmationDto>

    /**
     * The type string is URL-encoded into the path. The nullable result type lets a successful
     * reply carry no body.
     */
    @GET("user/ticketingservice/v1/purchase/preconditions/{type}")
    fun purchasePreconditions(@Path("type") types: String): Call<PurchasePreconditionsDto?>

    /**
     * Writes to the same path that purchasePreconditions reads. Call<Void> means success is judged
     * only by the HTTP status.
     */
    @PUT("user/ticketingservice/v1/purchase/preconditions/{type}")
    fun purchasePreconditionsUpdate(@Path("type") types: String, @Body purchasePreconditionsUpdateDto: PurchasePreconditionsUpdateDto): Call<Void>
}
