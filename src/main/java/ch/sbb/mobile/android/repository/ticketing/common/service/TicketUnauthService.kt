/*
 * Declares the Retrofit endpoints under the "unauth/" prefix, which are usable without login: trip
 * prices, guest pre-booking and purchase, general info, ghettobox, fare networks, refund
 * conditions, GTCs, active features, refunds and contact requests. Info, ghettobox, refund
 * conditions, refunds, contact and purchaseTicket take the same parameters and return the same
 * types as the user-prefixed endpoints. Call-returning methods send a request only when executed
 * or enqueued. Single and Completable methods need an RxJava 3 adapter and send on subscription.
 */
package ch.sbb.mobile.android.repository.ticketing.common.service

import ch.sbb.mobile.android.repository.features.dto.FeaturesInfoDto
import ch.sbb.mobile.android.repository.ghettobox.dto.GhettoboxesDto
import ch.sbb.mobile.android.repository.ticketing.agbs.AgbDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.FareNetworksDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.PaymentAuthorisationRequestDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.VerbindungReferencesDto
import ch.sbb.mobile.android.repository.ticketing.preis.dto.VerbindungenPreiseDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketConfirmationDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketKaufDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.ZahlungsmittelAuthorisationDto
import ch.sbb.mobile.android.repository.ticketing.refund.dto.RefundOptionsDto
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TicketUnauthService {
    @POST("unauth/ticketingservice/v1/trip-prices")
    fun getVerbindungenPreis(@Body postload: VerbindungReferencesDto): Call<VerbindungenPreiseDto>

    /**
     * Unlike the logged-in fetchAuthorisation, this endpoint takes no payment card id and no
     * allowDuplicateTickets flag, only the request DTO.
     */
    @POST("unauth/ticketingservice/v1/purchase/initialize-and-pre-book")
    fun fetchUnautorisationGuestLogin(@Body angebotDto: PaymentAuthorisationRequestDto): Call<ZahlungsmittelAuthorisationDto>

    @POST("unauth/ticketingservice/v1/purchase/charge-book-and-print")
    fun purchaseTicket(@Body postload: TicketKaufDto): Call<TicketConfirmationDto>

    /**
     * Returns the same untyped list of ordered, nullable string maps as the logged-in fetchInfo.
     */
    @GET("unauth/ticketingservice/v1/info")
    fun fetchInfo(): Call<java.util.ArrayList<java.util.LinkedHashMap<String?, String?>?>?>

    @GET("unauth/ticketingservice/v1/ghettobox")
    fun getGhettobox(): Call<GhettoboxesDto>

    @GET("unauth/ticketingservice/v1/config/fare-networks")
    fun fetchFareNetworks(): Call<FareNetworksDto>

    /**
     * Null arguments are omitted from the query string, so any subset of dossierId, ticketId and
     * ticketType can be sent.
     */
    @GET("unauth/ticketingservice/v1/refund-condition")
    fun getRefundReasons(@Query("dossierId") dossierId: String?, @Query("ticketId") ticketId: String?,
        @Query("ticketType") ticketType: String?): Single<RefundOptionsDto>

    /**
     * type is URL-encoded by default before it is placed in the path, so reserved characters
     * cannot add path segments.
     */
    @GET("unauth/ticketingservice/v1/gtcs/{type}")
    fun fetchAgb(@Path("type") type: String): Call<AgbDto>

    @GET("unauth/ticketingservice/v1/features")
    fun getActiveFeatures(): Call<FeaturesInfoDto>

    /**
     * Multipart body with the refund under the part "refund", plus one extra part per filePartMap
     * entry, named by its key.
     */
    @Multipart
    @POST("unauth/ticketingservice/v1/refunds")
    fun sendRefundRequest(
            @Part("refund") refundBody: RequestBody?,
            @PartMap filePartMap: Map<String?, RequestBody?>?
    ): Completable

    /**
     * Form, role id and contract id each become a named part, and every filePartMap entry follows
     * as its own part.
     */
    @Multipart
    @POST("unauth/ticketingservice/v1/contact")
    fun sendContactRequest(
            @Part("contactForm") contactFormBody: RequestBody?,
            @Part("roleId") roleIdBody: RequestBody?,
            @Part("contractId") contractIdBody: RequestBody?,
            @PartMap filePartMap: Map<String?, RequestBody?>?
    ): Completable
}
