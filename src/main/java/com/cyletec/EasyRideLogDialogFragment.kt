package com.cyletec

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ch.sbb.mobile.android.vnext.R.layout as EasyRideLayouts

class EasyRideLogDialogFragment : BaseDialogFragment2<LogDialogBinding>() {

    override fun isFullWidth(): Boolean = true

    override fun getTitle(): String =
        "EasyRide Log"

    override fun getContentLayoutId(): Int = EasyRideLayouts.dialog_easy_ride_log

    override fun getScrollView(): View = viewBinding!!.recyclerView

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
        viewBinding!!.recyclerView.adapter = logAdapter
        // Runs in the view lifecycle scope, so loading is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            logAdapter.loadEntries(requireContext())
        }
    }

    companion object {
        val canonicalName = EasyRideLogDialogFragment::class.java.canonicalName!!
    }
}

/** The dialog's content binding: the layout root is the list itself. */
class LogDialogBinding(private val rootView: View, @JvmField val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The EasyRide debug log as a list: the CheckInLogger entries, oldest first, one line each (time,
 * tags, message), in the entry's colour for the current theme (0 keeps the default).
 */
class LogAdapter : RecyclerView.Adapter<LogAdapter.EntryViewHolder>() {

    private val entries = ArrayList<LogEntry>()

    class EntryViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        /** The layout's own text colours, which a recycled row gets back for an entry without colour. */
        val defaultColors: android.content.res.ColorStateList = text.textColors
    }

    /** Reads the stored entries off the main thread and shows them. */
    @SuppressLint("NotifyDataSetChanged")
    suspend fun loadEntries(context: android.content.Context) {
        val stored = withContext(Dispatchers.IO) { CheckInLogger.provider.get(context).loadStoredLogs() }
        entries.clear()
        entries.addAll(stored)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder =
        // The row layout's root is the line's TextView.
        EntryViewHolder(LayoutInflater.from(parent.context).inflate(EasyRideLayouts.item_log_entry, parent, false) as TextView)

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val entry = entries[position]
        val tags = if (entry.tags.isEmpty()) "" else entry.tags.joinToString(",", "[", "] ")
        holder.text.text = "${entry.timestamp.value} $tags${entry.message}"
        val color = if (isDarkMode(holder.text.context)) entry.darkColor else entry.lightColor
        if (color != 0) {
            holder.text.setTextColor(color)
        } else {
            holder.text.setTextColor(holder.defaultColors)
        }
    }
}
