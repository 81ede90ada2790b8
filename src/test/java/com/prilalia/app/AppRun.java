package com.prilalia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.functions.Function0;

/**
 * The start command: boots the app as a phone would, from the manifest's launcher activity, and plays
 * the user's hands. Steps come from -Dsteps, separated by ';':
 * tap:ID_NAME | tap:"text" | type:ID_NAME=text | type:"text or hint"=text (Compose) | back | wait:MILLIS.
 * In a typed text, sms:MOBILE stands for the last SMS code the backend stand-in sent to MOBILE.
 * -Dstart=CLASS opens that activity instead of the launcher. -Dlogin=MOBILE starts as that user, signed in on an earlier run with the profile set up.
 * Compose screens are read and tapped through their semantics (texts and click actions).
 * After each step it prints the activity's class and the texts on screen, and saves a PNG under
 * target/screens/. Started activities are followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        // the platform creates the manifest's providers at start; this one registers the call module with the IM
        Robolectric.setupContentProvider(cn.rongcloud.calllib.im.GroupCallContentProvider.class, "com.prilalia.app.groupcall");
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            JsonObject u = backend.store.userByMobile(login);
            u.addProperty("nickname", "user" + u.get("id").getAsString());
            u.addProperty("complete", 0);
            MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
            // What the earlier run left: the start-up's system parameters, and the guide already seen.
            MMKV.defaultMMKV().encode("sysInit", new com.google.gson.Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", com.dx.prilalia.model.SysInit.class));
            MMKV.defaultMMKV().encode("guide_video", true);
            String token = backend.store.newToken(u);
            MMKV.defaultMMKV().encode("token", token);
            User user = new User();
            user.setUser_id(u.get("id").getAsString());
            user.setToken(token);
            user.setMobile(login);
            MyApplication.getInstance().setUser(user);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            start = found.get(0).activityInfo.name;
        }
        open(new Intent(launch).setClassName(RuntimeEnvironment.getApplication(), start));
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            act(step);
            show(step);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(cls, intent).setup().visible());
    }

    private Activity top() {
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void settle(long millis) throws Exception {
        // The backend answers on real threads: the clock moves in small steps while they run.
        for (long done = 0; done < millis; done += 50) {
            ShadowLooper.idleMainLooper(Math.min(50, millis - done), java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 20; i++) {
            Intent next = null;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null) break;
            }
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            open(next);
            ShadowLooper.idleMainLooper();
        }
    }

    private void act(String step) throws Exception {
        Activity a = top();
        if (step.equals("back")) {
            a.onBackPressed();
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("tap:")) {
            if (tapCompose(a.getWindow().getDecorView(), step.substring(4))) {
                settle(0);
                return;
            }
            View v = find(a.getWindow().getDecorView(), step.substring(4));
            if (v == null) throw new AssertionError("no view " + step.substring(4) + " on " + a.getClass().getName());
            v.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            String text = kv[1].startsWith("sms:") ? Backend.start().store.lastCode(kv[1].substring(4)) : kv[1];
            if (!typeCompose(a.getWindow().getDecorView(), kv[0], text)) ((EditText) find(a.getWindow().getDecorView(), kv[0])).setText(text);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(0);
    }

    private static List<SemanticsNode> nodes(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) nodes(c, out);
        return out;
    }

    private static String text(SemanticsNode n) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder b = new StringBuilder();
        if (t != null) for (AnnotatedString a : t) b.append(a.getText());
        return b.toString();
    }

    /** Taps the Compose node whose text is the quoted key (or a clickable node holding it). */
    private static boolean tapCompose(View v, String key) {
        if (!key.startsWith("\"")) return false;
        String want = key.replace("\"", "");
        if (v instanceof RootForTest) {
            for (SemanticsNode n : nodes(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (click != null && click.getAction() != null && want.equals(text(n))) {
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapCompose(((ViewGroup) v).getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    /** Types into the Compose text field that shows the quoted key (its text or the hint beside it). */
    private static boolean typeCompose(View v, String key, String text) {
        if (!key.startsWith("\"")) return false;
        String want = key.replace("\"", "");
        if (v instanceof RootForTest) {
            for (SemanticsNode n : nodes(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> set = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText());
                if (set == null || set.getAction() == null) continue;
                StringBuilder all = new StringBuilder();
                // The hint is the field's own text or a sibling's (a placeholder drawn beside it).
                for (SemanticsNode c : nodes(n.getParent() != null ? n.getParent() : n, new ArrayList<>())) all.append(text(c)).append('|');
                AnnotatedString edit = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
                if (all.toString().contains(want) || (edit != null && want.equals(edit.getText()))) {
                    set.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (typeCompose(((ViewGroup) v).getChildAt(i), key, text)) return true;
            }
        }
        return false;
    }

    private static View find(View root, String key) {
        if (key.startsWith("\"")) {
            String text = key.replace("\"", "");
            if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())) && root.isShown()) return root;
        } else {
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            if (id != 0) return root.findViewById(id);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), key);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        settle(0);
        Activity a = top();
        if (a == null) {
            System.out.println("[" + step + "] no activity left");
            return;
        }
        View root = a.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[" + step + "] " + a.getClass().getName() + " |" + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        Bitmap bmp = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        String name = String.format("%02d-%s.png", shot++, a.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof RootForTest) {
            for (SemanticsNode n : nodes(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                String t = text(n);
                if (!t.isEmpty()) out.append(' ').append(t).append(" |");
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(' ').append(((TextView) v).getText()).append(" |");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
