/*
 * Decrypts by trying, in order, each ItemHolder that the PrefixLookup returns for the ciphertext,
 * and returns the first plaintext that succeeds. If every candidate throws, or none is found,
 * Int16Holder.fail is called with "decryption failed".
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public final class KeysetDecrypter implements Decrypter
{
    public final PrefixLookup p;

    public KeysetDecrypter(PrefixLookup itemHolderList) {
        this.p = itemHolderList;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        for (ItemHolder itemHolder : (Iterable<ItemHolder>) this.p.lookup(ciphertext)) {
            try {
                return itemHolder.delegate.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException unused) {
                // try the next matching key
            }
        }
        Int16Holder.fail("decryption failed");
        return null;
    }
}
