/*
 * RxJava Supplier that runs a keyed lookup on a KeyedRepository only when get() is called, using
 * the repository and key fixed at construction; kind 0 calls getByKey, kind 1 calls streamByKey,
 * and any other kind calls findByKey.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class StringSupplier implements Supplier {
    public final int kind;
    public final KeyedRepository owner;
    public final String key;

    public StringSupplier(KeyedRepository owner, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object get() {
    final int kind = this.kind;
    final String key = this.key;
    final KeyedRepository owner = this.owner;
    switch (kind) {
      case 0:
        return KeyedRepository.getByKey(owner, key);
      case 1:
        return KeyedRepository.streamByKey(owner, key);
      default:
        return KeyedRepository.findByKey(owner, key);
    }
  }
}
