/*
 * Adds a fixed duration and weight to the running totals in a SampleQueue, keyed by the session
 * key for the range's start marker and start track.
 */
package player;

import core.Timeline;

import source.MediaPeriodId;

import java.util.HashMap;

import app.check.DataSourceListener;

public final class CountAccumulator implements DataSourceListener {
   public final long duration;
   public final int weight;
   public final TrackRange state;

   /**
    * The fourth long argument is not stored.
    */
   public CountAccumulator(TrackRange state, int weight, long duration, long ignored) {
      super();
      this.state = state;
      this.weight = weight;
      this.duration = duration;
   }

   @Override
   public final void invoke(Object event) {
      SampleQueue queue = (SampleQueue)event;
      TrackRange range = this.state;
      MediaPeriodId track = range.startTrack;
      // With no start track nothing is recorded.
      if (track != null) {
         Timeline marker = range.startMarker;
         String key = queue.sessionManager.sessionKey(marker, track);
         HashMap avgMap = queue.avgMap;
         Long avg = (Long)avgMap.get(key);
         HashMap hitMap = queue.hitMap;
         Long hits = (Long)hitMap.get(key);
         // A missing key counts as 0; an existing 100 plus a duration of 40 stores 140, and the
         // hit count grows the same way by weight.
         avgMap.put(key, (avg == null ? 0L : avg) + this.duration);
         hitMap.put(key, (hits == null ? 0L : hits) + (long)this.weight);
      }
   }
}
