/*
 * Callback set for a screen's lifecycle and events: view creation and teardown, start, stop,
 * pause, resume, hide, detach, refresh, errors, and page selection by index.
 */
package com.cyletec;

public interface StateListener {

    void onCreateView();

    void onDestroyView();

    void onDetach();

    void onError();

    void onHide();

    void onPageSelected(int idx);

    void onPause();

    void onRefresh();

    void onResume();

    void onStart();

    void onStop();
}
