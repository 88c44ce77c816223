/*
 * Names each kind of stored user data with its entity category and a string key; three entries are
 * marked for removal. Both bookmarked and candidate journeys share EntityType.JOURNEY, and the
 * three intent types share JOURNEY_INTENT, so category alone does not identify an entry.
 */
package com.cyletec;

public enum UserDataType {
    BOOKMARKED_JOURNEY(EntityType.JOURNEY, "bookmarked_journey"),
    CANDIDATE_JOURNEY(EntityType.JOURNEY, "candidate_journey"),
    JOURNEY_INTENTS(EntityType.JOURNEY_INTENT, "journey_intents"),
    @Deprecated(forRemoval = true) JOURNEY_INTENTS_WEEKDAYS(EntityType.JOURNEY_INTENT, "journey_weekday_preferences"),
    @Deprecated(forRemoval = true) JOURNEY_INTENTS_WEEKENDS(EntityType.JOURNEY_INTENT, "journey_weekend_preferences"),
    USER_PLACES(EntityType.PLACE, "user_places"),
    @Deprecated(forRemoval = true) USER_STATE(EntityType.USER_STATE_INFO, "user_state");
    
    private final EntityType category;
    private final String key;

    UserDataType(EntityType category, String key) {
        this.category = category;
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public EntityType getCategory() {
        return this.category;
    }
}
