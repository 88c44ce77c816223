/*
 * Four kinds of stored entity: journey, journey intent, place, user state info.
 */
package com.cyletec;

public enum EntityType {
	JOURNEY,
	JOURNEY_INTENT,
	PLACE,
	USER_STATE_INFO
}
