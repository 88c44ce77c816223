/*
 * Consumer that applies a captured CheckInInfo to each object it receives through CheckInManager2.
 * Kind 0 treats the argument as a UserSettings.Builder, and every other kind treats it as a
 * CheckInInfo.CheckInInfoEditor.
 */
package com.cyletec;

import java.util.function.Consumer;

public final class IndexedConsumer implements Consumer {
    public final int kind;
    public final CheckInInfo info;

    public IndexedConsumer(CheckInInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        CheckInInfo info = this.info;
        switch (kind) {
            case 0:
                CheckInManager2.applySettings(info, (UserSettings.Builder) obj);
                return;
            default:
                CheckInManager2.applyEditor(info, (CheckInInfo.CheckInInfoEditor) obj);
                return;
        }
    }
}
