/*
 * Collects name=value strings in insertion order through chained a calls. toString renders them
 * after the held object's simple class name, inside braces and separated by commas.
 */
package b.d.a.a.b.a;

import a.a.a.a.a_2;
import app.util.HexUtil;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
  public final Object b_4;
  public final List<String> a_4;

  public f_2(Object instance, e_2 marker) {
    a_2.a(instance);
    this.b_4 = instance;
    this.a_4 = new ArrayList<>();
  }

  public f_2 a(String name, Object value) {
    List<String> values = this.a_4;
    a_2.a((Object) name);
    // A null value is recorded as the text null.
    String valueText = String.valueOf(value);
    int capacity = valueText.length() + HexUtil.textLengthOffset(name, 1);
    values.add(new StringBuilder(capacity).append(name).append("=").append(valueText).toString());
    return this;
  }

  @Override
  public String toString() {
    // With no pairs the result is just Name{}. With x=1 and y=2 added for a Point it is Point{x=1,
    // y=2}.
    StringBuilder sb = new StringBuilder(100).append(b_4.getClass().getSimpleName()).append('{');
    int size = a_4.size();
    for (int i = 0; i < size; i++) {
      sb.append(a_4.get(i));
      if (i < size - 1) {
        sb.append(", ");
      }
    }
    return sb.append('}').toString();
  }
}
