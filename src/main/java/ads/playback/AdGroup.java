package ads.playback;

import android.net.Uri;

import common.Bundleable;

import player.BundleDecoder;

import app.check.Assertions;

import java.util.Arrays;

/**
 * An ad group with the state, URI and duration of each of its ads.
 */
public final class AdGroup implements Bundleable {
    /**
     * The number of ads in the ad group.
     */
    public final int count;

    /**
     * The URI of each ad in the ad group.
     */
    public final Uri[] uris;

    /**
     * The state of each ad in the ad group.
     */
    public final int[] states;

    /**
     * The durations of each ad in the ad group, in microseconds.
     */
    public final long[] durationsUs;

    /**
     * The content resume offset, in microseconds.
     */
    public final long contentResumeOffsetUs;

    /**
     * Whether this ad group is server-side inserted.
     */
    public final boolean serverSideInserted;

    /**
     * The time of the ad group, in microseconds.
     */
    public final long timeUs;

    public static final BundleDecoder POOL = new BundleDecoder(16);

    /**
     * Creates an ad group; {@code states} and {@code uris} must have the same length.
     */
    public AdGroup(
            long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs,
            long contentResumeOffsetUs, boolean serverSideInserted) {
        // Only states and uris must match in length; durationsUs and count are not compared
        // against them.
        Assertions.checkArgument(states.length == uris.length);
        this.timeUs = timeUs;
        this.count = count;
        // Arrays are kept by reference, so later changes by the caller show up here and in equals
        // and hashCode.
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.serverSideInserted = serverSideInserted;
    }

    /**
     * Returns the index of the first ad after {@code lastPlayedAdIndex} whose state is 0 or 1
     * (or the next index if the group is server-side inserted), or {@code states.length} if
     * there is none.
     */
    public final int findNextAdIndex(int lastPlayedAdIndex) {
        // Pass -1 to search from the first ad. With states {2, 0, 1} and -1 passed in, the result
        // is 1. When server-side inserted, the result is simply lastPlayedAdIndex + 1, capped at
        // states.length.
        int firstAdIndexToPlay = lastPlayedAdIndex + 1;
        while (firstAdIndexToPlay < states.length) {
            if (serverSideInserted
                    || states[firstAdIndexToPlay] == 0
                    || states[firstAdIndexToPlay] == 1) {
                break;
            }
            firstAdIndexToPlay++;
        }
        return firstAdIndexToPlay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes; the class is final, so this matches instanceof apart from null.
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        return timeUs == adGroup.timeUs
                && count == adGroup.count
                && Arrays.equals(uris, adGroup.uris)
                && Arrays.equals(states, adGroup.states)
                && Arrays.equals(durationsUs, adGroup.durationsUs)
                && contentResumeOffsetUs == adGroup.contentResumeOffsetUs
                && serverSideInserted == adGroup.serverSideInserted;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal groups always hash equally.
        int result = count;
        // Folds the 64-bit value into an int by XORing its high and low halves, the same result as
        // Long.hashCode.
        result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
        result = 31 * result + Arrays.hashCode(uris);
        result = 31 * result + Arrays.hashCode(states);
        result = 31 * result + Arrays.hashCode(durationsUs);
        result = 31 * result + (int) (contentResumeOffsetUs ^ (contentResumeOffsetUs >>> 32));
        result = 31 * result + (serverSideInserted ? 1 : 0);
        return result;
    }
}
