package com.cyletec;

import java.util.Collection;
import java.util.List;

public interface ConnectionStore {

	n31 clearConnections();

	n31 clearSections();

	Maybe2<UserPlace2> getConnection(String connectionId);

	Maybe2<UserPlaceState2> getSection(String sectionId);

	oc3<List<UserPlace2>> observeConnections();

	oc3<List<UserPlaceState2>> observeSections();

	by8<List<UserPlace2>> observeConnectionsByFilter(PlaceLabel label);

	n31 removeConnection(String connectionId);

	n31 removeConnectionsByIds(Collection<String> connectionIds);

	n31 removeItems(UserPlaceBlockDetails... ids);

	n31 removeConnections(UserPlace2... connections);

	n31 saveSections(Collection<UserPlaceState2> sections);
}
