/*
 * Key made of up to three classes whose equals and hashCode compare the classes themselves. The
 * first two must be non-null, since both methods call them directly; the third may be null and
 * then hashes as 0.
 */
package app.core;

public final class MultiClassKey {
    /**
     * The fields can be reassigned, so a key must not be changed while it sits in a hash-based
     * collection, or its hash would no longer match its bucket.
     */
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public MultiClassKey(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }

    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        if (!this.firstClass.equals(multiClassKey.firstClass)) {
            return false;
        }
        if (!this.secondClass.equals(multiClassKey.secondClass)) {
            return false;
        }
        if (!ThreadUtils2.objectsEqual(this.thirdClass, multiClassKey.thirdClass)) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        // Computes 31*(31*h1 + h2) + h3, the usual 31-based combination.
        int hashCode = (this.secondClass.hashCode() + (this.firstClass.hashCode() * 31)) * 31;
        Class<?> cls = this.thirdClass;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + '}';
    }

    public MultiClassKey() {
    }
}
