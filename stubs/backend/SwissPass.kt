/*
 * Stand-in (see Backend.kt) for the SwissPass login service, an outside OpenID Connect provider that
 * is not rebuilt here, and for the SwissPass Mobile card calls, both on the host of the app's
 * SwissPass login endpoint setting (SWISSPASS_LOGIN_BASEURL): discovery whose endpoints sit on the
 * host that was asked, an authorize step that signs in the user of data.json at once and answers
 * with the redirect to the app (PKCE S256), token and refresh, userinfo, SSO ticket and revocation.
 * The clients it knows, with their redirects, and the user it signs in are data.json's "swisspass";
 * the users are those of "profile". Tokens, codes and cards live in memory. The ID token is an
 * unsigned JWT (the app reads its claims and checks issuer, audience and expiry only).
 */
package backend

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

private const val OAUTH = "v3/oev-oauth/rest/oauth2/authorization-servers/{clientId}"

/** An authorization code handed out by the authorize step, until the app exchanges it. */
private class Grant(val user: String, val clientId: String, val redirectUri: String, val challenge: String, val scope: String)

/** A login's session: its user and the refresh token that renews its access tokens. */
private class Session(val user: String, val clientId: String, val scope: String)

private val Backend.swissPass: Map<String, Any?>
    @Suppress("UNCHECKED_CAST") get() = data["swisspass"] as Map<String, Any?>

@Suppress("UNCHECKED_CAST")
private fun Backend.client(clientId: String?): Map<String, Any?>? =
    (swissPass["clients"] as List<Map<String, Any?>>).firstOrNull { it["clientId"] == clientId }

private val Backend.codes get() = remember("swisspass.codes") { mutableMapOf<String, Grant>() }
private val Backend.accessTokens get() = remember("swisspass.accessTokens") { mutableMapOf<String, String>() }
private val Backend.refreshTokens get() = remember("swisspass.refreshTokens") { mutableMapOf<String, Session>() }
private val Backend.cards get() = remember("swisspass.cards") { mutableMapOf<String, String>() }

/** The user (of data.json's profile users) whose access token the request carries, or null. */
fun Call.swissPassUser(): Map<String, Any?>? {
    val token = header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
    val user = synchronized(backend) { backend.accessTokens[token] } ?: return null
    return backend.profileUser(user)
}

/** The form fields of a POST body (the app sends them without a content type). */
private fun Call.form(): Map<String, String> = body.split('&').filter { it.contains('=') }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

private fun Call.issuer(): String = "http://${header("Host")}/${OAUTH.replace("{clientId}", path.getValue("clientId"))}"

private fun encode(value: String) = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

private fun oauthError(error: String) = Reply(400, """{"error":"$error"}""")

private fun Backend.idToken(call: Call, user: Map<String, Any?>, clientId: String): String {
    val now = System.currentTimeMillis() / 1000
    val claims = linkedMapOf<String, Any?>(
        "iss" to call.issuer(), "sub" to user["swissPassId"], "aud" to listOf(clientId), "azp" to clientId,
        "iat" to now, "auth_time" to now, "exp" to now + 3600,
        "givenname" to user["firstName"], "sn" to user["lastName"], "authenEmail" to user["loginEmail"],
        "birthdate" to user["dateOfBirth"],
    )
    val header = base64Url("""{"alg":"none","typ":"JWT"}""".toByteArray())
    return header + "." + base64Url(json(claims, Map::class.java).toByteArray()) + "."
}

/** New access and refresh tokens of [session] (and an ID token), as the token endpoint answers. */
private fun Backend.tokens(call: Call, session: Session, refreshToken: String): Reply {
    val accessToken = UUID.randomUUID().toString()
    synchronized(this) {
        accessTokens[accessToken] = session.user
        refreshTokens[refreshToken] = session
    }
    val answer = linkedMapOf<String, Any?>(
        "access_token" to accessToken, "token_type" to "Bearer", "expires_in" to 3600, "refresh_token" to refreshToken,
        "scope" to session.scope, "id_token" to idToken(call, profileUser(session.user)!!, session.clientId),
    )
    return Reply(200, json(answer, Map::class.java))
}

fun swissPass(backend: Backend) {
    // Discovery: the provider's endpoints on the host the app asked, for a client it knows.
    backend.route("GET", "$OAUTH/.well-known/openid-configuration") { call ->
        backend.client(call.path["clientId"]) ?: return@route Reply.notFound("unknown client")
        val issuer = call.issuer()
        val discovery = linkedMapOf(
            "issuer" to issuer,
            "authorization_endpoint" to "$issuer/v1/authorize",
            "token_endpoint" to "$issuer/v1/token",
            "userinfo_endpoint" to "$issuer/v1/userinfo",
            "revocation_endpoint" to "$issuer/v1/revoke",
            "jwks_uri" to "$issuer/v1/keys",
            "scopes_supported" to listOf("openid", "offline_access", "customer"),
            "response_types_supported" to listOf("code"),
            "grant_types_supported" to listOf("authorization_code", "refresh_token"),
            "code_challenge_methods_supported" to listOf("S256"),
            "token_endpoint_auth_methods_supported" to listOf("none"),
            "subject_types_supported" to listOf("public"),
            "id_token_signing_alg_values_supported" to listOf("none"),
        )
        Reply(200, backend.json(discovery, Map::class.java))
    }

    // Authorize: the data file's user signs in; the answer is the redirect to the app with a code
    // for the PKCE challenge (an unknown client or redirect is refused without a redirect).
    backend.route("GET", "$OAUTH/v1/authorize") { call ->
        val clientId = call.query("client_id")
        val client = backend.client(clientId) ?: return@route Reply(400, "unknown client")
        val redirectUri = call.query("redirect_uri")?.takeIf { it == client["redirectUri"] }
            ?: return@route Reply(400, "redirect_uri not registered")
        val state = call.query("state").orEmpty()
        val challenge = call.query("code_challenge")
        if (call.query("response_type") != "code" || challenge == null || call.query("code_challenge_method") != "S256") {
            return@route Reply(302, null, mapOf("Location" to "$redirectUri?state=${encode(state)}&error=invalid_request"))
        }
        val code = UUID.randomUUID().toString()
        val user = backend.swissPass["login"] as String
        synchronized(backend) { backend.codes[code] = Grant(user, clientId!!, redirectUri, challenge, call.query("scope").orEmpty()) }
        Reply(302, null, mapOf("Location" to "$redirectUri?state=${encode(state)}&code=${encode(code)}"))
    }

    // Token: a code for its verifier, or a refresh token for new tokens.
    backend.route("POST", "$OAUTH/v1/token") { call ->
        val form = call.form()
        val clientId = form["client_id"]
        when (form["grant_type"]) {
            "authorization_code" -> {
                val grant = synchronized(backend) { backend.codes.remove(form["code"]) } ?: return@route oauthError("invalid_grant")
                val verifier = form["code_verifier"].orEmpty()
                val challenge = base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
                if (grant.clientId != clientId || grant.redirectUri != form["redirect_uri"] || grant.challenge != challenge) {
                    return@route oauthError("invalid_grant")
                }
                backend.tokens(call, Session(grant.user, grant.clientId, grant.scope), UUID.randomUUID().toString())
            }
            "refresh_token" -> {
                val refreshToken = form["refresh_token"].orEmpty()
                val session = synchronized(backend) { backend.refreshTokens[refreshToken] }
                if (session == null || session.clientId != clientId) return@route oauthError("invalid_grant")
                backend.tokens(call, session, refreshToken)
            }
            else -> oauthError("unsupported_grant_type")
        }
    }

    backend.route("GET", "$OAUTH/v1/userinfo") { call ->
        val user = call.swissPassUser() ?: return@route Reply(401, null)
        @Suppress("UNCHECKED_CAST") val address = user["address"] as Map<String, Any?>?
        val info = linkedMapOf(
            "sub" to user["swissPassId"], "tkid" to user["userId"], "ckmNumber" to user["ckmNumber"],
            "givenname" to user["firstName"], "sn" to user["lastName"], "birthdate" to user["dateOfBirth"],
            "authenEmail" to user["loginEmail"], "contactEmail" to user["correspondenceEmail"],
            "street" to address?.get("street"), "postalCode" to address?.get("postalCode"),
            "l" to address?.get("city"), "c" to address?.get("country"),
        )
        Reply(200, backend.json(info, Map::class.java))
    }

    backend.route("GET", "$OAUTH/resources/sso_ticket") { call ->
        call.swissPassUser() ?: return@route Reply(401, null)
        Reply(200, backend.json(mapOf("sso_ticket" to UUID.randomUUID().toString()), Map::class.java))
    }

    // Revocation: the refresh token (and the session's access tokens) no longer count.
    backend.route("POST", "$OAUTH/v1/revoke") { call ->
        val form = call.form()
        synchronized(backend) {
            val session = backend.refreshTokens.remove(form["token"])
            if (session != null) backend.accessTokens.values.removeAll { it == session.user }
        }
        Reply(200, null)
    }

    // SwissPass Mobile: the card status of the user's SwissPass (none without a card number), the
    // activation of a virtual card for this device, its security element and its deactivation.
    backend.route("GET", "swisspassmobile/{carrierId}/checkswisspassmobilestatus") { call ->
        val user = call.swissPassUser() ?: return@route Reply(401, null)
        when {
            user["swissPassMobileBlocked"] == true -> Reply(403, null)
            user["ckmNumber"] == null -> Reply(404, null)
            else -> Reply(200, null)
        }
    }

    backend.route("POST", "swisspassmobile") { call ->
        val user = call.swissPassUser() ?: return@route Reply(401, null)
        if (user["ckmNumber"] == null) return@route Reply(404, null)
        val cardId = UUID.randomUUID().toString()
        synchronized(backend) { backend.cards[cardId] = user["swissPassId"] as String }
        Reply(200, backend.json(mapOf("id" to cardId), Map::class.java))
    }

    backend.route("GET", "swisspassmobile/{cardId}/securityelement") { call ->
        val user = call.swissPassUser() ?: return@route Reply(401, null)
        if (synchronized(backend) { backend.cards[call.path["cardId"]] } != user["swissPassId"]) return@route Reply(404, null)
        val validity = java.time.Instant.now().plus(java.time.Duration.ofDays(2)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        val element = linkedMapOf(
            "token" to Base64.getEncoder().encodeToString((call.path["cardId"] + user["ckmNumber"]).toByteArray()),
            "tokenValidity" to validity.toString(),
            "barcodeRenewalIntervalSeconds" to 30,
            "photo" to mapOf("photoId" to "1", "photoData" to ""),
            "customer" to mapOf(
                "lastname" to user["lastName"], "firstname" to user["firstName"], "birthday" to user["dateOfBirth"],
                "gender" to user["gender"], "baseCardNumber" to user["ckmNumber"], "customerNumber" to user["userId"],
            ),
            "card" to mapOf("ausweisId" to user["ckmNumber"], "ausstellungsDatum" to 2024),
        )
        Reply(200, backend.json(element, Map::class.java))
    }

    backend.route("DELETE", "swisspassmobile/{cardId}") { call ->
        val user = call.swissPassUser() ?: return@route Reply(401, null)
        val removed = synchronized(backend) { backend.cards.remove(call.path["cardId"]) }
        if (removed != user["swissPassId"]) Reply(404, null) else Reply(200, null)
    }
}
