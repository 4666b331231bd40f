package com.ai.ipu.basic.struc.hash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's basic library, which no registry serves: an insertion-ordered table
 * with only the members LevelFlipperLayout calls. A new key goes at the end, a key already there
 * keeps its place, and removing a key moves the later entries up one place.
 */
public class HashTable<K, V> {
    private final List<K> keys = new ArrayList<K>();
    private final Map<K, V> values = new HashMap<K, V>();

    public V get(Object key) {
        return values.get(key);
    }

    public V put(K key, V value) {
        if (!values.containsKey(key)) {
            keys.add(key);
        }
        return values.put(key, value);
    }

    public V remove(Object key) {
        keys.remove(key);
        return values.remove(key);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    public int size() {
        return keys.size();
    }

    /** The key at that place. */
    public K indexOf(int index) {
        return keys.get(index);
    }

    /** The place of that key, or -1. */
    public int indexOf(Object key) {
        return keys.indexOf(key);
    }

    /** The value at that place. */
    public V indexOfValue(int index) {
        return values.get(keys.get(index));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < keys.size(); i++) {
            sb.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(indexOfValue(i));
        }
        return sb.append('}').toString();
    }
}
