package codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Decodes text back to bytes one atom at a time.
 */
public abstract class CharDecoder {

    /**
     * Reads one atom of len characters and writes its bytes. Throws StreamExhaustedException when
     * the input ends before the atom starts.
     */
    public abstract void decodeAtom(PushbackInputStream in, OutputStream out, int len) throws IOException;
}
