// Stand-in for RongCloud IMKit's MessageProviderPermissionHandler (not served here): before a tap
// on a media message is handled, asks for the storage permission it needs; true when it asked
// (the tap is then left to the permission answer).
package io.rong.imkit.manager;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.MediaMessageContent;

public class MessageProviderPermissionHandler {
    private static final MessageProviderPermissionHandler INSTANCE = new MessageProviderPermissionHandler();
    private static final int REQUEST_CODE = 0x6d70;

    public static MessageProviderPermissionHandler getInstance() {
        return INSTANCE;
    }

    public boolean handleMessageClickPermission(UiMessage message, Fragment fragment) {
        if (!(message.getContent() instanceof MediaMessageContent) || fragment.getContext() == null) return false;
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED) return false;
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return true;
    }
}
