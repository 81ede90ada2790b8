/*
 * Wraps an int for use as a key: two instances are equal when their values match, and the hash is
 * the value itself.
 */
package lorvatec;

public final class IntKey
{
    public final int value;

    public IntKey(final int value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof IntKey && ((IntKey)o).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
