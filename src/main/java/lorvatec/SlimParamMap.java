/*
 * A HashMap whose lookups depend on mode. In mode 2, lookups accept only Integer keys and String
 * values and report a miss for anything else, including null; every other mode behaves as a plain
 * HashMap. The second constructor sets mode 5 and seeds seven named entries, each a BundleDecoder
 * built over this map.
 */
package lorvatec;

import app.media2.MultiHandler;
import player.BundleDecoder;

import java.util.HashMap;

public final class SlimParamMap extends HashMap<Object, Object>
{
    public final int mode;
    public SlimParamMap(final int mode) {
        this.mode = mode;
    }
    public SlimParamMap(final MultiHandler multiHandler) {
        this.mode = 5;
        // Each decoder receives this map while the constructor is still running.
        this.put("BodySlimStrength", new BundleDecoder(this));
        this.put("LegSlimStrength", new BundleDecoder(this));
        this.put("WaistSlimStrength", new BundleDecoder(this));
        this.put("ShoulderSlimStrength", new BundleDecoder(this));
        this.put("HipSlimStrength", new BundleDecoder(this));
        this.put("HeadSlim", new BundleDecoder(this));
        this.put("LegSlim", new BundleDecoder(this));
    }

    @Override
    public Object remove(final Object o) {
        switch (this.mode) {
            default: {
                return super.remove(o);
            }
            case 2:
                if (o instanceof Integer) {
                    // Unboxing and reboxing keeps the same Integer key. Non-Integer keys, null
                    // included, return null without touching the map.
                    return super.remove((Object)(int)o);
                }
                return null;
        }
    }

    @Override
    public boolean remove(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                return super.remove(o, o2);
            }
            case 2: {
                // Both key and value must have the mode 2 types, or the call reports no removal.
                if (o instanceof Integer && o2 instanceof String) {
                    return super.remove((Object)(int)o, (Object)(String)o2);
                }
                return false;
            }
        }
    }

    @Override
    public boolean containsKey(final Object o) {
        switch (this.mode) {
            default: {
                return super.containsKey(o);
            }
            case 2: {
                if (o instanceof Integer) {
                    return super.containsKey((Object)(int)o);
                }
                return false;
            }
        }
    }

    @Override
    public boolean containsValue(final Object o) {
        switch (this.mode) {
            default: {
                return super.containsValue(o);
            }
            case 2: {
                // A null value is never found in mode 2, since instanceof fails on null.
                if (o instanceof String) {
                    return super.containsValue((Object)(String)o);
                }
                return false;
            }
        }
    }

    @Override
    public Object get(final Object o) {
        switch (this.mode) {
            default: {
                return super.get(o);
            }
            case 2: {
                if (o instanceof Integer) {
                    return super.get((Object)(int)o);
                }
                return null;
            }
        }
    }

    @Override
    public Object getOrDefault(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                return super.getOrDefault(o, o2);
            }
            case 2: {
                if (o instanceof Integer) {
                    // With an Integer key, the default is cast to String, so in mode 2 it must be
                    // a String or null or a ClassCastException follows. For other keys, the
                    // default comes back unchanged.
                    return super.getOrDefault((Object)(int)o, (Object)(String)o2);
                }
                return o2;
            }
        }
    }
}
