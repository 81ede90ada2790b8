/*
 * A Glide cache key that combines an int with another key; both take part in equality, hashing and
 * the disk key.
 */
package cachekey;

import com.bumptech.glide.load.Key;

import app.core.ThreadUtils2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PairedKey implements Key {
   public final Key key;
   public final int value;

   public PairedKey(int value, Key key) {
      this.value = value;
      this.key = key;
   }

   @Override
   public boolean equals(Object o) {
      if(o instanceof PairedKey) {
         PairedKey other = (PairedKey)o;
         if(this.value == other.value && this.key.equals(other.key)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return ThreadUtils2.hash(this.value, this.key);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      // The wrapped key writes its bytes first, then the int as 4 big-endian bytes; for example, 1
      // adds 00 00 00 01. Swapping this order would change every stored key.
      this.key.updateDiskCacheKey(digest);
      digest.update(ByteBuffer.allocate(4).putInt(this.value).array());
   }
}
