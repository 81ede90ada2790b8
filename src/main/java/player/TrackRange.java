/*
 * An immutable value describing a span between a start point and an end point, each given by a
 * time, a timeline marker, an index and a track ID, plus a duration and an offset. equals and
 * hashCode both use all ten fields, so two ranges built from equal values compare equal and hash
 * alike.
 */
package player;

import core.Timeline;

import source.MediaPeriodId;

import java.util.Arrays;

import keyboard.KeyboardUtil;

public final class TrackRange {
   public final long startUs;
   public final long offsetUs;
   public final long durationUs;
   public final long endUs;
   public final Timeline startMarker;
   public final int startIndex;
   public final MediaPeriodId startTrack;
   public final Timeline endMarker;
   public final int endIndex;
   public final MediaPeriodId endTrack;

   public TrackRange(long startTime, Timeline startMarker, int startIndex, MediaPeriodId startTrack, long endTime, Timeline endMarker, int endIndex, MediaPeriodId endTrack, long durationUs, long offsetUs) {
      super();
      this.startUs = startTime;
      this.startMarker = startMarker;
      this.startIndex = startIndex;
      this.startTrack = startTrack;
      this.endUs = endTime;
      this.endMarker = endMarker;
      this.endIndex = endIndex;
      this.endTrack = endTrack;
      this.durationUs = durationUs;
      this.offsetUs = offsetUs;
   }

   @Override
   public final int hashCode() {
      // Primitives are boxed into the array; the same ten fields as equals keep hashing consistent
      // with equality.
      return Arrays.hashCode(new Object[]{this.startUs, this.startMarker, this.startIndex, this.startTrack, this.endUs, this.endMarker, this.endIndex, this.endTrack, this.durationUs, this.offsetUs});
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && TrackRange.class == other.getClass()) {
         TrackRange range = (TrackRange)other;
         // The cheap primitive fields are compared first; the four object fields go through
         // KeyboardUtil.areEqual.
         if (this.startUs == range.startUs && this.startIndex == range.startIndex && this.endUs == range.endUs && this.endIndex == range.endIndex && this.durationUs == range.durationUs && this.offsetUs == range.offsetUs && KeyboardUtil.areEqual(this.startMarker, range.startMarker) && KeyboardUtil.areEqual(this.startTrack, range.startTrack) && KeyboardUtil.areEqual(this.endMarker, range.endMarker) && KeyboardUtil.areEqual(this.endTrack, range.endTrack)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
