/*
 * Reasons for a location change, each read from and written to JSON by Jackson under its constant
 * name; SYSTEM_UNSPECIFIED is the default for unknown values when the mapper enables that feature.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum LocationChangeReason {
	@JsonProperty("PRIVACY")
	PRIVACY,
	@JsonProperty("INACCURATE")
	INACCURATE,
	@JsonEnumDefaultValue
	@JsonProperty("SYSTEM_UNSPECIFIED")
	SYSTEM_UNSPECIFIED,
	@JsonProperty("USER_UNSPECIFIED")
	USER_UNSPECIFIED,
	@JsonProperty("USER_MOVED_PLACE")
	USER_MOVED_PLACE,
}
