// Stand-in for the app's hidden-string decoder: hands on to strings.StringDecoder.
package codec;

import strings.StringDecoder;

public final class Decoder {

    private Decoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
