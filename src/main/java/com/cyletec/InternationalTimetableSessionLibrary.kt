package com.cyletec

// Excluded: the member of InternationalTimetableSession that no file of the
// build or the set reads and whose builders (ViewStateFlowFactory, StartPolicy, the session's
// uiState / offerState) stand nowhere, moved verbatim out of its class body.
class InternationalTimetableSessionLibrary {
    val cacheStore: ViewStateFlowFactory = ViewStateFlowFactory(
        uiState,
        StateMapper(offerState, 5),
        StartPolicy(3, null, 1),
        1
    )

}
