/*
 * Gson TypeToken subclass capturing SettingInfo for DateSubjectEditActivity's JSON parsing.
 */
package com.dx.prilalia.activity.setting;

import com.dx.prilalia.model.SettingInfo;
import com.google.gson.reflect.TypeToken;

class SettingInfoTypeToken extends TypeToken<SettingInfo> {
    public SettingInfoTypeToken(){}
}
