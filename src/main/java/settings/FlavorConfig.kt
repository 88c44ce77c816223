package settings

import android.content.Context

/**
 * Build flavor settings: the backend stage the build talks to ("int", "test" or "prod").
 */
class FlavorConfig private constructor(private val stage: String) {

    fun getStage(context: Context): String = stage

    companion object {

        private val instance = FlavorConfig("prod")

        @JvmStatic
        fun get(context: Context): FlavorConfig = instance
    }
}
