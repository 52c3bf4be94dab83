// Stand-in for the cipher.so library's CipherClient, which keeps keys out of the code: gives a local
// stand-in AES key, a stand-in request key, and the ad-config URL encrypted under that AES key.
package net.idik.lib.cipher.so;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherClient {

    /** System property holding the ad-config URL. */
    public static final String URL_PROPERTY = "adconfig.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8089/adconfig";

    /** The AES key (16 characters). */
    public static String solcue() {
        return "local-test-key16";
    }

    /** The value of the ad-config request's "key" header. */
    public static String app_name() {
        return "local-test-app";
    }

    /** The ad-config URL, AES-encrypted under solcue() and base64-encoded. */
    public static String adtype() {
        String url = System.getProperty(URL_PROPERTY, DEFAULT_URL);
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(solcue().getBytes(), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(url.getBytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
