package brasaTo.CMTSVk.CMTSVk;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClKJx extends JsonElement implements Iterable<JsonElement> {
    public final List<JsonElement> wLYbk;

    public ClKJx() {
        wLYbk = new ArrayList<JsonElement>();
    }

    /**
     * Equality and hash follow the list, so equal elements in the same order make equal instances.
     */
    @Override public boolean equals(Object o) {
        return (o == this) || (o instanceof ClKJx)
                && ((ClKJx) o).wLYbk.equals(wLYbk);
    }

    @Override public int hashCode() {
        return wLYbk.hashCode();
    }

    @Override public ClKJx deepCopy() {
        ClKJx copy = new ClKJx();
        for (JsonElement element : wLYbk) {
            copy.wLYbk.add(element.deepCopy());
        }
        return copy;
    }

    /**
     * The iterator is the list's own, so removing through it changes this object.
     */
    @Override public Iterator<JsonElement> iterator() {
        return wLYbk.iterator();
    }
}
