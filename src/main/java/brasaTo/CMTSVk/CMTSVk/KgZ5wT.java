package brasaTo.CMTSVk.CMTSVk;

import java.lang.reflect.Type;

public interface KgZ5wT<T> {
    /**
     * Builds a T from a parsed value. Failures surface as IANHkg.
     */
    T RNU6Ss(XOjHIc json, Type typeOfT, z7Huf context)
            throws IANHkg;
}
