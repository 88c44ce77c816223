/*
 * Declares the Retrofit endpoints under the "unauth/" prefix that fetch ticket offers of three
 * kinds: journey-based, product-based for "ch", and station-based. Each kind has an initial query
 * plus two refresh endpoints. Refresh/all returns the same collection DTO as the initial query,
 * while the single refresh returns one ArtikelAngebotDto. Every method returns an RxJava Single,
 * so a request is sent only on subscription and needs an RxJava 3 call adapter on the Retrofit
 * instance. A promo code lookup completes the interface.
 */
package ch.sbb.mobile.android.repository.ticketing.common.service

import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ArtikelAngebotDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.PromoCodeDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeFixpreisAktualisierenDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeFixpreisAngeboteDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeFixpreisDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeHaltestelleAktualisierenDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeHaltestelleAngeboteDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeHaltestelleDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeVerbindungAktualisierenDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeVerbindungAngeboteDto
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.ReisendeVerbindungDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Single

interface TicketUnauthServiceWithB2B {

    /**
     * Each entry of options is appended as its own query parameter, so an empty map adds none. The
     * body goes as JSON or whatever the configured converter produces.
     */
    @POST("unauth/ticketingservice/v1/offers/journey-based")
    fun getVerbindungAngebote(@Body postload: ReisendeVerbindungDto,
                              @QueryMap options: Map<String, String>): Single<ReisendeVerbindungAngeboteDto>

    @POST("unauth/ticketingservice/v1/offers/product-based/ch")
    fun getFixpreisAngebote(@Body postload: ReisendeFixpreisDto): Single<ReisendeFixpreisAngeboteDto>

    @POST("unauth/ticketingservice/v1/offers/station-based")
    fun getHaltestelleAngebote(@Body postload: ReisendeHaltestelleDto): Single<ReisendeHaltestelleAngeboteDto>

    /**
     * Takes the journey refresh DTO and returns the full journey offer list, the same type that
     * getVerbindungAngebote returns.
     */
    @POST("unauth/ticketingservice/v1/offers/journey-based/refresh/all")
    fun refreshAllConnectionOffer(@Body reisendeVerbindungAktualisierenDto: ReisendeVerbindungAktualisierenDto): Single<ReisendeVerbindungAngeboteDto>

    /**
     * The parameter keeps the name reisendeVerbindungAktualisierenDto, but its type is the
     * product-based refresh DTO, and the result matches getFixpreisAngebote.
     */
    @POST("unauth/ticketingservice/v1/offers/product-based/ch/refresh/all")
    fun refreshAllFixPriceOffer(@Body reisendeVerbindungAktualisierenDto: ReisendeFixpreisAktualisierenDto): Single<ReisendeFixpreisAngeboteDto>

    /**
     * Station-based counterpart of refresh/all. Its result type matches getHaltestelleAngebote.
     */
    @POST("unauth/ticketingservice/v1/offers/station-based/refresh/all")
    fun refreshAllStationOffer(@Body reisendeVerbindungAktualisierenDto: ReisendeHaltestelleAktualisierenDto): Single<ReisendeHaltestelleAngeboteDto>

    /**
     * Uses the same request DTO as refreshAllConnectionOffer, but the path without "/all" yields a
     * single ArtikelAngebotDto instead of the whole list.
     */
    @POST("unauth/ticketingservice/v1/offers/journey-based/refresh")
    fun refreshSingleConnectionOffer(@Body reisendeVerbindungAktualisierenDto: ReisendeVerbindungAktualisierenDto): Single<ArtikelAngebotDto>

    @POST("unauth/ticketingservice/v1/offers/product-based/ch/refresh")
    fun refreshSingleFixPriceOffer(@Body reisendeVerbindungAktualisierenDto: ReisendeFixpreisAktualisierenDto): Single<ArtikelAngebotDto>

    @POST("unauth/ticketingservice/v1/offers/station-based/refresh")
    fun refreshSingleStationOffer(@Body reisendeVerbindungAktualisierenDto: ReisendeHaltestelleAktualisierenDto): Single<ArtikelAngebotDto>

    /**
     * encoded = true inserts promoCode into the path unescaped. A code holding "/", "?" or "%"
     * would change the URL, so such characters must already be percent-encoded by the caller.
     */
    @GET("unauth/ticketingservice/v1/promotions/{promoCode}")
    fun getPromoCode(@Path(value = "promoCode", encoded = true) promoCode: String): Single<PromoCodeDto>
}
