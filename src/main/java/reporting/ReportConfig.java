/*
 * Records a creation timestamp and a source bundle. Each call to build wraps them, with an empty
 * map and a props map holding propType 0, into a new BundleDescriptor.
 */
package reporting;

import kotlin.Lazy;
import kotlin.LazyKt;

import initializer.LazyInitializers;

import app.beauty.render.BundleDescriptor;
import app.beauty.render.BundleInfo;

import java.util.LinkedHashMap;

public final class ReportConfig {
   /**
    * nanoTime is monotonic rather than wall-clock time, so it only has meaning relative to other
    * nanoTime readings.
    */
   public final long startTime = System.nanoTime();
   public final Lazy lazyTemplate;
   public final BundleInfo source;
   public final boolean enabled = true;

   public ReportConfig(BundleInfo source) {
      this.source = source;
      // Kotlin's lazy runs the initializer on the first getValue call.
      this.lazyTemplate = LazyKt.lazy(LazyInitializers.TEMPLATE);
   }

   /**
    * Each call creates new maps, so descriptors never share them.
    */
   public final BundleDescriptor build() {
      final LinkedHashMap map = new LinkedHashMap();
      final LinkedHashMap props = new LinkedHashMap();
      boolean isConfig = this instanceof ReportConfig;
      props.put("propType", 0);

      return new BundleDescriptor(this.source, map, this.enabled, props, this.startTime);
   }
}
