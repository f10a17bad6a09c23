/*
 * Mutable key-value entry owned by a SmallSortedMap, ordered by key. Equality and hashing follow
 * the Map.Entry contract so entries compare correctly with those of other maps, while writes are
 * gated by the owning map.
 */
package app.measurement;

import java.util.Map;

public final class SmallSortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public SmallSortedMapEntry(SmallSortedMap smallSortedMap, Comparable comparable, Object obj) {
        this.owner = smallSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    /**
     * Orders by key alone and casts the argument, so comparing with a non-entry throws
     * ClassCastException; two entries with the same key compare as 0 even when their values
     * differ.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SmallSortedMapEntry smallSortedMapEntry = (SmallSortedMapEntry) obj;
        return this.key.compareTo(smallSortedMapEntry.key);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    /**
     * Matches any Map.Entry, not only this class, with null keys or values equal only to null.
     */
    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        if (comparable != null ? comparable.equals(key) : key == null) {
            Object obj2 = this.value;
            Object value = entry.getValue();
            return obj2 != null ? obj2.equals(value) : value == null;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // Key hash XOR value hash, as Map.Entry requires; for example a null key with a null value
        // hashes to 0.
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The owner is checked before anything changes, so if it refuses the write the old value
        // stays in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    /**
     * Renders as key=value, e.g. key "a" and value 1 give "a=1"; nulls print as "null".
     */
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
