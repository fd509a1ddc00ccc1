/**
 * Stand-in for the obfuscated support-library map a.a.a.d.e_2 (SimpleArrayMap-like): keys and
 * values in two parallel lists, with only the members b.d.a.a.b.b.a_2 uses.
 */
package a.a.a.d;

import java.util.ArrayList;

public class e_2<K, V> {
  public final ArrayList<K> keys = new ArrayList<>();
  public final ArrayList<V> values = new ArrayList<>();
  /** Number of entries. */
  public int c;

  /** Index of the key, or -1 when absent. */
  public int a(Object key) {
    return keys.indexOf(key);
  }

  /** Puts every entry of the other map. */
  public void a(e_2<? extends K, ? extends V> other) {
    for (int i = 0; i < other.c; i++) {
      put(other.keys.get(i), other.values.get(i));
    }
  }

  public V put(K key, V value) {
    int index = a(key);
    if (index >= 0) {
      return values.set(index, value);
    }
    keys.add(key);
    values.add(value);
    c++;
    return null;
  }

  public V remove(Object key) {
    int index = a(key);
    return index < 0 ? null : removeAt(index);
  }

  public V removeAt(int index) {
    keys.remove(index);
    c--;
    return values.remove(index);
  }

  public void clear() {
    keys.clear();
    values.clear();
    c = 0;
  }
}
