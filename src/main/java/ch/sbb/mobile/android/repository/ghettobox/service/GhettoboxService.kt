package ch.sbb.mobile.android.repository.ghettobox.service

import ch.sbb.mobile.android.repository.ghettobox.dto.GhettoboxesDto

import io.reactivex.rxjava3.core.x_2

import retrofit2.http.GET
import retrofit2.http.Path

interface GhettoboxService {

    /**
     * The lang value is URL-encoded into the path; only the latest entry is requested.
     */
    @GET("services/kanalapi/appandroid/ghettobox/{lang}/latest")
    fun getGhettobox(@Path(value = "lang") lang: String): x_2<GhettoboxesDto>
}
