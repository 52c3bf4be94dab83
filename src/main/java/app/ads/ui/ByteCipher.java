package app.ads.ui;

/**
 * No working decoder, on purpose: the strings StorageUtils hides stay hidden.
 * decrypt always throws, so StorageUtils.decode fails over to "".
 */
public class ByteCipher {

    public static byte[] decrypt(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
