/*
 * Abstract Room database that also serves as a ComponentProvider2, handing out one ConfigProvider
 * built as a TableChangeSource over this same database.
 */
package com.cyletec.data.persistence.room.monitoring;

import androidx.room.RoomDatabase;
import androidx.annotation.NonNull;

import com.cyletec.ComponentProvider2;
import com.cyletec.ConfigProvider;
import com.cyletec.TableChangeSource;

abstract public class MonitoringDatabase extends RoomDatabase implements ComponentProvider2 {

    private ConfigProvider dao;

    // Created lazily on first access.
    @NonNull
    @Override
    public ConfigProvider getAnalytics() {

        if (null == dao) {
            dao = new TableChangeSource(this);
        }
        return dao;
    }
}
