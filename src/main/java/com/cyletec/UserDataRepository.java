package com.cyletec;

public interface UserDataRepository {
    AsyncCompletion getCache();

    AsyncCompletion getStore();

    AsyncValue<UserAuthData> observeSessions();

    Maybe2<String> observeKeys();

    Maybe2<String> findByKey(String key);

    AsyncStream<UserAuthData> observeUpdates();
}
