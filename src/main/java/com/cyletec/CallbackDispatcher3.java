/*
 * Runs one of three actions on the owner's WindowStateHost, chosen by caseIndex: 0 shows it,
 * initialising it first if the owner's hostInitialized flag is still false, 1 pauses it and any
 * other value dismisses it. Every case does nothing when the host is null. The flag lives on the
 * owner, so initialisation happens once across all dispatchers sharing it.
 */
package com.cyletec;

public final class CallbackDispatcher3 implements Runnable {
    public final WindowStateOwner owner;
    /**
     * 0 shows, 1 pauses, anything else, including negative values, dismisses.
     */
    public final int caseIndex;

    public CallbackDispatcher3(WindowStateOwner windowStateOwner, int i) {
        this.caseIndex = i;
        this.owner = windowStateOwner;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        WindowStateOwner windowStateOwner = this.owner;
        switch (i) {
            case 0:
                WindowStateHost windowStateHost = windowStateOwner.host;
                if (windowStateHost != null) {
                    // The flag is set only after initialize returns, so an exception there leaves
                    // it false and the next show retries.
                    if (!windowStateOwner.hostInitialized) {
                        windowStateHost.initialize();
                        windowStateOwner.hostInitialized = true;
                    }
                    windowStateOwner.host.show();
                    break;
                }
                break;
            case 1:
                WindowStateHost windowStateHost2 = windowStateOwner.host;
                if (windowStateHost2 != null) {
                    windowStateHost2.pause();
                    break;
                }
                break;
            default:
                WindowStateHost windowStateHost3 = windowStateOwner.host;
                if (windowStateHost3 != null) {
                    windowStateHost3.dismiss();
                    break;
                }
                break;
        }
    }
}
