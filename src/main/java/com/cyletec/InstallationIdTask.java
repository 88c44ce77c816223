/*
 * Runs one of two jobs on an installations controller, chosen by mode. Modes 0 and 1 both delegate
 * to runTask. Any other mode reads the persisted entry, regenerates or generates it, writes the
 * result back, updates the cached id and reports success or an error. The static LOCK is held
 * separately for the read and for the write. It is released in between, so the regenerate or
 * generate work runs without it.
 */
package com.cyletec;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationIdTask implements Runnable {
    public final int mode;
    public final InstallationsController installations;

    public InstallationIdTask(InstallationsController installationsController, int i) {
        mode = i;
        installations = installationsController;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 1:
                installations.runTask();
                return;
            default: {
                // Reads the stored entry, registers or validates it, stores the result and reports it.
                InstallationsController installationsController2 = installations;
                Object obj = InstallationsController.LOCK;
                PersistedInstallationEntry persistedInstallationEntry2;
                // Store access is serialized through the static LOCK, and ensureInitialized runs
                // before the store is touched. The signal holder is released in finally even if
                // read throws, and a null holder is skipped.
                synchronized (obj) {
                    AppContext appContext = installationsController2.config;
                    appContext.ensureInitialized();
                    CancelSignalHolder signalHolder = CancelSignalHolder.acquire(appContext.context);
                    try {
                        persistedInstallationEntry2 = installationsController2.store.read();
                    } finally {
                        if (signalHolder != null) {
                            signalHolder.release();
                        }
                    }
                }
                RegistrationStatus registrationStatus2 = RegistrationStatus.REGISTER_ERROR;
                PersistedInstallationEntry persistedInstallationEntry;
                try {
                    RegistrationStatus registrationStatus = persistedInstallationEntry2.status;
                    // Entries in REGISTER_ERROR or UNREGISTERED are regenerated. Any other entry
                    // must pass the validator, or the task returns with nothing written or
                    // reported.
                    if (registrationStatus == registrationStatus2 || registrationStatus == RegistrationStatus.UNREGISTERED) {
                        persistedInstallationEntry = installationsController2.regenerate(persistedInstallationEntry2);
                    } else {
                        if (!installationsController2.validator.isValid(persistedInstallationEntry2)) {
                            return;
                        }
                        persistedInstallationEntry = installationsController2.generate(persistedInstallationEntry2);
                    }
                } catch (FirebaseInstallationsException e) {
                    installationsController2.onError(e);
                    return;
                }
                // The write uses the same lock, initialization and signal handling as the read.
                synchronized (obj) {
                    AppContext appContext2 = installationsController2.config;
                    appContext2.ensureInitialized();
                    CancelSignalHolder signalHolder2 = CancelSignalHolder.acquire(appContext2.context);
                    try {
                        installationsController2.store.write(persistedInstallationEntry);
                    } finally {
                        if (signalHolder2 != null) {
                            signalHolder2.release();
                        }
                    }
                }
                synchronized (installationsController2) {
                    if (installationsController2.listeners.size() != 0) {
                        if (!TextUtils.equals(persistedInstallationEntry2.fid, persistedInstallationEntry.fid)) {
                            Iterator it = installationsController2.listeners.iterator();
                            if (it.hasNext()) {
                                if (it.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                    }
                }
                // Only a REGISTERED result updates cachedFid. The update is guarded by the
                // controller's own monitor, the same one held around the listeners.
                if (persistedInstallationEntry.status == RegistrationStatus.REGISTERED) {
                    String str = persistedInstallationEntry.fid;
                    synchronized (installationsController2) {
                        installationsController2.cachedFid = str;
                    }
                }
                RegistrationStatus registrationStatus3 = persistedInstallationEntry.status;
                // The result has already been stored, so failing states are persisted too.
                // REGISTER_ERROR reports a FirebaseInstallationsException, NOT_GENERATED or
                // ATTEMPT_MIGRATION reports a retry IOException, and every other status goes to
                // onSuccess.
                if (registrationStatus3 == registrationStatus2) {
                    ErrorCode3 errorCode = ErrorCode3.BAD_CONFIG;
                    installationsController2.onError(new FirebaseInstallationsException());
                } else if (registrationStatus3 == RegistrationStatus.NOT_GENERATED || registrationStatus3 == RegistrationStatus.ATTEMPT_MIGRATION) {
                    installationsController2.onError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    installationsController2.onSuccess(persistedInstallationEntry);
                }
                return;
            }
        }
    }
}
