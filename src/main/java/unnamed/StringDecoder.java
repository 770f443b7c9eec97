/*
 * A static-only holder whose private constructor stops instances; decode returns the very
 * reference it receives, null included.
 */
package unnamed;

/** The app's strings are hidden: decode hands each one back unchanged. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String str) {
        return str;
    }
}
