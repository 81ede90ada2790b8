package com.dx.prilalia.util;

import com.dx.prilalia.model.CSUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<CSUser> at runtime so Gson parses typed elements.
 */
class TempDataUtil$2 extends TypeToken<List<CSUser>> {
    public TempDataUtil$2() {}
}
