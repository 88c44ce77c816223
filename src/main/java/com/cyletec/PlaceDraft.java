package com.cyletec;

/**
 * A user place to be created (RequestQueue.createPlace, passed on to the create-place request);
 * written from its callers, which read nothing of it.
 */
public interface PlaceDraft {
}
