/*
 * Builds okio sources and sinks over files, paths, raw streams and sockets, and wraps them with
 * buffering, ciphers, digests or MACs. Endpoints are built from StreamSink or StreamSource plus a
 * timeout: plain streams get a fresh IoTimeout, files opened for reading get IoTimeout.NONE, and
 * each socket endpoint gets a SocketIoTimeout. That timeout is given to the stream endpoint and
 * also wraps it. The object also pairs two bounded buffers into connected pipe ends and closes a
 * resource around a block.
 */
package com.cyletec

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import okio.Source

object StreamFactory {
    /**
     * Same as sinkFile with append true; FileOutputStream creates the file when it is absent and
     * throws FileNotFoundException when it cannot be opened.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun appendFileSink(file: File): BufferSink =
        outputStreamSink(FileOutputStream(file, true))

    @JvmStatic
    fun classpathFileSystem(loader: ClassLoader): FileSystem = ClasspathFileSystem(loader, true)

    @JvmStatic
    fun blackholeSink(): BufferSink = NullSink()

    @JvmStatic
    fun bufferedSink(sink: BufferSink): DerCallback = RealBufferedSink(sink)

    @JvmStatic
    fun bufferedSource(source: Source): CipherSourceHolder = RealBufferedSource(source)

    /**
     * The cipher writes through a buffered view of the sink, while hashingSink and macSink take
     * the sink as given.
     */
    @JvmStatic
    fun cipherSink(sink: BufferSink, cipher: Cipher): CipherSinkHolder =
        CipherSinkHolder(bufferedSink(sink), cipher)

    @JvmStatic
    fun cipherSource(source: Source, cipher: Cipher): CipherSourceWrapper =
        CipherSourceWrapper(bufferedSource(source), cipher)

    @JvmStatic
    fun hashingSink(sink: BufferSink, digest: MessageDigest): HashingSinkWrapper =
        HashingSinkWrapper(sink, digest)

    @JvmStatic
    fun macSink(sink: BufferSink, mac: Mac): HashingSinkWrapper = HashingSinkWrapper(sink, mac)

    @JvmStatic
    fun hashingSource(source: Source, digest: MessageDigest): HashingSourceWrapper =
        HashingSourceWrapper(source, digest)

    @JvmStatic
    fun macSource(source: Source, mac: Mac): HashingSourceWrapper = HashingSourceWrapper(source, mac)

    // Two ends whose buffers are cross-wired: what one end writes, the other reads.
    @JvmStatic
    fun createPipePair(maxBufferSize: Long): Array<PipeEnd> {
        // Each end gets both buffers in swapped order, so one end's first buffer is the other
        // end's second; each buffer is sized by maxBufferSize.
        val pipe1 = BoundedBuffer(maxBufferSize)
        val pipe2 = BoundedBuffer(maxBufferSize)
        return arrayOf<PipeEnd>(
            PairedPipeEnd(4, pipe1, pipe2),
            PairedPipeEnd(4, pipe2, pipe1)
        )
    }

    @JvmStatic
    @Throws(IOException::class)
    fun asResourceFileSystem(fileSystem: FileSystem, path: ResourcePath): FileSystem =
        ResourceFileSystemWrapper.wrap(path, fileSystem, EntryFilter(4))

    @JvmStatic
    @JvmOverloads
    @Throws(FileNotFoundException::class)
    fun sinkFile(file: File, append: Boolean = false): BufferSink =
        outputStreamSink(FileOutputStream(file, append))

    @JvmStatic
    fun outputStreamSink(stream: OutputStream): BufferSink =
        StreamSink(1, stream, IoTimeout())

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): BufferSink {
        val timeout: AsyncIoTimeout = SocketIoTimeout(socket)
        return timeout.sink(StreamSink(1, socket.getOutputStream(), timeout))
    }

    /**
     * With no options, Files.newOutputStream creates the file or truncates an existing one.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun pathSink(path: Path, vararg options: OpenOption): BufferSink =
        outputStreamSink(Files.newOutputStream(path, *options))

    @JvmStatic
    @Throws(IOException::class)
    fun socketPipeSource(socket: Socket): PipeEnd = PipeSourceHolder(socket)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fileSource(file: File): Source =
        StreamSource(FileInputStream(file), IoTimeout.NONE)

    @JvmStatic
    fun inputStreamSource(stream: InputStream): Source =
        StreamSource(stream, IoTimeout())

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source {
        val timeout: AsyncIoTimeout = SocketIoTimeout(socket)
        return timeout.source(StreamSource(socket.getInputStream(), timeout))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun pathSource(path: Path, vararg options: OpenOption): Source =
        inputStreamSource(Files.newInputStream(path, *options))

    // Runs the block and closes the receiver; a close failure after a failed block is added as suppressed.
    @JvmStatic
    fun <T : Closeable?, R> T.useCloseable(block: Function1<Any?, Any?>): R {
        // If the block returns normally, the receiver is closed afterwards, and an exception from
        // that close propagates and the result is lost. If the block throws, close runs once, a
        // second failure is attached to the first as suppressed, and the first failure is
        // rethrown. A null receiver is never closed, and the result is cast to R unchecked.
        var thrown: Throwable? = null
        var result: Any? = null
        try {
            result = block.invoke(this)
        } catch (e: Throwable) {
            thrown = e
            if (this != null) {
                try {
                    this.close()
                } catch (closeError: Throwable) {
                    ExceptionUtils.addSuppressed(e, closeError)
                }
            }
        }
        if (thrown != null) {
            throw thrown
        }
        this?.close()
        @Suppress("UNCHECKED_CAST")
        return result as R
    }

}
