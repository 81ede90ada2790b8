package com.dx.prilalia.util;

import com.dx.prilalia.model.MarketVersion;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<MarketVersion> at runtime so Gson parses typed elements.
 */
class TempDataUtil$3 extends TypeToken<List<MarketVersion>> {
    public TempDataUtil$3() {}
}
