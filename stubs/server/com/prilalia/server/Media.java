package com.prilalia.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * The server's media files that its answers link to: the pictures under app/img/ and resource/ (PNG,
 * or JPEG for .jpg: the photo auth's examples, resource/app/artist_*.jpg),
 * and the sign-in days' pictures in the storage bucket (prilalia/sign/, the thumbs sign/list names)
 * (each a solid square, its colour taken from its name) and the animations under app/anim/: an
 * empty Lottie animation (.json), or a gift's alpha video (.mp4, what the app's gift player plays:
 * one H.264 frame shown for two seconds, its left half the alpha mask, opaque, its right half the colour
 * taken from its name); a video under resource/ (the photo auth's example video) is that frame in its colour alone.
 */
final class Media {
    private Media() {
    }

    static byte[] file(String path) {
        if (path.startsWith("app/anim/") && path.endsWith(".json")) {
            return "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":126,\"h\":28,\"layers\":[],\"assets\":[]}"
                    .getBytes(StandardCharsets.UTF_8);
        }
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        if (path.startsWith("app/anim/") && path.endsWith(".mp4")) return video(rgb, true);
        if (path.startsWith("resource/") && path.endsWith(".mp4")) return video(rgb, false);
        boolean jpg = path.startsWith("resource/") && path.endsWith(".jpg");
        if (!(path.startsWith("app/img/") || path.startsWith("resource/") || path.startsWith("prilalia/sign/")) || !(path.endsWith(".png") || jpg)) return null;
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, jpg ? "jpg" : "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    /** Frame size of the alpha videos, in 16x16 macroblocks: two wide (the mask, the colour), two high. */
    private static final int MBS_WIDE = 4, MBS_HIGH = 2, DURATION_MS = 2000;

    /** An MP4 holding one H.264 (baseline) frame of uncompressed macroblocks (I_PCM): the white mask beside the colour (alpha), or the colour alone. */
    static byte[] video(int rgb, boolean alpha) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        int[] white = {235, 128, 128};
        int[] colour = {16 + (66 * r + 129 * g + 25 * b + 128 >> 8), 128 + (-38 * r - 74 * g + 112 * b + 128 >> 8), 128 + (112 * r - 94 * g - 18 * b + 128 >> 8)};
        Bits sps = new Bits();
        sps.u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(0).u(1, 0).ue(MBS_WIDE - 1).ue(MBS_HIGH - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing();
        Bits pps = new Bits();
        pps.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing();
        Bits slice = new Bits();
        // IDR slice header: first MB 0, type I (7), PPS 0, frame_num 0, idr_pic_id 0, no_output_of_prior_pics 0, long_term_reference 0, qp delta 0
        slice.ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0);
        for (int mb = 0; mb < MBS_WIDE * MBS_HIGH; mb++) {
            int[] yuv = alpha && mb % MBS_WIDE < MBS_WIDE / 2 ? white : colour;
            slice.ue(25).align(); // mb_type I_PCM, then the samples byte-aligned: 256 luma, 64 Cb, 64 Cr
            for (int i = 0; i < 384; i++) slice.u(8, yuv[i < 256 ? 0 : i < 320 ? 1 : 2]);
        }
        slice.trailing();
        byte[] spsNal = nal(0x67, sps), ppsNal = nal(0x68, pps), idr = nal(0x65, slice);
        int w = MBS_WIDE * 16, h = MBS_HIGH * 16;
        ByteArrayOutputStream sample = new ByteArrayOutputStream();
        int32(sample, idr.length);
        sample.write(idr, 0, idr.length);
        byte[] ftyp = box("ftyp", bytes("isom"), int32(512), bytes("isomiso2avc1mp41"));
        byte[] mdat = box("mdat", sample.toByteArray());
        byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1}, int16(spsNal.length), spsNal, new byte[]{1}, int16(ppsNal.length), ppsNal);
        byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(w), int16(h), int32(0x480000), int32(0x480000), int32(0), int16(1),
                new byte[32], int16(0x18), int16(0xFFFF), avcC);
        byte[] stbl = box("stbl", full("stsd", 0, int32(1), avc1), full("stts", 0, int32(1), int32(1), int32(DURATION_MS)),
                full("stsc", 0, int32(1), int32(1), int32(1), int32(1)), full("stsz", 0, int32(0), int32(1), int32(sample.size())),
                full("stco", 0, int32(1), int32(ftyp.length + 8)));
        byte[] minf = box("minf", full("vmhd", 1, new byte[8]), box("dinf", full("dref", 0, int32(1), full("url ", 1))), stbl);
        byte[] mdia = box("mdia", full("mdhd", 0, int32(0), int32(0), int32(1000), int32(DURATION_MS), int16(0x55C4), int16(0)),
                full("hdlr", 0, int32(0), bytes("vide"), new byte[12], bytes("VideoHandler\0")), minf);
        byte[] trak = box("trak", full("tkhd", 3, int32(0), int32(0), int32(1), int32(0), int32(DURATION_MS), new byte[16], MATRIX, int32(w << 16), int32(h << 16)), mdia);
        byte[] moov = box("moov", full("mvhd", 0, int32(0), int32(0), int32(1000), int32(DURATION_MS), int32(0x10000), int16(0x100), new byte[10], MATRIX,
                new byte[24], int32(2)), trak);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : new byte[][]{ftyp, mdat, moov}) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    private static final byte[] MATRIX = concat(int32(0x10000), new byte[12], int32(0x10000), new byte[12], int32(0x40000000));

    /** A NAL unit: its header byte, then the payload with emulation prevention (0x03 after two zero bytes that a byte up to 3 follows). */
    private static byte[] nal(int header, Bits payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte x : payload.bytes.toByteArray()) {
            if (zeros == 2 && (x & 255) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(x);
            zeros = x == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** An H.264 bit string: fixed-width fields (u), Exp-Golomb codes (ue, se), byte alignment and the RBSP stop bit. */
    private static final class Bits {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int bits = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(bits - 1, 0).u(bits, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) u(1, 0);
            return this;
        }

        Bits trailing() {
            return u(1, 1).align();
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(int32(body.length + 8), bytes(type), body);
    }

    /** A full box: version 0 and its flags before the body. */
    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, int32(flags), concat(parts));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(int32(v), 0, 4);
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }
}
