/*
 * Declares the Retrofit endpoints of the fahrplanservice v2 API. Each one returns an RxJava 3
 * Single that emits one parsed body or an error. The routes cover service info, departure tables,
 * connection search and lookup by reconstruction id, earlier or later connections, shortlinks,
 * location search by text, by position or by bounding box, and train runs or formations. Several
 * calls also take a QueryMap, whose entries are all appended as extra query parameters.
 */
package ch.sbb.mobile.android.repository.fahrplan.common.service

import ch.sbb.mobile.android.repository.fahrplan.dto.DepartureTableDto
import ch.sbb.mobile.android.repository.fahrplan.dto.FahrtInformationenDto
import ch.sbb.mobile.android.repository.fahrplan.dto.StandortSuggestionsDto
import ch.sbb.mobile.android.repository.fahrplan.dto.VerbindungInformationDto
import ch.sbb.mobile.android.repository.fahrplan.dto.VerbindungSectionDto

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList
import java.util.LinkedHashMap

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TimetableService {

    @GET("unauth/fahrplanservice/v2/info")
    fun fetchInfo(): Single<ArrayList<LinkedHashMap<String, String>>>

    /**
     * The origin goes in the path, while the destination and abAn go in the query. verkehrsmittel
     * is marked encoded = true, so Retrofit inserts it unescaped and the caller must escape it.
     * Retrofit omits a query parameter whose value is null, so a null verkehrsmittel or
     * barrierefreiheit drops that parameter.
     */
    @GET("unauth/fahrplanservice/v2/abfahrtstabelle/{vonType}/{von}")
    fun getDepartureTable(
        @Path("vonType") vonType: String,
        @Path("von") vonValue: String,
        @Query("nachType") nachType: String,
        @Query("nach") nachValue: String,
        @Query("abAn") abAn: String,
        @Query("verkehrsmittel[]", encoded = true) verkehrsmittel: String?,
        @Query("barrierefreiheit") barrierefreiheit: String?,
        @QueryMap options: Map<String, String>
    ): Single<DepartureTableDto>

    /**
     * Every search criterion is a path segment. Retrofit escapes each value, so a slash inside one
     * is sent as %2F and does not split the path.
     */
    @GET("unauth/fahrplanservice/v2/verbindungen/{vonType}/{von}/{nachType}/{nach}/{abAn}/{datum}/{zeit}/")
    fun getVerbindung(
        @Path("vonType") vonType: String,
        @Path("von") vonValue: String,
        @Path("nachType") nachType: String,
        @Path("nach") nachValue: String,
        @Path("abAn") abAn: String,
        @Path("datum") datum: String,
        @Path("zeit") zeit: String,
        @QueryMap options: Map<String, String>
    ): Single<VerbindungInformationDto>

    /**
     * This overload differs from its siblings by parameter count. A null barrierefreiheit leaves
     * that query parameter out.
     */
    @GET("unauth/fahrplanservice/v2/verbindung/{reconstructionId}")
    fun getVerbindung(
        @Path("reconstructionId") reconstructionId: String,
        @Query("barrierefreiheit") barrierefreiheit: String?
    ): Single<VerbindungInformationDto>

    /**
     * Same lookup as the one-id overload, with a departure date added as an extra path segment.
     */
    @GET("unauth/fahrplanservice/v2/verbindung/{reconstructionId}/{abfahrtDatum}/")
    fun getVerbindung(
        @Path("reconstructionId") reconstructionId: String,
        @Path("abfahrtDatum") abfahrtDatum: String,
        @Query("barrierefreiheit") barrierefreiheit: String?
    ): Single<VerbindungInformationDto>

    /**
     * Both path values are marked encoded = true, so they must arrive already escaped.
     */
    @GET("unauth/fahrplanservice/v2/shortlink/verbindung/{reconstructionId}/{abfahrtDatum}/")
    fun getShortlink(
        @Path("reconstructionId", encoded = true) reconstructionId: String,
        @Path("abfahrtDatum", encoded = true) abfahrtDatum: String,
        @QueryMap options: Map<String, String>
    ): Single<String>

    /**
     * This call has no fixed parameters, so only the entries of the map are sent as the query.
     */
    @GET("unauth/fahrplanservice/v2/verbindungen/scroll")
    fun getEarlierOrLaterVerbindungen(@QueryMap options: Map<String, String>): Single<VerbindungInformationDto>

    /**
     * A null onlyHaltestellen leaves that parameter out of the request.
     */
    @GET("unauth/fahrplanservice/v2/standorte/{standort}/")
    fun getStandorte(
        @Path("standort") standort: String,
        @Query("onlyHaltestellen") onlyHaltestellen: Boolean?
    ): Single<StandortSuggestionsDto>

    /**
     * The coordinates are Long, so a fractional degree value cannot be passed as it is.
     */
    @GET("unauth/fahrplanservice/v2/standortenearby/{latitude}/{longitude}/")
    fun getStandorteNearby(
        @Path("latitude") latitude: Long,
        @Path("longitude") longitude: Long,
        @QueryMap options: Map<String, String>
    ): Single<StandortSuggestionsDto>

    /**
     * This getStandorte overload takes the box corners as path segments, in the order north, west,
     * south, east.
     */
    @GET("unauth/fahrplanservice/v2/standorteboundingbox/{latitudeNorth}/{longitudeWest}/{latitudeSouth}/{longitudeEast}")
    fun getStandorte(
        @Path("latitudeNorth") latitudeNorth: Long,
        @Path("longitudeWest") longitudeWest: Long,
        @Path("latitudeSouth") latitudeSouth: Long,
        @Path("longitudeEast") longitudeEast: Long,
        @QueryMap options: Map<String, String>
    ): Single<StandortSuggestionsDto>

    /**
     * The url is inserted unescaped after unauth/fahrplanservice/, so it may span several
     * slash-separated segments and carry its own escaping.
     */
    @GET("unauth/fahrplanservice/{url}")
    fun getZuglaufByUrl(@Path("url", encoded = true) url: String, @QueryMap queryMap: Map<String, String>): Single<FahrtInformationenDto>

    /**
     * The segment is also unescaped, so it may contain slashes between trains/ and /formation.
     */
    @GET("unauth/fahrplanservice/v2/trains/{segment}/formation")
    fun getFormationByUrl(@Path("segment", encoded = true) segment: String, @QueryMap queryMap: Map<String, String>):
            Single<VerbindungSectionDto>
}
