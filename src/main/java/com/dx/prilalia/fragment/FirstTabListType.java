/*
 * Captures the generic type List<FirstTab> so Gson can read a JSON array into that list.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.FirstTab;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FirstTabListType extends TypeToken<List<FirstTab>> {
}
