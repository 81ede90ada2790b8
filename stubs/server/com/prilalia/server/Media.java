package com.prilalia.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * The server's media files that its answers link to: the pictures under app/img/ and resource/,
 * and the sign-in days' pictures in the storage bucket (prilalia/sign/, the thumbs sign/list names)
 * (each a solid square, its colour taken from its name) and the animations under app/anim/ (an
 * empty Lottie animation).
 */
final class Media {
    private Media() {
    }

    static byte[] file(String path) {
        if (path.startsWith("app/anim/") && path.endsWith(".json")) {
            return "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":126,\"h\":28,\"layers\":[],\"assets\":[]}"
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (!(path.startsWith("app/img/") || path.startsWith("resource/") || path.startsWith("prilalia/sign/")) || !path.endsWith(".png")) return null;
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
