/**
 * Stand-in for the missing b.d.a.a.b.a.c_2 of the bundled Play-services base library, a
 * CharMatcher-like class: a(char) tests one character, a(c_2) gives "this or other", and the
 * whitespace matcher a_4 tests whole strings with a(String).
 */
package b.d.a.a.b.a;

public abstract class c_2 {
  public static final c_2 a_4 = new c_2() {
    @Override
    public boolean a(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
  };

  public abstract boolean a(char c);

  public c_2 a(c_2 other) {
    final c_2 first = this;
    return new c_2() {
      @Override
      public boolean a(char c) {
        return first.a(c) || other.a(c);
      }
    };
  }

  /** True when every character of the string matches, so also for an empty string. */
  public boolean a(String s) {
    for (int i = 0; i < s.length(); i++) {
      if (!a(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
