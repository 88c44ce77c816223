package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the column "sortOrder" and an index on it to the community table.
 */
class CommunitySortOrderMigration extends Migration
   {

   public CommunitySortOrderMigration()
      {
      super(69, 70);
      }

   @Override
   public void migrate(SupportSQLiteDatabase database)
      {
      database.execSQL("ALTER TABLE `community` ADD COLUMN sortOrder INTEGER NOT NULL DEFAULT 0");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_community_sortOrder` ON `community` (`sortOrder`)");
      }
   }
