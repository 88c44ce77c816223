/*
 * Holds static helpers: a recursive suspend walk over a file tree, a request cancel by owner, a
 * check that may turn a missing-file error into a storage-unavailable one, and a LocalDate to
 * YearMonth conversion. The walk emits each path through the PathEmitter either before its
 * children (preorder) or after them (postorder). The shared PathStack holds the directories the
 * walk is inside, so a symlink loop can be detected; the single push is paired with a pop in a
 * finally block.
 */
package com.cyletec

import android.os.Parcel
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.time.LocalDate
import java.time.YearMonth

abstract class CoroutineFileUtils : SharedBase {

  companion object {
    const val DEFAULT_INDEX = 0

    @JvmField
    val EASING_NAMES = arrayOf("standard", "accelerate", "decelerate", "linear")

    @JvmStatic
    suspend fun walkFilesSuspend(
      walker: PathEmitter,
      fileSystem: PathFileSystem,
      visited: PathStack,
      start: FsPath,
      followSymlinks: Boolean,
      postorder: Boolean,
    ) {
      if (!postorder) {
        walker.emit(start)
      }

      // A path that can't be listed counts as empty, so it is emitted but never descended into.
      val list = fileSystem.listOrNull(start) ?: emptyList()
      if (list.isNotEmpty()) {
        var current = start
        var symlinkCount = 0

        // We have to resolve symbolic links manually
        while (true) {
          // Only when following links: meeting a path already on the stack reports a cycle and
          // returns, which also skips the postorder emit of start.
          if (followSymlinks && current in visited) {
            failFileSystem("symlink cycle at $start")
            return
          }
          val target = fileSystem.metadata(current).symlinkTarget
          // The link target is resolved against the link's parent; a path with no link target
          // gives null, which ends the chain.
          val resolved = if (target == null) null else PathResolver.resolve(current.parent()!!, target, false)
          if (resolved == null) {
            // When links are not followed and start was itself a link (at least one hop taken),
            // its children are not walked.
            if (!followSymlinks && symlinkCount != 0) {
              break
            }
            visited.addLast(current)
            try {
              for (child in list) {
                // Children always come from listing start itself, whatever the chain resolved to.
                walkFilesSuspend(walker, fileSystem, visited, child, followSymlinks, postorder)
              }
            } finally {
              visited.removeLast()
            }
            break
          }
          symlinkCount++
          current = resolved
        }
      }

      if (postorder) {
        walker.emit(start)
      }
    }

    @JvmStatic
    fun cancelRequests(owner: RequestOwner) {
      OwnerLookup.of(owner).cancel()
    }

    @JvmStatic
    fun checkStorageAccess(directory: String?, e: FileNotFoundException): Exception {
      // Whether credential-encrypted storage is available for the current user
      val res = try {
        val internalSystemPropertiesClass = Class.forName("android.os.SystemProperties")
        val getMethod = internalSystemPropertiesClass
          .getMethod("get", String::class.java, String::class.java)

        val myDesiredUserHandle = try {
          val parcel = Parcel.obtain()
          // The user id is the first int that the UserHandle writes to a parcel, or 0 if that
          // fails.
          android.os.Process.myUserHandle().writeToParcel(parcel, 0)
          parcel.setDataPosition(0)
          parcel.readInt()
        } catch (t: Throwable) {
          0
        }

        // Reads the per-user property by reflection; the default "false" and any failure both
        // count as unavailable, and the failure is kept as suppressed on e.
        val result = getMethod.invoke(null, "sys.user.$myDesiredUserHandle.ce_available", "false")
        val myDesiredUserStorageState = result as String

        myDesiredUserStorageState == "true"
      } catch (t: Throwable) {
        e.addSuppressed(t)
        false
      }
      // Only when that storage looks unavailable and a directory is given: if a probe file can't
      // be created there, e is wrapped as StorageUnavailableException. Otherwise e is returned
      // unchanged. The probe is deleted before and after.
      if (!res && directory != null) {
        val file = File(directory, "siblingTestFile.txt")
        if (file.exists()) {
          file.delete()
        }
        try {
          file.createNewFile()
        } catch (ioException: IOException) {
          return StorageUnavailableException(e)
        } finally {
          file.delete()
        }
      }
      return e
    }

    @JvmStatic
    fun LocalDate.toYearMonth(): YearMonth {
      // Drops the day of month, keeping year and month.
      return YearMonth.of(year, month)
    }
  }
}
