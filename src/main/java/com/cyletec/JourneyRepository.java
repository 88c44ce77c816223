/*
 * Reactive store for journeys, journey intents, bookmarks and their sync state. One-off lookups
 * return Maybe, list and set queries return Single, writes return Completable, and last-sync and
 * last-update times are streamed as Flowable. Range queries take a pair of Instants, while intents
 * are scheduled and fetched by LocalDate.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;

import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public interface JourneyRepository {
    Completable addIntents(VibeJourneyIntent... vibeJourneyIntentArr);

    Single<JourneyBookmark> createBookmark(VibeJourney vibeJourney);

    Completable deleteBookmark(String str);

    /**
     * Default shortcut, so implementations only need setSyncEnabled, and overriding that method
     * also changes what this one does.
     */
    default Completable disableSync() {
        return setSyncEnabled(false);
    }

    Maybe<JourneyBookmark> findBookmarkAt(Instant instant);

    Maybe<VibeJourney> findJourney(String str);

    Maybe<VibeJourneyIntent> findIntent(String str);

    Maybe<JourneyBookmark> getBookmark(String str);

    Single<List<JourneyBookmark>> getBookmarks();

    Single<List<JourneyBookmark>> getBookmarksBetween(Instant instant, Instant instant2);

    Single<List<JourneyBookmark>> getBookmarksForJourney(VibeJourney vibeJourney);

    Single<List<VibeJourney>> getJourneys();

    Single<List<VibeJourney>> getJourneysBetween(Instant instant, Instant instant2);

    Single<List<VibeJourneyIntent>> getIntentsByIds(List<String> list);

    Single<List<VibeJourney>> getJourneysByIds(List<String> list);

    Single<Set<String>> getJourneyIdsBetween(Instant instant, Instant instant2);

    Single<List<VibeJourneyIntent>> getIntentsForDate(LocalDate localDate);

    /**
     * Returns a Flowable rather than a Single, so a subscriber can keep receiving new timestamps
     * instead of getting one snapshot.
     */
    Flowable<Instant> observeLastSync();

    Flowable<Instant> observeLastUpdate();

    Completable scheduleIntent(VibeJourneyIntent vibeJourneyIntent, LocalDate localDate);

    Completable setSyncEnabled(boolean z);

    Single<Set<String>> getJourneyTags(String str);
}
