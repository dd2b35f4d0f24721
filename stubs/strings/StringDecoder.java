// Stand-in for the app's hidden-string decoder, which is not part of this program.
// It applies no key: the data bytes come back as UTF-8 text.
package strings;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
