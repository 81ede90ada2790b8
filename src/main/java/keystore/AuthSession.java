/*
 * Holds the state of one authentication step, which is an operation code, a payload and two
 * untyped slots, and reuses the same fields to drive a guide overlay. serialize and deserialize
 * turn operation, extra and payload into a little-endian record and back: an int operation, then
 * two length-prefixed byte arrays. confirmStage2 and confirmStage3 check operation against their
 * stage, then either reset or hand payload as JSON and source as a Context to handleResult.
 * showGuide treats source as a SparseArray of Callback2 entries and stores the router in payload
 * and a VideoPanel in extra, so each field's type depends on which path last wrote it.
 */
package keystore;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;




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



import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;





import result.AuthResult;

import ui.click.ClickDispatcher;

/**
 * The running IFAA authentication (operation, payload) and the guide overlay (source: the pages,
 * extra: the panel). The library roles this merged class also had are in AuthSessionLibraryCopies.
 */
public final class AuthSession {

    public int operation;
    public Object payload;

    /**
     * Nothing in this class assigns it, so getInstance returns null until other code sets it.
     */
    public static volatile AuthSession instance;
    public Object source;
    public Object extra;
    public final int kind;

    public AuthSession(int kind) {
        this.kind = kind;
    }

    public static synchronized AuthSession getInstance() {
        return instance;
    }

    /**
     * Continues only when operation is 3. On a mismatch, reset clears operation and payload, so a
     * repeated call also fails. payload must be a String and source a Context, or the casts throw
     * ClassCastException.
     */
    public void confirmStage3() {
        if (operation != 3) {
            reset(operation, 101, "Internal error, operation does not match. expect operation is " + operation + " current operation is2", null);
        } else {
            handleResult(operation, (String) payload, (Context) source);
        }
    }

    public void confirmStage2() {
        if (operation != 2) {
            reset(operation, 101, "Internal error, operation does not match. expect operation is " + operation + " current operation is2", null);
        } else {
            handleResult(operation, (String) payload, (Context) source);
        }
    }

    /**
     * Example: a 2-byte extra and a 3-byte payload give 4+4+2+4+3 = 17 bytes, laid out as
     * operation, 2, the extra bytes, 3, the payload bytes, with every int little-endian. Both
     * fields must be byte arrays, which is not the case after showGuide.
     */
    public byte[] serialize() {
        ByteBuffer order = ByteBuffer.allocate(4 + 4 + ((byte[]) extra).length + 4 + ((byte[]) payload).length).order(ByteOrder.LITTLE_ENDIAN);
        order.putInt(operation);
        order.putInt(((byte[]) extra).length);
        order.put((byte[]) extra);
        order.putInt(((byte[]) payload).length);
        order.put((byte[]) payload);
        return order.array();
    }

    /**
     * Version 1 of the IFAA password record: plain encrypted with AES/CBC under key (the 32-byte
     * account digest), the salt serving as IV. Any cipher failure is an AuthException.
     */
    public byte[] encrypt(int version, byte[] key, byte[] salt, byte[] plain) throws AuthException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(salt));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new AuthException("Encrypt version " + version + " failed: " + e.getMessage());
        }
    }

    public void handleResult(int i, String json, Context context) {
        // The parsed result is not handled; this path always ends in a NullPointerException.
        new Gson().fromJson(json, AuthResult.class);
        throw new NullPointerException();
    }

    /**
     * The codes, message and detail are ignored. Only operation and payload are cleared, and
     * source and extra keep their values.
     */
    public void reset(int operationCode, int errorCode, String message, String detail) {
        operation = 0;
        payload = null;
    }

    /**
     * Reads the layout that serialize writes. Input of 1 to 3 bytes, a negative length or a length
     * past the end throws inside the try and returns false. Fields assigned before the failure
     * stay changed, and trailing bytes are ignored.
     */
    public boolean deserialize(byte[] data) {
        if (data == null || data.length < 1) {
            return false;
        }

        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            operation = buffer.getInt();

            extra = new byte[buffer.getInt()];
            buffer.get((byte[])extra);

            payload = new byte[buffer.getInt()];
            buffer.get((byte[]) payload);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses only the first entry of the SparseArray, the one with the lowest key, and stores that
     * key in operation. With no entries or no hollows it returns silently and nothing is shown.
     */
    public void showGuide(CallbackRouter callbackRouter) {
        payload = callbackRouter;
        if(((SparseArray)source).size()==0)return;
        Callback2 entry = (Callback2) ((SparseArray)source).valueAt(0);
        operation = ((SparseArray)source).keyAt(0);
        if(entry.config.hollows.size()==0)return;
        View decorView = entry.config.hollows.valueAt(0).view;
        if(decorView.getWidth()==0){
            // Not laid out yet; retry once the view has been measured.
            decorView.post(new DispatchRunnable(1, this, callbackRouter));
        }else{
            // Each call builds a fresh panel. It must sit in extra before configureGuide runs,
            // because that method casts extra to VideoPanel.
            extra = new VideoPanel();
            configureGuide(entry);
            ((VideoPanel)extra).display();
            VideoPanel videoPanel = (VideoPanel)extra;
            View divider;
            if (videoPanel == null || (divider = videoPanel.rootView) == null) {
                divider = null;
            } else {
                divider = divider.findViewById(R.id.tv_to_next);
            }
            // The listener is built from this session and the code 22, so clicks on the next
            // button come back through ClickDispatcher.
            divider.setOnClickListener(new ClickDispatcher(this, 22));
        }
    }

    /**
     * Expects extra to already hold a VideoPanel. It lays a curtain over the host with the
     * config's hollow regions, then copies the cancelable flag, the layout id and the config onto
     * the panel.
     */
    public void configureGuide(Callback2 callback2) {
        GuideParams config=callback2.config;
        CurtainView curtainView=new CurtainView(config.host);
        curtainView.setCurtainColor(-1442840576);
        curtainView.setHollowInfo(config.hollows);
        ((VideoPanel)extra).curtainView=curtainView;

        ((VideoPanel)extra).setCancelable(config.cancelable);
        ((VideoPanel)extra).attachment=config.layoutId;
        ((VideoPanel)extra).config=config;

    }

}
