/*
 * Turns one to three bytes at offset into four characters of ALPHABET, which Base64Decoder.value
 * also searches, so the order must stay the same in both.
 */
package codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Standard base64: an atom of 1 to 3 bytes becomes four characters, '=' padding a short atom.
 */
public class Base64Encoder extends CharEncoder {

    static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    public void encodeAtom(OutputStream out, byte[] data, int offset, int len) throws IOException {
        int b0 = data[offset] & 0xff;
        int b1 = len > 1 ? data[offset + 1] & 0xff : 0;
        int b2 = len > 2 ? data[offset + 2] & 0xff : 0;
        // Example: the single byte 0x4D gives indices 19 ('T') and 16 ('Q'), then two '=', so
        // "TQ==".
        out.write(ALPHABET[b0 >> 2]);
        out.write(ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)]);
        out.write(len > 1 ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=');
        out.write(len > 2 ? ALPHABET[b2 & 0x3f] : '=');
    }
}
