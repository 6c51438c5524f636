package brasaTo.CMTSVk.CMTSVk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface KgZ5wT<T> {
    /**
     * Builds a T from a parsed value. Failures surface as IANHkg.
     */
    T RNU6Ss(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws IANHkg;
}
