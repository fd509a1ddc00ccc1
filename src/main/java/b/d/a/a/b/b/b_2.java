/*
 * Returns true for null or for any string c_2.a_4 accepts.
 */
package b.d.a.a.b.b;

import java.util.regex.Pattern;

public class b_2 {
  static {
    Pattern.compile("\\$\\{(.*?)\\}");
  }

  public static boolean a(String str) {
    return str == null || b.d.a.a.b.a.c_2.a_4.a(str);
  }
}
