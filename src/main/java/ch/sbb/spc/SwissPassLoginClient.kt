package ch.sbb.spc

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyletec.AuthMethod
import ch.sbb.spc.OAuthManager as AuthRepository
import com.cyletec.AuthResult
import com.cyletec.CallbackApi
import com.google.gson.Gson
import com.cyletec.OAuthScopes
import com.cyletec.PageType
import com.cyletec.ResultListener
import com.cyletec.ServerEnvironment
import com.cyletec.SwissPassClient
import com.cyletec.SwissPassUser
import com.cyletec.SwisspassAuth
import com.cyletec.UserInfo as UserInfoResponse
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A [SwissPassClient] implementation that delegates authentication to the SwissPass LOGIN.
 */
public class SwissPassLoginClient : SwissPassClient {

  /**
   * The instance is held through a WeakReference, so this static field never keeps the client or
   * its context alive.
   */
  public companion object {
    private val LOGGER: Logger = LoggerFactory.getLogger(SwissPassLoginClient::class.java)

    @JvmField
    public var swissPassLoginClient: WeakReference<SwissPassLoginClient>? = null

    /**
     * Get the [SwissPassLoginClient] instance
     */
    @JvmStatic
    public fun getInstance(): SwissPassLoginClient? {
      // Returns null if no reference is set or the client has been garbage-collected.
      return swissPassLoginClient?.get()
    }

    /**
     * Creates the client with the given [settings] and keeps it as the instance.
     */
    @JvmStatic
    public fun create(context: Context, settings: Settings): SwissPassLoginClient =
      SwissPassLoginClient(context, settings).also { swissPassLoginClient = WeakReference(it) }
  }

  private val context: Context
  override val environment: ServerEnvironment

  /**
   * @param settings the settings for this SwissPass LOGIN client.
   */
  private constructor(context: Context, settings: Settings) {
    this.context = context
    this.environment = settings.environment
    // Settings are saved as JSON so the public constructor can rebuild them later. The preferences
    // file name and key must match the ones read there. apply() writes in the background.
    context.getSharedPreferences("swiss-pass-settings-prefs", Context.MODE_PRIVATE)
        .edit()
        .putString(
            "swiss-pass-login-settings-json",
            Gson().toJson(settings)
        )
        .apply()
    // Runs after the settings are queued for saving, so the stored copy is already in memory when
    // authentication starts.
    SwisspassAuth.initialize(context, settings)
  }

  /**
   * Instantiate the SwissPass LOGIN client with the given [context] and the given [environment],
   * using the settings stored by an earlier instance.
   *
   * @param context the context.
   * @param environment the server environment.
   */
  @Throws(InstantiationException::class)
  public constructor(context: Context, environment: ServerEnvironment) {
    // Needs settings saved by an earlier instance. If fromJson yields null, InstantiationException is thrown.
    val settings = Gson()
        .fromJson(
            context
                .getSharedPreferences(
                    "swiss-pass-settings-prefs",
                    Context.MODE_PRIVATE
                )
                .getString(
                    "swiss-pass-login-settings-json",
                    null
                ),
            Settings::class.java
        ) ?: throw InstantiationException("No stored settings found")
    this.context = context
    // The environment comes from the argument, so it may differ from the environment in the stored
    // settings.
    this.environment = environment
    SwisspassAuth.initialize(context, settings)
  }

  public override fun getClientID(): String {
    return SwisspassAuth.settings.clientId
  }

  /**
   * Get the [SwissPassUser] from the stored token, or null if there is none.
   */
  public fun getUser(): SwissPassUser? {
    // Only the ID token is read here. The copy blanks the access and refresh tokens.
    val token = AuthRepository.getStoredToken()?.copy(accessToken = "", refreshToken = "")
    if (token?.idToken != null) {
      // If decoding yields null, no user is returned.
      val jwt = JWT.newJWT(token.idToken)
      return if (jwt != null) SwissPassUser(
          givenName = jwt.givenname,
          sn = jwt.sn,
          authenEMail = jwt.authenEmail,
          birthdate = jwt.birthdate,
          swissPassID = jwt.sub,
          idAssuranceLevel = jwt.identityAssuranceLevel
      ) else null
    }
    return null
  }

  public fun isKeyStoreAvailable(): Boolean {
    AuthRepository.log.info("isKeyStoreAvailable()")
    // Throws if the token store has not been set yet.
    return AuthRepository.tokenStore!!.isAvailable()
  }

  override suspend fun openSwissPass(page: PageType, id: String) {
    SwisspassAuth.openPage(page, id)
  }

  /**
   * Every callback overload casts context to LifecycleOwner, so the client must be built with one.
   * Otherwise the cast throws, and launched work is cancelled when that lifecycle ends.
   */
  @CallbackApi
  public fun openSwissPass(page: PageType, listener: ResultListener) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      openSwissPass(page, "")
    }
  }

  /**
   * Request a new authentication of the user with the given [reauthenticationMethod].
   */
  public suspend fun requestAuthentication(reauthenticationMethod: AuthMethod, infoText: String) {
    SwisspassAuth.reauthenticate(reauthenticationMethod, infoText)
  }

  /**
   * Request a new authentication of the user with the given [reauthenticationMethod].
   */
  @CallbackApi
  public fun requestAuthentication(
    reauthenticationMethod: AuthMethod,
    infoText: String,
    listener: ResultListener
  ) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      requestAuthentication(reauthenticationMethod, infoText)
    }
  }

  override suspend fun requestToken(): TokenResponse {
    return SwisspassAuth.refreshToken(false)
  }

  /**
   * Request a login.
   */
  public suspend fun requestLogin(scope: OAuthScopes): TokenResponse {
    // The user to deactivate is the pending one if present, else the last logged in one
    var previousTokenUID: String? = null
    // Read before login overwrites the current user. The pending user to deactivate wins;
    // otherwise the current user is used.
    val store = AuthRepository.tokenStore
    if (store != null) {
      synchronized(store) {
        val currentTokenUID = store.preferences.getString(store.currentUserKey, null)
        previousTokenUID = store.preferences.getString(store.deactivationUserKey, currentTokenUID)
      }
    }
    val authResponse = SwisspassAuth.login(scope)
    // Only errorCode 0 is treated as success. On any other code the stored keys are left
    // untouched.
    if (authResponse.errorCode == 0) {
      // The pending deactivation entry is dropped once a login has succeeded.
      val clearStore = AuthRepository.tokenStore
      if (clearStore != null) {
        synchronized(clearStore) {
          clearStore.preferences.edit()
              .remove(clearStore.deactivationUserKey)
              .apply()
        }
      }
      // A first login, where previousTokenUID is null, also differs here, so it triggers the
      // deactivation broadcast too.
      if (previousTokenUID != authResponse.getTokenUID()) {
        LOGGER.info("New user logged in, deactivate the old user from the device")
        val clientID = getClientID()
        val intent = Intent(context, SwisspassMobileBroadcastReceiver::class.java)
        intent.action = SwisspassMobileBroadcastReceiver.ACTION_DEACTIVATE
        intent.putExtra(SwisspassMobileBroadcastReceiver.CLIENT_ID_EXTRA, clientID)
        context.sendBroadcast(intent)
      }
      // Saved as the current user, which the next login compares against.
      val tokenUID = authResponse.getTokenUID()
      val saveStore = AuthRepository.tokenStore
      if (saveStore != null) {
        synchronized(saveStore) {
          saveStore.preferences.edit()
              .putString(saveStore.currentUserKey, tokenUID)
              .apply()
        }
      }
    }
    // Returned even when the login failed, so callers must check errorCode.
    return authResponse
  }

  /**
   * Request a login.
   */
  @CallbackApi
  public fun requestLogin(scope: OAuthScopes, listener: ResultListener) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      requestLogin(scope)
    }
  }

  public suspend fun requestLogout() {
    SwisspassAuth.logout()
  }

  @CallbackApi
  public fun requestLogout(listener: ResultListener) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      requestLogout()
    }
  }

  /**
   * Request the registration of a new user.
   */
  public suspend fun requestRegistration() {
    SwisspassAuth.register()
  }

  /**
   * Request the registration of a new user.
   */
  @CallbackApi
  public fun requestRegistration(listener: ResultListener) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      SwisspassAuth.register()
    }
  }

  /**
   * Request an SSO link for the given [uri].
   */
  public suspend fun requestSSOLink(uri: Uri): AuthResult? {
    return SwisspassAuth.exchangeToken(uri)
  }

  /**
   * Request a token and update information about the user.
   *
   * @param forceRefresh recommended to set **false**.
   */
  @CallbackApi
  public fun requestToken(forceRefresh: Boolean, listener: ResultListener) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      SwisspassAuth.refreshToken(forceRefresh)
    }
  }

  /**
   * Query information about the current user on SwissPass LOGIN.
   */
  public suspend fun requestUserInfo(): UserInfoResponse? {
    return SwisspassAuth.fetchUserInfo()
  }

  /**
   * Query information about the current user on SwissPass LOGIN.
   */
  public fun requestUserInfo(listener: ResultListener) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      requestUserInfo()
    }
  }
}
