/*
 * Declares start, pause, resume, stop and dismiss for a selection, along with setters for tags,
 * selection, listener, view and style.
 */
package com.cyletec;

import java.util.LinkedHashSet;
import java.util.Set;

public interface SelectionController {
    void clear();

    void dismiss();

    void start();

    void setTags(Set tags);

    void setSelected(LinkedHashSet selected);

    void stop();

    void setListener(SelectionListener listener);

    void pause();

    void resume();

    void setView(SelectionView view);

    void setStyle(SelectionStyle style);

    Set getTags();

    void refresh();
}
