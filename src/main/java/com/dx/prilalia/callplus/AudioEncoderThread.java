/*
 * Encodes call audio to AAC with a MediaCodec encoder and appends each encoded frame, wrapped in a
 * 7-byte ADTS header, to a file. Everything runs through the static encodeFrame. Its first call
 * only creates and starts the codec from that frame's sample rate and channel count. Later calls
 * push up to two PCM frames through queueInput and drain the ready output into writeAdtsFrame,
 * which reads the shared format set up on that first call.
 */
package com.dx.prilalia.callplus;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.HandlerThread;

import cn.rongcloud.rtc.base.RCRTCAudioFrame;

import app.common.CommonUtils2;
import app.image.AppCallbacks;
import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.MyRTCAudioFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * MediaCodec AAC编码线程
 */

public final class AudioEncoderThread extends HandlerThread {

    public MediaCodec codec;
    public MediaFormat format;

    public final LinkedBlockingQueue frameQueue = new LinkedBlockingQueue<>(20);
    public final AppCallbacks bufferPool = new AppCallbacks(10);

    public AudioEncoderThread() {
        super("CallDataHandlerThread", -3);
    }

    public static void encodeFrame(AudioEncoderThread thread, MyRTCAudioFrame frame) {
        // The first frame only sets up the encoder
        if (thread.codec == null) {
            RCRTCAudioFrame frame1 = frame.getFrame1();
            int sampleRate = frame1.getSampleRate();
            int channelCount = frame1.getChannels();
            // If creating the encoder throws, codec stays null, so the next call repeats this
            // setup instead of encoding.
            try {
                thread.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                thread.format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
                thread.format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
                thread.format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                thread.format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
                thread.codec.configure(thread.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                thread.codec.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The frame that triggers setup is not encoded.
            return;
        }

        try {
            thread.queueInput(frame.getFrame1());
            thread.queueInput(frame.getFrame2());
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // The first wait is up to 10 ms, and later polls use a zero timeout so the loop only
            // drains output that is already ready. Any negative index, such as try-again or
            // format-changed, ends the loop.
            int outputBufferIndex = thread.codec.dequeueOutputBuffer(bufferInfo, 10000);
            while (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = thread.codec.getOutputBuffer(outputBufferIndex);
                byte[] outData = new byte[bufferInfo.size];
                outputBuffer.get(outData);
                // Codec config data is not audio. Zeroing the size keeps it out of the file, since
                // each ADTS header carries the stream settings.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size > 0) {
                    thread.writeAdtsFrame(outData);
                }
                // Every dequeued buffer is released whether written or not, or the codec runs out
                // of output buffers.
                thread.codec.releaseOutputBuffer(outputBufferIndex, false);
                outputBufferIndex = thread.codec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void queueInput(RCRTCAudioFrame frame) {
        // A null frame is skipped, and if no input buffer frees up within 10 ms the frame is
        // silently dropped.
        if (frame != null) {
            int inputBufferIndex = codec.dequeueInputBuffer(10000);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferIndex);
                inputBuffer.clear();
                inputBuffer.put(frame.getBytes());
                codec.queueInputBuffer(inputBufferIndex, 0, frame.getBytes().length, frame.getTimestamp(), 0);
            }
        }
    }

    public MultiTaskHandler listener;
    public File outputFile;
    public String outputPath;

    public final void writeAdtsFrame(byte[] source) {
        MediaFormat mediaFormat = format;
        int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channel = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        byte[] finalData = new byte[source.length + 7];
        int profile = 2; // AAC LC
        int frequencyIndex;
        // Maps the sample rate to the standard ADTS frequency index. Any rate not listed is
        // written as index 4 (44100 Hz).
        switch (sampleRate) {
            case 96000:
                frequencyIndex = 0;
                break;
            case 88200:
                frequencyIndex = 1;
                break;
            case 64000:
                frequencyIndex = 2;
                break;
            case 48000:
                frequencyIndex = 3;
                break;
            case 44100:
                frequencyIndex = 4;
                break;
            case 32000:
                frequencyIndex = 5;
                break;
            case 24000:
                frequencyIndex = 6;
                break;
            case 22050:
                frequencyIndex = 7;
                break;
            case 16000:
                frequencyIndex = 8;
                break;
            case 12000:
                frequencyIndex = 9;
                break;
            case 11025:
                frequencyIndex = 10;
                break;
            case 8000:
                frequencyIndex = 11;
                break;
            case 7350:
                frequencyIndex = 12;
                break;
            default:
                frequencyIndex = 4;
                break;
        }
        int chanCfg = channel;

        // fill in ADTS data
        int fullLength = finalData.length;

        // 0xFF 0xF1 is the sync word with MPEG-4 and no CRC, which is why the header is 7 bytes.
        finalData[0] = (byte) 0xFF;
        finalData[1] = (byte) 0xF1;
        // profile - 1 stores LC as 1. For 48000 Hz stereo this byte is (1<<6)|(3<<2)|(2>>2) =
        // 0x4C.
        finalData[2] = (byte) (((profile - 1) << 6) | (frequencyIndex << 2) | (chanCfg >> 2));
        // The 13-bit length counts the header too. A 371-byte payload gives 378, so byte 3 gets
        // 378>>11 = 0, byte 4 gets 378>>3 = 47 and byte 5 gets (2<<5)+0x1F = 95.
        finalData[3] = (byte) (((chanCfg & 3) << 6) | ((fullLength >> 11) & 3));
        finalData[4] = (byte) ((fullLength & 0x7FF) >> 3);
        finalData[5] = (byte) (((fullLength & 7) << 5) + 0x1F);
        finalData[6] = (byte) 0xFC;
        System.arraycopy(source, 0, finalData, 7, source.length);

        // The file is named once by the current time in milliseconds, so all frames from this
        // object append to it.
        if (outputFile == null) {
            String dir = CommonUtils2.getMyFilesDir(MyApplication.getmAppContext());
            outputFile = new File(dir, System.currentTimeMillis() + ".aac");
        }
        // The stream is opened in append mode per frame, and a write failure only loses that
        // frame.
        try (FileOutputStream fos = new FileOutputStream(outputFile, true)) {
            fos.write(finalData);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
