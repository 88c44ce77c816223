package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in written from its callers: the body of the client-credentials token call
 * (internal/AuthApi.fetchClientToken). AuthManager stores the access token with an expiry of
 * now plus getExpiresIn() seconds.
 */
public class TokenResponse {

	@JsonProperty("access_token")
	private final String accessToken;
	@JsonProperty("expires_in")
	private final long expiresIn;

	@JsonCreator
	public TokenResponse(@JsonProperty("access_token") String accessToken, @JsonProperty("expires_in") long expiresIn) {
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}
}
