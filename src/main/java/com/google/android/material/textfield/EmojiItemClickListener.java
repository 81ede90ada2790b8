package com.google.android.material.textfield;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import app.emoji.picker.EmojiPageAdapter;
import app.emoji.picker.EmojiPagerAdapter;
import com.dx.prilalia.view.EmojiView;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

/**
 * App code that R8 placed in Material's package (not a Material class). Kind 1: a tap in an emoji
 * page of the emoji panel (EmojiPagerAdapter); the panel's editInfo gets the tapped emoji, or
 * "delete" for the delete key after the page's emojis, and the screens observing it edit their input.
 */
public final class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public EmojiItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EmojiView emojiView = ((EmojiPagerAdapter) target).emojiView;
        int index = position + ((EmojiPageAdapter) parent.getAdapter()).offset;
        MutableLiveData<String> editInfo = (MutableLiveData<String>) emojiView.getEditInfo();
        if (position == emojiView.emojiCountPerPage || index == AndroidEmoji.getEmojiSize()) {
            editInfo.setValue("delete");
        } else {
            editInfo.setValue(new String(Character.toChars(AndroidEmoji.getEmojiCode(index))));
        }
    }
}
