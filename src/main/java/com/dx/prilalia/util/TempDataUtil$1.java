package com.dx.prilalia.util;

import com.dx.prilalia.model.SystemUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<SystemUser> at runtime so Gson parses typed elements.
 */
class TempDataUtil$1 extends TypeToken<List<SystemUser>> {
    public TempDataUtil$1() {}
}
