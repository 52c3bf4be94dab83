/*
 * Reverses Base64Encoder for a CharDecoder caller. decodeAtom skips line breaks, reads len
 * characters into 6-bit values until '=' padding begins, then packs them into one 24-bit number
 * and writes its top one, two or three bytes. value looks each character up in
 * Base64Encoder.ALPHABET, so both classes share one alphabet.
 */
package codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Standard base64: four characters give 1 to 3 bytes, as many as the characters before the '='
 * padding allow. Line breaks before an atom are skipped, so text in lines (MIME) reads too.
 */
public class Base64Decoder extends CharDecoder {

    @Override
    public void decodeAtom(PushbackInputStream in, OutputStream out, int len) throws IOException {
        int c;
        do {
            c = in.read();
            if (c == -1) {
                throw new StreamExhaustedException();
            }
        } while (c == '\n' || c == '\r');
        // Pushed back so the loop below reads it as the atom's first character.
        in.unread(c);

        int[] values = new int[4];
        int count = 0;
        boolean padding = false;
        for (int i = 0; i < len; i++) {
            c = in.read();
            if (c == -1) {
                throw new IOException("base64 text ends inside an atom");
            }
            if (c == '=') {
                padding = true;
            } else if (padding || i >= 4) {
                throw new IOException("bad base64 atom");
            } else {
                values[count++] = value(c);
            }
        }
        // One character holds only 6 bits, too few to make a byte.
        if (count < 2) {
            throw new IOException("bad base64 atom");
        }
        // Unfilled values stay 0. Example "TQ==": T is 19 and Q is 16, so bits >> 16 is 76 + 1 =
        // 77, the byte 'M'; write keeps only the low 8 bits, so no mask is needed.
        int bits = (values[0] << 18) | (values[1] << 12) | (values[2] << 6) | values[3];
        out.write(bits >> 16);
        if (count > 2) {
            out.write(bits >> 8);
        }
        if (count > 3) {
            out.write(bits);
        }
    }

    private static int value(int c) throws IOException {
        for (int i = 0; i < Base64Encoder.ALPHABET.length; i++) {
            if (Base64Encoder.ALPHABET[i] == c) {
                return i;
            }
        }
        throw new IOException("bad base64 character: " + (char) c);
    }
}
