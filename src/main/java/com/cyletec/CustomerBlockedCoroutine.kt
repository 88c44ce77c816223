package com.cyletec
import com.cyletec.ErrorFactory as AppErrors

import ch.sbb.mobile.android.vnext.common.dto.CustomerBlockedDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideMobileBackendService
import java.util.concurrent.CancellationException

class CustomerBlockedCoroutine(private val viewModel: ContactFormViewModel) {

   suspend operator fun invoke() {
      val state = viewModel.state
      try {
         // A missing email throws here and goes through the error branch, like a failed request.
         val email = requireNotNull(viewModel.email.value)
         val description = viewModel.description.value.trim()
         // The EasyRide backend service on the app's shared Retrofit client, as EasyRideApi builds it.
         ApiClientFactory.create<EasyRideMobileBackendService>(ApiClient.serviceFactory).customerBlocked(CustomerBlockedDto(email, description))
         state.value = ViewState.Success
      } catch (e: CancellationException) {
         throw e
      } catch (e: Exception) {
         val error = AppErrors.fromThrowable(e)
         // The error reaches the screen through the state (ContactFormStateHandler's error dialog).
         state.value = ViewState.Error(error)
      }
   }
}
