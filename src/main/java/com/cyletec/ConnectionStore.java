/*
 * Reactive store contract for saved connections and their section states, with lookups, change
 * streams and bulk removal.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public interface ConnectionStore {

	Completable clearConnections();

	Completable clearSections();

	/**
	 * Maybe completes empty when no connection has that id.
	 */
	Maybe<UserPlace2> getConnection(String connectionId);

	Maybe<UserPlaceState2> getSection(String sectionId);

	Flowable<List<UserPlace2>> observeConnections();

	Flowable<List<UserPlaceState2>> observeSections();

	/**
	 * Returns a single filtered snapshot rather than a continuing stream like the observe methods.
	 */
	Single<List<UserPlace2>> observeConnectionsByFilter(PlaceLabel label);

	Completable removeConnection(String connectionId);

	Completable removeConnectionsByIds(Collection<String> connectionIds);

	Completable removeItems(UserPlaceBlockDetails... ids);

	Completable removeConnections(UserPlace2... connections);

	Completable saveSections(Collection<UserPlaceState2> sections);
}
