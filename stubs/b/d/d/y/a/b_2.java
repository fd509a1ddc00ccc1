/**
 * Stand-in for the obfuscated b.d.d.y.a.b_2 of the bundled ZXing Android integration, an
 * IntentResult-like holder: a is the scanned contents (null when the scan was cancelled).
 */
package b.d.d.y.a;

public class b_2 {
    public final String a;

    public b_2(String contents) {
        this.a = contents;
    }
}
