// Stand-in for RongCloud IMKit's io.rong.imkit.utils.TextViewUtils (not served here): message text
// with its web links made clickable, built off the calling thread.
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

public final class TextViewUtils {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public interface RegularCallBack {
        void finish(SpannableStringBuilder spannable);
    }

    private TextViewUtils() {
    }

    /** The text as it is now; the linked version goes to the callback when it is ready. */
    public static SpannableStringBuilder getSpannable(final String text, final RegularCallBack callBack) {
        final String content = text == null ? "" : text;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder sb = new SpannableStringBuilder(content);
                Matcher m = Patterns.WEB_URL.matcher(content);
                while (m.find()) {
                    sb.setSpan(new URLSpan(m.group()), m.start(), m.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (callBack != null) {
                    callBack.finish(sb);
                }
            }
        });
        return new SpannableStringBuilder(content);
    }
}
