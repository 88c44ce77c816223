package ch.sbb.spc

import android.util.Base64
import com.cyletec.ModerateRating
import com.cyletec.StrongValue
import com.cyletec.UnknownValue
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class TokenParsingTest {

    @Test
    fun loginTokenGivesTheUserItBelongsTo() {
        val token = token("""{"alg":"RS256","kid":"k1"}""",
            """{"sub":"8812","aud":"app","givenname":"Anna","birthdate":"1990-05-01","exp":1900000000}""")

        val response = TokenResponse(accessToken = token)
        assertEquals(TokenResponse.TokenType.JWT, response.getTokenType())
        assertEquals("8812", response.getTokenUID())

        val jwt = JWT.newJWT(token)
        assertEquals(listOf("app"), jwt.aud.items)
        assertEquals("Anna", jwt.givenname)
        assertEquals("1990-05-01", SimpleDateFormat("yyyy-MM-dd").format(jwt.birthdate!!))
        assertEquals(1900000000L, jwt.exp)
        assertEquals("k1", JWT.newJWTHeader(token).kid)
    }

    @Test
    fun audienceListsAreKeptAndBrokenTokensGiveAnEmptyUser() {
        assertEquals(listOf("a", "b"), JWT.newJWT(token("{}", """{"aud":["a","b"]}""")).aud.items)

        val broken = JWT.newJWT(token("{}", """{"sub":"8812","birthdate":"01.05.1990"}"""))
        assertNull(broken.sub)
        assertEquals(emptyList<String>(), broken.aud.items)
        assertEquals(JWTHeader(), JWT.newJWTHeader(token("{\"kid\":", "{}")))
    }

    @Test
    fun tokenKindFollowsItsDots() {
        assertEquals("uid42", TokenResponse(accessToken = "uid42.secret").getTokenUID())
        assertEquals(TokenResponse.TokenType.RANDOM_TOKEN, TokenResponse(accessToken = "opaque").getTokenType())
        assertNull(TokenResponse(accessToken = "opaque").getTokenUID())
        assertEquals(TokenResponse.TokenType.NONE, TokenResponse(accessToken = "a.b.c.d").getTokenType())
        assertEquals(TokenResponse.TokenType.NONE, TokenResponse(accessToken = "").getTokenType())
    }

    @Test
    fun securityLevelIsPickedByItsLetterAndKeepsTheRawValue() {
        val gson = GsonBuilder().registerTypeAdapter(SecurityLevel::class.java, SecurityLevelDeserializer()).create()

        assertEquals(StrongValue("G_42"), gson.fromJson("\"G_42\"", SecurityLevel::class.java))
        assertEquals(ModerateRating("Y"), gson.fromJson("\"Y\"", SecurityLevel::class.java))
        assertEquals(UnknownValue("X_1"), gson.fromJson("\"X_1\"", SecurityLevel::class.java))
        assertNull(gson.fromJson("{\"level\":1}", SecurityLevel::class.java))
    }

    private fun token(header: String, payload: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return Base64.encodeToString(header.toByteArray(), flags) + "." +
            Base64.encodeToString(payload.toByteArray(), flags) + ".sig"
    }
}
