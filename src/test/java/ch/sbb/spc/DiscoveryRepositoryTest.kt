package ch.sbb.spc

import com.cyletec.ServerEnvironment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscoveryRepositoryTest {

    private val settings = Settings("app-client", "swisspass", "app://login", ServerEnvironment.PRODUCTION)
    private val store = TokenStore(RuntimeEnvironment.getApplication(), "test")
    private val requested = mutableListOf<String>()

    @Test
    fun discoveryOfTheLoginHostIsLoaded() {
        val repository = DiscoveryRepository(client(200, discovery("login.swisspass.ch")), Gson(), store)

        val data = runBlocking { repository.getOrFetchDiscovery(settings, false) }

        assertEquals("https://login.swisspass.ch/token", data.tokenEndpoint)
    }

    @Test
    fun discoveryPointingElsewhereIsRejected() {
        val repository = DiscoveryRepository(client(200, discovery("login.swisspass.ch.evil.com")), Gson(), store)

        assertThrows(DiscoveryRepository.InvalidDiscoveryDataException::class.java) {
            runBlocking { repository.getOrFetchDiscovery(settings, false) }
        }
        assertEquals(
            listOf("https://login.swisspass.ch/v3/oev-oauth/rest/oauth2/authorization-servers/app-client/.well-known/openid-configuration"),
            requested
        )
    }

    @Test
    fun rejectedDiscoveryIsFetchedAgainOnTheNextCall() {
        val repository = DiscoveryRepository(client(200, discovery("login.swisspass.ch.evil.com")), Gson(), store)

        repeat(2) {
            assertThrows(DiscoveryRepository.InvalidDiscoveryDataException::class.java) {
                runBlocking { repository.getOrFetchDiscovery(settings, false) }
            }
        }
        assertEquals(2, requested.size)
    }

    @Test
    fun failedFetchWithNothingStoredCannotLoad() {
        val repository = DiscoveryRepository(client(503, "{}"), Gson(), store)

        val error = assertThrows(DiscoveryRepository.DiscoveryLoadException::class.java) {
            runBlocking { repository.getOrFetchDiscovery(settings, false) }
        }
        assertTrue(error.cause is NullPointerException)
    }

    private fun client(code: Int, body: String) = OkHttpClient.Builder().addInterceptor { chain ->
        requested += chain.request().url.toString()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    private fun discovery(host: String) = """
        {"issuer":"https://$host","authorization_endpoint":"https://$host/authorize",
         "token_endpoint":"https://$host/token","userinfo_endpoint":"https://$host/userinfo",
         "revocation_endpoint":"https://$host/revoke","jwks_uri":"https://$host/jwks",
         "scopes_supported":["openid"],"response_types_supported":["code"],
         "grant_types_supported":["authorization_code"],"code_challenge_methods_supported":["S256"],
         "token_endpoint_auth_methods_supported":["none"],"subject_types_supported":["public"],
         "id_token_signing_alg_values_supported":["RS256"]}
    """.trimIndent()
}
