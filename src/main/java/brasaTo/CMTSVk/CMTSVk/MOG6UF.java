package brasaTo.CMTSVk.CMTSVk;

import java.io.IOException;

public abstract class MOG6UF<T> {

    /**
     * Write and read are paired for the same T. I/O errors propagate to the caller.
     */
    public abstract void N1du3i(com.google.gson.stream.JsonWriter out, T value) throws IOException;

    public abstract T RNU6Ss(com.google.gson.stream.JsonReader in) throws IOException;
}
