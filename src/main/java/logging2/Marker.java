package logging2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Markers are equal and hash by name alone, so children play no part in equality.
 */
public class Marker implements ns.e_2 {
    private static String LIST_OPEN = "[ ";
    private static String LIST_CLOSE = " ]";
    private static String LIST_SEPARATOR = ", ";

    /**
     * Copy-on-write lets toString iterate while other threads change the children.
     */
    private List<ns.e_2> children = new CopyOnWriteArrayList<>();
    private final String name;

    Marker(String name) {
        // Rejected here because equals and hashCode dereference name.
        if (name == null) {
            throw new IllegalArgumentException("A marker name cannot be null");
        }
        this.name = name;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    public Iterator<ns.e_2> childIterator() {
        return children.iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Any ns.e_2 with the same name counts as equal, not just a Marker.
        if (!(o instanceof ns.e_2))
            return false;

        ns.e_2 other = (ns.e_2) o;
        return name.equals(other.getName());
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Children are shown by name only, not nested. For example, "A" with children B and C gives "A
     * [ B, C ]".
     */
    public String toString() {
        if (!hasChildren()) {
            return getName();
        }
        Iterator<ns.e_2> it = childIterator();
        ns.e_2 marker;
        StringBuilder sb = new StringBuilder(getName());
        sb.append(' ').append(LIST_OPEN);
        while (it.hasNext()) {
            marker = it.next();
            sb.append(marker.getName());
            if (it.hasNext()) {
                sb.append(LIST_SEPARATOR);
            }
        }
        sb.append(LIST_CLOSE);

        return sb.toString();
    }
}
