/*
 * Wraps a VerbindungDto with an app id and a refresh flag so that a connection can be stored in a
 * database row and read back. An entity is built from a cursor row or, through ModelMapper, from a
 * VerbindungModel. It leaves as ContentValues for writing or as a model. The refresh flag lives in
 * its own needs_refresh column and is copied onto the model in both directions.
 */
package ch.sbb.mobile.android.repository.fahrplan.connection.db.entity

import android.content.ContentValues
import android.database.Cursor
import android.util.Log

import database.getInt
import database.getString

import ch.sbb.mobile.android.repository.fahrplan.dto.VerbindungDto
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel

import mapping.ModelMapper

data class ConnectionEntity(
    val appId: String,
    val needsRefresh: Boolean,
    val connectionDto: VerbindungDto,
) {

    companion object {
        private val TAG = ConnectionEntity::class.java.simpleName

        fun fromCursor(cursor: Cursor): ConnectionEntity? {
            try {
                val appId = cursor.getString("app_id")
                // SQLite has no boolean type, so any non-zero integer reads as true.
                val needsRefresh = cursor.getInt("needs_refresh") != 0
                // If the DTO cannot be read from the row, the method returns null and no entity is
                // built.
                val connectionDto = VerbindungDto.fromCursor(cursor) ?: return null

                return ConnectionEntity(
                    appId = appId,
                    needsRefresh = needsRefresh,
                    connectionDto = connectionDto
                )
            } catch (exception: Exception) {
                // Any read error is logged under the cursor's class name rather than TAG, and the
                // method then falls through to return null.
                Log.e(
                    cursor::class.java.name,
                    "Could not get entries from database.",
                    exception
                )
            }

            return null
        }

        fun fromModel(verbindungModel: VerbindungModel, appId: String): ConnectionEntity? {
            // If the mapper returns null, this method returns null as well.
            val connectionDto = ModelMapper.toDto(verbindungModel) as VerbindungDto? ?: return null

            return ConnectionEntity(
                appId = appId,
                needsRefresh = verbindungModel.isNeedsRefresh,
                connectionDto = connectionDto
            )
        }

        fun getTag(): String {
            return TAG
        }
    }

    fun prepareContentValues(): ContentValues {
        // The DTO's columns go in first and the two entity columns are added last, so they
        // overwrite any equal keys the DTO set.
        val contentValues = connectionDto.prepareContentValues()

        contentValues.put("app_id", appId)
        contentValues.put("needs_refresh", needsRefresh)

        return contentValues
    }

    fun toModel(): VerbindungModel? {
        // The flag is applied only when mapping yields a model; otherwise the method returns null.
        val verbindungModel = ModelMapper.toModel(
            connectionDto
        ) as VerbindungModel?

        verbindungModel?.isNeedsRefresh = needsRefresh

        return verbindungModel
    }
}
