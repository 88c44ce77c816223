package com.cyletec
import com.cyletec.CoroutineResults as Results
import coil.size.Dimension.Pixels as PixelDimension
import com.cyletec.ErrorReporter2 as Fail

import android.os.ParcelFileDescriptor
import android.os.SystemClock
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The library halves of SingletonHolder (Compose's top/start arrangements, ML Kit's cleaner registration, Glide's file-descriptor
 * opener, no-op disk cache and loader factory, coil's size check, the open-descriptor limiter and
 * the Firebase installations fetch), moved out of it as they stand; nothing in the app calls these
 * members, so this file stays out of the build.
 */
class SingletonHolderLibrary(@JvmField val type: Int) : ResultEvaluator,
    VerticalArrangement,
    ArrangementStrategy,
    TypeAdapterFactory,
    FileStore,
    ThumbnailDecoder,
    Flagged{

        override fun visit(container: ComponentLookup): Any {
            // A reference to the state is registered in its own set and queue before the drain
            // thread starts.
            val state = CleanerState()
            val queue = state.queue
            val set = state.references
            set.add(CleanerReference(state, queue, set))
            val cleaner = QueueDrainRunnable(1, queue, set)
            val thread = Thread(cleaner, "MlKitCleaner")
            // As a daemon, the drain thread never keeps the process from exiting.
            thread.isDaemon = true
            thread.start()
            return state
        }

        override fun getDataClass(): Class<*> {
            return ParcelFileDescriptor::class.java
        }

        @Throws(FileNotFoundException::class)
        override fun open(file: File): Any {
            // Access is read-only. close expects the ParcelFileDescriptor returned here.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun get(key: CacheKey): File? {
            return null
        }

        /**
         * True only if both width and height are over 100 pixels. A dimension that is not a pixel
         * value counts as Integer.MAX_VALUE and passes. For example, a 200 by 50 pixel size gives
         * false.
         */
        override fun isSizeAllowed(size: ImageSize): Boolean {
            val width = size.width
            val widthIsPixels: Boolean = width is PixelDimension
            var pixels: Int = if (widthIsPixels) (width as PixelDimension).px else Integer.MAX_VALUE
            if (pixels > 100) {
                val height = size.height
                pixels = if (height is PixelDimension) height.px else Integer.MAX_VALUE
                if (pixels > 100) {
                    return true
                }
            }
            return false
        }

        override fun hasFileDescriptorsLeft(): Boolean {
            // The answer is cached in hasHeadroom, so between re-counts the last result is
            // returned.
            synchronized(FdLimiter.lock) {
                // Re-counts the open descriptors at most every 30 calls or 30 seconds
                if (FdLimiter.checkCount++ >= 30 || SystemClock.uptimeMillis() > FdLimiter.lastCheckMillis + 30000L) {
                    FdLimiter.checkCount = 0
                    FdLimiter.lastCheckMillis = SystemClock.uptimeMillis()
                    val names = FdLimiter.fdDir.list()
                    // Fewer than 800 entries in fdDir counts as headroom. A null listing is
                    // treated as no entries, so it reports headroom.
                    FdLimiter.hasHeadroom = (names ?: emptyArray<String>()).size < 800
                }
                return FdLimiter.hasHeadroom
            }
        }

        override fun put(key: CacheKey, writer: CacheWriter) {
        }

        // Resumable steps: awaits the token task, then the id task; a failing step leaves its value empty.
        fun fetchInstallationInfo(installations: InstallationsHandle, completion: ResumeTarget): Any? {
            val continuation: InstallationInfoContinuation
            // A set top bit marks a resume of this same continuation. Clearing it leaves the step:
            // 0 to start, 1 after the token, 2 after the id.
            if (completion is InstallationInfoContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label = completion.label - Int.MIN_VALUE
                continuation = completion
            } else {
                continuation = InstallationInfoContinuation(this, completion)
            }
            var result = continuation.result
            val suspended = COROUTINE_SUSPENDED
            var userId = ""
            var token: String
            var source: InstallationsHandle = installations
            var awaitId = true
            when (continuation.label) {
                0 -> {
                    Results.throwOnFailure(result)
                    // Any failure while getting the token gives an empty token, and the id is
                    // still fetched.
                    token = try {
                        val client = source as InstallationsClient
                        val task = client.fetchToken()
                        continuation.saved = client
                        continuation.label = 1
                        result = TaskAwaiter.await(task, continuation)
                        if (result === suspended) {
                            return suspended
                        }
                        (result as TokenResult).token
                    } catch (e: Exception) {
                        ""
                    }
                }
                1 -> {
                    source = continuation.saved as InstallationsHandle
                    token = try {
                        Results.throwOnFailure(result)
                        (result as TokenResult).token
                    } catch (e: Exception) {
                        ""
                    }
                }
                2 -> {
                    token = continuation.saved as String
                    // A failed id fetch returns the token with an empty user id.
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Exception) {
                        return InstallationInfo(userId, token)
                    }
                    // The id result is already in hand, so the fetch below is skipped.
                    awaitId = false
                }
                else -> {
                    Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (awaitId) {
                try {
                    val task = (source as InstallationsClient).fetchId()
                    // Locals do not survive a suspension, so the token travels in the continuation
                    // to step 2.
                    continuation.saved = token
                    continuation.label = 2
                    result = TaskAwaiter.await(task, continuation)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    return InstallationInfo(userId, token)
                }
            }
            try {
                // A null id leaves the user id empty.
                val fetchedId = result as String?
                if (fetchedId != null) {
                    userId = fetchedId
                }
            } catch (e: Exception) {
            }
            return InstallationInfo(userId, token)
        }

        @Throws(IOException::class)
        override fun close(obj: Any) {
            (obj as ParcelFileDescriptor).close()
        }

        override fun build(registry: LoaderRegistry): ModelLoaderHandle =
            FileBackedLoader(FileOpenerVariant(15), 0)

        override fun getSpacing(): Float {
            return 0.0f
        }

        /**
         * Vertical placement is never mirrored.
         */
        override fun arrangeVertically(totalSize: Int, density: LayoutDensity, sizes: IntArray, outPositions: IntArray) {
            ArrangementPlacer.place(totalSize, sizes, outPositions, false)
        }

        /**
         * Any direction other than Ltr places the items mirrored.
         */
        override fun arrangeHorizontally(density: MeasureDensity, totalSize: Int, sizes: IntArray, direction: Direction, outPositions: IntArray) {
            if (direction == Direction.Ltr)
                ArrangementPlacer.place(totalSize, sizes, outPositions, false)
            else
                ArrangementPlacer.place(totalSize, sizes, outPositions, true)
        }
}
