package com.dx.prilalia.util;

import com.dx.prilalia.model.Gift;

/**
 * What the gift picker (GiftPickerDialog) tells its host: "more" tapped on a gift, or a gift given
 * with the chosen count.
 */
public interface GiftActionListener {
    void onMore(Gift gift);

    void onGive(Gift gift, String count);
}
