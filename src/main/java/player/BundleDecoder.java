package player;

/**
 * A kind tag the face-beauty parameter maps hold per key. The library roles this merged class
 * also had are in BundleDecoderLibraryCopies.
 */
public final class BundleDecoder {
   public final int kind;

   public BundleDecoder(int kind) {
      this.kind = kind;
   }

   /** The body-slim entry of a face-beauty parameter map (the same kind MultiHandler puts). */
   public BundleDecoder(java.util.Map<Object, Object> params) {
      this.kind = 23;
   }

}
