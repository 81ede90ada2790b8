/*
 * Acts as a single implementation of many callback interfaces, where the kind fixed at
 * construction picks the branch that runs in fromBundle, onCapture and loadExtractor. In
 * fromBundle, kind 13 rebuilds a TrackGroup, 14 a TrackGroupArray, 15 an AdState, 16 an AdGroup,
 * and any other kind a Caption. The remaining methods ignore kind. They map a range, pass a value
 * through or cast it, or build a random token.
 */
package player;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;

import cn.rongcloud.wrapper.capture.RongCrashCaptureCallback;

import core.BundleValue;
import core.BundleValueCreator;
import core.Format;

import animation.Easing;

import source.LoadData;
import source.LoadEvent;
import source.SourceHolder;
import source.TrackGroup;
import source.TrackGroupArray;

import collect.ArrayFrozenList;
import collect.CollectionIterator;
import collect.FrozenList;
import collect.HttpResponse;

import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.ipc.RongService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import check.BundleLists;
import app.check.DataSourceListener;

import ads.playback.AdGroup;
import ads.AdState;

import base.DrmEventListener;
import base.DrmSessionListener;

import id3.FramePredicate;

import metadata.MediaMetadata;

import text.Caption;

import extractor.Extractor;

import internal.ConstructorMarker;

import range.MappedRange;
import range.OffsetMap;
import range.RangeMapper;

import layout.RangeSource;

/**
 * Copy of ExoPlayer (Bundleable creators, id3 frame predicate, extractor loader, listener events),
 * RongCloud crash capture and Compose easing internals (BundleDecoder): members of BundleDecoder
 * that did the library's own work, moved here unchanged. The library runs its own copy; this
 * reaches non-public members.
 */
final class BundleDecoderLibraryCopies implements DataSourceListener, DrmSessionListener, Easing, BundleValueCreator, RongCrashCaptureCallback, FramePredicate, DrmEventListener, RangeMapper {
   public final int kind;

   public BundleDecoderLibraryCopies(int kind) {
      this.kind = kind;
   }

   /**
    * The constructors that take a TrackRange keep none of their other arguments. Each either sets
    * a fixed kind or takes the kind passed in.
    */
   public BundleDecoderLibraryCopies(TrackRange trackRange, int flags, long bufferLength, long extra) {
      this.kind = 5;
   }

   public BundleDecoderLibraryCopies(TrackRange trackRange, LoadEvent loadEvent, LoadData loadData) {
      this.kind = 8;
   }

   public BundleDecoderLibraryCopies(TrackRange trackRange, Object trackGroup, int kind) {
      this.kind = kind;
   }

   public BundleDecoderLibraryCopies(TrackRange trackRange, String scale, long bufferLength, long extra) {
      this.kind = 2;
   }

   public BundleDecoderLibraryCopies(TrackRange trackRange, boolean flag, int flags) {
      this.kind = 7;
   }

   public BundleDecoderLibraryCopies(TrackRange trackRange, boolean flag, int kind, byte tag) {
      this.kind = kind;
   }

   public BundleDecoderLibraryCopies(ConstructorMarker marker) {
      this.kind = 24;
   }

   @Override
   public float transform(float endPos) {
      return endPos;
   }

   // Matches the frame ids "COMM" and "MLLT"; with version 2 the last byte is not checked.
   @Override
   public boolean evaluate(int mappedStartIndex, int limit, int offset, int third, int fourth) {
      return limit == 67 && offset == 79 && third == 77 && (fourth == 77 || mappedStartIndex == 2) || limit == 77 && offset == 76 && third == 76 && (fourth == 84 || mappedStartIndex == 2);
   }

   /**
    * Has no result of its own, but the getClass call throws NullPointerException when the holder's
    * source is null.
    */
   public void requireSource(Object holder) {
      ((SourceHolder)holder).source.getClass();
   }

   @Override
   public MappedRange map(RangeSource rangeSource) {
      OffsetMap offsets = (OffsetMap)rangeSource.offsets;
      // Both ends go through the same OffsetMap.convert. The flag is true only when direction()
      // returns 1.
      return new MappedRange(offsets.convert(offsets.start), offsets.convert(offsets.end), rangeSource.direction() == 1);
   }

   // Bundle keys are field indices written in base 36.
   @Override
   public BundleValue fromBundle(Bundle bundle) {
      // Only the default branch reads hasColor, and index is only used as the AdGroup loop counter
      // in case 15. Keys are the base-36 text of field numbers, so 10 becomes "a", 13 becomes "d"
      // and 16 becomes "g".
      boolean hasColor = true;
      int index = 0;
      switch(this.kind) {
      case 13: {
         ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
         FrozenList formats;
         // With no format list, the group gets an empty array. The id falls back to "" when key 1
         // is absent.
         if (formatBundles == null) {
            CollectionIterator emptyIterator = HttpResponse.EMPTY_ITERATOR;
            formats = ArrayFrozenList.EMPTY;
         } else {
            formats = BundleLists.fromBundleList(Format.CREATOR, formatBundles);
         }
         String id = bundle.getString(Integer.toString(1, 36), "");
         Format[] formatArray = (Format[])formats.toArray(new Format[0]);
         return new TrackGroup(id, formatArray);
      }
      case 14: {
         ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
         // A missing key 0 yields an empty TrackGroupArray, not null.
         return groupBundles == null ? new TrackGroupArray()
               : new TrackGroupArray((TrackGroup[])BundleLists.fromBundleList(TrackGroup.CREATOR, groupBundles).toArray(new TrackGroup[0]));
      }
      case 15: {
         ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
         AdGroup[] groups;
         if (groupBundles == null) {
            groups = new AdGroup[0];
         } else {
            groups = new AdGroup[groupBundles.size()];
            for (; index < groupBundles.size(); index++) {
               // Each ad group is rebuilt from its own nested Bundle by AdGroup.CREATOR, keeping
               // the list order.
               groups[index] = (AdGroup)AdGroup.CREATOR.fromBundle((Bundle)groupBundles.get(index));
            }
         }
         long resumePositionUs = bundle.getLong(Integer.toString(2, 36), 0L);
         // If key 3 is absent, the duration falls back to this fixed negative value. If key 4 is
         // absent, Bundle.getInt returns 0.
         long contentDurationUs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
         int removedGroupCount = bundle.getInt(Integer.toString(4, 36));
         return new AdState(groups, resumePositionUs, contentDurationUs, removedGroupCount);
      }
      case 16: {
         long timeUs = bundle.getLong(Integer.toString(0, 36));
         // The count defaults to -1 when key 1 is absent, and missing arrays become empty below,
         // so AdGroup never gets a null array.
         int count = bundle.getInt(Integer.toString(1, 36), -1);
         ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
         int[] storedStates = bundle.getIntArray(Integer.toString(3, 36));
         long[] storedDurations = bundle.getLongArray(Integer.toString(4, 36));
         long resumeOffsetUs = bundle.getLong(Integer.toString(5, 36));
         boolean serverSide = bundle.getBoolean(Integer.toString(6, 36));
         int[] states = storedStates == null ? new int[0] : storedStates;
         Uri[] emptyUris = new Uri[0];
         Uri[] uris = uriList != null ? (Uri[])uriList.toArray(emptyUris) : emptyUris;
         long[] durations = storedDurations == null ? new long[0] : storedDurations;
         return new AdGroup(timeUs, count, states, uris, durations, resumeOffsetUs, serverSide);
      }
      default: {
         CharSequence storedText = bundle.getCharSequence(Integer.toString(0, 36));
         CharSequence text = storedText != null ? storedText : null;
         Layout.Alignment storedAlignment = (Layout.Alignment)bundle.getSerializable(Integer.toString(1, 36));
         Layout.Alignment alignment = storedAlignment != null ? storedAlignment : null;
         Layout.Alignment storedSecondAlignment = (Layout.Alignment)bundle.getSerializable(Integer.toString(2, 36));
         Layout.Alignment secondAlignment = storedSecondAlignment != null ? storedSecondAlignment : null;
         Bitmap storedBitmap = (Bitmap)bundle.getParcelable(Integer.toString(3, 36));
         Bitmap bitmap = storedBitmap != null ? storedBitmap : null;
         boolean hasLine = bundle.containsKey(Integer.toString(4, 36));
         float unsetFloat = -3.4028235E38F;
         int unsetInt = Integer.MIN_VALUE;
         int lineType;
         float line;
         // The line value and its type are read only when keys 4 and 5 are both present. Otherwise
         // both take their fallbacks together, so a line never comes with a default type.
         if (hasLine && bundle.containsKey(Integer.toString(5, 36))) {
            line = bundle.getFloat(Integer.toString(4, 36));
            lineType = bundle.getInt(Integer.toString(5, 36));
         } else {
            line = -3.4028235E38F;
            lineType = Integer.MIN_VALUE;
         }
         int lineAnchor = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36))
               : Integer.MIN_VALUE;
         float position = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36))
               : -3.4028235E38F;
         int positionAnchor = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36))
               : Integer.MIN_VALUE;
         float textSize;
         int textSizeType;
         // As with the line, size and type come as a pair: keys "a" (10) and 9 must both exist.
         if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
            textSize = bundle.getFloat(Integer.toString(10, 36));
            textSizeType = bundle.getInt(Integer.toString(9, 36));
         } else {
            textSize = -3.4028235E38F;
            textSizeType = Integer.MIN_VALUE;
         }
         float size = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36))
               : -3.4028235E38F;
         float bitmapHeight = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36))
               : unsetFloat;
         int color;
         if (bundle.containsKey(Integer.toString(13, 36))) {
            color = bundle.getInt(Integer.toString(13, 36));
         } else {
            // With no colour key, this fixed colour is used and hasColor is cleared.
            color = -16777216;
            hasColor = false;
         }
         // colorSet is true only when key 14 is stored as true and key 13 is present. For example,
         // key 14 true with no key 13 still gives false.
         boolean colorSet = !bundle.getBoolean(Integer.toString(14, 36), false) ? false : hasColor;
         int verticalType = bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : unsetInt;
         // The shear falls back to 0 rather than the unset float used by the other optional
         // values.
         float shear = bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36))
               : 0.0F;
         return new Caption(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType,
               textSize, size, bitmapHeight, colorSet, color, verticalType, shear);
      }
      }
   }

   @Override
   public void invoke(Object event) {
      // Every kind ends in the same getClass call. A null event throws NullPointerException, and
      // an event of another type throws ClassCastException at the cast.
      PlaybackListener listener = (PlaybackListener)event;
      switch(this.kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      default:
         listener.getClass();
      }
   }

   @Override
   public void onCapture(int priority, String tag, String message, Object[] args) {
      // Kind 17 passes the four arguments unchanged to RongCoreClientImpl. Every other kind passes
      // them to RongService.
      switch(this.kind) {
      case 17:
         RongCoreClientImpl.c(priority, tag, message, args);
         return;
      default:
         RongService.a(priority, tag, message, args);
      }
   }

   @Override
   public Object apply(Object mediaMetadata) {
      // Returns its argument, typed as MediaMetadata. Any other type throws ClassCastException.
      return (MediaMetadata)mediaMetadata;
   }

   /**
    * Reflection failures propagate as the declared exceptions, for instance ClassNotFoundException
    * when an extension class is absent.
    */
   public Constructor loadExtractor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Constructor constructor = null;
      switch(this.kind) {
      // Kind 18 returns the constructor that takes an int, or null. Callers must handle the null.
      case 18:
         // The FLAC extractor is only offered when its native library is available.
         return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
               ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class)
               : constructor;
      default:
         // Every kind other than 18 gets the MIDI extractor's no-argument constructor.
         return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
      }
   }

   // 12 random bytes encoded as URL-safe Base64 without line wrapping.
   @Override
   public Object get() {
      byte[] bytes = new byte[12];
      // Draws from the Random shared through AudioUploadTask. Twelve bytes encode without padding
      // into 12 / 3 × 4 = 16 characters.
      AudioUploadTask.random.nextBytes(bytes);
      return Base64.encodeToString(bytes, 10);
   }

}
