/*
 * Pools bitmaps by byte size and config for reuse. put files each bitmap in a group node keyed by
 * a pooled Key2, appends new groups to a circular list and counts the bitmap in a per-config
 * sorted size map; get picks the smallest counted size that can serve the request, moves that
 * group to the list front, takes one bitmap out, uncounts it and reconfigures it to the requested
 * dimensions.
 */
package app.cache;

import android.graphics.Bitmap;

import app.media2.MultiHandler;
import app.pool.KeyPool;
import app.text.StringUtils;
import app.util.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

public final class SizeConfigStrategy {
    public final KeyPool keyPool = new KeyPool(1);
    public final MultiHandler groupedMap = new MultiHandler(25);
    /**
     * Maps each config, null included, to a TreeMap from byte size to the number of stored bitmaps
     * of that size.
     */
    public final HashMap sortedSizes = new HashMap();

    /**
     * Returns null when no stored bitmap fits or reconfigure rejects the chosen one.
     */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        final int size = CacheUtils.getSizeInBytes(width, height, config);
        Key2 key = (Key2) keyPool.queue.poll();
        if (key == null) key = keyPool.create();
        key.size = size;
        key.config = config;

        final Bitmap.Config[] inConfigs;
        switch (config) {
            case ARGB_8888:
                inConfigs = argb8888Configs;
                break;
            case RGB_565:
                inConfigs = rgb565Configs;
                break;
            case ARGB_4444:
                inConfigs = argb4444Configs;
                break;
            case ALPHA_8:
                inConfigs = alpha8Configs;
                break;
            default:
                inConfigs = new Bitmap.Config[]{config};
                break;
        }

        // Use the smallest stored size of the first compatible config, if it is at most eight times larger.
        for (Bitmap.Config possibleConfig : inConfigs) {
            // With counted sizes 800, 5000 and 9000 and a request of 1000, ceilingKey gives 5000,
            // which is kept since 5000 <= 8000; with only 9000 stored, this config is skipped and
            // the next one is tried.
            final Integer possibleSize = (Integer) sizeMap(possibleConfig).ceilingKey(size);
            if (possibleSize != null && possibleSize <= size * 8) {
                // The key is swapped only when the match differs from the request; the null test
                // keeps equals from being called on a null config.
                if (possibleSize != size || possibleConfig == null || !possibleConfig.equals(config)) {
                    keyPool.offer(key);
                    key = (Key2) keyPool.queue.poll();
                    if (key == null) key = keyPool.create();
                    key.size = possibleSize;
                    key.config = possibleConfig;
                }
                break;
            }
        }

        final HashMap keyToEntry = (HashMap) groupedMap.map;
        Node entry = (Node) keyToEntry.get(key);
        // A key with no group gets an empty node, so the removal below finds nothing and null is
        // returned.
        if (entry == null) {
            entry = new Node(key);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }
        // Unlink the entry and move it to the front of the list.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        // Inserting after the head puts this group first, while put appends new groups just before
        // the head.
        entry.prev = (Node) groupedMap.head;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        final int size2 = entry.bitmaps == null ? 0 : entry.bitmaps.size();
        final Bitmap result = size2 > 0 ? (Bitmap) entry.bitmaps.remove(size2 - 1) : null;
        if (result != null) {
            // Uncounts the bitmap with the same byte size and config that put counted it under.
            decrement(CacheUtils.getBitmapByteSize(result), result.getConfig());
            try {
                result.reconfigure(width, height, result.getConfig() != null ? result.getConfig() : Bitmap.Config.ARGB_8888);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // A bitmap that cannot be reconfigured goes back into the pool, which counts it
                // again, and the caller gets null.
                put(result);
                return null;
            }
        }
        return result;
    }

    public void put(Bitmap bitmap) {
        final int size = CacheUtils.getBitmapByteSize(bitmap);
        Key2 key = (Key2) keyPool.queue.poll();
        if (key == null) key = keyPool.create();
        key.size = size;
        key.config = bitmap.getConfig();

        final HashMap keyToEntry = (HashMap) groupedMap.map;
        Node entry = (Node) keyToEntry.get(key);
        if (entry == null) {
            entry = new Node(key);
            entry.prev = entry;
            // Append the new entry at the end of the list.
            final Node head = (Node) groupedMap.head;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }
        // The same bitmap object added twice is stored and counted only once.
        if (entry.bitmaps == null || !entry.bitmaps.contains(bitmap)) {
            if (entry.bitmaps == null) entry.bitmaps = new ArrayList();
            entry.bitmaps.add(bitmap);
        } else {
            return;
        }

        final NavigableMap sizes = sizeMap(bitmap.getConfig());
        final Integer third = (Integer) sizes.get(key.size);

        sizes.put(key.size, third == null ? 1 : third + 1);
    }

    public NavigableMap sizeMap(Bitmap.Config config) {
        NavigableMap sizes = (NavigableMap) sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap();
            sortedSizes.put(config, sizes);
        }
        return sizes;
    }

    /**
     * The size must have been counted already; otherwise valueO is null and unboxing it throws
     * NullPointerException. A last count removes the size so ceilingKey stops offering it.
     */
    public void decrement(Integer size, Bitmap.Config config) {
        final NavigableMap set = sizeMap(config);
        final Integer valueO = (Integer) set.get(size);
        if (valueO.intValue() == 1) set.remove(size);
        else set.put(size, valueO - 1);
    }

    public static String formatKey(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringUtils.newBuilder("SizeConfigStrategy{groupedMap=");
        sb.append(groupedMap).append(", sortedSizes=(");
        for (Map.Entry entry : (Set<Map.Entry>) sortedSizes.entrySet()) {
            sb.append(entry.getKey()).append('[').append(entry.getValue()).append("], ");
        }
        if (!sortedSizes.isEmpty()) {
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        return sb.append(")}").toString();
    }

    /**
     * ARGB_8888 requests may also use bitmaps counted under a null config; configs not listed in
     * get are matched only against themselves.
     */
    public static final Bitmap.Config[] argb8888Configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, null};
    public static final Bitmap.Config[] rgb565Configs = new Bitmap.Config[]{ Bitmap.Config.RGB_565 };
    public static final Bitmap.Config[] argb4444Configs = new Bitmap.Config[]{Bitmap.Config.ARGB_4444};
    public static final Bitmap.Config[] alpha8Configs = new Bitmap.Config[]{ Bitmap.Config.ALPHA_8 };
}
