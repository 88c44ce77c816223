/*
 * Keeps the load state of the fare network list for observers and fetches that list through the
 * offer repository. `fetchFareNetworks` sets the state to Loading and passes this view model as
 * the repository callback. The repository then reports back through `onError` or `onSuccess`, and
 * each of these replaces the state.
 */
package ch.sbb.mobile.android.vnext.featureswisspassabos.verbundabo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.FareNetworkDto
import ch.sbb.mobile.android.vnext.common.MutableLiveValue
import ch.sbb.mobile.android.vnext.common.OutcomeResult
import e3.OfferRepository
import e3.OfferRepositoryCallback
import q7.AccountStore

class EditVerbundAboViewModel(application: Application) : AndroidViewModel(application),
    OfferRepositoryCallback {

    private val accountStore: AccountStore = AccountStore.getInstance(application.applicationContext)

    private val offerRepository: OfferRepository = OfferRepository(application.applicationContext)

    /**
     * Writable holder that only this class changes; `verbundInfoList` exposes the same object
     * read-only, and it reads Idle until the first fetch.
     */
    private val _verbundInfoList: MutableLiveValue<OutcomeResult<List<FareNetworkDto>?>>
    val verbundInfoList: LiveData<OutcomeResult<List<FareNetworkDto>?>>

    init {
        _verbundInfoList = MutableLiveValue(OutcomeResult.Idle)
        verbundInfoList = _verbundInfoList
    }

    fun fetchFareNetworks() {
        // Loading is set before the request starts, so the callback result that follows always
        // replaces it.
        _verbundInfoList.value = OutcomeResult.Loading
        offerRepository.loadFareNetworks(this)
    }

    public override fun onError(throwable: Throwable) {
        _verbundInfoList.value = OutcomeResult.Failure(throwable)
    }

    /**
     * A null result changes neither the account store nor the state, so observers keep seeing
     * Loading.
     */
    override fun onSuccess(result: List<FareNetworkDto>?) {
        result?.let {
            accountStore.updateFareNetworks(it.toList())
            _verbundInfoList.value = OutcomeResult.Success(it)
        }
    }

}
