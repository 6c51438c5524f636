package brasaTo.CMTSVk.CMTSVk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClKJx extends XOjHIc implements Iterable<XOjHIc> {
    public final List<XOjHIc> wLYbk;

    public ClKJx() {
        wLYbk = new ArrayList<XOjHIc>();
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

    /**
     * The iterator is the list's own, so removing through it changes this object.
     */
    @Override public Iterator<XOjHIc> iterator() {
        return wLYbk.iterator();
    }
}
