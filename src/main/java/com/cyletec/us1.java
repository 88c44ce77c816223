/*
 * On run, formats the stored long with qvc.j and sets the result, placed into the format string
 * watcher.f, as the error on watcher.b, then calls watcher.c().
 */
package com.cyletec;

public final class us1 implements Runnable {
    public final com.google.android.material.datepicker.g a;
    public final long b;

    public us1(com.google.android.material.datepicker.g watcher, long date) {
        this.a = watcher;
        this.b = date;
    }

    @Override
    public final void run() {
        com.google.android.material.datepicker.g watcher = this.a;
        // Non-breaking spaces keep the formatted date on one line.
        watcher.b.setError(String.format(watcher.f, qvc.j(this.b).replace(' ', (char) 160)));
        this.a.c();
    }
}
