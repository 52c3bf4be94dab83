/*
 * Provides reversible string encryption, file-type checks by header bytes, and discovery of
 * writable storage mount points. encrypt runs the input through AES with the key from CipherClient
 * and then through the Base64 encoder line by line; decrypt undoes both stages in reverse order,
 * so the two pair only under the same key. The header checks compare a file's first 8 or 4 bytes
 * with fixed signatures. getStoragePaths runs an external command whose name, like its filter
 * words, comes from decode(), and parses the output into a set of paths.
 */
package app.ads.ui;

import android.os.Environment;

import com.qs.photorecovery.deletedphotos.PathActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PushbackInputStream;
import java.util.HashSet;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.idik.lib.cipher.so.CipherClient;

public class StorageUtils {

    // Encrypted strings, read through decode()
    public static String[] encryptedStrings = {
            "hm+rh7Ztxrw=" ,
            "6c5e9lUyL8o=" ,
            "aah+a7EdFuA=" ,
            "32lkJZPb2gqqdfgieUgdoA==" ,
            "SfYAlLKlOAM=" ,
            "u20z4bmZHkA=" ,
            "GvybyhO4CSQ=" ,
            "7z63YuObWdaNZqeoXZf3C2WMQ0iB2eDERkPOi5ouYlEELTgX6SqWghH6xyt1YY7jG9Q/WIWySx4=" ,
            "bIEUQPAYQIA=" ,
            "vn2E9WISPdg=" ,
            "uXgF97JlScM=" ,
            "5RtC1SSHstZhNx5o5dJJenfmf37Xwxr0"};

    public static codec.Base64Encoder encoder = new codec.Base64Encoder();
    public static codec.Base64Decoder decryptor = new codec.Base64Decoder();
    /**
     * Read once when the class loads; both AES methods use its default-charset bytes as the key,
     * so that byte length must be a valid AES key size (16, 24 or 32) or cipher.init throws.
     */
    public static String key = CipherClient.solcue();

    /**
     * Returns the Base64 text of the AES ciphertext of plainText's default-charset bytes; any
     * failure, an invalid key included, escapes unchecked through sneakyThrow.
     */
    public static String encrypt(String plainText)
    {
        try
        {
            byte[] encryptionKey = new SecretKeySpec(key.getBytes(), "AES").getEncoded();
            byte[] plainTextBytes = plainText.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, "AES");
            // A bare "AES" takes the provider's default mode and padding; decrypt requests the
            // same transformation, so both sides agree when run on the same provider.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] output = cipher.doFinal(plainTextBytes);

            codec.CharEncoder charEncoder = encoder;
            ByteArrayOutputStream encoded = new ByteArrayOutputStream();
            InputStream in = new ByteArrayInputStream(output);
            try
            {
                // Example: a 100-byte ciphertext gives one full 57-byte line (19 three-byte atoms)
                // and a line break, then a 43-byte line of 14 full atoms plus one 1-byte atom,
                // after which count < 57 ends the loop.
                byte[] line = new byte[57];
                charEncoder.printStream = new PrintStream(encoded);
                // Encode 57 bytes per line, 3 bytes per atom
                while (true)
                {
                    int count = 0;
                    while (count < 57)
                    {
                        int read = in.read();
                        if (read == -1)
                        {
                            break;
                        }
                        line[count] = (byte) read;
                        count++;
                    }
                    // Reached only after an exactly full line, so a ciphertext whose length is a
                    // multiple of 57 ends with a line break.
                    if (count == 0)
                    {
                        break;
                    }
                    for (int offset = 0; offset < count; offset += 3)
                    {
                        if (offset + 3 <= count)
                        {
                            charEncoder.encodeAtom(encoded, line, offset, 3);
                        }
                        else
                        {
                            charEncoder.encodeAtom(encoded, line, offset, count - offset);
                        }
                    }
                    if (count < 57)
                    {
                        break;
                    }
                    charEncoder.printStream.println();
                }
                return encoded.toString("8859_1");
            }
            catch (Exception e)
            {
                throw new Error("CharacterEncoder.encode internal error");
            }
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

   /**
    * Decodes the Base64 text back to bytes, AES-decrypts them with the same key as encrypt, and
    * builds the result with the default charset.
    */
   public static String decrypt(String encryptedText)
    {
        try
        {
            codec.CharDecoder charDecoder = decryptor;
            byte[] textBytes = new byte[encryptedText.length()];
            // This String.getBytes overload keeps only the low 8 bits of each char, which loses
            // nothing for Base64 text.
            encryptedText.getBytes(0, encryptedText.length(), textBytes, 0);
            InputStream in = new ByteArrayInputStream(textBytes);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            PushbackInputStream pushback = new PushbackInputStream(in);
            // Decode 4 characters per atom, 72 characters per line, until the input runs out
            while (true)
            {
                try
                {
                    int offset;
                    // The loop decodes atoms at offsets 0 through 64 (17 atoms) and stops at 68,
                    // where offset + 4 == 72 picks one more 4-char atom, so each pass covers 72
                    // chars.
                    for (offset = 0; offset + 4 < 72; offset += 4)
                    {
                        charDecoder.decodeAtom(pushback, bytes, 4);
                    }
                    if (offset + 4 == 72)
                    {
                        charDecoder.decodeAtom(pushback, bytes, 4);
                    }
                    else
                    {
                        charDecoder.decodeAtom(pushback, bytes, 72 - offset);
                    }
                }
                catch (codec.StreamExhaustedException exhausted)
                {
                    // The decoder reports end of input only by throwing StreamExhaustedException,
                    // so this catch is the loop's sole exit.
                    break;
                }
            }
            byte[] byteArray = bytes.toByteArray();

            byte[] encryptionKey = new SecretKeySpec(key.getBytes(), "AES").getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Throws when the bytes are not valid ciphertext for this key; sneakyThrow passes that
            // on unchecked.
            byte[] res = cipher.doFinal(byteArray);
            return new String(res);

        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    // Checks for the PNG file signature
    public static boolean hasMagicLong(File f)
    {
        // Gives false when the file cannot be opened, holds fewer than 8 bytes (readLong throws
        // EOFException) or starts with other bytes; the stream is closed on both the normal and
        // the error path.
        boolean matches = false;
        DataInputStream ds;
        try
        {
            ds = new DataInputStream(
                    new BufferedInputStream(
                            new FileInputStream(f)));
        }
        catch (Exception e)
        {
            return false;
        }

        try
        {
            long magic = ds.readLong();
            if (magic == 0x89504E470D0A1A0AL)
            {
                matches = true;
            }
            ds.close();
        }
        catch (Throwable e)
        {
            try
            {
                ds.close();
            }
            catch (Exception ignored) {}
        }
        return matches;
    }

    // Checks for the JPEG file signatures
    public static Boolean isPhotoFile(File f)
    {
        // Reads the first 4 bytes as one big-endian int; files under 4 bytes or that cannot be
        // opened give false.
        DataInputStream ds;
        try
        {
            ds = new DataInputStream(
                    new BufferedInputStream(
                            new FileInputStream(f)));
        }
        catch (Exception e)
        {
            return false;
        }

        try
        {
            int n = ds.readInt();
            boolean isPhoto = n == 0xFFD8FFE0 || n == 0xFFD8FFDB || n == 0xFFD8FFE1;
            ds.close();
            return isPhoto;
        }
        catch (Exception e)
        {
            try
            {
                ds.close();
            }
            catch (Exception ignored) {}
            return false;
        }
        catch (Throwable e)
        {
            return false;
        }
    }


    public static HashSet<String> getStoragePaths()
    {
        String s = "";

        HashSet<String> storagePaths = new HashSet<>();
        try
        {
            // Error output is merged into the one stream read below, so it is parsed along with
            // the normal output and only one pipe has to be drained.
            ProcessBuilder pb = new ProcessBuilder()
                    .command(decode(encryptedStrings[8])).redirectErrorStream(true);
            Process process = pb.start();

            InputStream in = process.getInputStream();
            byte[] ob = new byte[1024];
            int read;
            while ((read = in.read(ob)) != -1)
            {
                String ss = new String(ob, 0, read);
                s += ss;
            }
            in.close();
            // Waits only after the output is read, so a full pipe cannot block the command.
            process.waitFor();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Lines containing the first decoded word are skipped; of the rest, only lines naming
        // vold, one of the listed filesystem types and rw (any case) are used, and from them each
        // space-separated token that starts with "/" and lacks the second decoded word becomes a
        // path.
        String lines[] = s.split("\n");
        for (String line : lines)
        {
            if (line.toLowerCase(Locale.US).contains(decode(encryptedStrings[9])))
            {
                continue;
            }
            if (line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*"))
            {
                String parts[] = (line.split(" "));
                for (String part : parts)
                {
                    if (part.startsWith("/") && !part.toLowerCase(Locale.US).contains(decode(encryptedStrings[10]))) {
                        storagePaths.add(part);
                    }
                }
            }
        }
        // Added unconditionally, so the set is never empty, even when the command fails and s
        // stays empty; the HashSet drops it if already found.
        storagePaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        return storagePaths;
    }

    /**
     * Decrypts one table entry using the app package name bytes as key; any exception, including
     * one from an unset PathActivity.appPackage, yields an empty string.
     */
    public static String decode (String str) {
        String out="";
        try {
            out = new String(ByteCipher.decrypt(EncodedStrings.decode(str), PathActivity.appPackage.getBytes()));
        } catch (Exception e) {
        }
        return out;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
