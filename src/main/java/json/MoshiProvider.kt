package json

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import com.cyletec.JsonAdapterFactories
import com.squareup.moshi.Moshi

/**
 * The app's shared Moshi instance, with the same value adapters as the backend client.
 */
object MoshiProvider {

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(JsonAdapterFactories.enums)
            .add(JsonAdapterFactories.polymorphic)
            .add(BigDecimalAdapter)
            .add(BigIntegerAdapter)
            .add(InstantAdapter)
            .add(LocalDateAdapter)
            .add(LocalDateTimeAdapter)
            .add(ZonedDateTimeAdapter)
            .add(PriceBigDecimalAdapter)
            .build()
    }

    val instance: MoshiProvider
        get() = this

    fun get(): Moshi = moshi

    fun moshi(): Moshi = moshi
}
