/*
 * Operations on objects addressed by int ids, such as create, configure, write, read and delete,
 * plus begin and end calls and accessors for source, target, owner and version; only the
 * declarations are shown.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public interface BufferChannel {

    void bind(int id);

    int create(int first, int second, int third);

    void setRange(int id, long start, long end);

    void delete(int id);

    boolean isReady();

    void configure(int id, int first, int second, int third, int fourth);

    void begin();

    void setParameter(int id, int value);

    void end();

    void write(int id, ByteBuffer data);

    void attach(int id, int target);

    int query(int id, int key);

    void read(int id, ByteBuffer data);

    Object getSource();

    Object getTarget();

    void reset(int id);

    Object getOwner();

    int getVersion();
}
