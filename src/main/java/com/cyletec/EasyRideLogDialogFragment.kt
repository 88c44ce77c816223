package com.cyletec

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

import kotlinx.coroutines.launch
import ch.sbb.mobile.android.vnext.R.layout as EasyRideLayouts

class EasyRideLogDialogFragment : BaseDialogFragment2<LogDialogBinding>() {

    override fun isFullWidth(): Boolean = true

    override fun getTitle(): String =
        "EasyRide Log"

    override fun getContentLayoutId(): Int = EasyRideLayouts.dialog_easy_ride_log

    override fun getScrollView(): View = binding.recyclerView

    override fun createViewBinding(view: View): LogDialogBinding {
        // The layout root is the RecyclerView itself, so it fills both binding slots.
        val recyclerView = view as RecyclerView
        return LogDialogBinding(recyclerView, recyclerView)
    }

    override fun onResume() {
        // The screen is tracked on every resume.
        super.onResume()
        val context = requireContext()
        (Tracker.DEFAULT_CONFIG.getInstance(context) as Tracker)
            .track(TrackingScreen("EasyRide log"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logAdapter = LogAdapter()
        binding.recyclerView.adapter = logAdapter
        // Runs in the view lifecycle scope, so loading is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            logAdapter.loadEntries(requireContext())
        }
    }

    companion object {
        val canonicalName = EasyRideLogDialogFragment::class.java.canonicalName!!
    }
}
