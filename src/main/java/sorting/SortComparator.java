package sorting;

import app.network.NameValue;

import java.util.Comparator;

/**
 * Comparisons picked by kind: 10 orders request fields (NameValue) by name, then value, so that a
 * request signs the same way on both ends; 11 and 12 order "name=value" parts of a cached request
 * body as strings.
 */
public final class SortComparator implements Comparator<Object> {
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (type) {
            case 10: {
                NameValue x = (NameValue) a;
                NameValue y = (NameValue) b;
                int byName = x.name.compareTo(y.name);
                return byName != 0 ? byName : x.value.compareTo(y.value);
            }
            default:
                return ((String) a).compareTo((String) b);
        }
    }
}
