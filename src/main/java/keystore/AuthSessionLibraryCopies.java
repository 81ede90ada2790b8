/*
 * Keeps four general slots (operation, payload, source, extra) whose meaning depends on the kind
 * the chosen constructor sets. Kind 1 holds a column array built from a metadata object and corner
 * bounds, which toString prints and pruneSlots cleans. Kind 3 holds a text template that
 * formatMessage fills. Kind 4 holds an auth scheme with realm, nonce and opaque for
 * buildAuthHeader. signHmac reads no slots. Each method casts the slots to its own kind's types,
 * so callers must pair a method with the matching kind.
 */
package keystore;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.h2_2;

import api.callbacks.DispatchHolder;

import app.check.HexCodec;

import app.dispatch.CallbackRouter;

import app.fans.DispatchRunnable;

import auth.AuthException;

import com.prilalia.app.R;
import com.google.gson.Gson;

import guide.Callback2;
import guide.GuideParams;
import curtain.CurtainView;
import curtain.HollowInfo;
import curtain.VideoPanel;

import detection.CornerPoints;
import detection.PermissionRequestCallback;

import geometry.ResultPoint;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import login.AuthTimeoutTask;

import parsing.AuthPatterns;
import parsing.Charsets2;

import protocol.ProtocolException2;

import result.AuthResult;

import ui.click.ClickDispatcher;

/**
 * Copy of ZXing PDF417 detection-result table, ExoPlayer DASH URL template and RTSP authentication,
 * and IFAA key-store signing internals (AuthSession): members of AuthSession that did the library's
 * own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class AuthSessionLibraryCopies {

    /**
     * Kind 1: the column count taken from metadata.b; kind 3: the placeholder count; kind 4: the
     * auth scheme, where 1 is Basic and 2 is Digest.
     */
    public int operation;
    public Object payload;
    public Object source;
    public Object extra;
    public final int kind;

    /**
     * Kind 1: extra gets count + 2 column slots, indexed 0 to count + 1, and toString reads rows
     * through slot 0 or, when that is empty, slot count + 1.
     */
    public AuthSessionLibraryCopies(h2_2 metadata, CornerPoints bounds) {
        this.kind = 1;
        this.source = metadata;
        int count = operation = metadata.b;
        this.payload = bounds;
        this.extra = new DispatchHolder[count + 2];
    }

    /**
     * Kind 3: parts needs count + 1 entries, because formatMessage appends parts[count] after the
     * loop; types and formats are read by placeholder index.
     */
    public AuthSessionLibraryCopies(String[] parts, int[] types, String[] formats, int count) {
        this.kind = 3;
        this.source = parts;
        this.extra = types;
        this.payload = formats;
        this.operation = count;
    }

    /**
     * Kind 4: realm goes to payload and nonce to source, which is the order buildAuthHeader reads
     * them back in.
     */
    public AuthSessionLibraryCopies(int operation, String realm, String nonce, String opaque) {
        this.kind = 4;
        this.operation = operation;
        this.payload = realm;
        this.source = nonce;
        this.extra = opaque;
    }

    /**
     * Kind 1 prints one line per row, sized by the first or last column's cell array. A row line
     * is "CW" and the row index, then each column's cell as f|e, or blanks when the column or cell
     * is null. For example, row 3 with a cell holding f 5 and e 2 gives "CW   3:   5|  2".
     */
    public String toString(){
        switch (kind){
            case 1:
                DispatchHolder[] dispatchHolders = (DispatchHolder[])this.extra;
                DispatchHolder dispatchHolder=dispatchHolders[0];
                int count = operation;
                if(dispatchHolder==null) dispatchHolder=dispatchHolders[count+1];
                Formatter formatter=new Formatter();
                try {
                    for (int i1 = 0; i1 < ((h2_2[]) dispatchHolder.secondary).length; i1++) {
                        formatter.format("CW %3d:", new Object[]{Integer.valueOf(i1)});
                        for (int j1 = 0; j1 < count + 2; j1++) {
                            DispatchHolder dispatchHolder2 = dispatchHolders[j1];
                            if (dispatchHolder2 == null) {
                                formatter.format("    |   ", new Object[0]);
                            } else {
                                h2_2 paths_table_element = ((h2_2[]) dispatchHolder2.secondary)[i1];
                                if (paths_table_element == null) {
                                    formatter.format("    |   ", new Object[0]);
                                } else {
                                    formatter.format(" %3d|%3d", new Object[]{Integer.valueOf(paths_table_element.f), Integer.valueOf(paths_table_element.e)});
                                }
                            }
                        }
                        formatter.format("%n",new Object[0]);
                    }
                    return formatter.toString();
                }finally {
                    // The formatter is closed even though the string was already built, and any
                    // error from closing is ignored.
                    try {
                        formatter.close();
                    } catch (Throwable th) {
                    }
                }
            // Kinds 3 and 4 use Object's default text.
            default:
                return super.toString();
        }
    }

    // Clears entries whose row numbers do not fit the sequence of the entries before them.
    public void pruneSlots(DispatchHolder dispatchHolder) {
        // A null column leaves the table unchanged.
        if(dispatchHolder!=null) {
            PermissionRequestCallback column = (PermissionRequestCallback) dispatchHolder;
            h2_2[] paths_table_elements = (h2_2[]) column.secondary;
            // Each non-null cell's e() runs before assignRowNumbers sees the cells.
            for (h2_2 paths_table_element : paths_table_elements) {
                if (paths_table_element != null) {
                    paths_table_element.e();
                }
            }
            h2_2 table=(h2_2) source;
            column.assignRowNumbers(paths_table_elements, table);
            CornerPoints path = column.bounds;
            boolean flag = column.left;
            // A left column is bounded by the left corners, any other column by the right corners.
            ResultPoint topPoint = flag ? path.topLeft : path.topRight;
            ResultPoint bottomPoint = flag ? path.bottomLeft : path.bottomRight;
            // Only cells from the top corner's index up to, but not including, the bottom corner's
            // index are checked.
            int index = column.indexForRow((int) topPoint.y);
            int endIndex = column.indexForRow((int) bottomPoint.y);
            // previousRow starts at -1, so a first cell on row 0 counts as the next row. m counts
            // the cells in a row on the current row, and maxRowHeight keeps the longest such run.
            int previousRow = -1;
            int maxRowHeight = 1;
            int m=0;
            while (index<endIndex){
                h2_2 paths_table_element2=paths_table_elements[index];
                if(paths_table_element2!=null){
                    int rowNumber = paths_table_element2.f;
                    int temp1=rowNumber-previousRow;
                    // The cell repeats the current row and lengthens the run.
                    if(temp1==0){
                        m++;
                    }else if(temp1==1){
                        maxRowHeight=Math.max(maxRowHeight, m);
                        int nextRow=paths_table_element2.f;
                        m=1;
                        previousRow=nextRow;
                    }else if(temp1<0||rowNumber>=table.f||temp1>index){
                        paths_table_elements[index]=null;
                    }else{
                        // A gap of several rows widens by maxRowHeight - 2 once runs exceed 2. For
                        // example, previousRow 3, row 5 and maxRowHeight 4 give 4, so at index 10
                        // cells 9 down to 6 are checked. Any non-null one clears this cell;
                        // otherwise row 5 is accepted.
                        if(maxRowHeight>2) temp1*=maxRowHeight-2;
                        boolean closePrevious = temp1 >= index;
                        for (int offset = 1; offset <= temp1 && !closePrevious; offset++) {
                            closePrevious = paths_table_elements[index - offset] != null;
                        }
                        if(closePrevious){
                            paths_table_elements[index]=null;
                        }else{
                            m=1;
                            previousRow=paths_table_element2.f;
                        }
                    }
                }
                index++;
            }
        }
    }

    /**
     * Joins each literal part with its placeholder. Type 1 inserts strTuple as is, types 2 to 4
     * format ivIn, iIn or challIn with that slot's pattern, and any other type adds nothing. For
     * example, parts "a/" and "/b", type 2 and "%05d" with ivIn 42 give "a/00042/b".
     */
    public String formatMessage(int iIn, String strTuple, long ivIn, long challIn) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < operation) {
            sb.append(((String[]) source)[i]);
            int type = ((int[]) extra)[i];
            if (type == 1) {
                sb.append(strTuple);
            } else if (type == 2) {
                sb.append(String.format(Locale.US, ((String[]) payload)[i], ivIn));
            } else if (type == 3) {
                sb.append(String.format(Locale.US, ((String[]) payload)[i], iIn));
            } else if (type == 4) {
                sb.append(String.format(Locale.US, ((String[]) payload)[i], challIn));
            }
            i++;
        }
        sb.append(((String[]) source)[operation]);
        return sb.toString();
    }

    /**
     * Packs little-endian: iIn, then each byte array after its int length. Four ints take 16
     * bytes, the 12 + 4 in the size, so the buffer fills exactly. The bytes are signed with
     * HMAC-SHA256 under the key store's "ifaa.device.hw.key", giving 32 bytes. Any failure becomes
     * an AuthException carrying only the message.
     */
    public byte[] signHmac(int iIn, byte[] ivIn, byte[] challIn, byte[] strTuple) throws AuthException {
        try {
            ByteBuffer order = ByteBuffer.allocate(ivIn.length + 12 + challIn.length + 4 + strTuple.length).order(ByteOrder.LITTLE_ENDIAN);
            order.putInt(iIn);
            order.putInt(ivIn.length);
            order.put(ivIn);
            order.putInt(challIn.length);
            order.put(challIn);
            order.putInt(strTuple.length);
            order.put(strTuple);
            byte[] array = order.array();
            SecretKey secretKey = KeyStoreUtils.getSecretKey("ifaa.device.hw.key");
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(secretKey);
            return instance.doFinal(array);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AuthException(e.getMessage());
        }
    }

    /**
     * Scheme 1 returns Base64 of "username:password". Scheme 2 returns a Digest response where HA1
     * = MD5(username:realm:password), HA2 = MD5(method:uri) and response = MD5(HA1:nonce:HA2), all
     * hex. Any other scheme throws ProtocolException2.
     */
    public String buildAuthHeader(AuthTimeoutTask authTimeoutTask, Uri uri, int i) throws ProtocolException2 {
        int i2 = operation;
        if (i2 == 1) {
            return "Basic " + Base64.encodeToString(((String) authTimeoutTask.username + ":" + ((String) authTimeoutTask.password)).getBytes(Charsets2.DEFAULT), 0);
        } else if (i2 != 2) {
            throw new ProtocolException2(null, new UnsupportedOperationException(), false, 4);
        } else {
            try {
                String str = (String) source;
                String str2 = (String) payload;
                MessageDigest instance = MessageDigest.getInstance("MD5");
                String ha1 = HexCodec.toHex(instance.digest((((String) authTimeoutTask.username) + ":" + str2 + ":" + ((String) authTimeoutTask.password)).getBytes(Charsets2.DEFAULT)));
                String method = AuthPatterns.methodName(i);
                String ha2 = HexCodec.toHex(instance.digest((method + ":" + uri).getBytes(Charsets2.DEFAULT)));
                String response = HexCodec.toHex(instance.digest((ha1 + ":" + str + ":" + ha2).getBytes(Charsets2.DEFAULT)));
                // The opaque field is added to the header only when extra is non-empty.
                String str3 = (String) extra;
                return str3.isEmpty() ? String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"", (String) authTimeoutTask.username, str2, str, uri, response) : String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"", (String) authTimeoutTask.username, str2, str, uri, response, str3);
            } catch (NoSuchAlgorithmException e) {
                throw new ProtocolException2(null, e, false, 4);
            }
        }
    }

}
