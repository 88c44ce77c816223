/*
 * Runs the save steps of TravelerDetailFragment2. Each step runs a TravelCardSyncJob on the IO
 * dispatcher and closes the fragment on success. On failure, the form is swapped for the
 * fullscreen error view, whose retry reruns the same step. Neither step reads its scope parameter.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException.Companion as ErrorMapper3

import android.os.Bundle
import android.view.View
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.lifecycleScope

class TicketDetailLoader(private val fragment: TravelerDetailFragment2) {
    suspend fun loadVariantOne(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { TravelCardSyncJob(0, fragment.getViewModel()).run() }
            FragmentNavigation.close(fragment)
        } catch (ticketError: Exception) {
            // Cancellation is rethrown, so leaving the screen stops the step instead of showing an
            // error.
            if (ticketError is CancellationException) throw ticketError
            ticketError.message
            val binding = fragment.viewBinding!! as FragmentTravelerDetailContentBinding
            binding.fullscreenErrorView.setVisibility(View.VISIBLE)
            binding.scrollView.setVisibility(View.GONE)
            val errorView = binding.fullscreenErrorView
            ErrorView.showError(errorView, ErrorMapper3.fromThrowable(ticketError).toUiError(), retry(binding) { loadVariantOne(it) }, 2)
        }
    }

    /**
     * Only a non-null sync result counts as success. A null result shows the generic fallback
     * error with a retry.
     */
    suspend fun loadVariantTwo(scope: CoroutineScope) {
        try {
            val syncResult = withContext(Dispatchers.IO) { TravelCardSyncJob(1, fragment.getViewModel()).run() }
            if (syncResult != null) {
                val fragmentArgs = fragment.requireArguments()
                val askSelection = fragmentArgs.getString("ARG_SAVE_REQUEST_KEY")
                // A fragment result is posted under the caller's key only when one was passed in,
                // and always before the fragment closes.
                if (askSelection != null) {
                    FragmentUtils.setFragmentResult(Bundle(), fragment, askSelection)
                }
                FragmentNavigation.close(fragment)
                return
            }
            val binding = fragment.viewBinding!! as FragmentTravelerDetailContentBinding
            val errorView = binding.fullscreenErrorView
            errorView.setVisibility(View.VISIBLE)
            binding.scrollView.setVisibility(View.GONE)
            ErrorView.showError(errorView, ErrorMapper3.fallbackError().toUiError(), retry(binding) { loadVariantTwo(it) }, 2)
        } catch (cardError: AppException) {
            showError(cardError)
        }
    }

    /**
     * The error view's retry: the form is shown again in place of the error and the same step runs
     * again in the view's scope.
     */
    private fun retry(binding: FragmentTravelerDetailContentBinding, step: suspend (CoroutineScope) -> Unit): () -> Unit = {
        binding.fullscreenErrorView.setVisibility(View.GONE)
        binding.scrollView.setVisibility(View.VISIBLE)
        fragment.viewLifecycleOwner.lifecycleScope.launch { step(this) }
    }

    private fun showError(failure: AppException) {
        // The dialog has an empty title, and its error comes from ErrorFactory, not ErrorMapper3.
        FragmentUtils.addFragment(fragment, ErrorDialogFragment.newErrorDialog("", ErrorFactory.fromThrowable(failure).toUiError()), ErrorDialogFragment.TAG)
    }
}
