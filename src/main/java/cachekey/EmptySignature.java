/*
 * A Glide cache key with no content. It adds nothing to a disk cache key, and the single INSTANCE
 * serves every use.
 */
package cachekey;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
   public static final EmptySignature INSTANCE = new EmptySignature();

   @Override
   public String toString() {
      return "EmptySignature";
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {}
}
