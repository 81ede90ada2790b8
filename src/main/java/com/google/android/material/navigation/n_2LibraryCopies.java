/*
 * Combines several unrelated roles in one class: kind, fixed at construction, names the role, and
 * target holds that role's state as a plain Object that each method casts to the type it needs.
 * Calling a method meant for another role therefore fails with ClassCastException, or with
 * NullPointerException when target was never set. Roles whose cast matches no constructor here
 * (the Matroska parser, block displayer, load task, navigation view, segment URI, database
 * context) rely on target being assigned through the public field. The two Matroska methods only
 * write parser and track fields, while the network methods copy the NetworkEnv stored by
 * initialize into PopNetHelper's static fields just before each request.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.m0_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.v;

import animation.AnimationSpecs;
import animation.FloatSpec;
import animation.SpringFloatSpec;
import animation.ValueVector;

import api.callbacks.ApiCallbackHandler;
import api.callbacks.DispatchHolder;
import api.callbacks.InitDeviceCallback;
import api.callbacks.OcrCallback;
import api.callbacks.VerifyDeviceCallback;

import bitmap.BitmapCache;

import block.Block;
import block.BlockManager;
import block.DecodeError;

import app.bus.TagBus;

import codec.Base64Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.face.network.PopNetHelper;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.utils.LogUtils;
import com.dx.prilalia.alphaplayer.TestActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;

import common.KeyUpdater;
import common.LoadError;
import common.TextHelper;

import database.LocalStore;

import app.dialog.RechargeDialog;

import display.BlockDisplayer;

import extractor.EncryptionData;
import extractor.InputSource;

import fonts.FontLoader;

import holder.OriginalToggleHolder;

import listener.DialogClickListener;

import loader.ErrorThrower;
import loader.LoadTask;

import logging.Logger2;

import app.check.AuthInfo2;
import app.check.LuminanceFrame;

import menu.ItemMenu;
import menu.MenuItemCallback;

import mkv.MkvParser;
import mkv.MkvTrack;
import mkv.VarIntReader;

import app.network.ApiClient;

import oaid.OaidInfo;

import oss.OssUploader;

import parser.ProtocolException2;

import app.pay.PayCallback;

import monitoring.Monitor;

import result.UploadResult;

import security.StatsReporter;

import segment.SegmentUri;

import session.AppSession;

import sqlite.OpenHelper;
import sqlite.OpenHelperFactory;

import app.ui.banner.StateFactory;
import state.ValueState;

import text.FixedState;
import text.LoadCallback;

import toast.ToastUtil;

import upload.UploadItem;
import upload.UploadManager;

import app.call.ui.CallUtils2;

import app.face.FaceInfo2;

import video.ColorInfoHelper;

import app.ui.vip.VipFragment;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import org.json.JSONException;

/**
 * Library internals that R8 merged into n_2 (ExoPlayer Matroska/segment index, Room, Glide,
 * Compose, Material, Alibaba face SDK, OAID, AppCompat); moved here unchanged. The libraries run
 * their own copies; n_2 keeps the roles the app constructs.
 */
final class n_2LibraryCopies implements MenuItemCallback, AnimationSpecs, ApiCallbackHandler, KeyUpdater, DialogClickListener, ErrorThrower, OpenHelperFactory {
    /**
     * Selects the role for the whole lifetime of the instance; the constructors here produce 7, 8,
     * 14, 15 and 28, plus any value passed to the int constructors.
     */
    public final int kind;
    /**
     * Role state; initialize can replace it with a NetworkEnv, and methods cast it without
     * checking.
     */
    public Object target;

    /**
     * Role 15: target becomes the private (mode 0) preferences file whose "oaid" entry
     * readOaidCache parses.
     */
    public n_2LibraryCopies(Context context) {
        this.kind = 15;
        this.target = context.getSharedPreferences("device_register_oaid_refine", 0);
    }

    /**
     * Role 28 keeps only the UUID as its target.
     */
    public n_2LibraryCopies(UUID uuid, int code, byte[] payload) {
        this.kind = 28;
        this.target = uuid;
    }

    /**
     * The target type follows the kind: a map for 8, a 4-byte buffer for 14, and an m0_2 for every
     * other value, which maybeFlush expects.
     */
    public n_2LibraryCopies(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.target = new HashMap();
                return;
            case 14:
                // Four bytes hold exactly one int for updateDigest; a freshly allocated ByteBuffer
                // is big-endian, so 258 is written as 00 00 01 02.
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = new m0_2(2);
                return;
        }
    }

    /**
     * target stays null here, so any method that casts it needs it assigned afterwards.
     */
    public n_2LibraryCopies(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Role 7: builds one spring spec per component of the vector, all sharing the same damping and
     * stiffness, and get later returns them by component index.
     */
    public n_2LibraryCopies(float damping, float stiffness, ValueVector vector) {
        this.kind = 7;
        // The range is half-open: a vector of size 3 yields indices 0, 1 and 2, and size 0 yields
        // an empty list.
        Iterable indices = RangesKt.until(0, vector.size());
        ArrayList specs = new ArrayList(CollectionsKt.g(indices));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            // The cast relies on Kotlin's int-range iterator being an IntIterator, so nextInt
            // reads the index without boxing.
            specs.add(new SpringFloatSpec(damping, stiffness, vector.get(((IntIterator) iterator).nextInt())));
        }
        this.target = specs;
    }

    /**
     * Together with getAvailableCount, getTimeAt, getDuration, getFrameCount and getSkipped, this
     * describes a single segment at index 0 that starts at time 0 and spans the whole given
     * duration.
     */
    @Override
    public long getFirstIndex() {
        return 0L;
    }

    @Override
    public long getAvailableCount(long first, long second) {
        // Returns 1 whatever the arguments, matching the one-segment index.
        return 1L;
    }

    /**
     * Applies one unsigned-integer element, identified by id, to the parser: track-level ids first
     * call assertInTrackEntry and write currentTrack, others set parser-wide fields, and a few
     * only check that the value is the one supported version or algorithm. Ids not listed return
     * without effect.
     */
    public void setElementValue(int id, long value) throws ProtocolException2 {
        int colorTransfer;
        MkvParser parser = (MkvParser) this.target;
        // Dereferences the parser so a null target fails here with NullPointerException rather
        // than deeper in a case.
        parser.getClass();
        // Shared by the flagDefault and flagForced cases: it stays true only when the value is
        // exactly 1, so 0 or 2 give false.
        boolean flag = true;
        // Ids 20529 and 20530 are handled by the branches at the end of the method.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        parser.assertInTrackEntry(id);
                        // The long value is narrowed with a plain cast, so values outside the int
                        // range wrap.
                        parser.currentTrack.type = (int) value;
                        return;
                    case 136:
                        parser.assertInTrackEntry(id);
                        MkvTrack defaultTrack = parser.currentTrack;
                        if (value != 1) {
                            flag = false;
                        }
                        defaultTrack.flagDefault = flag;
                        return;
                    case 155:
                        // Durations arrive in timecode units and are turned into microseconds
                        // through parser.scaleTimecodeToUs.
                        parser.blockDurationUs = parser.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.width = (int) value;
                        return;
                    case 179:
                        parser.assertInCues(id);
                        // Cue times are collected in parser.cueTimesUs, while case 241 collects
                        // the matching cluster positions.
                        parser.cueTimesUs.add(parser.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.height = (int) value;
                        return;
                    case 215:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.number = (int) value;
                        return;
                    case 231:
                        parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        parser.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Once a position has been recorded, further ones are dropped until
                        // seenCuePosition is cleared, so at most one position is appended per
                        // time.
                        if (parser.seenCuePosition) {
                            return;
                        }
                        parser.assertInCues(id);
                        parser.cueClusterPositions.add(value);
                        parser.seenCuePosition = true;
                        return;
                    case 251:
                        // Only the element's presence matters; its value is not stored.
                        parser.hasReferenceBlock = true;
                        return;
                    case 16871:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        // Only compression algorithm 3 is accepted; any other value aborts parsing
                        // with ProtocolException2.
                        if (value != 3) {
                            throw ProtocolException2.of("ContentCompAlgo " + value + " not supported", null);
                        }
                        return;
                    case 17029:
                        // Accepts read versions 1 and 2 only; for example 0 or 3 throw.
                        if (1 > value || value > 2) {
                            throw ProtocolException2.of("DocTypeReadVersion " + value + " not supported", null);
                        }
                        return;
                    case 17143:
                        if (value != 1) {
                            throw ProtocolException2.of("EBMLReadVersion " + value + " not supported", null);
                        }
                        return;
                    case 18401:
                        if (value != 5) {
                            throw ProtocolException2.of("ContentEncAlgo " + value + " not supported", null);
                        }
                        return;
                    case 18408:
                        if (value != 1) {
                            throw ProtocolException2.of("AESSettingsCipherMode " + value + " not supported", null);
                        }
                        return;
                    case 21420:
                        // The stored position is relative to the segment content, so the segment
                        // start is added: value 100 with segment content at 48 gives 148.
                        parser.seekEntryPosition = value + parser.segmentContentPosition;
                        return;
                    case 21432:
                        // Maps the stereo mode: 0 to 0, 1 to 2, 3 to 1, 15 to 3; any other value
                        // leaves the track's current setting unchanged.
                        int stereoMode = (int) value;
                        parser.assertInTrackEntry(id);
                        if (stereoMode != 0) {
                            if (stereoMode != 1) {
                                if (stereoMode != 3) {
                                    if (stereoMode == 15) {
                                        parser.currentTrack.stereoMode = 3;
                                        return;
                                    }
                                    return;
                                }
                                parser.currentTrack.stereoMode = 1;
                                return;
                            }
                            parser.currentTrack.stereoMode = 2;
                            return;
                        }
                        parser.currentTrack.stereoMode = 0;
                        return;
                    case 21680:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        parser.assertInTrackEntry(id);
                        MkvTrack forcedTrack = parser.currentTrack;
                        if (value != 1) {
                            flag = false;
                        }
                        forcedTrack.flagForced = flag;
                        return;
                    case 21998:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        parser.assertInTrackEntry(id);
                        // Codec delay is kept as a long, unlike most track fields, which are
                        // narrowed to int.
                        parser.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        parser.assertInTrackEntry(id);
                        parser.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        parser.discardPaddingNs = value;
                        return;
                    case 30321:
                        parser.assertInTrackEntry(id);
                        // Projection types 0 to 3 are stored unchanged; other values leave the
                        // field as it was.
                        int projectionType = (int) value;
                        if (projectionType != 0) {
                            if (projectionType != 1) {
                                if (projectionType != 2) {
                                    if (projectionType == 3) {
                                        parser.currentTrack.projectionType = 3;
                                        return;
                                    }
                                    return;
                                }
                                parser.currentTrack.projectionType = 2;
                                return;
                            }
                            parser.currentTrack.projectionType = 1;
                            return;
                        }
                        parser.currentTrack.projectionType = 0;
                        return;
                    case 2352003:
                        parser.assertInTrackEntry(id);
                        // parseBlockElement uses this value to space the timestamps of laced
                        // samples.
                        parser.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        // Stored raw; later scaleTimecodeToUs calls read it.
                        parser.timecodeScale = value;
                        return;
                    default:
                        // Ids not matched by the first switch reach this second one, which holds
                        // the colour and luminance fields.
                        switch (id) {
                            case 21945:
                                parser.assertInTrackEntry(id);
                                // Swaps the codes: 1 becomes 2 and 2 becomes 1, and other values
                                // leave colorRange untouched.
                                int colorRange = (int) value;
                                if (colorRange == 1) {
                                    parser.currentTrack.colorRange = 2;
                                    return;
                                } else {
                                    if (colorRange != 2) {
                                        return;
                                    }
                                    parser.currentTrack.colorRange = 1;
                                    return;
                                }
                            case 21946:
                                parser.assertInTrackEntry(id);
                                // Maps transfer codes: 1, 6 and 7 become 3, 16 becomes 6, 18
                                // becomes 7, and anything else yields -1, which leaves the field
                                // unchanged.
                                int transfer = (int) value;
                                if (transfer == 1) {
                                    colorTransfer = 3;
                                } else if (transfer != 16) {
                                    // Trace for 7: not 16, not 18, but equal to 7, so
                                    // colorTransfer is 3.
                                    colorTransfer = transfer != 18 ? (transfer == 6 || transfer == 7) ? 3 : -1 : 7;
                                } else {
                                    colorTransfer = 6;
                                }
                                if (colorTransfer != -1) {
                                    parser.currentTrack.colorTransfer = colorTransfer;
                                    return;
                                }
                                return;
                            case 21947:
                                parser.assertInTrackEntry(id);
                                // The track is marked as carrying colour info even when the
                                // primaries cannot be mapped below.
                                parser.currentTrack.hasColorInfo = true;
                                int primaries = (int) value;
                                int colorSpace = ColorInfoHelper.toColorSpace(primaries);
                                // ColorInfoHelper.toColorSpace returns -1 for unmapped primaries,
                                // in which case the previous colour space stays.
                                if (colorSpace != -1) {
                                    parser.currentTrack.colorSpace = colorSpace;
                                    return;
                                }
                                return;
                            case 21948:
                                parser.assertInTrackEntry(id);
                                parser.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                parser.assertInTrackEntry(id);
                                parser.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                return;
                        }
                }
            } else if (value != 1) {
                // Encoding scope must be 1; any other value aborts parsing.
                throw ProtocolException2.of("ContentEncodingScope " + value + " not supported", null);
            }
        } else if (value != 0) {
            // Encoding order must be 0; any other value aborts parsing.
            throw ProtocolException2.of("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    /**
     * When the displayer has stopped, the failure is only logged; otherwise the block is dropped
     * from the manager's list, its bitmap is handed to the pool, and the manager's callback
     * releases it.
     */
    public void onBlockDecodeFailed(Block block, DecodeError error) {
        BlockDisplayer displayer = (BlockDisplayer) this.target;
        if (!displayer.running) {
            Logger2.log("BlockDisplayer", "stop running. decodeError. block=%s", block.getInfo());
            return;
        }
        BlockManager manager = displayer.blockManager;
        manager.getClass();
        // Codes 1100 to 1107 each select a fixed message; every other code keeps "unknown". The
        // checks run one after another, but a code matches at most one of them.
        String reason = error.code == 1100 ? "bitmap is recycled" : "unknown";
        if (error.code == 1101) {
            reason = "bitmap is null or recycled";
        }
        if (error.code == 1102) {
            reason = "key expired before decode";
        }
        if (error.code == 1103) {
            reason = "key expired after decode";
        }
        if (error.code == 1104) {
            reason = "key expired before callback";
        }
        if (error.code == 1105) {
            reason = "decode param is empty";
        }
        if (error.code == 1106) {
            reason = "decoder is null or not ready";
        }
        if (error.code == 1107) {
            reason = "rotate result bitmap is recycled";
        }
        LinkedList blocks = (LinkedList) manager.blocks;
        // The logged count is taken before removal, so it still includes the failed block.
        Logger2.log("BlockManager", "decode failed. %s. block=%s, blocks=%d", reason, block.getInfo(), Integer.valueOf(blocks.size()));
        // The block leaves the list before clean and release run on it.
        blocks.remove(block);
        block.clean((BitmapCache) manager.bitmapPool);
        ((AuthInfo2) manager.callback).release(block);
    }

    @Override
    public OpenHelper buildDatabaseConfiguration(OriginalToggleHolder originalToggleHolder) {
        // Checks callback, context and name in that order and throws IllegalArgumentException at
        // the first one missing.
        v callback = (v) originalToggleHolder.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = (Context) this.target;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String name = (String) originalToggleHolder.name;
        // TextUtils.isEmpty is true for both null and "", so either throws.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The rebuilt configuration always carries flag true, which LocalStore receives as its
        // last argument.
        OriginalToggleHolder configuration = new OriginalToggleHolder(context, name, callback, true);
        return new LocalStore((Context) configuration.context, (String) configuration.name, (v) configuration.callback, configuration.flag);
    }

    @Override
    public void maybeThrowError() {
        // The delegate is checked first, so its error wins over the task's own stored error.
        try {
            LoadTask task = (LoadTask) this.target;
            task.delegate.maybeThrowError();
            LoadError error = task.error;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged and unwrapped; sneakyThrow never
            // returns, so the throw keyword only satisfies Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long getTimeAt(long index) {
        return 0L;
    }

    @Override
    public long getDuration(long index, long duration) {
        // Returning the full given duration makes the single segment cover the whole media.
        return duration;
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even the key bytes.
        Integer number = (Integer) value;
        if (number == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The buffer is one shared instance, so writes are serialized on it.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) this.target).position(0);
            // array() returns the whole 4-byte backing array regardless of position, so exactly
            // the key bytes followed by four big-endian bytes of the number are digested.
            messageDigest.update(((ByteBuffer) this.target).putInt(number.intValue()).array());
        }
    }

    @Override
    public long getSkipped(long first, long second) {
        return 0L;
    }

    @Override
    public void initialize(Context context, HashMap map) {
        Object env = map.get("networkEnv");
        // Only a NetworkEnv value replaces target; a missing or differently typed entry leaves the
        // previous target in place.
        if (env != null && (env instanceof NetworkEnv)) {
            this.target = (NetworkEnv) env;
        }
    }

    @Override
    public FloatSpec get(int index) {
        // Returns the spec built for that component; an index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return (SpringFloatSpec) ((ArrayList) this.target).get(index);
    }

    @Override
    public void onMenuChanged(ItemMenu menu) {
    }

    @Override
    public long getMaxTimestamp(long first, long second) {
        // Returns the same constant that parseBlockElement stores in blockDurationUs when it
        // starts a block.
        return -9223372036854775807L;
    }

    @Override
    public SegmentUri getTrack(long index) {
        // The index is ignored; every index yields the single SegmentUri held in target.
        return (SegmentUri) this.target;
    }

    @Override
    public boolean tryHandle(Map map, APICallback apiCallback) {
        // Sends the collected log lines in one UploadDeviceInfos request and returns true; the
        // result reaches apiCallback through DispatchHolder.
        List logs = (List) map.get("logs");
        try {
            // Each line is saved locally under the 16th comma-separated field (index 15); a line
            // with fewer fields throws, which is recorded and stops saving the remaining lines,
            // yet the upload still goes ahead.
            if (LogUtils.needLog()) {
                try {
                    for (String line : (List<String>) logs) {
                        LogUtils.save(AppSession.getInstance().zimId, line.split(",")[15], line);
                    }
                } catch (Throwable saveError) {
                    RecordService.getInstance().recordException(saveError);
                }
            }
        } catch (Throwable ignored) {
        }
        HashMap twoEntryMap = CallUtils2.newTwoEntryMap("BizType", "ALIYUN_CLOUD_AUTH", "AppVersion", "2020-11-12");
        String uploadInfos = "";
        try {
            // If serialization fails, UploadInfos is sent as the empty string.
            uploadInfos = JSON.toJSONString(logs);
        } catch (Throwable ignored) {
        }
        twoEntryMap.put("UploadInfos", uploadInfos);
        // PopNetHelper keeps host, key and secret in static fields, so they are overwritten with
        // this environment before the request is sent.
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        PopNetHelper.c = networkEnv.safHost;
        PopNetHelper.a = networkEnv.appKey;
        PopNetHelper.b = networkEnv.appSecret;
        PopNetHelper.f(networkEnv, "UploadDeviceInfos", "2020-11-12", twoEntryMap, new DispatchHolder(8, apiCallback, map, false));
        return true;
    }

    @Override
    public long getFirstAvailableIndex(long first, long second) {
        return 0L;
    }

    @Override
    public boolean tryHandleAsync(HashMap map, APICallback apiCallback) {
        // Builds an OCR request for one side of an ID card and sends it; the result reaches
        // apiCallback through OcrCallback.
        String zimId = (String) map.get("zimId");
        String ossFileName = (String) map.get("ossFileName");
        Boolean isFront = (Boolean) map.get("isFront");
        String ocrBitmap = (String) map.get("ocrBitmap64");
        HashMap hashMap = new HashMap();
        // The image goes inline only when provided, as a JSON object that maps the OSS file name
        // to the base64 data.
        if (ocrBitmap != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ossFileName, ocrBitmap);
            hashMap.put("base64Info", jsonObject.toJSONString());
        }
        hashMap.put("AppVersion", "2020-02-07");
        hashMap.put("CertifyId", zimId);
        hashMap.put("FileName", ossFileName);
        // isFront chooses the side tag: true for the face side, false for the emblem side.
        if (isFront.booleanValue()) {
            hashMap.put("Side", "OCR_ID_FACE");
        } else {
            hashMap.put("Side", "OCR_ID_NATIONAL_EMBLEM");
        }
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        PopNetHelper.c = networkEnv.safHost;
        PopNetHelper.a = networkEnv.appKey;
        PopNetHelper.b = networkEnv.appSecret;
        String action = "OcrDevice";
        // When PopNetHelper.e(zimId) is false, the Security action is used and AppVersion is
        // overwritten, since a HashMap keeps one value per key.
        if (!PopNetHelper.e(zimId)) {
            hashMap.put("AppVersion", "2021-07-01");
            action = "OcrDeviceSecurity";
        }
        // Captured just before sending and handed to OcrCallback together with the action name.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A logging failure is swallowed so it never blocks the request.
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, action, hashMap.toString());
            }
        } catch (Throwable ignored) {
        }
        // The date string passed here is separate from the AppVersion entry in the parameter map.
        PopNetHelper.f((NetworkEnv) this.target, action, "2019-03-07", hashMap, new OcrCallback(currentTimeMillis, apiCallback, zimId, action));
        return true;
    }

    @Override
    public long getFrameCount(long duration) {
        // Always one frame, matching the one-segment index.
        return 1L;
    }

    @Override
    public boolean onNavigationItemSelected(ItemMenu menu, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    @Override
    public boolean tryRefresh(Map map, APICallback apiCallback) {
        String zimId = (String) map.get("zimId");
        String metaInfo = (String) map.get("metaInfo");
        String deviceToken = (String) map.get("deviceToken");
        HashMap hashMap = new HashMap();
        // With no environment set, the method returns true without sending anything, so
        // apiCallback is never invoked.
        if ((NetworkEnv) this.target == null) {
            return true;
        }
        // DeviceToken is sent only when it is non-empty.
        if (!TextUtils.isEmpty(deviceToken)) {
            hashMap.put("DeviceToken", deviceToken);
        }
        hashMap.put("CertifyId", zimId);
        hashMap.put("MetaInfo", metaInfo);
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        PopNetHelper.c = networkEnv.safHost;
        PopNetHelper.a = networkEnv.appKey;
        PopNetHelper.b = networkEnv.appSecret;
        // Same choice as in tryHandleAsync: a false PopNetHelper.e(zimId) switches to
        // InitDeviceSecurity with AppVersion 2021-07-01.
        String action = "InitDevice";
        if (!PopNetHelper.e(zimId)) {
            hashMap.put("AppVersion", "2021-07-01");
            action = "InitDeviceSecurity";
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(zimId, action, hashMap.toString());
            }
        } catch (Throwable ignored) {
        }
        PopNetHelper.f((NetworkEnv) this.target, action, "2019-03-07", hashMap, new InitDeviceCallback(currentTimeMillis, apiCallback, zimId, action));
        return true;
    }

    @Override
    public boolean tryProcess(HashMap map, APICallback apiCallback) {
        // A missing key, or a value that is not an OSSConfig, reports error "NULL" to a non-null
        // callback and returns false; only a real config returns true.
        if (!map.containsKey("ossConfig")) {
            if (apiCallback != null) {
                apiCallback.onError(null, "NULL", null);
            }
        } else {
            Object config = map.get("ossConfig");
            if (config instanceof OSSConfig) {
                OSSConfig ossConfig = (OSSConfig) config;
                String fileName = (String) map.get("fileName");
                byte[] fileContent = (byte[]) map.get("fileContent");
                // The upload runs in this call and its result is reported at once: onSuccess on
                // success, otherwise onError with the uploader's message.
                UploadResult result = OssUploader.upload(ossConfig.OssEndPoint, ossConfig.AccessKeyId, ossConfig.AccessKeySecret, ossConfig.SecurityToken, ossConfig.BucketName, fileName, fileContent);
                if (apiCallback != null) {
                    if (result.success) {
                        apiCallback.onSuccess(null);
                    } else {
                        apiCallback.onError(null, (String) result.message, null);
                    }
                }
                return true;
            }
            if (apiCallback != null) {
                apiCallback.onError(null, "NULL", null);
            }
        }
        return false;
    }

    @Override
    public boolean tryConvert(HashMap map, APICallback apiCallback) {
        int index = 0;
        // A null map returns false before any work; otherwise the method sends a device
        // verification request and returns true.
        if (map == null) {
            return false;
        }
        // Before the request, a stats collector is triggered and, when both its instance and
        // method are present, invoked reflectively with no arguments.
        StatsReporter.call(-1773006078, null);
        SgomInfoManager.IReport reporter = SgomInfoManager.sReportCrash;
        Object instance = StatsReporter.instance;
        if (instance != null) {
            Method method = StatsReporter.collectMethod;
            if (method != null) {
                try {
                    method.invoke(instance, (Object[]) null);
                } catch (Throwable invokeError) {
                    if (reporter != null) {
                        reporter.onReport("securityDevcie", "lxError", Log.getStackTraceString(invokeError));
                    }
                }
            }
        }
        FaceInfo2 faceInfo = (FaceInfo2) map.get("validateParams");
        Boolean ossErrorRetry = (Boolean) map.get("ossErrorRetry");
        HashMap hashMap = new HashMap();
        hashMap.put("CertifyId", faceInfo.certifyId);
        String deviceToken = faceInfo.deviceToken;
        if (!TextUtils.isEmpty(deviceToken)) {
            hashMap.put("DeviceToken", deviceToken);
        }
        hashMap.put("CertifyData", faceInfo.certifyData);
        JSONObject extInfo = new JSONObject();
        OCRInfo ocrInfo = faceInfo.ocrInfo;
        // Confirmed OCR name and number go into ExtInfo only when OCR data exists.
        if (ocrInfo != null) {
            extInfo.put("confirmCertName", (Object) ocrInfo.name);
            extInfo.put("confirmCertNo", (Object) faceInfo.ocrInfo.num);
        }
        if (!TextUtils.isEmpty(faceInfo.videoFileName)) {
            extInfo.put("videoFileName", (Object) faceInfo.videoFileName);
            extInfo.put("videoFileMd5", (Object) faceInfo.videoFileMd5);
        }
        String metaInfo = faceInfo.metaInfo;
        if (!TextUtils.isEmpty(metaInfo)) {
            extInfo.put("metaInfo", (Object) metaInfo);
        }
        AndroidClientConfig clientConfig = AppSession.getInstance().getClientConfig();
        // In rare-character mode, the session's certificate name and number are moved into ExtInfo
        // and then cleared, so each pair is sent once.
        if (clientConfig != null && clientConfig.getNavi() != null && clientConfig.getNavi().isNeedRareCharUi()) {
            extInfo.put("cert_name", (Object) AppSession.getInstance().certName);
            AppSession.getInstance().certName = "";
            extInfo.put("cert_no", (Object) AppSession.getInstance().certNo);
            AppSession.getInstance().certNo = "";
        }
        if (ossErrorRetry != null && ossErrorRetry.booleanValue()) {
            JSONObject base64Info = new JSONObject();
            ArrayList items = UploadManager.INSTANCE.items;
            // On retry after an upload error, items of types 0, 3 and 4 whose names end in ".jpeg"
            // are embedded as base64. For example a type 0 "a.jpeg", a type 1 "b.jpeg" and a type
            // 3 "c.png" give just "a.jpeg"; a non-empty list with no match still sends "{}".
            if (items != null && !items.isEmpty()) {
                // Re-send the stored image files inline after an upload error
                for (; index < items.size(); index++) {
                    int type = ((UploadItem) items.get(index)).type;
                    if (type == 0 || type == 3 || type == 4) {
                        String fileName = ((UploadItem) items.get(index)).fileName;
                        if (fileName != null && fileName.endsWith(".jpeg")) {
                            base64Info.put(((UploadItem) items.get(index)).fileName, Base64Utils.encode(((UploadItem) items.get(index)).content));
                        }
                    }
                }
                hashMap.put("base64Info", base64Info.toJSONString());
            }
        }
        // ExtInfo is always sent, as "{}" when no field was added.
        hashMap.put("ExtInfo", extInfo.toJSONString());
        NetworkEnv networkEnv = (NetworkEnv) this.target;
        PopNetHelper.c = networkEnv.safHost;
        PopNetHelper.a = networkEnv.appKey;
        PopNetHelper.b = networkEnv.appSecret;
        // The same Security switch as the other requests, keyed on faceInfo.certifyId.
        String action = "VerifyDevice";
        if (!PopNetHelper.e(faceInfo.certifyId)) {
            hashMap.put("AppVersion", "2021-07-01");
            action = "VerifyDeviceSecurity";
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (LogUtils.needLog()) {
                LogUtils.save(faceInfo.certifyId, action, hashMap.toString());
            }
        } catch (Throwable ignored) {
        }
        PopNetHelper.f((NetworkEnv) this.target, action, "2019-03-07", hashMap, new VerifyDeviceCallback(currentTimeMillis, faceInfo, action, apiCallback));
        return true;
    }

    public OaidInfo readOaidCache() {
        // A missing or empty cache entry gives null, and so does JSON that fails to parse, after
        // its stack trace is printed.
        String string = ((SharedPreferences) this.target).getString("oaid", "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(string);
            // optString with a null fallback yields null for an absent id or req_id.
            String id = jsonObject.optString("id", null);
            String requestId = jsonObject.optString("req_id", null);
            // Every optional field is null when its key is absent; a present but non-numeric value
            // falls back to -1 for the numeric ones and false for is_track_limited.
            Boolean trackLimited = jsonObject.has("is_track_limited") ? Boolean.valueOf(jsonObject.optBoolean("is_track_limited")) : null;
            Long takeMs = jsonObject.has("take_ms") ? Long.valueOf(jsonObject.optLong("take_ms", -1L)) : null;
            Long time = jsonObject.has("time") ? Long.valueOf(jsonObject.optLong("time", -1L)) : null;
            Integer queryTimes = jsonObject.has("query_times") ? Integer.valueOf(jsonObject.optInt("query_times", -1)) : null;
            Long versionCode = jsonObject.has("hw_id_version_code") ? Long.valueOf(jsonObject.optLong("hw_id_version_code", -1L)) : null;
            return new OaidInfo(id, requestId, trackLimited, takeMs, time, queryTimes, versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void maybeFlush(int value, boolean flush) {
        m0_2 gate = (m0_2) this.target;
        if (flush) {
            // The value reaches m0_2.f only when flush is true; otherwise only getClass runs,
            // which fails on a null target.
            gate.f(value);
        } else {
            gate.getClass();
        }
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Reads a binary element: ids 161 and 163 carry sample blocks, 165 extra block data, and the
     * rest fill track or seek fields. Block progress is kept in parser fields (blockState 0, 1, 2
     * and blockSampleIndex) rather than in locals.
     */
    public void parseBlockElement(int id, int contentSize, InputSource input) throws ProtocolException2 {
        MkvParser parser = (MkvParser) this.target;
        SparseArray tracks = parser.tracks;
        if (id == 161 || id == 163) {
            int state = parser.blockState;
            LuminanceFrame scratch = parser.scratch;
            if (state == 0) {
                VarIntReader reader = parser.varintReader;
                // State 0 reads the track number as a varint of at most 8 bytes, records how many
                // bytes it used, and resets the duration and the scratch buffer.
                parser.blockTrackNumber = (int) reader.readUnsignedVarint(input, false, true, 8);
                parser.blockTrackNumberLength = reader.lastLength;
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                scratch.reset(0);
            }
            MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);
            // A block for an unknown track skips the content left after the track number and
            // returns to state 0.
            if (track == null) {
                input.skipFully(contentSize - parser.blockTrackNumberLength);
                parser.blockState = 0;
                return;
            }
            track.output.getClass();
            if (parser.blockState == 1) {
                // Ensures three header bytes in scratch: two of timecode and one of flags, whose
                // bits 1 and 2 give the lacing, so flags 0x02 give 1, 0x04 give 2 and 0x06 give 3.
                parser.readScratch(input, 3);
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    parser.blockSampleCount = 1;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sizes;
                    // With no lacing there is one sample of everything after the track number and
                    // three header bytes: contentSize 100 with a 1-byte track number gives 97
                    // minus 1, that is 96.
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    // The count byte stores samples minus one, so 0 means 1 sample and 255 means
                    // 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        // The array grows to double or to the needed size, whichever is larger:
                        // length 4 needing 10 becomes 10, needing 6 becomes 8.
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                            int index = 0;
                            int total = 0;
                            int offset = 4;
                            int last;
                            while (true) {
                                last = parser.blockSampleCount - 1;
                                if (index >= last) {
                                    break;
                                }
                                parser.blockSampleSizes[index] = 0;
                                while (true) {
                                    int next = offset + 1;
                                    parser.readScratch(input, next);
                                    int part = scratch.data[offset] & 0xff;
                                    int size = parser.blockSampleSizes[index] += part;
                                    if (part != 255) {
                                        total += size;
                                        index++;
                                        offset = next;
                                        break;
                                    }
                                    offset = next;
                                }
                            }
                            // The last sample takes what remains: contentSize 300, a 1-byte track
                            // number, offset 6 and total 265 leave 28.
                            parser.blockSampleSizes[last] = contentSize - parser.blockTrackNumberLength - offset - total;
                        } else {
                            if (lacing != 3) {
                                throw ProtocolException2.of("Unexpected lacing value: " + lacing, null);
                            }
                            // EBML lacing: first size is a varint, later ones are signed differences
                            int index = 0;
                            int total = 0;
                            int offset = 4;
                            int last;
                            while (true) {
                                last = parser.blockSampleCount - 1;
                                if (index >= last) {
                                    break;
                                }
                                parser.blockSampleSizes[index] = 0;
                                int next = offset + 1;
                                parser.readScratch(input, next);
                                // A zero first byte has no marker bit within eight bits, so no
                                // varint length can be read.
                                if (scratch.data[offset] == 0) {
                                    throw ProtocolException2.of("No valid varint length mask found", null);
                                }
                                int width = 0;
                                int end;
                                long value;
                                while (true) {
                                    if (width >= 8) {
                                        value = 0L;
                                        end = next;
                                        break;
                                    }
                                    // The number of zero bits before the first set bit gives
                                    // width, and the varint spans width plus one bytes.
                                    int mask = 1 << 7 - width;
                                    if ((scratch.data[offset] & mask) == 0) {
                                        width++;
                                        continue;
                                    }
                                    end = next + width;
                                    parser.readScratch(input, end);
                                    // Drops the marker bit and appends the following bytes
                                    // big-endian: 0x40 0x05 gives width 1 and value 5.
                                    value = scratch.data[offset] & 0xff & ~mask;
                                    for (; next < end; next++) {
                                        value = value << 8 | scratch.data[next] & 0xff;
                                    }
                                    if (index > 0) {
                                        // Sizes after the first are signed differences stored with
                                        // a bias of 2^(7w+6) minus 1: the single byte 0x81 gives 1
                                        // minus 63, that is -62, added to the previous size.
                                        value -= (1L << width * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // Checked before narrowing so an oversized difference cannot wrap
                                // into a wrong size.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ProtocolException2.of("EBML lacing sample size out of range.", null);
                                }
                                int size = (int) value;
                                int[] laceSizes = parser.blockSampleSizes;
                                if (index != 0) {
                                    size += laceSizes[index - 1];
                                }
                                laceSizes[index] = size;
                                total += size;
                                index++;
                                offset = end;
                            }
                            parser.blockSampleSizes[last] = contentSize - parser.blockTrackNumberLength - offset - total;
                        }
                    } else {
                        // Fixed-size lacing: all samples share the remaining bytes equally
                        int remaining = contentSize - parser.blockTrackNumberLength - 4;
                        int count = parser.blockSampleCount;
                        Arrays.fill(sizes, 0, count, remaining / count);
                    }
                }
                byte[] header = scratch.data;
                // The relative timecode is a signed 16-bit value because header[0] keeps its sign:
                // bytes 0xFF 0xFE give -2, which is scaled and added to the cluster time.
                int high = header[0] << 8;
                int timecode = header[1] & 0xff | high;
                long clusterTimecode = parser.clusterTimecodeUs;
                parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTimecode;
                // blockFlags is 1 for a track of type 2, or for id 163 when the flags byte has
                // 0x80 set, and 0 otherwise.
                parser.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                parser.blockSampleIndex = 0;
            }
            // Each sample of a 163 block is written and committed at once, spaced by the default
            // duration converted from ns to µs: 20,000,000 ns at index 2 adds 40,000 µs.
            if (id == 163) {
                while (true) {
                    int sampleIndex = parser.blockSampleIndex;
                    if (sampleIndex >= parser.blockSampleCount) {
                        break;
                    }
                    int written = parser.writeSampleData(input, track, parser.blockSampleSizes[sampleIndex], false);
                    parser.commitSample(track, parser.blockTimeUs + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000, parser.blockFlags, written, 0);
                    parser.blockSampleIndex++;
                }
                // Back to state 0 so the next block starts by reading its track number.
                parser.blockState = 0;
                return;
            }
            // For id 161, samples are written but not committed here; their sizes are replaced by
            // the byte counts written, and blockState stays 2 so a later 165 element can attach
            // extra data.
            while (true) {
                int sampleIndex = parser.blockSampleIndex;
                if (sampleIndex >= parser.blockSampleCount) {
                    return;
                }
                int[] sizes = parser.blockSampleSizes;
                sizes[sampleIndex] = parser.writeSampleData(input, track, sizes[sampleIndex], true);
                parser.blockSampleIndex++;
            }
        }
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    // Any binary id not handled above aborts parsing.
                                    throw ProtocolException2.of("Unexpected id: " + id, null);
                                }
                                parser.assertInTrackEntry(id);
                                byte[] projectionData = new byte[contentSize];
                                parser.currentTrack.projectionData = projectionData;
                                input.readFully(projectionData, 0, contentSize, false);
                                return;
                            }
                            parser.assertInTrackEntry(id);
                            byte[] codecPrivate = new byte[contentSize];
                            parser.currentTrack.codecPrivate = codecPrivate;
                            input.readFully(codecPrivate, 0, contentSize, false);
                            return;
                        }
                        // The seek id is right-aligned in a zeroed 4-byte buffer: content 0x12
                        // 0x34 reads as 0x00001234, so contentSize must not exceed 4.
                        LuminanceFrame idBytes = parser.seekEntryIdBytes;
                        Arrays.fill(idBytes.data, (byte) 0);
                        input.readFully(idBytes.data, 4 - contentSize, contentSize, false);
                        idBytes.setPosition(0);
                        parser.seekEntryId = (int) idBytes.readUnsignedInt();
                        return;
                    }
                    byte[] keyId = new byte[contentSize];
                    // The key id is read before the track-entry check, so its bytes are consumed
                    // even when that check throws.
                    input.readFully(keyId, 0, contentSize, false);
                    parser.assertInTrackEntry(id);
                    parser.currentTrack.cryptoData = new EncryptionData(1, 0, 0, keyId);
                    return;
                }
                parser.assertInTrackEntry(id);
                byte[] strippedBytes = new byte[contentSize];
                parser.currentTrack.sampleStrippedBytes = strippedBytes;
                input.readFully(strippedBytes, 0, contentSize, false);
                return;
            }
            parser.assertInTrackEntry(id);
            MkvTrack currentTrack = parser.currentTrack;
            int addIdType = currentTrack.blockAddIdType;
            // Config bytes are kept only for these two addIdType values; for any other type the
            // element is skipped.
            if (addIdType != 1685485123 && addIdType != 1685480259) {
                input.skipFully(contentSize);
                return;
            }
            byte[] configBytes = new byte[contentSize];
            currentTrack.dolbyVisionConfigBytes = configBytes;
            input.readFully(configBytes, 0, contentSize, false);
            return;
        }
        // Extra data is used only while a block is in state 2; it is kept for add id 4 on a V_VP9
        // track, skipped otherwise, and left unread when no block is in progress.
        if (parser.blockState == 2) {
            MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);
            if (parser.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                LuminanceFrame additionalData = parser.blockAdditionalData;
                additionalData.reset(contentSize);
                input.readFully(additionalData.data, 0, contentSize, false);
                return;
            }
            input.skipFully(contentSize);
            return;
        }
    }

    public ValueState getOrRequestState() {
        FontLoader loader = FontLoader.get();
        // A loader in state 1 gives a fixed true state; otherwise a mutable state starting at
        // false is returned and handed to a LoadCallback registered with the loader.
        if (loader.getLoadState() == 1) {
            return new FixedState(true);
        }
        ParcelableSnapshotMutableState state = StateFactory.newState(Boolean.FALSE);
        loader.registerCallback(new LoadCallback(state, this));
        return state;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at run time, so the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
