package com.dx.prilalia.util;

import com.dx.prilalia.model.VideoTab;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<VideoTab> at runtime so Gson parses typed elements.
 */
class TempDataUtil$4 extends TypeToken<List<VideoTab>> {
    public TempDataUtil$4() {}
}
