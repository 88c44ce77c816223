/*
 * Retrofit interface that fetches the latest ghettobox messages for one language as an RxJava
 * Single.
 */
package ch.sbb.mobile.android.repository.ghettobox.service

import ch.sbb.mobile.android.repository.ghettobox.dto.GhettoboxesDto


import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface GhettoboxService {

    /**
     * The lang argument fills the {lang} segment of the request path.
     */
    @GET("services/kanalapi/appandroid/ghettobox/{lang}/latest")
    fun getGhettobox(@Path(value = "lang") lang: String): Single<GhettoboxesDto>
}
