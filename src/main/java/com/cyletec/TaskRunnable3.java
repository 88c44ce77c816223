/*
 * Runs one deferred task chosen by taskType, reading its inputs from four untyped fields cast to
 * whatever that task expects. Only type 1 is handled: it scrolls a journey fragment's list to the
 * last itinerary section that ended before an event start, and only when that section lies past
 * the last visible row. Any other type does nothing.
 */
package com.cyletec;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;
import androidx.viewbinding.ViewBinding;
import io.reactivex.rxjava3.core.Scheduler;

public final class TaskRunnable3 implements Runnable {
    /**
     * Type and meaning of all four fields depend on taskType; for type 1 they are the fragment,
     * its section list, the page list and the event start.
     */
    public final Object first;
    public final int taskType;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable3(Object first, Object second, Object third, Object fourth, int type) {
        this.taskType = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        BufferedWriter writer;
        switch (taskType) {
            case 1:
                JourneyInformationFragment fragment = (JourneyInformationFragment) first;
                ArrayList items = (ArrayList)second;
                List pages = (List)third;
                LocalDateTime eventStart = (LocalDateTime)fourth;
                LinearLayoutManager layoutManager;
                String tag = JourneyInformationFragment.headerInfoKey;
                ViewBinding binding = fragment.binding;
                // Throws NullPointerException if the fragment's binding is null.
                binding.getClass();
                RecyclerView.LayoutManager rawManager = ((JourneyInformationContentBinding)binding).recyclerView.getLayoutManager();
                if ((rawManager instanceof LinearLayoutManager)) {
                    layoutManager = (LinearLayoutManager)rawManager;
                } else {
                    layoutManager = null;
                }
                // Without a linear layout manager there is no visible position to compare, so
                // nothing happens.
                if (layoutManager != null) {
                    // last section that ended before the event start
                    DetailedIntinerarySection section = null;
                    // Walking backward makes the first match the last section in list order whose
                    // end precedes eventStart; sections with no end time are passed over.
                    ListIterator iter = items.listIterator(items.size());
                    while (iter.hasPrevious()) {
                        DetailedIntinerarySection candidate = (DetailedIntinerarySection)iter.previous();
                        LocalDateTime end = candidate.details.end.dateTime;
                        if (end != null && end.isBefore(eventStart)) {
                            section = candidate;
                            break;
                        }
                    }
                    if (section != null) {
                        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                        int targetIndex = pages.indexOf(section);
                        // Scrolls forward only: with last visible position 3, a section at 7
                        // scrolls and one at 2 does not; a section missing from pages gives -1,
                        // which is never greater, so nothing scrolls.
                        if (lastVisiblePos < targetIndex) {
                            fragment.scrollToItem(pages, section, true);
                        }
                    }
                }
                break;
        }
    }
}
