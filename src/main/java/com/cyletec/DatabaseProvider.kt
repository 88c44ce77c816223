package com.cyletec

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Stand-in written from its callers (LocationTable, AbstractDbHelper and the table helpers built on
 * them): the app's shared database, one per process. [openHelper] opens it readable or writable.
 * A new file gets the tables of [tables]; an older file is brought up by the app's DatabaseMigration
 * steps newer than its version, in version order.
 */
class DatabaseProvider(context: Context) {

    val openHelper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context.applicationContext)
            .name(NAME)
            .callback(SchemaCallback(context.applicationContext))
            .build()
    )

    private class SchemaCallback(private val context: Context) : SupportSQLiteOpenHelper.Callback(VERSION) {

        override fun onCreate(db: SupportSQLiteDatabase) {
            for (table in tables) {
                db.execSQL(table.createSql())
                table.dropTriggerStatement()?.let(db::execSQL)
                table.createTriggerStatement()?.let(db::execSQL)
                table.insertDefaultRow(context, db)
            }
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            for (migration in migrations) {
                if (migration.version > oldVersion && migration.version <= newVersion) {
                    migration.migrate(db)
                }
            }
        }
    }

    companion object {
        // No file gives the database's file name; this is the plainest one.
        const val NAME = "app.db"

        /** The tables of the current schema. */
        @JvmField
        val tables: List<SchemaDefinition> = listOf(
            AppTable.BEACON_SCAN,
            AppTable.COMMUTING_ROUTES,
            AppTable.COUPONS,
            AppTable.EXTERNAL_TICKETS,
            AppTable.FARE_NETWORK_TRAVEL_CARDS,
            AppTable.GHETTOBOX,
            AppTable.INTERNATIONAL_TRAVELCARDS,
            AppTable.NATIVE_TICKETS,
            AppTable.NUMBER_PLATES,
            AppTable.OEVG_BALANCES,
            AppTable.PLACES,
            AppTable.POLYLINE,
            AppTable.SAVED_TRIPS,
            AppTable.SCREEN_TICKETS,
            AppTable.SEARCHED_PLACES,
            AppTable.SWISS_PASS_TRAVEL_CARDS,
            AppTable.TF2_USER_TILE,
            AppTable.TICKET_GROUP_INFO,
            AppTable.PURCHASED_TICKETS,
            AppTable.TRAVELERS,
            AppTable.TRIPS,
            TableSchema.DEPARTURE_TABLE,
            TableSchema.DYNAMIC_MODULE_TABLE,
            EasyRideTag.easyRide,
            EasyRideTag("Cockpit"),
            EasyRideTag("Error"),
        )

        /** Every schema step, in version order. */
        @JvmField
        val migrations: List<DatabaseMigration> = (
            (0..29).map(::VersionedMigration) +
                CockpitLogTriggerMigration() +
                (0..12).map(::VersionedDatabaseMigration)
            ).sortedBy(DatabaseMigration::getVersion)

        /** The version of the newest step. */
        @JvmField
        val VERSION: Int = migrations.last().version

        @JvmField
        val FACTORY = ServiceKey<DatabaseProvider>({ context: Any? -> DatabaseProvider(context as Context) })

        @JvmStatic
        fun getInstance(context: Context): DatabaseProvider = FACTORY.get(context)
    }
}
