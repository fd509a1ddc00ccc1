/**
 * Stand-in for the obfuscated support-library map a.a.a.d.a_2 (ArrayMap-like): e_2 plus the key
 * set view that b.d.a.a.b.b.a_2 iterates.
 */
package a.a.a.d;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public class a_2<K, V> extends e_2<K, V> {

  /** Live view of the keys; removing through its iterator removes the entry. */
  public Set<K> keySet() {
    return new AbstractSet<K>() {
      @Override
      public int size() {
        return c;
      }

      @Override
      public Iterator<K> iterator() {
        return new Iterator<K>() {
          int next;
          boolean canRemove;

          @Override
          public boolean hasNext() {
            return next < c;
          }

          @Override
          public K next() {
            if (next >= c) {
              throw new NoSuchElementException();
            }
            canRemove = true;
            return keys.get(next++);
          }

          @Override
          public void remove() {
            if (!canRemove) {
              throw new IllegalStateException();
            }
            canRemove = false;
            removeAt(--next);
          }
        };
      }
    };
  }
}
