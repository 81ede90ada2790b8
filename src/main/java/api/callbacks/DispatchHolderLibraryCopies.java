/*
 * Serves several unrelated callback and helper roles from one class. Each constructor records a
 * role number in kind and fills the two untyped slots, primary and secondary, with the objects
 * that role needs. Each method casts those slots to the types its own role expects, so a method is
 * usable only on a holder built by the matching constructor. The roles are: resolving an open
 * identifier, parsing a stream program table into per-pid section readers, constructing JSON-bound
 * objects, binding SQL arguments, forwarding and tearing down action modes, creating codec
 * adapters on dedicated handler threads, seeding a counter-mode DRBG, finding row entries with a
 * nearby fallback, and reading work tags. traverseNodes is static and touches no instance state.
 */
package api.callbacks;

import app.asset.EmptyBitmapException;
import app.decode.StatusListener;
import app.call.ui.Framebuffer;
import app.decode.AssetDecoder;
import app.decode.DecoderRegistry;
import app.sensor.SensorBundle;
import app.text2.ImageRequest;
import codec.AudioUploadTask;
import function.FunctionScope;
import function.ScopedFunction;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.google.gson.internal.ObjectConstructor;
import stream.Demuxer;
import identity.OpenIdProvider;
import sqlite.BindableQuery;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import androidx.appcompat.app.d0_2;
import androidx.appcompat.app.m0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.h2_2;
import androidx.room.v;
import androidx.room.w_2;
import androidx.work.impl.WorkDatabase_Impl;
import actionmode.ActionSession;
import actionmode.ActionSessionCallback;
import adapter.CodecAdapter;
import alipay.AliPayHelper;
import app.cache.holder.TaskHolder;
import app.check.Assertions;
import app.check.BitReader;
import app.check.LuminanceFrame;
import app.check.StreamTimer;
import app.decode.DecoderRegistry;
import app.geometry.ComposeUtils;
import app.geometry.MiscUtils;
import app.pay.MultiTaskHelper;
import app.util2.TaskRouter;
import app.viewutil.ItemList;
import archive.ScrollState;
import bounds.RowRange;
import cipher.CipherEngine;
import codec.CodecCallback;
import codec.CodecConfig;
import codec.CodecWorker;
import deviceid.DeviceIdProvider;
import deviceid.LazyFlag;
import drbg.CtrDrbg;
import helper.RefreshHelper;
import json.GsonConstructor;
import json.TypeAdapterHolder;
import logging.ErrorLog;
import menu.ActionMenu;
import modifier.LayoutScope;
import node.DelegatingNode;
import node.NodeState;
import node.NodeUtils;
import node.PositionAwareNode;
import node.TreeNode;
import output.OutputSink;
import sqlite.ArgumentBinder;
import stream.SectionReader;
import stream.StreamIdGenerator;
import stream.StreamParser;
import threads.ThreadSupplier;
import webpay.LocalWebPayManager;
import workdb.InsertAdapter;
import com.google.gson.Gson;
import com.google.gson.internal.UnsafeAllocator;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Formatter;

/**
 * Copy of Heytap OAID, ExoPlayer TS/codec, AppCompat action-mode, Room/WorkManager, Gson, ZXing PDF417,
 * Compose node and crypto DRBG internals (DispatchHolder): members of DispatchHolder that did the library's own
 * work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class DispatchHolderLibraryCopies implements ActionSessionCallback, BindableQuery, OpenIdProvider, Demuxer, ObjectConstructor {
    /**
     * The role number set by the constructor that ran: 12, 25, 23, 7, 24, 22 or 15, or whatever
     * the caller passes to the (int, byte) constructor. Only toString reads it, and it treats only
     * kind 7 specially.
     */
    public final int kind;
    /**
     * Holds the main object of the role, such as the delegate provider, the bit reader, the row
     * range, the callback thread supplier or the database. Its runtime type depends entirely on
     * the constructor that ran.
     */
    public Object primary;
    /**
     * Holds the companion object of the role, such as the lazy flag, the target class, the entry
     * array, the queueing thread supplier or the stream parser.
     */
    public Object secondary;

    @Override
    public m0_2 fetchOpenId(Context context) {
        // The provider is consulted only when it exists and the lazy flag reads false. In every
        // other case the method falls through to binding the external service.
        DeviceIdProvider provider = (DeviceIdProvider) this.primary;
        if (provider != null) {
            if (!(Boolean) ((LazyFlag) this.secondary).get()) {
                return provider.fetchOpenId(context);
            }
        }
        // Builds an explicit intent for a fixed component and action. The helper then binds to it
        // and runs the call, with a TaskHolder of kind 12 that carries this holder and the
        // context, and the result is cast to String.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        String res = (String) new MultiTaskHelper(context, intent, new TaskHolder(12, this, context)).bindAndCall();
        // The returned string is stored in field b of a fresh result object, and no other field is
        // set here.
        m0_2 bean = new m0_2();
        bean.b = res;
        return bean;
    }

    @Override
    public boolean isAvailable(Context context) {
        // A null context answers false at once, before the lazy flag or the provider is touched.
        if (context == null) {
            return false;
        }
        // Unlike fetchOpenId, this evaluates the flag with the context. When the flag is false and
        // a provider exists, the provider decides. Otherwise the flag's own value is returned,
        // which is false when no provider is present.
        Boolean available = (Boolean) ((LazyFlag) secondary).get(context);
        DeviceIdProvider provider = (DeviceIdProvider) primary;
        if (provider != null) {
            if (!available) {
                return provider.isAvailable(context);
            }
        }
        return available;
    }

    @Override
    public void parseTable(LuminanceFrame frame) {
        // The first byte must be 0 and the second byte must have its top bit (128) set. Otherwise
        // the method returns having consumed only those bytes.
        if (frame.readUnsignedByte() == 0)
            if ((frame.readUnsignedByte() & 128) != 0) {
                // After six more header bytes, every remaining 4-byte group is one entry. For
                // example, 13 bytes left gives 13 / 4 = 3 entries, and the last byte is never
                // read.
                frame.skipBytes(6);
                int entryCount = frame.bytesLeft() / 4;
                for (int index = 0; index < entryCount; index++) {
                    // One 4-byte BitReader from the kind 22 constructor is reused for each entry.
                    // readBytes fills its data from offset 0 and setPosition(0) rewinds it, so no
                    // state leaks between entries.
                    BitReader reader = (BitReader) primary;
                    frame.readBytes(0, 4, reader.data);
                    reader.setPosition(0);
                    // Each 32-bit entry splits into 16 bits of program number, 3 skipped bits and
                    // 13 trailing bits. The 13 bits are taken as a pid only when the program
                    // number is nonzero; a zero entry just skips them.
                    int programNumber = reader.readBits(16);
                    reader.skipBits(3);
                    if (programNumber == 0) {
                        reader.skipBits(13);
                    } else {
                        int pid = reader.readBits(13);
                        StreamParser parser = (StreamParser) secondary;
                        // A reader is registered only for a pid not yet present. A repeated pid
                        // therefore neither replaces its existing reader nor increments
                        // readerCount a second time.
                        if (parser.readers.get(pid) == null) {
                            // The new table reader gets its own 5-byte bit buffer, two empty
                            // sparse maps, the owning parser and the pid, and is then wrapped in a
                            // SectionReader under that pid.
                            v tableReader = new v();
                            tableReader.e = parser;
                            tableReader.b = new BitReader(new byte[5], 5);
                            tableReader.c = new SparseArray<>();
                            tableReader.d = new SparseIntArray();
                            tableReader.a = pid;
                            parser.readers.put(pid, new SectionReader(tableReader));
                            parser.readerCount++;
                        }
                    }
                }
                // Unless the parser's mode is 2, the reader stored under key 0 is removed once the
                // table is handled. In mode 2 it stays registered. Both branches end the method.
                if (((StreamParser) secondary).mode != 2) {
                    ((StreamParser) secondary).readers.remove(0);
                    return;
                }
                return;
            }
    }

    /**
     * Role 12, used by fetchOpenId and isAvailable. The provider may be null, in which case those
     * methods rely only on the lazy flag and the bound service.
     */
    public DispatchHolderLibraryCopies(DeviceIdProvider provider) {
        this.kind = 12;
        this.secondary = new LazyFlag(3);
        this.primary = provider;
    }

    /**
     * Role 25, used by construct. The class kept in secondary is the one allocated directly when
     * the GsonConstructor yields null.
     */
    public DispatchHolderLibraryCopies(TypeAdapterHolder holder, Gson gson, Class type) {
        this.kind = 25;
        this.secondary = type;
        this.primary = new GsonConstructor(holder, gson, type);
    }

    /**
     * Role 23. queryTags uses only the database in primary; the insert adapter is built on the
     * same database.
     */
    public DispatchHolderLibraryCopies(WorkDatabase_Impl database) {
        this.kind = 23;
        this.primary = database;
        this.secondary = new InsertAdapter(database, 6);
    }

    public DispatchHolderLibraryCopies(int kind, byte marker) {
        this.kind = kind;
        // Kind 14 pairs a 16-slot Reference list with a ReferenceQueue. Any other kind gets a
        // 16-slot TreeNode list and leaves secondary null.
        switch (kind) {
            case 14:
                this.primary = new ItemList(new Reference[16], 0);
                this.secondary = new ReferenceQueue();
                return;
            default:
                this.primary = new ItemList(new TreeNode[16], 0);
                return;
        }
    }

    /**
     * Role 7. The range is copied, and one entry slot is allocated per row inclusive. For example,
     * minRow 3 and maxRow 10 give 10 - 3 + 1 = 8 slots, indexed through toRelativeIndex.
     */
    public DispatchHolderLibraryCopies(RowRange range) {
        this.kind = 7;
        this.primary = new RowRange(range);
        this.secondary = new h2_2[((range.maxRow - range.minRow) + 1)];
    }

    /**
     * Role 24, used by createCodec. The two suppliers share the track type but are built with
     * variants 2 and 3, so the callback and queueing threads come from separate sources.
     */
    public DispatchHolderLibraryCopies(int trackType) {
        this.kind = 24;
        ThreadSupplier callbackThreads = new ThreadSupplier(trackType, 2);
        ThreadSupplier queueingThreads = new ThreadSupplier(trackType, 3);
        this.primary = callbackThreads;
        this.secondary = queueingThreads;
    }

    /**
     * Role 22, used by parseTable. The 4-byte reader matches the 4-byte entry size that method
     * consumes.
     */
    public DispatchHolderLibraryCopies(StreamParser parser) {
        this.kind = 22;
        this.secondary = parser;
        this.primary = new BitReader(new byte[4], 4);
    }

    // Notifies the position-aware nodes of an idle, placed tree node, then recurses into its children.
    public static void traverseNodes(TreeNode node) {
        NodeState state = node.state;
        int phase = state.phase;
        LayoutScope child;
        // Notification runs only when the node is in phase 5, has no pending measure or layout, is
        // not deactivated, is placed, and the chain head's childKindSet carries bit 0x100. If any
        // check fails, dispatch is skipped but the children are still visited below.
        if ((phase == 5 && !state.measurePending && !state.layoutPending) && !node.deactivated && node.isPlaced() && (node.chain.head.childKindSet & 0x100) != 0) {
            LayoutScope entry = node.chain.head;
            for (; entry != null; entry = entry.child) {
                if ((entry.kindSet & 0x100) != 0) {
                    LayoutScope current = entry;
                    ItemList pending = null;
                    // Runs a depth-first search with pending as an explicit stack. Nodes that are
                    // position aware are notified with their coordinator for kind 256, which
                    // equals 0x100. Delegating nodes expand into their matching delegates, and any
                    // other node just pops the next item.
                    while (current != null) {
                        if (current instanceof PositionAwareNode) {
                            PositionAwareNode aware = (PositionAwareNode) current;
                            aware.onPositioned(NodeUtils.coordinatorOf(aware, 256));
                        } else if ((current.kindSet & 0x100) == 0 || (!(current instanceof DelegatingNode))) {
                        } else {
                            DelegatingNode delegating = (DelegatingNode) current;
                            int matches = 0;
                            for (child = delegating.delegate; child != null; child = child.child) {
                                if ((child.kindSet & 0x100) != 0) {
                                    matches++;
                                    // A single match continues with that child directly and never
                                    // allocates the stack. With several matches, the first child
                                    // goes on the stack when the second is found. For example,
                                    // matching delegates A, B and C leave current null and push A,
                                    // B, C in that order.
                                    if (matches == 1) {
                                        current = child;
                                    } else {
                                        if (pending == null) {
                                            pending = new ItemList(new LayoutScope[16], 0);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(child);
                                    }
                                }
                            }
                            // Exactly one match jumps straight back to the loop head with current
                            // set to that child. Zero or several matches fall through to popping
                            // the stack.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.pop(pending);
                    }
                }
                // The walk along the chain stops once an entry's childKindSet lacks bit 0x100, so
                // later entries are not visited.
                if ((entry.childKindSet & 0x100) == 0) {
                    break;
                }
            }
        }
        // The flag is cleared whether or not any notification ran. Recursion then visits every
        // child, so call depth grows with tree depth.
        node.positionDispatchNeeded = false;
        ItemList children = node.children();
        int count = children.size;
        if (count > 0) {
            Object[] array = children.items;
            int index = 0;
            do {
                traverseNodes((TreeNode) array[index]);
                index++;
            } while (index < count);
        }
    }

    public int toRelativeIndex(int i) {
        // Converts an absolute row to an index into the entry array. For example, minRow 3 and row
        // 5 give index 2.
        return i - ((RowRange) this.primary).minRow;
    }

    @Override
    public void dismissActionMode(ActionSession session) {
        ((ActionSessionCallback) this.primary).dismissActionMode(session);
        // The wrapped callback is told first, then the delegate in secondary is updated. Any
        // previous animator is cancelled before a fade to alpha 0 starts, so two fades never
        // overlap.
        d0_2 delegate = (d0_2) secondary;
        if (delegate.w != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v_2 != null) {
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = delegate.y;
            if (viewPropertyAnimatorCompat != null) {
                viewPropertyAnimatorCompat.cancel();
            }
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(delegate.v_2);
            delegate.y = animate;
            animate.alpha(0.0f);
            delegate.y.setListener(new androidx.appcompat.app.r_2(this, 2));
        }
        ((androidx.appcompat.app.l_2) delegate.n).onSupportActionModeFinished(delegate.u);
        // Cleared only after onSupportActionModeFinished has been handed the same value, so the
        // listener still sees it.
        delegate.u = null;
        ViewCompat.requestApplyInsets(delegate.A);
        delegate.I();
    }

    @Override
    public void notifyChanged(StreamTimer timer, OutputSink output, StreamIdGenerator idGenerator) {
    }

    @Override
    public boolean onMenuItemSelected(ActionSession session, MenuItem menuItem) {
        // Forwards unchanged to the wrapped callback in primary, as onPrepareActionMode does.
        return ((ActionSessionCallback) this.primary).onMenuItemSelected(session, menuItem);
    }

    @Override
    public Object construct() {
        Class cls = ((Class) secondary);
        // The delegate constructor is tried first. Only a null result leads to UnsafeAllocator,
        // which creates the instance without running any constructor, so fields keep their default
        // values. An allocation failure is rethrown as a RuntimeException with guidance.
        Object propertyOrNull =  ((GsonConstructor) primary).construct();
        if (propertyOrNull != null) {
            return propertyOrNull;
        }
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e8) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e8);
        }

    }

    @Override
    public void bindArguments(ArgumentBinder binder) {
        Object[] args = (Object[]) this.secondary;
        // A null array binds nothing. Positions are 1-based because i is incremented before
        // binding, so args[0] binds at 1 and args[2] at 3.
        if (args != null) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object obj = args[i];
                i++;
                if (obj == null) {
                    binder.bindNull(i);
                } else if (obj instanceof byte[]) {
                    binder.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    binder.bindDouble((double) ((Float) obj).floatValue(), i);
                } else if (obj instanceof Double) {
                    binder.bindDouble(((Double) obj).doubleValue(), i);
                } else if (obj instanceof Long) {
                    binder.bindLong(i, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    binder.bindLong(i, (long) ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    binder.bindLong(i, (long) ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    binder.bindLong(i, (long) ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    binder.bindString(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    binder.bindLong(i, ((Boolean) obj).booleanValue() ? 1 : 0);
                } else {
                    // Any other type stops binding partway, with earlier positions already bound,
                    // and reports the 1-based position.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionSession session, ActionMenu menu) {
        return ((ActionSessionCallback) primary).onPrepareActionMode(session, menu);
    }

    @Override
    public boolean onPreparePanel(ActionSession session, ActionMenu menu) {
        // Requests a fresh insets pass on the delegate's view before forwarding, so the insets are
        // reapplied even if the wrapped callback returns false.
        ViewCompat.requestApplyInsets(((d0_2) this.secondary).A);
        return ((ActionSessionCallback) primary).onPreparePanel(session, menu);
    }

    public void unzipAndVerify() {
        ErrorLog.log("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess");
        LocalWebPayManager manager = (LocalWebPayManager) this.secondary;
        AliPayHelper aliPayHelper = (AliPayHelper) this.primary;
        // With no helper, the method only clears the updating flag. Otherwise it checks and
        // installs the downloaded archive.
        if (aliPayHelper != null) {
            String dataSha256 = (String) aliPayHelper.sha256;
            ErrorLog.log("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:" + dataSha256);
            try {
                File[] listFiles = new File(manager.tempDir).listFiles();
                File file = null;
                // If several .zip files exist, the last one in listFiles order wins. A failure
                // here, including a null listing, is caught by the Throwable handler below.
                for (int index = 0; index < listFiles.length; index++) {
                    if (listFiles[index].getName().endsWith(".zip")) {
                        file = listFiles[index];
                    }
                }
                String fileSha256 = RefreshHelper.sha256Of(file);
                ErrorLog.log("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:" + fileSha256);
                // TextUtils.equals compares null-safely. On a match, the archive is unpacked into
                // the temp directory, any existing target is deleted, and the temp directory is
                // renamed to the target. The rename result is only logged, not acted on.
                if (TextUtils.equals(fileSha256, dataSha256)) {
                    ErrorLog.log("LocalWebPayManager", "unzipAndCheckSHA256 unzip");
                    ScrollState.unzip(file.getAbsolutePath(), manager.tempDir);
                    File targetDir = new File(manager.targetDir);
                    File tempDir = new File(manager.tempDir);
                    if (targetDir.exists()) {
                        DecoderRegistry.deletePath(manager.targetDir);
                    }
                    ErrorLog.log("LocalWebPayManager", "unzipAndCheckSHA256 resultReNameTo:" + tempDir.renameTo(targetDir));
                }
            } catch (Throwable e) {
                ErrorLog.error(e);
                ComposeUtils.recordError(manager.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", e);
            }
        }
        // Reached whether verification matched, mismatched or threw, so a new update can start
        // afterwards.
        manager.updating = false;
    }

    @Override
    public CodecAdapter createCodec(CodecConfig config) throws IOException {
        CodecAdapter adapter = null;
        String str = config.codecInfo.name;
        MediaCodec mediaCodec = null;
        try {
            Assertions.beginTrace("createCodec:" + str);
            mediaCodec = MediaCodec.createByCodecName(str);
            // Each call takes a fresh thread from both suppliers: the callback thread feeds
            // CodecCallback and the queueing thread feeds CodecWorker.
            HandlerThread handlerThread = (HandlerThread) ((ThreadSupplier) primary).createThread();
            HandlerThread handlerThread2 = (HandlerThread) ((ThreadSupplier) secondary).createThread();
            CodecAdapter created = new CodecAdapter();
            created.codec = mediaCodec;
            created.callback = new CodecCallback(handlerThread);
            created.worker = new CodecWorker(mediaCodec, handlerThread2);
            created.state = 0;
            adapter = created;
            Assertions.endTrace();
            // Configuration runs after the trace ends and inside the try, so a configure failure
            // releases the whole adapter.
            CodecAdapter.configure(created, config.format, config.surface, config.crypto);
            return created;
        } catch (Exception e) {
            // Release whatever was created before the failure.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 prints one line per slot: the relative index padded to width 3, then
                // either blanks for an empty slot or the entry's f and e values. For example, an
                // entry with f 5 and e 12 at slot 0 prints "  0:   5| 12".
                Formatter formatter = new Formatter();
                try {
                    h2_2[] entries = (h2_2[]) this.secondary;
                    int i = 0;
                    for (int i2 = 0; i2 < entries.length; i2++) {
                        h2_2 entry = entries[i2];
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", new Object[]{Integer.valueOf(i)});
                        } else {
                            formatter.format("%3d: %3d|%3d%n", new Object[]{Integer.valueOf(i), Integer.valueOf(entry.f), Integer.valueOf(entry.e)});
                        }
                        i++;
                    }
                    String formatter2 = formatter.toString();
                    formatter.close();
                    return formatter2;
                } catch (Throwable th) {
                    // The formatter is closed on the failure path too, and a close failure is
                    // attached to the original throwable as suppressed.
                    try {
                        formatter.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            default:
                return super.toString();
        }
    }

    public CtrDrbg createDrbg(TaskRouter task) {
        CtrDrbg drbg = new CtrDrbg();
        drbg.reseedCounter = 0;
        drbg.predictionResistant = false;
        drbg.entropySource = task;
        drbg.engine = (CipherEngine) this.primary;
        // The settings are 256-bit strength, 256 entropy bits and a 384-bit seed length. The seed
        // must have at least (256 + 7) / 8 = 32 bytes, or creation fails before any key material
        // is derived.
        drbg.securityStrength = 256;
        drbg.entropyBits = 256;
        drbg.seedLength = 384;
        drbg.predictionResistant = false;
        byte[] generateSeed = drbg.entropySource.generateSeed();
        if (generateSeed.length < (drbg.entropyBits + 7) / 8) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }
        // The entropy is followed by the bytes held in secondary. The result is derived down to
        // seedLength and passed to update, together with a fresh 32-byte key array and a fresh
        // 16-byte value array. The reseed counter then starts at 1.
        byte[] concatBytes = MiscUtils.concatBytes(generateSeed, (byte[]) this.secondary);
        drbg.update(drbg.derive(drbg.seedLength, concatBytes), drbg.key = new byte[32], drbg.value = new byte[16]);
        drbg.reseedCounter = 1;
        return drbg;
    }

    // Returns the entry for the given row, or the closest non-empty one within four rows.
    public h2_2 findNearestEntry(int i) {
        h2_2[] entries = (h2_2[]) this.secondary;
        h2_2 entry = entries[toRelativeIndex(i)];
        if (entry != null) {
            return entry;
        }
        // Probes distance 1 to 4, checking below before above at each distance: row r tries r-1,
        // r+1, r-2, r+2 and so on. Indexes that fall outside the array are skipped. If all probed
        // slots are empty, the result is null.
        for (int i2 = 1; i2 < 5; i2++) {
            int relativeIndex = toRelativeIndex(i) - i2;
            if (relativeIndex >= 0) {
                entry = entries[relativeIndex];
                if (entry != null) {
                    return entry;
                }
            }
            int relativeIndex2 = toRelativeIndex(i) + i2;
            if (relativeIndex2 >= entries.length) {
                continue;
            } else {
                entry = entries[relativeIndex2];
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }

    public ArrayList queryTags(String id) {
        // DISTINCT means each tag appears once. The statement has exactly one argument, bound at
        // position 1.
        w_2 query = w_2.c(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.f0(1);
        } else {
            query.K(1, id);
        }
        androidx.room.s_2 database = (WorkDatabase_Impl) primary;
        // The database must not be inside a suspending transaction when the query runs, and this
        // check comes before it does.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // The list is presized to the cursor's count, and tags are read from column 0. The
            // finally block closes the cursor and releases the statement even if reading fails.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.g();
        }
    }

    // Moved unchanged from DispatchHolder: Coil decoder-factory, Glide GIF frame buffer, data
    // stream and coroutine scoped-function roles.
    @Override
    public ImageRequest getClient() {
        return ((ImageRequest) this.secondary);
    }

    public DispatchHolderLibraryCopies(Framebuffer framebuffer) {
        // Role 15. It holds a 768-entry short buffer in primary and the framebuffer in secondary.
        this.kind = 15;
        this.secondary = framebuffer;
        this.primary = new short[768];
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream((byte[]) this.primary);
    }

    @Override
    public AssetDecoder createRequest(String sessionId, String info, StatusListener statusUpdater, SensorBundle sensors) throws EmptyBitmapException {
        // DecoderRegistry.prepare runs before each decoder is built. The decoder receives the
        // request from secondary and the bytes from primary.
        DecoderRegistry.prepare();
        return new AssetDecoder(sessionId, info, statusUpdater, (ImageRequest) this.secondary, (byte[]) this.primary);
    }

    @Override
    public Object invokeFunction(FunctionScope scope, Object obj) {
        return ((Function2) primary).invoke(scope, obj);
    }

    @Override
    public String getStringValue() {
        return (String) this.primary;
    }

}
