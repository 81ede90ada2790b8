/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the client configuration the server sends with a verification.
 */
package com.dtf.face.config;

import java.util.HashMap;

public class AndroidClientConfig {
    /** Collection settings: seconds per attempt and how many retries. */
    public static class Coll {
        public int time = 20;
        public int retry = 4;
    }

    /** Navigation settings: whether the page for names with rare characters is shown. */
    public static class Navi {
        private boolean needRareCharUi;

        public boolean isNeedRareCharUi() {
            return needRareCharUi;
        }

        public void setNeedRareCharUi(boolean needRareCharUi) {
            this.needRareCharUi = needRareCharUi;
        }
    }

    /** Download addresses of the voice prompts, by prompt key. */
    public HashMap<String, String> suitable;
    private Coll coll;
    private Navi navi;

    public Coll getColl() {
        return coll;
    }

    public void setColl(Coll coll) {
        this.coll = coll;
    }

    public Navi getNavi() {
        return navi;
    }

    public void setNavi(Navi navi) {
        this.navi = navi;
    }
}
