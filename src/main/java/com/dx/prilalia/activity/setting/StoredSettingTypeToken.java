/*
 * Gson TypeToken capturing SettingInfo, the same type as SettingInfoTypeToken.
 */
package com.dx.prilalia.activity.setting;

import com.dx.prilalia.model.SettingInfo;
import com.google.gson.reflect.TypeToken;

class StoredSettingTypeToken extends TypeToken<SettingInfo> {
    public StoredSettingTypeToken(){}
}
