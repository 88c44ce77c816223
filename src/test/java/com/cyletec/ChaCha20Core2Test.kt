package com.cyletec

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ChaCha20Core2Test {

    private fun words(hex: String) = ChaCha20Core2.toIntArray(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray())

    @Test
    fun hChaCha20DerivesTheDraftSubkey() {
        // The HChaCha20 test vector of the XChaCha draft, section 2.2.1.
        val key = words("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f")
        val nonce = words("000000090000004a0000000031415927")
        val subkey = words("82413b4227b27bfed30e42508a877d73a0f9e4d58a74a853c12ec41326d3ecdc")
        assertArrayEquals(subkey, ChaCha20Core2.hChaCha20(key, nonce))
    }
}
