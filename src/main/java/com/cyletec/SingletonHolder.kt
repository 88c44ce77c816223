package com.cyletec
import com.cyletec.CoroutineResults as Results
import coil.size.Dimension.Pixels as PixelDimension
import com.cyletec.ErrorReporter2 as Fail
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter

import android.content.Context
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SingletonHolder(@JvmField val type: Int) : Key2,
    TaskProvider2,
    ResultEvaluator,
    VerticalArrangement,
    ArrangementStrategy,
    TypeAdapterFactory,
    DescriptorErrorReporter,
    FileStore,
    ProgressListener,
    ThumbnailDecoder,
    Interface ,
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

        override fun getSpacing(): Float {
            return 0.0f
        }

        @Throws(FileNotFoundException::class)
        override fun open(file: File): Any {
            // Access is read-only. close expects the ParcelFileDescriptor returned here.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        /**
         * Vertical placement is never mirrored.
         */
        override fun arrangeVertically(totalSize: Int, density: LayoutDensity, sizes: IntArray, outPositions: IntArray) {
            ArrangementPlacer.place(totalSize, sizes, outPositions, false)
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

        override fun reportCannotInferVisibility(descriptor: VisibilityDescriptor) {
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

        /**
         * The master key uses AES256_GCM, preference keys AES256_SIV and values AES256_GCM. Both
         * create methods lock this instance, so the retry during recovery runs under the same
         * lock.
         */
        @Synchronized
        @Throws(IOException::class, GeneralSecurityException::class)
        fun createEncryptedPrefs(context: Context, name: String): EncryptedPrefs {
            val builder = KeyBuilder(15, context)
            val scheme = MasterKeyScheme.AES256_GCM
            if (scheme.ordinal == 0) {
                if (builder.keyGenParameterSpec == null) {
                    builder.keyScheme = scheme
                } else {
                    Fail.illegalArgument("KeyScheme set after setting a KeyGenParamSpec")
                }
            } else {
                UnsupportedValue.raise(scheme, "Unsupported scheme: ")
            }
            return EncryptedPrefs.create(context, name, builder.build(), PrefKeyScheme.AES256_SIV, PrefValueScheme.AES256_GCM)
        }

        @Synchronized
        fun createEncryptedPrefsOrRecover(context: Context, name: String): EncryptedPrefs {
            // On any failure the error is reported, the named preferences are deleted and creation
            // is tried once more, so every value stored in them is lost.
            return try {
                createEncryptedPrefs(context, name)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                try {
                    // Check for KeyStoreException specifically
                    if (e is KeyStoreException) {
                        // Only a KeyStoreException also removes the master key entry, so the retry
                        // does not reuse the old key.
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null)
                        keyStore.deleteEntry("_androidx_security_master_key_")
                    }

                    // Delete the stored preferences
                    context.deleteSharedPreferences(name)

                    // Retry creation of the encrypted preferences
                    createEncryptedPrefs(context, name)
                } catch (e2: Exception) {
                    // Throw runtime exception if recovery fails
                    throw RuntimeException(e2)
                }
            }
        }

        override fun reportMissingSupertypes(descriptor: ClassDescriptorRef, list: ArrayList<*>) {
        }

        @Throws(IOException::class)
        override fun close(obj: Any) {
            (obj as ParcelFileDescriptor).close()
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

        override fun then(obj: Any): Task<*> =
            TaskFactory.forResult(null)

        override fun test(obj: Any): Boolean {
            return true
        }

        override fun build(registry: LoaderRegistry): ModelLoaderHandle =
            FileBackedLoader(FileOpenerVariant(15), 0)


        companion object{
            @JvmField
            val kindOne = Kind(1)
            @JvmField
            val kindTwoIndicator = Kind(2)
            @JvmField
            @Volatile
            var lazyInstance: SingletonHolder? = null
            @JvmField
            val lock = Any()
            @JvmStatic
            fun getInstance(): SingletonHolder {
                // Every call takes the lock. The first call creates the type 5 instance, and later
                // calls return that instance.
                return synchronized(lock) {
                    lazyInstance ?: SingletonHolder(5).also { lazyInstance = it }
                }
            }

            @JvmField
            val TYPE_2 = SingletonHolder(2)
            @JvmField
            val TYPE_3 = SingletonHolder(3)
            @JvmField
            val TYPE_4 = SingletonHolder(4)
            @JvmField
            val TYPE_6 = SingletonHolder(6)
            @JvmField
            val TYPE_8 = SingletonHolder(8)
            @JvmField
            val TYPE_9 = SingletonHolder(9)
            @JvmField
            val TYPE_10 = SingletonHolder(10)
            @JvmField
            val TYPE_11 = SingletonHolder(11)
            @JvmField
            var defaultInstance: SingletonHolder? = null
            @JvmField
            var sharedInstance: SingletonHolder? = null
            @JvmStatic
            fun getResourceId(
                context: Context,
                name: String,
                defType: String,
            ): Int = context.resources.getIdentifier(name, defType, context.packageName)

            @JvmStatic
            fun getIdOrDefault(context: Context, name: String, defType: String): Int = getResourceId(context, name, defType)

            @JvmStatic
            fun getIdOrDefault(
                context: Context,
                index: Int,
                type: IdPrefixType,
                fallback: ValueSupplier
            ): Int {
                // An index at or above the type's threshold skips the lookup and uses the
                // fallback. Otherwise the name is idName plus the index, so index 2 with idName
                // "row" looks up "row2". A missing id (0) also uses the fallback.
                if (index >= type.threshold) return (fallback.invoke() as Number).toInt()
                return getResourceId(context, "${type.idName}$index", "id").takeIf { it != 0 }
                    ?: (fallback.invoke() as Number).toInt()
            }

            @JvmStatic
            fun buildWorkTag(name: String): String {
                val prefix = "WM-"
                val totalLimit = 23

                // At most 20 characters of the name follow the 3-character prefix, so a
                // 25-character name gives a 23-character tag.
                val availableLength = totalLimit - prefix.length
                val safeName = if (name.length >= availableLength) name.substring(0, availableLength) else name

                return "$prefix$safeName"
            }

            @JvmStatic
            fun getUnknownFields(message: Any): UnknownFieldStore {
                val accessor = message as ProtoMessage
                var fields = accessor.unknownFields
                // The shared EMPTY store is replaced by a new one here, so writes into the
                // returned store never reach EMPTY.
                if (fields == UnknownFieldStore.EMPTY) {
                    fields = UnknownFieldStore.newInstance()
                    accessor.unknownFields = fields
                }
                return fields
            }

            // Returns true when a field was stored and parsing should go on, and false when the
            // enclosing group ended or an error was raised.
            @Throws(IOException::class)
            @JvmStatic
            fun parseUnknownField(
                depth: Int,
                reader: ProtoFieldReader,
                unknownFields:
                Any
            ): Boolean {
                val input = reader.input as ProtoInput
                val tag = reader.tag
                val fieldNumber = tag ushr 3
                // Protobuf wire format puts the wire type in the low three bits of the tag and the
                // field number above them, so tag 26 is field 3 with type 2 (length-delimited).
                return when (tag and 7) {
                    0 -> {
                        reader.requireWireType(0)
                        val value = input.readVarint64()
                        (unknownFields as UnknownFieldStore).storeField(
                            fieldNumber shl 3,
                            value
                        )
                        true
                    }

                    1 -> {
                        reader.requireWireType(1)
                        val value = input.readFixed64()
                        (unknownFields as UnknownFieldStore).storeField(
                            fieldNumber shl 3 or 1,
                            value
                        )
                        true
                    }

                    2 -> {
                        val value = reader.readBytes()
                        (unknownFields as UnknownFieldStore).storeField(fieldNumber shl 3 or 2, value)
                        true
                    }

                    // A start-group reads nested fields into their own store until its end-group
                    // tag. Nesting of 100 levels or more is rejected.
                    3 -> {
                        val subFields = UnknownFieldStore.newInstance()
                        val startTag = fieldNumber shl 3
                        val nextDepth = depth + 1
                        if (nextDepth >= 100) {
                            ProtoErrors.raise("Protocol message had too many levels of nesting.  " +
                                    "May be malicious.  Use setRecursionLimit() to " +
                                    "increase the recursion depth limit.")
                            return false
                        }
                        // The loop stops when nextFieldNumber reports Int.MAX_VALUE or a nested
                        // call returns false, which is what an end-group tag inside the group
                        // does.
                        while (reader.nextFieldNumber() != Int.MAX_VALUE &&
                            parseUnknownField(nextDepth, reader, subFields)
                        ) {
                            // Continue parsing subfields
                        }
                        // The closing tag must carry the same field number with wire type 4, so
                        // field 3 must close with tag 28.
                        if ((startTag or 4) != reader.tag) {
                            ProtoErrors.raise("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        // The finished group store is made immutable before it is stored under its
                        // parent.
                        if (subFields.isMutable) {
                            subFields.isMutable = false
                        }
                        (unknownFields as UnknownFieldStore).storeField(startTag or 3, subFields)
                        true
                    }

                    // Inside a group this tag only returns false to end the caller's loop; at
                    // depth 0 no group is open, so it is an error.
                    4 -> {
                        if (depth != 0) {
                            false
                        } else {
                            ProtoErrors.raise("Protocol message end-group tag did not match expected tag.")
                            false
                        }
                    }

                    5 -> {
                        reader.requireWireType(5)
                        val value = input.readFixed32()
                        (unknownFields as UnknownFieldStore).storeField(
                            fieldNumber shl 3 or 5,
                            value
                        )
                        true
                    }

                    else -> {
                        ProtoErrors.raiseInvalidWireType()
                        false
                    }
                }
            }
        }
        override fun toString(): String {
            // Only types 8 and 14 have a readable name.
            return when (type) {
                8 -> "Start"
                14 -> "Arrangement#SpaceBetween"
                else -> super.toString()
            }
        }
    }
