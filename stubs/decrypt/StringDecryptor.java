// Stand-in for the app's hidden-string decoder: hands on to strings.StringDecoder.
package decrypt;

import strings.StringDecoder;

public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
