package brasaTo.CMTSVk.CMTSVk;

import java.lang.reflect.Field;

public interface Ksxq9H {
    /**
     * Called with a reflected field and returns a string for it.
     */
    String N1du3i(Field f);
}
