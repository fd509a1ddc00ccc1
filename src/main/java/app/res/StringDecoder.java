/*
 * Stand-in for the app's hidden-string table, which is not part of this source tree.
 * It decodes nothing: each code comes back as a placeholder naming the code itself.
 * Codes whose callers parse the result as a UUID get the same code in UUID form.
 */
package app.res;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(int code) {
        switch (code) {
            case 2264:
            case 4662:
            case 4663:
            case 4664:
                return String.format("00000000-0000-0000-0000-%012d", code);
            default:
                return String.valueOf(code);
        }
    }
}
