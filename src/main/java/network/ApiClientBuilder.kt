package network

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the HTTP client the application uses for its own downloads (images).
 */
class ApiClientBuilder(private val context: Context) {

    private var debug: Boolean = false

    fun setDebug(debug: Boolean): ApiClientBuilder {
        this.debug = debug
        return this
    }

    fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (debug) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder.build()
    }
}
