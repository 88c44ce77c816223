package com.cyletec.data.persistence.room.repo;

import androidx.room.RoomDatabase;
import androidx.annotation.NonNull;

import com.cyletec.ConfigProvider;
import com.cyletec.ServiceProvider4;
import com.cyletec.TableChangeSource;

abstract public class RepositoryDatabase extends RoomDatabase implements ServiceProvider4 {

    /**
     * Cached TableChangeSource; after the first getServiceA call, every call returns this same
     * instance.
     */
    private ConfigProvider dao;

    // Created lazily on first access.
    @NonNull
    @Override
    public ConfigProvider getServiceA() {

        if (null == dao) {
            dao = new TableChangeSource(this);
        }
        return dao;
    }
}
