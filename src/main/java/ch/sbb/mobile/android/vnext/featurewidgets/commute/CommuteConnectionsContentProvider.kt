package ch.sbb.mobile.android.vnext.featurewidgets.commute

import android.appwidget.AppWidgetManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import ch.sbb.mobile.android.vnext.R
import com.cyletec.ApiClient as BackendServiceClient
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import com.cyletec.CommuteTripLoader
import com.cyletec.dpToPx
import com.cyletec.PushPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Provides the reconstruction context and the encoded bitmap of each commute connection shown in the widget.
 */
class CommuteConnectionsContentProvider : ContentProvider() {

    lateinit var commuteRepository: BackendServiceClient
    lateinit var pushPreferences: PushPreferences

    override fun onCreate(): Boolean {
        // From Android 11 requireContext throws when there is no context; before that a missing
        // context makes onCreate report failure.
        val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) requireContext() else context ?: return false
        commuteRepository = BackendServiceClient.from(context)
        pushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.get(context)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? {
        val context = context ?: return null
        // Set before the context is passed to the repository, so anything resolved through it uses
        // SbbTheme attributes.
        context.setTheme(R.style.SbbTheme)
        val registrationId = pushPreferences.getRegistrationId() ?: return null
        // selectionArgs must hold the route id at index 0 and, at index 1, the widget's width in
        // pixels as a decimal integer (CommuteWidgetFactory sends the width stored for the widget).
        val args = selectionArgs ?: return null
        val commutingRouteId = args[0] ?: return null

        // The rows are drawn at the widget's width.
        val widthPx = Integer.parseInt(args[1])
        // query is synchronous, so the caller's thread waits until the connections are fetched.
        @Suppress("UNCHECKED_CAST")
        val bitmaps: List<Pair<TripDto, String>> = runBlocking(Dispatchers.IO) {
            CommuteTripLoader(this@CommuteConnectionsContentProvider, registrationId, commutingRouteId, context, widthPx)
                .invoke() as List<Pair<TripDto, String>>
        }

        val widgetCursor = MatrixCursor(arrayOf("COLUMN_RECONSTRUCTION_CONTEXT", "COLUMN_ENCODED_BITMAP"))

        // One row per connection, in the order returned.
        bitmaps.forEach { connectionItem ->
            // The trip id is what the connection detail deep link (b2c_RECONSTRUCTION_CONTEXT) opens.
            widgetCursor.addRow(arrayOf(connectionItem.first.meta.id, connectionItem.second))
        }
        return widgetCursor
    }

    /**
     * Read-only: insert, update and delete change nothing.
     */
    override fun insert(url: Uri, contentValues: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
