/*
 * Immutable Jackson-bound campaign template pairing a versioned type string with its content.
 * Unknown JSON properties are ignored, and both named properties are marked required for the
 * creator.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CampaignTemplate {

	/**
	 * Fallback instance with an empty type and the default content.
	 */
	public static final CampaignTemplate EMPTY = new CampaignTemplate("", CampaignContent.DEFAULT);

	private final String templateVersionedType;
	private final CampaignContent details;

	@JsonCreator
	public CampaignTemplate(
			@JsonProperty(required = true, value = "templateVersionedType") String templateVersionedType,
			@JsonProperty(required = true, value = "details") CampaignContent details) {
		this.templateVersionedType = templateVersionedType;
		this.details = details;
	}

	public CampaignContent getDetails() {
		return details;
	}
}
