/*
 * Runnable that forwards the stored extra text to the adapter's g host as an event whose label
 * depends on kind.
 */
package com.cyletec;

public final class ErrorReporter3 implements Runnable {
 public final int kind;
 public final tnd adapter;
 public final String extra;

 public ErrorReporter3(tnd adapter, String extra, int kind) {
  this.kind = kind;
  this.adapter = adapter;
  this.extra = extra;
 }

 @Override
 public final void run() {
  int i = this.kind;
  String str = this.extra;
  tnd playerAdapter = this.adapter;
  // Kind 0 sends an "exception" event and every other kind sends an "error" event; nothing is sent
  // while g is null.
  switch (i) {
   case 0:
    WindowStateHost windowStateHost = playerAdapter.g;
    if (windowStateHost != null) {
     windowStateHost.c("exception", "what", "ExoPlayerAdapter exception", "extra", str);
     break;
    }
    break;
     default:
      WindowStateHost windowStateHost2 = playerAdapter.g;
      if (windowStateHost2 != null) {
       windowStateHost2.c("error", "what", "ExoPlayerAdapter error", "extra", str);
       break;
      }
      break;
  }
 }
}
