package ch.sbb.mobile.android.vnext.featureeasyride.service

import ch.sbb.mobile.android.vnext.featureeasyride.dto.SupportRequestDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.VoucherDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Service interface for the ZalriRix API.
 */
internal interface ZalriRixEasyRideService {

    /**
     * Fetches vouchers.
     * @param headers A map of headers to be sent with the request.
     */
    @GET
    suspend fun getVouchers(@Url url: String, @HeaderMap headers: Map<String, String>): List<VoucherDto>

    @POST
    suspend fun reportProblem(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: SupportRequestDto)
}
