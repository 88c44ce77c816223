package com.cyletec

import android.content.Context

/**
 * Stand-in written from its callers (TouchTimetableProvider, ServiceProvider2, SwitchingTask,
 * TileEditResultListener): one table of the app's shared database opened by name, e.g.
 * `Database(context, "Tf2UserTile")`; the row helpers are those of [AbstractDbHelper].
 */
class Database(context: Context, tableName: String) : AbstractDbHelper(context, tableName)
