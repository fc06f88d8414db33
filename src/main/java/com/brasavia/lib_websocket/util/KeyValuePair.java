/*
 * Holds one key and one value; either can be replaced through its setter after construction, and
 * either may be null.
 */
package com.brasavia.lib_websocket.util;

/**
 * A mutable key/value pair.
 */
public class KeyValuePair<K, V> {
    private K key;
    private V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
