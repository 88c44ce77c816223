package com.cyletec;

import com.cyletec.internal.DiskCache;
import com.cyletec.internal.DiskCache2;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class CacheStore implements RemoteClientFactory {
	private final File cacheDir;
	private final File noBackupDir;
	private final ObjectMapper objectMapper;
	private final StorageSettings featureFlags;

	@Override
	public <S> GraphProvider<S> getService(String cacheName, Class<S> cachedClass) {
		// The flag is read on each call, so switching it changes which store later services get.
		// Both stores live in the no-backup directory under an "cyletec_" prefix.
		boolean binary = this.featureFlags.isBinaryStoreEnabled();
		return binary
			? new BinaryFileStore<S>(this.noBackupDir, "cyletec_" + cacheName, cachedClass, this.objectMapper, this.featureFlags)
			: new JsonFileStore<S>(this.noBackupDir, "cyletec_" + cacheName, cachedClass, this.objectMapper);
	}

	public CacheStore(ContextProvider contextProvider, StorageSettings featureFlags, ObjectMapper objectMapper) {
		this.cacheDir = contextProvider.getContext().getCacheDir();
		this.noBackupDir = contextProvider.getContext().getNoBackupFilesDir();
		this.featureFlags = featureFlags;
		this.objectMapper = objectMapper;
		// Runs at every construction and removes leftover feed and metrics stores from the
		// no-backup directory.
		this.cleanupOldFiles(this.noBackupDir, "feed", "metrics");
	}

	@Override
	public DiskCache connect(String cacheFileName) {
		// Uses the cache directory, unlike getService, with the same "cyletec_" prefix.
		return new DiskCache2(new File(this.cacheDir, "cyletec_" + cacheFileName));
	}

	private void cleanupOldFiles(File currentCacheDir, String... targetFiles) {
		File[] files = currentCacheDir.listFiles();
		// listFiles returns null for a missing or unreadable directory, and the loop is skipped
		// then.
		if (files != null && files.length != 0) {
			// The target names go into the regex unquoted, so they must contain no regex
			// metacharacters. For example, "cyletec_feed.bin" matches, but "cyletec_feed.json"
			// does not.
			String pattern = "^" + Pattern.quote("cyletec_") + "(" + String.join("|", targetFiles) + ")\\.b(lob|in)$";
			Arrays.stream(files)
				.filter(new LegIdPredicate(pattern, 9))
				.forEach(new ResetConsumer(4));
		}
	}

	private static boolean isMatchingFile(String pattern, File file) {
		return file.isFile() && file.getName().matches(pattern);
	}

	private static void deleteFileOrMark(File file) {
		if (file.exists() && file.delete()) {
			file.getName();
		} else {
			if (file.exists()) {
				// When deletion fails, the file is left for removal when the JVM exits.
				file.deleteOnExit();
				file.getName();
			}
		}
	}

	public static boolean hasMatchingName(File file, String pattern) {
		return isMatchingFile(pattern, file);
	}

	public static void deleteFile(File file) {
		deleteFileOrMark(file);
	}
}
