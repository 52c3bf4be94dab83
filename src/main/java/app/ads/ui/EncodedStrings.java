package app.ads.ui;

/**
 * No working decoder, on purpose: the strings StorageUtils hides stay hidden.
 * decode always throws, so StorageUtils.decode fails over to "".
 */
public class EncodedStrings {

    public static byte[] decode(String str) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
