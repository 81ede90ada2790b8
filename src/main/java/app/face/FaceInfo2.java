/*
 * A mutable holder of public fields with no behaviour. It groups identifiers, image and video
 * bytes and paths, a face rectangle, a score and brightness, a ProtocolContent, an OCRInfo, and a
 * Context. Every field starts at its default, null or 0, and is set and read directly by callers.
 */
package app.face;

import android.content.Context;
import android.graphics.Rect;

import com.dtf.face.config.ProtocolContent;
import com.dtf.face.network.model.OCRInfo;

import java.util.ArrayList;
import java.util.List;

public final class FaceInfo2
{
    public String token;
    public String sessionId;
    public float faceScore;
    public String userId;
    public String name;
    public String bizNo;
    public ArrayList images;
    public String message;
    public Rect faceRect;
    public String extra;
    public Context context;
    public float brightness;
    public ProtocolContent protocol;
    public byte[] imageBytes;
    public String title;
    public byte[] rawBytes;
    public List items;
    public OCRInfo ocrInfo;
    public String photoPath;
    public byte[] videoBytes;
    public String videoPath;
    public String nonce;
    public String idNo;

    public FaceInfo2()
    {
    }
}
