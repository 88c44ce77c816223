package com.cyletec

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its callers (ButtonClickListener kind 0, the share button of SystemReportFragment,
 * launches it on the IO dispatcher; the fragment shares the file that the view model's event
 * channel carries): writes the report's label and value entries, app information first, one
 * "label: value" line each, to the view model's report file and sends that file on the channel.
 */
internal class SystemReportTask(
    private val viewModel: SystemReportViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reportFile = viewModel.reportFile
        // The export directory is not created with the view model's File, so it is made here.
        reportFile.parentFile?.mkdirs()
        reportFile.bufferedWriter().use { writer ->
            for ((label, value) in viewModel.appInfoEntries + viewModel.sdkVersionEntries) {
                writer.write("$label: $value")
                writer.newLine()
            }
        }
        viewModel.inProgress.emit(reportFile)
    }
}
