/*
 * A named marker that can hold child markers. contains matches this name or searches the children
 * depth-first, and add refuses any reference that is already reachable or that already reaches
 * this marker. Equality and hash use the name only, and any org.slf4j.Marker with the same name
 * counts as equal.
 */
package logging2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Marker implements org.slf4j.Marker {
    private static String LIST_OPEN = "[ ";
    private static String LIST_CLOSE = " ]";
    private static String LIST_SEPARATOR = ", ";

    /**
     * A copy-on-write list, so an iterator walks a fixed snapshot even while other threads add or
     * remove children.
     */
    private List<org.slf4j.Marker> children = new CopyOnWriteArrayList<>();
    private final String name;

    /**
     * Package-private, so markers are normally obtained through MarkerFactory; a null name is
     * rejected.
     */
    Marker(String name) {
        if (name == null) {
            throw new IllegalArgumentException("A marker name cannot be null");
        }
        this.name = name;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    public Iterator<org.slf4j.Marker> childIterator() {
        return children.iterator();
    }

    /**
     * Example: if A holds B, then A.add(B) is skipped because A contains B, and B.add(A) is
     * skipped because A.contains(B) is true. A.add(A) is skipped as well, since the name matches.
     * A null reference throws NullPointerException.
     */
    public void add(org.slf4j.Marker reference) {
        // A marker that already holds this one, or that is reached from here, is not added again.
        if (!contains(reference) && !reference.contains(this)) {
            children.add(reference);
        }
    }

    /**
     * The removal matches children with the argument's equals; for a Marker that means the first
     * child with the same name.
     */
    public boolean remove(org.slf4j.Marker reference) {
        return children.remove(reference);
    }

    public boolean hasReferences() {
        return hasChildren();
    }

    public Iterator<org.slf4j.Marker> iterator() {
        return childIterator();
    }

    public boolean contains(org.slf4j.Marker other) {
        return contains(other.getName());
    }

    /**
     * The add check stops a marker from becoming its own descendant through add, so this recursion
     * ends for markers built that way.
     */
    public boolean contains(String name) {
        if (this.name.equals(name)) {
            return true;
        }
        for (org.slf4j.Marker child : children) {
            if (child.contains(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Any org.slf4j.Marker with the same name counts as equal, not just a Marker.
        if (!(o instanceof org.slf4j.Marker))
            return false;

        org.slf4j.Marker other = (org.slf4j.Marker) o;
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
     * Lists only the direct children's names. Example: A with children B and C gives "A [ B, C ]",
     * and A with no children gives just "A".
     */
    public String toString() {
        if (!hasChildren()) {
            return getName();
        }
        Iterator<org.slf4j.Marker> it = childIterator();
        org.slf4j.Marker marker;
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
