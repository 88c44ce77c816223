package com.cyletec;

import java.util.function.Consumer;

/**
 * Stand-in for a merged lambda class (R8's name), written from its caller: kind 3 turns monitoring
 * off in the monitoring builder (UserProfileRepository.withMonitoringDisabled).
 */
public final class m8c implements Consumer<MonitoringSettings.Builder> {
    public final int kind;

    public m8c(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(MonitoringSettings.Builder builder) {
        UserProfileRepository.accessDisableMonitoring(builder);
    }
}
