/*
 * Stores events as UTF-8 text files, one file per event under each session's directory, and caps
 * how many are kept. recordEvent serializes the event, writes it under a name built from a
 * per-instance counter, then deletes files in comparator order until the settings' maxEvents limit
 * holds. The SessionState file store supplies every directory. Other helpers list report files and
 * session names and read, write or delete files.
 */
package com.cyletec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore {

    public final MarkerFileStore markerStore;
    public final DatabaseWrapper settingsProvider;
    /**
     * Supplies the report and session directories and builds per-session file paths.
     */
    public final SessionState fileStore;

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final int MAX_FILES = 15;
    public static final EventSerializer SERIALIZER;
    public static final ScoreDescendingComparator FILE_COMPARATOR;
    public static final EventFileFilter FILE_FILTER;

    /**
     * Starts at 0 and advances by one for each recorded event. It is atomic, so concurrent
     * recordEvent calls draw different values.
     */
    public final AtomicInteger sequence = new AtomicInteger(0);

    static {
        SERIALIZER = new EventSerializer();
        FILE_COMPARATOR = new ScoreDescendingComparator(3);
        FILE_FILTER = new EventFileFilter(2);
    }

    public EventFileStore(SessionState fileStore, DatabaseWrapper settingsProvider, MarkerFileStore markerStore) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.markerStore = markerStore;
    }

    /**
     * Deletion results are ignored, so a file that cannot be removed stays in place without any
     * error.
     */
    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read returns no bytes, then decodes the whole content as UTF-8.
     * The stream is closed even if a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] bArr = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int i = fileInputStream.read(bArr);
                if (i > 0) {
                    byteArrayOutputStream.write(bArr, 0, i);
                } else {
                    return new String(byteArrayOutputStream.toByteArray(), UTF_8);
                }
            }
        }
    }

    /**
     * Replaces the file's content with the text encoded as UTF-8, closing the writer even when the
     * write fails.
     */
    public static void writeFile(File file, String text) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            outputStreamWriter.write(text);
        }
    }

    /**
     * Files from the first two report directories are merged and sorted together. Files from
     * reportsDir are sorted separately and appended, so they come after the others whatever the
     * comparator says.
     */
    public final ArrayList listAllFiles() {
        ArrayList arrayList = new ArrayList();
        SessionState store = this.fileStore;
        arrayList.addAll(SessionState.asList(((File) store.firstReportsDir).listFiles()));
        arrayList.addAll(SessionState.asList(((File) store.secondReportsDir).listFiles()));
        ScoreDescendingComparator comparator = FILE_COMPARATOR;
        Collections.sort(arrayList, comparator);
        List reports = SessionState.asList(((File) store.reportsDir).listFiles());
        Collections.sort(reports, comparator);
        arrayList.addAll(reports);
        return arrayList;
    }

    public final NavigableSet listSessionNames() {
        SessionState store = this.fileStore;
        // Returns session directory names in reverse string order; for example, names a, c and b
        // come back as c, b, a.
        return new TreeSet(SessionState.asList(((File) store.sessionsDir).list())).descendingSet();
    }

    public final void recordEvent(SpannedTextBuilder event, String sessionId, boolean z) {
        SessionState store = this.fileStore;
        int maxEvents = this.settingsProvider.getSettings().limits.maxEvents;
        SERIALIZER.getClass();
        String string = EventSerializer.ENCODER.encode(event);
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(this.sequence.getAndIncrement());
        String formatted = String.format(Locale.US,
                "",
                objArr);
        // When z is true the file name gets a trailing underscore.
        String fileName = TextUtil.concat("event", formatted, z ? "_" : "");
        try {
            writeFile(store.sessionFile(sessionId, fileName), string);
        } catch (IOException e2) {
            // The event is dropped if it cannot be written.
        }
        EventFileFilter filter = new EventFileFilter(3);
        store.getClass();
        File file = new File((File) store.sessionsDir, sessionId);
        // The session directory is created before listing, so listFiles reads a directory that
        // exists even when the write above failed.
        file.mkdirs();
        List events = SessionState.asList(file.listFiles(filter));
        // Files are deleted from the front of the sorted list until the count is at most
        // maxEvents. For example, with 7 files and a limit of 5, the first two in sort order are
        // removed.
        Collections.sort(events, new ScoreDescendingComparator(4));
        int size = events.size();
        for (File file2 : (List<File>) events) {
            if (size <= maxEvents) {
                return;
            }
            SessionState.deleteFile(file2);
            size--;
        }
    }
}
