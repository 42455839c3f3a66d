// Stand-in for the support library's v4 ArrayMap: SimpleArrayMap as a java.util.Map, which Glide uses at run time.
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    @Override
    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * This stub returns copies here and in entrySet, unlike the support library's views backed by
     * the map, so changes to them never reach it.
     */
    @Override
    public Set<K> keySet() {
        return new LinkedHashSet<>(keys);
    }

    @Override
    public Collection<V> values() {
        return values;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size(); i++) {
            entries.add(new AbstractMap.SimpleEntry<>(keyAt(i), valueAt(i)));
        }
        return entries;
    }
}
