package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

 /**
  * Jackson serializes this with the property names vid and authenticationMethod. Both values are
  * stored as given, null included.
  */
 public class VidAuthentication {

	@JsonProperty("vid")
	private final String vid;
	@JsonProperty("authenticationMethod")
	private final LoginMethod authenticationMethod;

	/**
	 * Login with VID and authentication method
	 *
	 * @param vid                  - VID
	 * @param authenticationMethod - login method
	 */

	public VidAuthentication(String vid, LoginMethod authenticationMethod) {
	this.vid = vid;
	this.authenticationMethod = authenticationMethod;
		
	}

	public LoginMethod getAuthenticationMethod() {
		return authenticationMethod;
	}

	public String getVid() {
		return vid;
	}
}
