// Stand-in for the app's hidden-string decoder: hands on to strings.StringDecoder.
package decoder;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return strings.StringDecoder.decode(data, key);
    }
}
