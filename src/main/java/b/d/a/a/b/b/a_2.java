/*
 * Implements a Set by storing each element as both key and value in an a.a.a.d.a_2 map. It reads
 * size from the map's c field and iterates over the map's key set.
 */
package b.d.a.a.b.b;

import a.a.a.d.e_2;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class a_2<E> extends AbstractSet<E> {
  public final a.a.a.d.a_2<E, E> a = new a.a.a.d.a_2<>();

  @Override
  public boolean add(E e) {
    if (a.a(e) >= 0) {
      return false;
    }
    a.put(e, e);
    return true;
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    // When the argument is the same set type, its backing map is merged in one step, and a change
    // is reported only if the count grew. Any other collection takes AbstractSet's
    // element-by-element path.
    if (collection instanceof a_2) {
      a_2 arraySet = (a_2) collection;
      e_2 base = a;
      int prevSize = base.c;
      base.a(arraySet.a);
      return a.c > prevSize;
    }
    return super.addAll(collection);
  }

  @Override
  public boolean contains(Object o) {
    return a.a(o) >= 0;
  }

  @Override
  public boolean remove(Object o) {
    if (a.a(o) < 0) {
      return false;
    }
    a.remove(o);
    return true;
  }

  @Override
  public int size() {
    return a.c;
  }

  @Override
  public void clear() {
    a.clear();
  }

  @Override
  public Iterator<E> iterator() {
    return a.keySet().iterator();
  }
}
