/*
 * Accepts only its stored character, and a(other) returns other unchanged when other accepts it.
 */
package b.d.a.a.b.a;

public final class d_2 extends c_2 {
  public final char c;

  public d_2(char character) {
    this.c = character;
  }

  @Override
  public boolean a(char c) {
    return c == this.c;
  }

  @Override
  public c_2 a(c_2 other) {
    return other.a(c) ? other : super.a(other);
  }
}
