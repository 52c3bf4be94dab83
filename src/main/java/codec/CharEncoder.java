package codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Encodes bytes as text one atom at a time. The caller sets printStream and writes its line breaks
 * through it.
 */
public abstract class CharEncoder {

    public PrintStream printStream;

    /** Writes the len bytes of data starting at offset as one encoded atom. */
    public abstract void encodeAtom(OutputStream out, byte[] data, int offset, int len) throws IOException;
}
