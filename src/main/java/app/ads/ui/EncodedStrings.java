// Left without a working decoder on purpose: it would reveal the strings that StorageUtils keeps hidden
// (encryptedStrings). decode always throws, so StorageUtils.decode takes its own failure path and gives "".
package app.ads.ui;

public class EncodedStrings {

    public static byte[] decode(String str) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
