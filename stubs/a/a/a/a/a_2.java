/**
 * Stand-in for the obfuscated helper a.a.a.a.a_2 of a support library: only the null check
 * (Preconditions.checkNotNull-like) that the b.d.a.a fragments call.
 */
package a.a.a.a;

public final class a_2 {
  public static void a(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
  }
}
