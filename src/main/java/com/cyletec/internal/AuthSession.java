/*
 * Immutable, JSON-mapped record of a login session: visitor id, token, login method, and an access
 * token with its expiry. Instances are made only through Builder, which copies an existing session
 * (or EMPTY) and overrides chosen fields, so a partial update keeps the rest. With NON_DEFAULT on
 * the class, fields still equal to the no-argument defaults (null strings, LoginMethod.NONE,
 * Instant.EPOCH) are left out when serialised. Unknown JSON properties are ignored.
 */
package com.cyletec.internal;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.LoginMethod;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.Instant;

@SuppressWarnings({"MissingJavadoc", "unused"})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class AuthSession
{
  // Shared baseline with no tokens, type NONE and expiry at the epoch. The no-argument Builder
  // starts from it, so its tokenType and expiry begin non-null.
  @NotNull
  public static final AuthSession EMPTY = new AuthSession();

  @Nullable
  @JsonProperty("vid")
  private final String visitorId;

  @Nullable
  @JsonProperty("jwt")
  private final String token;

  @NotNull
  @JsonProperty("type")
  private final LoginMethod tokenType;

  // Instant.EPOCH marks the absence of an access token. Dedicated serialiser and deserialiser
  // classes convert the Instant.
  @NotNull
  @JsonProperty("accessTokenExpiration")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant accessTokenExpiration;

  @Nullable
  @JsonProperty("accessToken")
  private final String accessToken;

  public String getAccessToken()
  {
    return accessToken;
  }

  public Instant getAccessTokenExpiration()
  {
    return accessTokenExpiration;
  }

  public String getToken()
  {
    return token;
  }

  public LoginMethod getTokenType()
  {
    return tokenType;
  }

  public String getVisitorId()
  {
    return visitorId;
  }

  public static class Builder
  {
    @Nullable
    private String visitorId;
    @Nullable
    private String token;
    @NotNull
    private LoginMethod tokenType;
    @Nullable
    private String accessToken;
    @NotNull
    private Instant accessTokenExpiration;

    public Builder()
    {
      this(EMPTY);
    }

    public Builder(AuthSession src)
    {
      this.visitorId = src.visitorId;
      this.token = src.token;
      this.tokenType = src.tokenType;
      this.accessTokenExpiration = src.accessTokenExpiration;
      this.accessToken = src.accessToken;
    }

    @SuppressWarnings("UnusedReturnValue")
    public Builder withTokenType(LoginMethod tokenType)
    {
      this.tokenType = tokenType;
      return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public Builder withToken(@Nullable String visitorId, String token)
    {
      this.visitorId = visitorId;
      this.token = token;
      return this;
    }

    public Builder withAccessToken(String accessToken, Instant accessTokenExpiration)
    {
      this.accessToken = accessToken;
      this.accessTokenExpiration = accessTokenExpiration;
      return this;
    }

    /**
     * Returns the access token to the same state as EMPTY: a null token and epoch expiry, which
     * NON_DEFAULT then omits from JSON.
     */
    @SuppressWarnings("UnusedReturnValue")
    public Builder clearAccessToken()
    {
      this.accessToken = null;
      this.accessTokenExpiration = Instant.EPOCH;
      return this;
    }

    @NotNull
    public AuthSession build()
    {
      return new AuthSession(
              visitorId,
              token,
              tokenType,
              accessTokenExpiration,
              accessToken);
    }
  }

  // Supplies the defaults that EMPTY and the NON_DEFAULT comparison rely on.
  private AuthSession()
  {
    this(null, null, LoginMethod.NONE, Instant.EPOCH, null);
  }

  private AuthSession(@Nullable String visitorId, @Nullable String token,
          @NotNull LoginMethod tokenType,
          @NotNull Instant accessTokenExpiration,
          @Nullable String accessToken)
  {
    this.visitorId = visitorId;
    this.token = token;
    this.tokenType = tokenType;
    this.accessTokenExpiration = accessTokenExpiration;
    this.accessToken = accessToken;
  }
}
