package codec;

import java.io.IOException;

/**
 * Thrown by a decoder when the input ends before the next atom starts.
 */
public class StreamExhaustedException extends IOException {

    public StreamExhaustedException() {
        super("end of encoded text");
    }
}
