/*
 * Builds a screen with three buttons and a VideoGiftView, then logs what the device's decoders
 * support before starting the gift player. The layout lookups fail fast like the other screens,
 * each button gets an ActionClickListener with index 0, 1 or 2, and the views are kept in binding.
 * Three passes write to the log: every decoder with its MIME types, profile levels and color
 * formats; the DecoderLookup results for "video/avc"; and the width and height ranges of each
 * decoder that lists "video/avc". initPlayer runs last, after all the logging, still inside
 * onCreate.
 */
package com.dx.prilalia.alphaplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.google.android.material.navigation.n_2;

import permission.ActionClickListener;

import java.util.List;

import app.binding2.PickerActionCallback;

import app.ui4.AppUtils2;

import codec.DecoderInfoItem;
import codec.DecoderLookupException;
import codec.DecoderLookup;

import app.listener.CallbackAdapter;

public class TestActivity
extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PickerActionCallback binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131493035, null, false);
        Button firstButton = (Button)AppUtils2.findViewByIdRecursive(2131296426, view);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296426));
        }
        Button button = (Button)AppUtils2.findViewByIdRecursive(2131296867, view);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296867));
        }
        Button button2 = (Button)AppUtils2.findViewByIdRecursive(2131298400, view);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131298400));
        }
        // The gift view is kept as binding.quaternary and is used only at the end of onCreate.
        VideoGiftView giftView = (VideoGiftView)AppUtils2.findViewByIdRecursive(2131298841, view);
        if (giftView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131298841));
        }
        ConstraintLayout layout = (ConstraintLayout)view;
        this.binding = new PickerActionCallback(layout, firstButton, button, button2, giftView);
        this.setContentView(layout);
        ((Button)this.binding.primary).setOnClickListener(new ActionClickListener(this, 0));
        ((Button)this.binding.secondary).setOnClickListener(new ActionClickListener(this, 1));
        ((Button)this.binding.tertiary).setOnClickListener(new ActionClickListener(this, 2));
        // Argument 1 is MediaCodecList.ALL_CODECS, so the list includes codecs beyond the regular
        // set.
        MediaCodecList mediaCodecList = new MediaCodecList(1);
        for (MediaCodecInfo codecInfo : mediaCodecList.getCodecInfos()) {
            // Encoders are skipped; only decoders are reported.
            if (codecInfo.isEncoder()) continue;
            Log.d("DecoderInfo", "Decoder: " + codecInfo.getName());
            for (String string : codecInfo.getSupportedTypes()) {
                Log.d("DecoderInfo", "  MIME Type: " + string);
                // getCapabilitiesForType throws IllegalArgumentException for a type it cannot
                // describe. The catch logs the error and moves on to the next type, so one bad
                // entry does not stop the listing.
                try {
                    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(string);
                    MediaCodecInfo.CodecProfileLevel[] profileLevels = capabilities.profileLevels;
                    if (profileLevels != null) {
                        for (MediaCodecInfo.CodecProfileLevel level : profileLevels) {
                            Log.d("DecoderInfo", "    Profile: " + level.profile + ", Level: " + level.level);
                        }
                    }
                    int[] colorFormats = capabilities.colorFormats;
                    // This continue moves to the next MIME type after the profiles have already
                    // been logged.
                    if (colorFormats == null) continue;
                    for (int colorFormat : colorFormats) {
                        Log.d("DecoderInfo", "    Color Format: " + colorFormat);
                    }
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    Log.e("DecoderInfo", "Failed to get capabilities for " + string, (Throwable)illegalArgumentException);
                }
            }
        }
        try {
            // Queries decoders for "video/avc" with both flags false. A DecoderLookupException is
            // logged and onCreate carries on.
            List<DecoderInfoItem> decoderInfoList = DecoderLookup.getDecoderInfos("video/avc", false, false);
            for (DecoderInfoItem decoderInfos : decoderInfoList) {
                Log.d("ExoDecoder", "Name: " + decoderInfos.name);
                Log.d("ExoDecoder", "Is Hardware: " + decoderInfos.hardwareAccelerated + ", Supports Adaptive: " + decoderInfos.adaptive);
            }
        }
        catch (DecoderLookupException decoderQueryException) {
            Log.e("ExoDecoder", "Error querying decoders", (Throwable)decoderQueryException);
        }
        mediaCodecList = new MediaCodecList(1);
        for (MediaCodecInfo codecInfo : mediaCodecList.getCodecInfos()) {
            String[] stringArray;
            // Skips encoders and decoders that declare no types.
            if (codecInfo.isEncoder() || (stringArray = codecInfo.getSupportedTypes()).length <= 0) continue;
            for (String string : stringArray) {
                // Only types equal to "video/avc", ignoring case, are logged.
                if (!string.equalsIgnoreCase("video/avc")) continue;
                Log.d("H264Support", "Decoder: " + codecInfo.getName());
                MediaCodecInfo.CodecCapabilities avcCapabilities = codecInfo.getCapabilitiesForType("video/avc");
                // Decoders without video capabilities are passed over. The width and height ranges
                // are Range objects, logged through their toString.
                if (avcCapabilities.getVideoCapabilities() == null) continue;
                Log.d("H264Support", "Width Range: " + avcCapabilities.getVideoCapabilities().getSupportedWidths() + ", Height Range: " + avcCapabilities.getVideoCapabilities().getSupportedHeights());
            }
        }
        ((VideoGiftView)this.binding.quaternary).initPlayer(this, this, new CallbackAdapter(this, 27), new n_2(this, 1));
    }
}
