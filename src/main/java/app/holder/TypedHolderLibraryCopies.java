/*
 * Holds a type code and two untyped slots, payload and extra, whose contents depend on the
 * constructor used, and implements several unrelated interfaces whose methods each cast those
 * slots to one layout. The View constructor keeps a lazy InputMethodManager, the CryptoInfo one a
 * blank pattern, and the EditText one installs an emoji watcher and a shared editable factory. The
 * int constructor builds a hex lookup table, two Rects, a lock map with a pool, a node set, or a
 * view-holder record store. Calling a method meant for another layout fails with
 * ClassCastException.
 */
package app.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.k2;
import androidx.recyclerview.widget.y1_2;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.prilalia.app.BaseRequestManager;
import com.prilalia.app.DelayedInitTask;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.model.BaseResult;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.CodeResultNew;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.ListTotalResult;
import com.dx.prilalia.model.ListTotalResult2;
import com.valmeza.etas.utils.b_2;
import bitmap.BitmapStore;
import body.DataCallback2;
import bytes.ByteChunk;
import bytes.ByteQueue;
import app.check.Assertions;
import app.check.HexCodec;
import collection.ArrayMarkers;
import collection.CallResult;
import collection.LongKeyArray;
import toast.ToastUtil;
import config.AppConfig;
import datasource.BasicFactory;
import datasource.Closeable2;
import datasource.ContextSession;
import datasource.SessionFactory;
import decode.DecodeCallbacks;
import decode.MarkableStream;
import app.decode.DecoderRegistry;
import emoji.GlyphRasterizer;
import emoji.GlyphSpan;
import emoji.SpanCallback;
import emoji.SpannableWrapper;
import emojiview.EmojiWatcher;
import emojiview.WatchingEditableFactory;
import errors.Failures;
import events.EventTarget;
import format.TextJoin;
import json.JsonEscapes;
import lock.KeyLock;
import logupload.DefaultLogUploader;
import app.auth.MediaItem;
import node.ApiResponseCallback;
import node.ComposeNodeFactory;
import node.DictViewHolder;
import node.GuardBoyHeaderViewHolder;
import player.ControllerHandle;
import player.PlayerControl;
import app.device.MultiHandler;
import provider.InitProvider;
import app.network.RequestCallback;
import rpc.RpcHolder;
import strings.StringUtil;
import subtitle.Listener;
import subtitle.SubtitleCue;
import textnav.WordNavigator;
import app.call.ui.Framebuffer;
import util.ExceptionCapturingStream;
import util.Preconditions;
import java.io.File;
import java.io.IOException;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Copy of the internals of DKPlayer (ControlWrapper), RecyclerView (ViewInfoStore), Glide (disk
 * cache write locker, bitmap delivery), Compose (DepthSortedSet, keyboard controller), emoji2
 * (EditText helper, spans), ExoPlayer (crypto info, data source factory, subtitle), Moshi
 * (JsonReader options) and the face SDK's log uploader that R8 merged into TypedHolder, moved here
 * unchanged. The libraries run their own copies; this reaches non-public members.
 */
public final class TypedHolderLibraryCopies implements Closeable2, SpanCallback, DecodeCallbacks, PlayerControl, ControllerHandle, Listener, WordNavigator {
    /**
     * Only toString reads type, and only to tell type 12 apart; every other method relies on the
     * casts of payload and extra.
     */
    public int type;
    /**
     * Most methods cast payload and extra to the types they need; handleSpan also replaces a null
     * payload, and a no-argument cast of the wrong kind fails at the call.
     */
    public Object payload;
    public Object extra;
    public TypedHolderLibraryCopies(View view) {
        this.type = 0;
        this.payload = view;
        // The lazy value is created on the first getInputMethodManager call;
        // LazyThreadSafetyMode.NONE adds no synchronization, so the first call must not race with
        // another thread.
        this.extra = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitProvider(this, 28));
        new SoftwareKeyboardControllerCompat(view);
    }

    public TypedHolderLibraryCopies(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 7;
        this.payload = cryptoInfo;
        // A pattern of zero encrypted and zero clear blocks, kept in extra next to the wrapped
        // CryptoInfo.
        this.extra = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public TypedHolderLibraryCopies(EditText editText) {
        this.type = 10;
        this.payload = editText;
        // The watcher is kept in extra and added as a text listener before the editable factory is
        // replaced below.
        EmojiWatcher watcher = new EmojiWatcher(editText);
        this.extra = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily creates the shared editable factory once.
        if (WatchingEditableFactory.instance == null) {
            // The null check is repeated under LOCK, so two EditTexts set up at the same time
            // still build only one factory.
            Object lock = WatchingEditableFactory.LOCK;
            synchronized (lock) {
                if (WatchingEditableFactory.instance == null) {
                    WatchingEditableFactory factory = new WatchingEditableFactory();
                    try {
                        // Class.forName with initialize set to false only looks the class up; if
                        // that fails, watcherClass keeps its old value and the factory is
                        // installed anyway.
                        WatchingEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatchingEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // The watcher class is optional.
                    }
                    WatchingEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText set up this way gets the same factory instance.
        editText.setEditableFactory(WatchingEditableFactory.instance);
    }

    public TypedHolderLibraryCopies(EventTarget target) {
        this.type = 14;
        this.extra = target;
        this.payload = HexCodec.createHandler(null);
    }

    /**
     * Only attached nodes may leave the set; for an unattached node Failures.illegalState is
     * called, and the throw null after it raises a NullPointerException if that call returns. The
     * result is what the DictViewHolder in payload reports for the removal.
     */
    public boolean removeNode(ApiResponseCallback node) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((DictViewHolder) this.payload).remove(node);
    }

    /**
     * Same attachment rule as removeNode; the node then goes into the DictViewHolder in payload.
     */
    public void addNode(ApiResponseCallback node) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        DictViewHolder dvh = (DictViewHolder) this.payload;
        dvh.add(node);
    }

    /**
     * Under this object's monitor, decrements the holder count of the lock mapped to safeKey. At
     * zero the entry leaves the map and goes back to the pool in extra. Example: with
     * interestedThreads 2, the first release leaves 1 and keeps the entry; the second leaves 0 and
     * removes it.
     */
    public void releaseLock(String safeKey) {
        KeyLock writeLock;
        synchronized (this) {
            Object found = ((HashMap) this.payload).get(safeKey);
            // A missing key fails here, and a count below 1 means more releases than acquisitions,
            // which throws before anything changes.
            Preconditions.checkNotNullWithMessage(found, "Argument must not be null");
            writeLock = (KeyLock) found;
            int holders = writeLock.interestedThreads;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
            if ((writeLock.interestedThreads = holders - 1) == 0) {
                KeyLock removed = (KeyLock) ((HashMap) this.payload).remove(safeKey);
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }

                MultiHandler lockPool = (MultiHandler) this.extra;
                // The pool deque has its own monitor, taken inside this object's monitor; it keeps
                // at most 10 spare locks, and a lock released while it is full is dropped.
                synchronized ((ArrayDeque) lockPool.target) {
                    if (((ArrayDeque) lockPool.target).size() < 10) {
                        ((ArrayDeque) lockPool.target).offer(removed);
                    }
                }
            }
        }

        // The unlock runs after this object's monitor is released, so threads woken by it do not
        // then wait on this monitor.
        writeLock.lock.unlock();
    }

    /**
     * Reports the newest finished log of the tracker's log directory and deletes older ones. It
     * returns with no change when the directory is null, missing, not a directory, or empty. Names
     * are sorted as strings, so with the yyyyMMdd.log pattern the last name is the newest day.
     */
    public static void uploadAndPruneLogs(TypedHolder tracker) throws JSONException {
        // Locking the tracker keeps two passes from listing and deleting the same directory at the
        // same time.
        synchronized (tracker) {
            File logDir = (File) tracker.payload;
            if (logDir != null) {
                if (!logDir.exists()) {
                    return;
                }

                if (!((File) tracker.payload).isDirectory()) {
                    return;
                }

                String[] names = ((File) tracker.payload).list();
                if (names.length == 0) {
                    return;
                }

                ArrayList fileList = new ArrayList();
                String[] allNames = ((File) tracker.payload).list();
                int nameCount = allNames.length;

                for (int i = 0; i < nameCount; ++i) {
                    fileList.add(allNames[i]);
                }

                Collections.sort(fileList);
                String lastFile = (String) fileList.get(fileList.size() - 1);
                int deleteCount = fileList.size();
                Date currentDate = Calendar.getInstance().getTime();
                // The file name for today comes from the current time, using the device's default
                // time zone and locale.
                String todayName = (new SimpleDateFormat("yyyyMMdd")).format(currentDate) + ".log";
                // Today's log is still being written, so the newest finished log is reported instead.
                if (lastFile.equals(todayName)) {
                    // When today's log is the only file, nothing is finished yet, so nothing is
                    // reported or deleted.
                    if (fileList.size() < 2) {
                        return;
                    }

                    lastFile = (String) fileList.get(fileList.size() - 2);
                    // Lowering the count takes today's file, last in sorted order, out of the
                    // delete loop, which only touches the first deleteCount names.
                    --deleteCount;
                }

                String logContent = DecoderRegistry.readFile(((File) tracker.payload).getAbsolutePath(), lastFile);
                String json = "";

                try {
                    JSONObject report = new JSONObject();
                    report.put("type", "id");
                    report.put("error", logContent);
                    json = report.toString();
                } catch (Exception e) {
                    // An empty report is not uploaded.
                }

                RpcHolder rpcHolder = DefaultLogUploader.rpcHolder;
                boolean uploadSuccess;
                // The upload counts as done only if the JSON is not empty, the service exists,
                // logCollect returns a non-empty reply and that reply's success field is true. An
                // exception from logCollect counts as no reply, but a reply that is not JSON
                // throws JSONException out of this method.
                if (!StringUtil.isEmpty(json)) {
                    BugTrackMessageService service = (BugTrackMessageService) rpcHolder.service;
                    if (service != null) {
                        String response;
                        try {
                            response = service.logCollect(StringUtil.encode(json));
                        } catch (Throwable e) {
                            response = null;
                        }
                        if (!StringUtil.isEmpty(response)) {
                            uploadSuccess = (Boolean) new JSONObject(response).get("success");
                        } else {
                            uploadSuccess = false;
                        }
                    } else {
                        uploadSuccess = false;
                    }
                } else {
                    uploadSuccess = false;
                }

                // A failed upload keeps the reported log for the next attempt.
                if (!uploadSuccess) {
                    --deleteCount;
                }

                // Example: with sorted names A.log, B.log and C.log, where C.log is today's, B.log
                // is reported and deleteCount is 2. On success A.log and B.log are deleted; on
                // failure only A.log is deleted.
                for (int i = 0; i < deleteCount; ++i) {
                    String filename = (String) fileList.get(i);
                    (new File((File) tracker.payload, filename)).delete();
                }

            }
        }
    }

    /**
     * Builds a type-24 TypedHolder from a copy of the names and each name's encoded form. Each
     * name goes into one ByteQueue as a quoted JSON string. Characters below 0x80 that have an
     * entry in REPLACEMENT_CHARS, and U+2028 and U+2029, are replaced; the unchanged runs between
     * them are copied one range at a time.
     */
    public static TypedHolder createOptions(String... names) {
        try {
            ByteChunk[] encoded = new ByteChunk[names.length];
            ByteQueue buffer = new ByteQueue();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // Writes the name as a quoted, escaped JSON string and keeps it without the opening quote.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                // Example: in a five-character name with a replaced character at index 2, the
                // writes are range 0 to 2, the replacement, then range 3 to 5.
                for (int j = 0; j < length; j++) {
                    char ch = name.charAt(j);
                    String replacement;
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.writeUtf8Range(last, j, name);
                    }
                    buffer.writeUtf8(replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, name);
                }
                buffer.writeByte(34);
                // Reading one byte drops the opening quote, and readChunk(buffer.size) drains the
                // rest, closing quote included, so the buffer is empty again for the next name.
                buffer.readByte();
                encoded[i] = buffer.readChunk(buffer.size);
            }
            // Cloning the array means later changes the caller makes to names do not reach the
            // options.
            String[] namesCopy = (String[]) names.clone();
            return new TypedHolder(24, namesCopy, b_2.p(encoded), false);
        } catch (IOException e) {
            // The buffer is in memory, and an IOException from it is rethrown as an AssertionError
            // instead of being declared.
            throw new AssertionError(e);
        }
    }

    /**
     * a &= -2 clears only the lowest flag bit of the holder's record; a holder without a record is
     * ignored.
     */
    public void clearFlag(y1_2 viewHolder) {
        k2 record = (k2) ((CallResult) this.payload).get(viewHolder);
        if (record != null) {
            record.a &= -2;
        }
    }

    /**
     * Drops a view holder completely. Its slot in the LongKeyArray in extra, found by identity and
     * searched from the end, is marked DELETED. Its record is taken out of the store and handed
     * back to the k2.d pool.
     */
    public void removeItem(y1_2 viewHolder) {
        LongKeyArray oldHolders = (LongKeyArray) this.extra;
        int size = oldHolders.size();

        int index;
        for (index = size - 1; index >= 0; --index) {
            if (viewHolder == oldHolders.valueAt(index)) {
                Object[] values = oldHolders.values;
                Object current = values[index];
                Object deleted = ArrayMarkers.DELETED;
                // A slot that already holds DELETED is left as it is, so garbage is set only when
                // a slot really changes.
                if (current != deleted) {
                    values[index] = deleted;
                    oldHolders.garbage = true;
                }
                break;
            }
        }

        k2 record = (k2) ((CallResult) this.payload).remove(viewHolder);
        if (record != null) {
            // The fields are cleared before the record goes back to the pool, so a reused record
            // starts empty and keeps no old references.
            record.a = 0;
            record.b = null;
            record.c = null;
            k2.d.release(record);
        }

    }

    public TypedHolderLibraryCopies(Context context) {
        this(context, new BasicFactory(0));
    }

    /**
     * Keeps the application context rather than the given one, so an Activity passed in is not
     * held; extra is the factory whose session gets wrapped.
     */
    public TypedHolderLibraryCopies(Context context, Closeable2 factory) {
        this.type = 3;
        this.payload = context.getApplicationContext();
        this.extra = factory;
    }

    /**
     * Each call asks the wrapped factory for a new session and wraps it in a new ContextSession
     * bound to the stored application context.
     */
    @Override
    public SessionFactory wrapInterceptor() {
        SessionFactory session = ((Closeable2) this.extra).wrapInterceptor();
        Context context = (Context) this.payload;
        return new ContextSession(context, session);
    }

    /**
     * The type sets the layout: 2 builds a lookup table, 5 two Rects, 6 the lock map and pool used
     * by releaseLock, 12 the node set, and 19 leaves both slots null. Any other value builds the
     * record store.
     */
    public TypedHolderLibraryCopies(int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.payload = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

                // Maps ASCII hex digits of either case to their values; -1 marks other characters.
                this.extra = new byte[128];

                byte[] table;
                int index;
                // Every entry starts at -1, so any index not set below reads as invalid for
                // hexToBytes.
                for (index = 0; index < ((byte[]) this.extra).length; ++index) {
                    table = (byte[]) this.extra;
                    table[index] = -1;
                }

                byte[] digits = (byte[]) this.payload;
                int digitCount = digits.length;

                // Each value of the payload array is used as a table index, and that entry gets
                // the value's position in the array.
                for (index = 0; index < digitCount; ++index) {
                    int digit = digits[index] & 255;
                    table = (byte[]) this.extra;
                    table[digit] = (byte) index;
                }

                // Indices 65 to 70 take the values already stored at 97 to 102, so both ranges
                // decode alike.
                table = (byte[]) this.extra;
                table[65] = table[97];
                table[66] = table[98];
                table[67] = table[99];
                table[68] = table[100];
                table[69] = table[101];
                table[70] = table[102];
                break;
            case 5:
                this.payload = new Rect();
                this.extra = new Rect();
                break;
            case 6:
                // MultiHandler(1) is used by releaseLock as a holder whose target is the
                // ArrayDeque pool of spare locks.
                this.payload = new HashMap();
                this.extra = new MultiHandler(1);
                break;
            case 12:
                // The DictViewHolder in payload is the set used by addNode, removeNode and
                // toString.
                this.extra = LazyKt.lazy(LazyThreadSafetyMode.NONE, ComposeNodeFactory.mapFactory);
                GuardBoyHeaderViewHolder guardBoyHeaderViewHolder = new GuardBoyHeaderViewHolder(1);
                this.payload = new DictViewHolder(guardBoyHeaderViewHolder);
                break;
            case 19:
                break;
            default:
                // The default layout is the record store used by clearFlag, removeItem,
                // consumeDecoration and setPostDecoration: CallResult maps holders to k2 records,
                // and LongKeyArray holds old holders.
                this.payload = new CallResult(0);
                this.extra = new LongKeyArray(null);
        }

    }

    /**
     * In the subtitle layout, extra holds the cue times and payload holds the cues at the same
     * indices; this is the number of times.
     */
    @Override
    public int getLength() {
        return ((long[]) this.extra).length;
    }

    @Override
    public int getCutoutHeight() {
        BaseVideoController controller = (BaseVideoController) this.extra;
        return controller.getCutoutHeight();
    }

    /**
     * The playback methods forward to the PlayerControl in payload, and the controller methods act
     * on the BaseVideoController in extra.
     */
    @Override
    public long getDuration() {
        return ((PlayerControl) this.payload).getDuration();
    }

    public void hideController() {
        ((BaseVideoController) this.extra).f();
    }

    @Override
    public boolean isFullScreen() {
        return ((PlayerControl) this.payload).isFullScreen();
    }

    @Override
    public boolean isPlaying() {
        return ((PlayerControl) this.payload).isPlaying();
    }

    /**
     * The index that HexCodec.floorIndex gives for timeUs in the times array picks the cue at the
     * same index. An index of -1, or a BLANK cue, gives the empty list.
     */
    @Override
    public List getSpansAt(long timeUs) {
        long[] times = (long[]) this.extra;
        int index = HexCodec.floorIndex(times, timeUs, false);
        List spans = Collections.EMPTY_LIST;
        if (index != -1) {
            SubtitleCue cue = ((SubtitleCue[]) this.payload)[index];
            if (cue != SubtitleCue.BLANK) {
                spans = Collections.singletonList(cue);
            }
        }

        return spans;
    }

    @Override
    public long getCurrentPosition() {
        return ((PlayerControl) this.payload).getCurrentPosition();
    }

    @Override
    public int getBufferedPercentage() {
        return ((PlayerControl) this.payload).getBufferedPercentage();
    }

    @Override
    public float getSpeed() {
        return ((PlayerControl) this.payload).getSpeed();
    }

    @Override
    public void pause() {
        ((PlayerControl) this.payload).pause();
    }

    @Override
    public void release() {
        ((PlayerControl) this.payload).release();
    }

    @Override
    public void resetPlayer() {
        ((PlayerControl) this.payload).resetPlayer();
    }

    public void resumeController() {
        ((BaseVideoController) this.extra).p();
    }

    @Override
    public void seekTo(long pos) {
        ((PlayerControl) this.payload).seekTo(pos);
    }

    @Override
    public void setLocked(boolean locked) {
        ((BaseVideoController) this.extra).setLocked(locked);
    }

    @Override
    public void setLooping(boolean looping) {
        ((PlayerControl) this.payload).setLooping(looping);
    }

    @Override
    public void start() {
        ((PlayerControl) this.payload).start();
    }

    public void stopController() {
        ((BaseVideoController) this.extra).o();
    }

    /**
     * The controller's k flag keeps its progress runnable p posted at most once: startProgress
     * does nothing while k is true, and stopProgress removes p and clears k only when k is set.
     */
    public void startProgress() {
        BaseVideoController controller = (BaseVideoController) this.extra;
        if (controller.k) {
            return;
        }
        controller.post(controller.p);
        controller.k = true;
    }

    public void stopProgress() {
        BaseVideoController controller = (BaseVideoController) this.extra;
        if (!controller.k) {
            return;
        }
        controller.removeCallbacks(controller.p);
        controller.k = false;
    }

    /**
     * A null or finishing activity is ignored; 1 and 0 are ActivityInfo's portrait and landscape
     * orientation values, picked by whether the player is currently full screen.
     */
    public void toggleFullScreen(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (((PlayerControl) this.payload).isFullScreen()) {
                activity.setRequestedOrientation(1);
                this.resetPlayer();
                return;
            }
            activity.setRequestedOrientation(0);
            this.release();
        }
    }

    public void togglePlayback() {
        if (((PlayerControl) this.payload).isPlaying()) {
            this.pause();
        } else {
            this.start();
        }

    }

    /**
     * Under the stream's lock, markLimit is set to the whole buffer length.
     */
    @Override
    public void resetCount() {
        MarkableStream stream = (MarkableStream) this.payload;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public Object getResult() {
        return (SpannableWrapper) this.payload;
    }

    /**
     * Returns true in every case. A rasterizer with flag 4 set gets no span. The SpannableWrapper
     * is created on the first span, reusing text that is already Spannable and copying anything
     * else into a SpannableString, so getResult stays null until a span is added. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    @Override
    public boolean handleSpan(CharSequence text, int start, int end, GlyphRasterizer rasterizer) {
        if ((rasterizer.flags & 4) > 0) {
            return true;
        }
        if (this.payload == null) {
            this.payload = new SpannableWrapper(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        GlyphSpan span = new GlyphSpan(rasterizer);
        ((SpannableWrapper) this.payload).setSpan(span, start, end, 33);
        return true;
    }

    // Next word boundary that is followed by a non-whitespace character, or -1.
    @Override
    public int nextWordIndex(int textOffset) {
        while (true) {
            Framebuffer m = (Framebuffer) this.extra;
            m.checkOffset(textOffset);
            textOffset = ((BreakIterator) m.iterator).following(textOffset);
            if (textOffset == -1) {
                return -1;
            }
            CharSequence text = (CharSequence) this.payload;
            // Example: with boundaries 0, 2, 4 and 6 in "ab  cd", starting from 0 skips 2 because
            // a space follows it and returns 4, while starting from 4 reaches the end and returns
            // -1.
            if (textOffset == text.length()) {
                break;
            }
            if (!Character.isWhitespace(text.charAt(textOffset))) {
                return textOffset;
            }
        }

        return -1;
    }

    /**
     * Steps back over boundaries until the character after one is not whitespace, which gives a
     * word's start. With the boundaries of "ab  cd", starting from 6 gives 4, and starting from 4
     * skips 2 and gives 0.
     */
    @Override
    public int previousWordIndex(int caretPosition) {
        do {
            Framebuffer m = (Framebuffer) this.extra;
            m.checkOffset(caretPosition);
            caretPosition = ((BreakIterator) m.iterator).preceding(caretPosition);
            if (caretPosition == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.payload).charAt(caretPosition)));

        return caretPosition;
    }

    /**
     * Tests the character before each boundary, so the result is a word's end. With the boundaries
     * of "ab  cd", starting from 0 gives 2, and starting from 2 skips 4 and gives 6.
     */
    @Override
    public int followingWordIndex(int caretPos) {
        do {
            Framebuffer m = (Framebuffer) this.extra;
            m.checkOffset(caretPos);
            caretPos = ((BreakIterator) m.iterator).following(caretPos);
            if (caretPos == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.payload).charAt(caretPos - 1)));

        return caretPos;
    }

    @Override
    public int[] getVideoSize() {
        return ((PlayerControl) this.payload).getVideoSize();
    }

    /**
     * A ceilIndex result inside the times array is returned as is; one equal to the array length
     * means no time qualifies and becomes -1.
     */
    @Override
    public int indexOfOffset(long timeUs) {
        long[] times = (long[]) this.extra;
        int index = HexCodec.ceilIndex(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    /**
     * The first call creates the value through the lazy in extra; later calls return the same
     * instance.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.extra).getValue();
    }

    /**
     * Like previousWordIndex, but it tests the character before the boundary, so it returns the
     * previous word's end. Reaching 0 gives -1, since no character lies before it. Starting from 6
     * in "ab  cd" skips 4 and gives 2.
     */
    @Override
    public int previousNonSpace(int caretPos) {
        do {
            Framebuffer m = (Framebuffer) this.extra;
            m.checkOffset(caretPos);
            caretPos = ((BreakIterator) m.iterator).preceding(caretPos);
            if (caretPos == -1 || caretPos == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.payload).charAt(caretPos - 1)));

        return caretPos;
    }

    /**
     * Both bounds are checked through Assertions before the array is read.
     */
    @Override
    public long getLongAt(int index) {
        Assertions.checkArgument(index >= 0);
        long[] arr = (long[]) this.extra;
        Assertions.checkArgument(index < arr.length);
        return arr[index];
    }

    /**
     * Only type 12 prints its node set; every other type uses Object's default text.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 12:
                return ((DictViewHolder) this.payload).toString();
            default:
                return super.toString();
        }
    }

    // Decodes the first `length` characters of the fixed hex string via the lookup table.
    public byte[] hexToBytes(int length) {
        try {
            // length must be between 0 and 64 and even. Each pair of characters is looked up in
            // the table in extra, the first as the high four bits and the second as the low four.
            // An entry of -1 makes the OR negative and is reported as invalid. Example: length 6
            // gives three bytes; length 5 throws IOException.
            if (length < 0 || 64 - length < 0) {
                throw new IndexOutOfBoundsException("invalid offset and/or length specified");
            }
            if ((length & 1) != 0) {
                throw new IOException("a hexadecimal encoding must have an even number of characters");
            }

            int byteCount = length >>> 1;
            byte[] out = new byte[byteCount];
            int pos = 0;
            for (int i = 0; i < byteCount; i++) {
                int next = pos + 1;
                char high = "000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(pos);
                byte[] table = (byte[]) this.extra;
                byte highValue = table[high];
                pos += 2;
                int value = table["000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(next)] | highValue << 4;
                if (value < 0) {
                    throw new IOException("invalid characters encountered in Hex string");
                }
                out[i] = (byte) value;
            }
            return out;
        } catch (Throwable thrown) {
            // Every failure, including the checked IOException, leaves through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Takes the pre (4) or post (8) info of a holder and recycles its record once neither is left.
    public a1_2 consumeDecoration(y1_2 viewHolder, int paintFlag) {
        // paintFlag must be 4 or 8. Another value returns null unless the record has that bit set,
        // and then it throws. Example: a record with flags 12, asked for 4, keeps flag 8 and
        // stays. Asked next for 8, its flags become 0 and it is recycled, but the post info read
        // before the clearing is still returned.
        CallResult store = (CallResult) this.payload;
        int index = store.indexOfKey(viewHolder);
        if (index >= 0) {
            k2 info = (k2) store.valueAt(index);
            if (info != null) {
                int flags = info.a;
                if ((flags & paintFlag) != 0) {
                    int remaining = info.a = flags & ~paintFlag;
                    a1_2 holderInfo;
                    if (paintFlag == 4) {
                        holderInfo = info.b;
                    } else {
                        if (paintFlag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }

                        holderInfo = info.c;
                    }

                    // Mask 12 covers flags 4 and 8 only, so other bits, such as the one clearFlag
                    // clears, do not keep a record alive.
                    if ((remaining & 12) == 0) {
                        store.removeAt(index);
                        info.a = 0;
                        info.b = null;
                        info.c = null;
                        k2.d.release(info);
                    }

                    return holderInfo;
                }
            }
        }

        return null;
    }

    /**
     * A holder with no record gets a new one from k2.a(). The info goes into c with flag 8 set,
     * which consumeDecoration(holder, 8) later reads and clears.
     */
    public void setPostDecoration(y1_2 viewHolder, a1_2 holderInfo) {
        CallResult store = (CallResult) this.payload;
        k2 record = (k2) store.get(viewHolder);
        if (record == null) {
            record = k2.a();
            store.put(viewHolder, record);
        }

        record.c = holderInfo;
        record.a |= 8;
    }

    // Returns the bitmap to the store and rethrows an exception captured while reading the stream.
    @Override
    public void deliverBitmap(Bitmap bitmap, BitmapStore bitmapStore) {
        try {
            IOException exception = ((ExceptionCapturingStream) this.extra).exception;
            // With no captured exception nothing happens; on failure the bitmap goes back to the
            // store before the exception is thrown.
            if (exception != null) {
                if (bitmap != null) {
                    bitmapStore.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged; the RuntimeException
        // return type lets callers write throw rethrow(thrown), though the method never returns.
        throw (T) thrown;
    }
}
