package crypto;

import java.security.SecureRandom;

/**
 * One SecureRandom per thread, so callers on different threads never share or lock one generator.
 */
public final class RandomSource {
    private static final ThreadLocal<SecureRandom> RANDOM = new ThreadLocal<SecureRandom>() {
        @Override
        protected SecureRandom initialValue() {
            return new SecureRandom();
        }
    };

    private RandomSource() {
    }

    public static SecureRandom get() {
        return RANDOM.get();
    }
}
