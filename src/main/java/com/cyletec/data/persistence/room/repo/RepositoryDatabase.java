/*
 * Abstract Room database with abstract accessors for six data sources, plus one ConfigProvider
 * built as a TableChangeSource over the database itself and kept for reuse.
 */
package com.cyletec.data.persistence.room.repo;

import androidx.room.RoomDatabase;
import androidx.annotation.NonNull;

import com.cyletec.ConfigProvider;
import com.cyletec.CommunityDao;
import com.cyletec.LocalDataStore;
import com.cyletec.RecordDao;
import com.cyletec.RepositoryApi;
import com.cyletec.TransitDataSource;
import com.cyletec.UwbDataSource;
import com.cyletec.ServiceProvider4;
import com.cyletec.TableChangeSource;

abstract public class RepositoryDatabase extends RoomDatabase implements ServiceProvider4 {

    public abstract CommunityDao communityDao();

    public abstract RecordDao recordDao();

    public abstract LocalDataStore localDataStore();

    public abstract RepositoryApi repositoryApi();

    public abstract TransitDataSource transitDataSource();

    public abstract UwbDataSource uwbDataSource();

    private ConfigProvider dao;

    // Created lazily on first access.
    @NonNull
    @Override
    public synchronized ConfigProvider configProvider() {

        // The null check runs under the instance lock, so two threads calling at once cannot both
        // see null and each build a separate TableChangeSource.
        if (null == dao) {
            dao = new TableChangeSource(this);
        }
        return dao;
    }
}
