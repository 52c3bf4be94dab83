// Left without a working decoder on purpose: it would reveal the strings that StorageUtils keeps hidden
// (encryptedStrings). decrypt always throws, so StorageUtils.decode takes its own failure path and gives "".
package app.ads.ui;

public class ByteCipher {

    public static byte[] decrypt(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
