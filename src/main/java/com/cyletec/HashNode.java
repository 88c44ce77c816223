/*
 * A mutable map entry that is linked into a circular doubly linked list and also carries tree
 * links and a height. A header created with the no-argument constructor points to itself in both
 * directions. The other constructor splices each new node in between the given neighbours.
 * Equality and hashing depend only on key and value, as the Map.Entry contract requires.
 */
package com.cyletec;

import java.util.Map;

/**
 * 该类是用于实现双向链表节点的Map.Entry接口的实现
 * 它代表链表中的一个节点，包含键、值以及指向前后节点的引用
 * 此外，还维护了树结构中的父节点、左右子节点引用、节点高度和哈希值
 */
public final class HashNode implements Map.Entry {
    /**
     * 节点的哈希值，用于快速比较和查找
     */
    public final int hash;

    /**
     * 节点的键
     */
    public final Object key;

    /**
     * 节点的值，可修改
     */
    public Object value;

    /**
     * 指向树结构中的父节点
     */
    public HashNode parent;

    /**
     * 指向树结构中的左子节点
     */
    public HashNode left;

    /**
     * 指向树结构中的右子节点
     */
    public HashNode right;

    /**
     * 指向链表结构中的下一个节点
     */
    public HashNode next;

    /**
     * 指向链表结构中的前一个节点
     */
    public HashNode prev;

    /**
     * 节点的高度，用于维护平衡树结构
     */
    public int height;

    /**
     * The header has no key and a hash of -1. Its next and prev point to itself, so an empty ring
     * is just this node.
     */
    public HashNode() {
        this.key = null;
        this.hash = -1;
        HashNode secondary = this;
        this.next = secondary;
        this.prev = secondary;
    }

    /**
     * Splices the node after prev and before next, and both neighbours must be non-null. For
     * example, with a lone header H passed as both, H.next and H.prev both become the new node,
     * forming the ring H, node, H.
     */
    public HashNode(HashNode parent, Object key, int hash, HashNode next, HashNode prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) o;
            Object key = this.key;
            if (key == null ? that.getKey() == null : key.equals(that.getKey())) {
                Object value = this.value;
                if (value == null ? that.getValue() == null : value.equals(that.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        int i = 0;
        // A null key or value contributes 0, and the result is the XOR of both hashes. For
        // example, key hash 5 with a null value gives 5.
        int iHashCode = key != null ? key.hashCode() : 0;
        Object value = this.value;
        if (value != null) {
            i = value.hashCode();
        }
        return iHashCode ^ i;
    }

    @Override
    public final Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
