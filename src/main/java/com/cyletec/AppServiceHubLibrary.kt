package com.cyletec

import kotlin.reflect.jvm.internal.impl.types.Variance
import com.google.crypto.tink.mac.HmacParameters as MacParams
import com.google.crypto.tink.mac.HmacParameters.Variant as MacVariant
import com.google.crypto.tink.aead.AesEaxParameters as EaxParams
import android.app.KeyguardManager
import com.cyletec.Int16Holder as KeyFailures
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.security.keystore.KeyGenParameterSpec
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import ch.sbb.mobile.android.vnext.SbbApplication
import com.google.android.gms.ads.internal.client.zzfw
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.internal.ads.zzceq
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import javax.crypto.KeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Tink / security-crypto key-builder half (AES-EAX, AES-SIV and HMAC keys, the keystore master
 * key) and the emoji2 half (emoji processing over the metadata trie, glyph check, span deletion at
 * the cursor) of AppServiceHub, moved out of it as they stand; nothing in the app calls them and the
 * served libraries hold them, so this file stays out of the build.
 */
internal class AppServiceHubLibrary(@JvmField var source: Any?, @JvmField var target: Any?, @JvmField var delegate: Any?) {

    /**
     * The checks run in order: parameters and key material present, key length in bytes equal to
     * keySizeBytes, and the ID requirement matching delegate in both directions. Only after that
     * does the variant choose the output prefix. Each failure is raised and null is returned.
     */
    fun buildEaxKey(): EaxKey? {
        val parameters = source as EaxParams?
        if (parameters != null) {
            val keyBytes = target as SecretKeyBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes == (keyBytes.data as ByteSequence).array.size) {
                    if (parameters.hasIdRequirement() && (delegate as Int?) == null) {
                        KeyFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(source as EaxParams).hasIdRequirement() && (delegate as Int?) != null) {
                        KeyFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (source as EaxParams).variant
                    val prefix: ByteSequence
                    if (variant == KeyDescriptor.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY_PREFIX
                    } else if (variant == KeyDescriptor.CRUNCHY) {
                        prefix = OutputPrefixes.legacyPrefix(delegate as Int?)
                    } else {
                        if (variant != KeyDescriptor.TINK) {
                            VariantFailures.raise((source as EaxParams).variant, "Unknown AesEaxParameters.Variant: ")
                            return null
                        }
                        prefix = OutputPrefixes.tinkPrefix(delegate as Int?)
                    }
                    return EaxKey(source as EaxParams, target as SecretKeyBytes, prefix, delegate as Int?)
                }
                KeyFailures.raise("Key size mismatch")
                return null
            }
        }
        KeyFailures.raise("Cannot build without parameters and/or key material")
        return null
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildMasterKey(): KeyDescriptor? {
        val scheme = delegate as KeyScheme?
        if (scheme == null && (target as KeyGenParameterSpec?) == null) {
            Failures.invalidArgument("build() called before setKeyGenParameterSpec or setKeyScheme.")
            return null
        }
        if (scheme == KeyScheme.AES256_GCM) {
            // Choosing the AES256_GCM scheme replaces any spec set earlier. Purposes 3 is encrypt
            // with decrypt, as the purposes check below requires.
            target = KeyGenParameterSpec.Builder(source as String, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build()
        }
        val spec = target as KeyGenParameterSpec?
        if (spec != null) {
            if (spec.keySize == 256) {
                // Arrays.equals requires GCM to be the only block mode. Likewise NoPadding must be
                // the only padding below.
                if (Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    if (spec.purposes == 3) {
                        if (Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                            // If user authentication is required, the validity must be at least
                            // one second, because a validity of zero means authentication for
                            // every use.
                            if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                                Failures.invalidArgument("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                                return null
                            }
                            // The key is generated only once per alias.
                            synchronized(KeystoreLock.LOCK) {
                                val keystoreAlias = spec.keystoreAlias
                                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                                keyStore.load(null)
                                if (!keyStore.containsAlias(keystoreAlias)) {
                                    try {
                                        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                                        keyGenerator.init(spec)
                                        keyGenerator.generateKey()
                                    } catch (e: ProviderException) {
                                        // Keystore ProviderExceptions are wrapped so that callers
                                        // only need to handle GeneralSecurityException.
                                        throw GeneralSecurityException(e.message, e)
                                    }
                                }
                            }
                            val keystoreAlias = spec.keystoreAlias
                            return KeyDescriptor(keystoreAlias, target as KeyGenParameterSpec)
                        }
                        ModeFailures.raise(Arrays.toString(spec.encryptionPaddings), "invalid padding mode, want NoPadding got ")
                        return null
                    }
                    PurposeFailures.raise(spec.purposes, "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                    return null
                }
                ModeFailures.raise(Arrays.toString(spec.blockModes), "invalid block mode, want GCM got ")
                return null
            }
            SizeFailures.raise("invalid key size, want 256 bits got ", spec.keySize, " bits")
            return null
        }
        StateFailures.raise("KeyGenParameterSpec was null after build() check")
        return null
    }

    fun buildSivKey(): SivKey? {
        val parameters = source as SivParams?
        if (parameters != null) {
            val keyBytes = target as SecretKeyBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes == (keyBytes.data as ByteSequence).array.size) {
                    if (parameters.hasIdRequirement() && (delegate as Int?) == null) {
                        KeyFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(source as SivParams).hasIdRequirement() && (delegate as Int?) != null) {
                        KeyFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (source as SivParams).variant
                    val prefix: ByteSequence
                    if (variant == SivVariant.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY_PREFIX
                    } else if (variant == SivVariant.CRUNCHY) {
                        prefix = OutputPrefixes.legacyPrefix(delegate as Int?)
                    } else {
                        if (variant != SivVariant.TINK) {
                            VariantFailures.raise((source as SivParams).variant, "Unknown AesSivParameters.Variant: ")
                            return null
                        }
                        prefix = OutputPrefixes.tinkPrefix(delegate as Int?)
                    }
                    return SivKey(source as SivParams, target as SecretKeyBytes, prefix, delegate as Int?)
                }
                KeyFailures.raise("Key size mismatch")
                return null
            }
        }
        Failures.invalidArgument("Cannot build without parameters and/or key material")
        return null
    }

    fun buildHmacKey(): MacKey? {
        val parameters = source as MacParams?
        if (parameters != null) {
            val keyBytes = target as SecretKeyBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes == (keyBytes.data as ByteSequence).array.size) {
                    if (parameters.hasIdRequirement() && (delegate as Int?) == null) {
                        KeyFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(source as MacParams).hasIdRequirement() && (delegate as Int?) != null) {
                        KeyFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (source as MacParams).variant
                    val prefix: ByteSequence
                    if (variant == MacVariant.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY_PREFIX
                    } else if (variant != MacVariant.LEGACY && variant != MacVariant.CRUNCHY) {
                        if (variant != MacVariant.TINK) {
                            VariantFailures.raise((source as MacParams).variant, "Unknown HmacParameters.Variant: ")
                            return null
                        }
                        prefix = OutputPrefixes.tinkPrefix(delegate as Int?)
                    } else {
                        prefix = OutputPrefixes.legacyPrefix(delegate as Int?)
                    }
                    return MacKey(source as MacParams, target as SecretKeyBytes, prefix, delegate as Int?)
                }
                KeyFailures.raise("Key size mismatch")
                return null
            }
        }
        KeyFailures.raise("Cannot build without parameters and/or key material")
        return null
    }

    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        // The low two bits of cacheFlags hold the glyph check: 0 means not checked yet, 1 means no
        // glyph, 2 means a glyph. The paint is queried only once per entry, and bit 4 is kept when
        // the result is stored.
        if ((entry.cacheFlags and 3) == 0) {
            val checker = delegate as GlyphChecker
            val metadata = entry.metadataItem()
            val offset = metadata.fieldOffset(8)
            if (offset != 0) {
                (metadata.bytes as ByteBuffer).getShort(offset + metadata.tablePosition)
            }
            // A per-thread StringBuilder is reused so that each check does not allocate a new one.
            val builders = GlyphChecker.STRING_BUILDER
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            val exclusion = entry.cacheFlags and 4
            entry.cacheFlags = if (hasGlyph) exclusion or 2 else exclusion or 1
        }
        return (entry.cacheFlags and 3) == 2
    }

    fun processEmoji(
        sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, replaceAll: Boolean, callback: ProcessCallback
    ): Any? {
        val machine = ProcessorState((target as LookupTables).emojiRoot as EmojiTrieNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        // Each pass of the outer loop starts a new candidate segment at index. Matching uses the
        // trie under the emoji root, and the loop stops at end, at maxEmojiCount handled emoji, or
        // when the callback returns false.
        outer@ while (true) {
            val segmentStart = index
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children: SparseArray<*>? = (machine.currentNode as EmojiTrieNode).children
                val next: EmojiTrieNode? = if (children == null) null else children.get(codePoint) as EmojiTrieNode?
                // 1: reset and move on, 2: keep reading, 3: an emoji ends here
                val action: Int
                // A first code point only enters the reading state if it has a child in the trie.
                // Otherwise the segment is dropped at once.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.currentNode = next
                        machine.currentDepth = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.currentNode = next
                    machine.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = machine.currentNode as EmojiTrieNode
                    if (node.data != null) {
                        // A one-code-point match counts as an emoji only if the emoji presentation
                        // check passes. Longer matches always count.
                        if (machine.currentDepth == 1) {
                            if (!machine.isEmojiPresentation()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.currentNode as EmojiTrieNode
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = node
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                machine.lastCodepoint = codePoint
                if (action == 1) {
                    // On a failed match the scan restarts one code point after segmentStart, not
                    // at index, so a partial match never swallows the characters after its first
                    // code point.
                    index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue@outer
                }
                if (action == 2) {
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                val flushed = (machine.flushNode as EmojiTrieNode).data
                // Without replaceAll, a sequence the font can already draw is skipped and not
                // counted toward maxEmojiCount.
                if (!replaceAll && hasGlyph(sequence, segmentStart, index, flushed!!)) {
                    continue@outer
                }
                keepGoing = callback.handleEmoji(sequence, segmentStart, index, flushed)
                emojiCount++
                continue@outer
            }
            // Flushes a match that was still being read when the text ended. The same
            // presentation, count and glyph rules apply as inside the loop.
            if (machine.state == 2 && (machine.currentNode as EmojiTrieNode).data != null
                && (machine.currentDepth > 1 || machine.isEmojiPresentation()) && emojiCount < maxEmojiCount && keepGoing
                && (replaceAll || !hasGlyph(sequence, segmentStart, index, (machine.currentNode as EmojiTrieNode).data!!))
            ) {
                callback.handleEmoji(sequence, segmentStart, index, (machine.currentNode as EmojiTrieNode).data)
            }
            return callback.result()
        }
    }

    companion object {

        // Deletes a whole span when the cursor sits at or inside it.
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, backwardDeletion: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            } else {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // This only acts on a collapsed cursor with no modifier keys. Otherwise the key is
                // left to the default handling.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, AtomicTextSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // A span matches when the cursor is at its start with
                            // backwardDeletion, at its end without it, or strictly inside it. Only
                            // the first matching span is deleted.
                            if (backwardDeletion && spanStart == selectionStart || !backwardDeletion && spanEnd == selectionStart || selectionStart > spanStart && selectionStart < spanEnd) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }
    }
}
