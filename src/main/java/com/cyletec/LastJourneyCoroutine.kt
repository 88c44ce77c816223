/*
 * Fetches a view model's last journey by its journeyId, either from a newly created EasyRide
 * service or from the view model's repository.
 */
package com.cyletec

internal object LastJourneyCoroutine {

    suspend fun fetchLastJourney(vm: LastJourneyViewModel): Any? {
        return EasyRideServiceFactory.create(EasyRideApi.serviceFactory)
            .getLastJourney(EasyRideApi.encodedSingleSignOnId, vm.journeyId)
    }

    suspend fun fetchJourneyDetail(vm: LastJourneyViewModel): Any? {
        return vm.repository.fetchLastJourneyDetail(vm.journeyId)
    }
}
