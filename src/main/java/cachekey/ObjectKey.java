/*
 * A Glide cache key that wraps any non-null object. Equality and hash are delegated to the object,
 * and its disk-cache bytes are its toString encoded with Key.CHARSET.
 */
package cachekey;

import com.bumptech.glide.load.Key;

import app.core.Preconditions2;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
   public final Object object;

   public ObjectKey(Object object) {
      Preconditions2.checkNotNullWithMessage(object, "Argument must not be null");
      this.object = object;
   }

   @Override
   public boolean equals(Object o) {
      if(o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)o;
         return this.object.equals(other.object);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public String toString() {
      return "ObjectKey{object=" + this.object + "}";
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      // Two equal objects that print differently give different disk keys, so the wrapped type's
      // toString must be stable.
      digest.update(this.object.toString().getBytes(CHARSET));
   }
}
