/*
 * Single-argument callback that hands a StringKeyMap and the held FeedDaoImpl to one of three
 * static FeedDaoImpl loaders, picked by the int fixed at construction.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction3 implements Function1 {
    public final FeedDaoImpl __db;

    public DispatchFunction3(FeedDaoImpl __db, int arity) {
        this.arity = arity;
        this.__db = __db;
    }

    @Override
    public final Object invoke(Object p0) {
        // Mode 0 loads vouchers and 1 loads offer nudges; any other value, e.g. 2 or -1, loads
        // info nudges. A non-StringKeyMap argument fails the cast with ClassCastException.
        switch (arity) {
            case 0: {
                StringKeyMap _stringMap = (StringKeyMap) p0;
                return FeedDaoImpl.loadVouchersCallback(__db, _stringMap);
            }
            case 1: {
                StringKeyMap _stringMap = (StringKeyMap) p0;
                return FeedDaoImpl.loadOfferNudgesCallback(__db, _stringMap);
            }
            default: {
                StringKeyMap _stringMap = (StringKeyMap) p0;
                return FeedDaoImpl.loadInfoNudgesCallback(__db, _stringMap);
            }
        }
    }

    public final int arity;
}
