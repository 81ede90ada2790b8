package com.prilalia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

/**
 * The start command: boots the app as a phone would, from the manifest's launcher activity, and plays
 * the user's hands. Steps come from -Dsteps, separated by ';':
 * tap:ID_NAME | tap:"text or content description" | tap:@X,Y (a pixel of the screen, 480x854): a finger's touch on the middle of what shows of it
 * (the view under it that takes touches gets it; a disabled key does nothing) |
 * type:ID_NAME=text (a group: its first field) | type:"text or hint"=text (Compose) | back (the back key's events) | wait:MILLIS | allow | deny (a permission asked) |
 * press:ID_NAME|"text"|@X,Y[=MILLIS] (a finger held on it: a long press, or that long) | swipe:up|down|left|right[:ID_NAME|"text"] (a quick stroke
 * over the window or the view; up: the finger moves up, the next item of a feed comes) | scroll:ID_NAME|"text" (slow strokes until it shows).
 * Dialogs and popups over the activity come first: steps act on the top window.
 * In a typed text, sms:MOBILE stands for the last SMS code the backend stand-in sent to MOBILE.
 * face:pass | face:fail: the person in front of the camera passes or fails the next face check. peer:text:TEXT | peer:image[:shine] |
 * peer:sight | peer:info[:WECHAT_ID]: the first -Dothers user's phone sends that message (-Dpeer=STEP;STEP: sent while the app was away).
 * -Dmedia=N: the phone holds N pictures and N videos in its gallery (MediaStore, with their thumbnails). -Dlocation=LAT,LNG: where the phone is (its location providers report it).
 * -Dstart=CLASS opens that activity instead of the launcher (-Dextras=NAME=VALUE,...: its intent's extras); with -Dlogin, from the main screen the
 * launcher leads to, once that has loaded the user's info. The services the app starts run;
 * what the app starts outside itself (the installer) is printed. -Dlogin=MOBILE starts as that user, signed in on an earlier run with the profile set up
 * (-Dgender=1 man, 2 woman; 1 unless given; -Dnotice=TEXT: a system notice the server sent that user, -Dnotice_page=N the page it links to;
 * the operator's -Dban=TYPE:MINUTES, -Dremind=TYPE,TYPE, -Dcall_warn=TEXT, -Dcall_stop=TEXT, -Dprop=TYPE:QUANTITY). -Dothers=MOBILE,MOBILE: other users with their profiles set up, of the other gender
 * (-Dpost=TEXT: each of them has posted a picture trend with that text, as their phone does; -Dfan=true / -Dgift=true: each asks
 * to be the signed-in user's 密友, or sends them a gift, through the API, so the server's notice reaches that user; -Dinvited=true: they
 * signed up with the signed-in user's invite code).
 * Web views load their pages; a page's texts are printed, and tap:"text" on a page button makes its bridge call.
 * Compose screens are read through their semantics (texts), and their nodes are where taps land.
 * After each step it prints the activity's class and the texts on screen, and saves a PNG under
 * target/screens/, with the latest toast. Started activities are followed, and their results go back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h854dp-mdpi")
public class AppRun {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For an activity started for a result: the activity that asked, and the intent it sent. */
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> callers = new java.util.HashMap<>();
    private android.widget.Toast lastToast;
    /** A permission request waiting for the user's answer: the activity that asked and its request. */
    private Object[] asked;
    private final java.util.Set<ShadowActivity.PermissionsRequest> answered = new java.util.HashSet<>();
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private int shot;

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        File[] old = new File(System.getProperty("screens", "target/screens")).listFiles();
        if (old != null) for (File f : old) f.delete();
        // the platform creates the manifest's providers at start; this one registers the call module with the IM
        Robolectric.setupContentProvider(cn.rongcloud.calllib.im.GroupCallContentProvider.class, "com.prilalia.app.groupcall");
        Gallery.fill(Integer.parseInt(System.getProperty("media", "0")));
        // the phone's shared storage is mounted (where the picture viewer saves to)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the host's media player knows no media of its own: each source it opens plays 15 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(15000, 0));
        String login = System.getProperty("login", "");
        int gender = Integer.parseInt(System.getProperty("gender", "1"));
        if (!login.isEmpty()) backend.store.userByMobile(login); // the signed-in user registered first
        for (String other : System.getProperty("others", "").split(",")) {
            if (other.isEmpty()) continue;
            // -Dinvited=true: each signs up through the API with the signed-in user's invite code, which the share link put on the phone's clipboard
            if (Boolean.getBoolean("invited") && !login.isEmpty()) {
                String api = "http://127.0.0.1:" + Backend.port() + "/api/v1_1/auth/";
                request(api + "send_code", "POST", null, null, ("mobile=" + other.trim()).getBytes("UTF-8"));
                request(api + "login", "POST", null, null, ("login_type=1&mobile=" + other.trim() + "&sms_code=" + backend.store.lastCode(other.trim())
                        + "&invite_code=" + com.prilalia.server.Store.inviteCode(backend.store.userByMobile(login).get("id").getAsString())).getBytes("UTF-8"));
            }
            JsonObject o = backend.store.userByMobile(other.trim());
            o.addProperty("nickname", "user" + o.get("id").getAsString());
            o.addProperty("gender", 3 - gender);
            o.addProperty("complete", 0);
            o.addProperty("avatar", "http://127.0.0.1:" + Backend.port() + "/app/img/avatar_" + o.get("id").getAsString() + ".png");
            String post = System.getProperty("post", "");
            if (!post.isEmpty()) postPicture(backend.store.newToken(o), post);
        }
        if (!login.isEmpty()) {
            JsonObject u = backend.store.userByMobile(login);
            u.addProperty("nickname", "user" + u.get("id").getAsString());
            u.addProperty("gender", gender);
            u.addProperty("complete", 0);
            MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
            MyApplication.getInstance().initRongIM(); // what the start does for a user who agreed on an earlier run
            // What the earlier run left: the start-up's system parameters, and the guide already seen.
            MMKV.defaultMMKV().encode("sysInit", new com.google.gson.Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", com.dx.prilalia.model.SysInit.class));
            MMKV.defaultMMKV().encode("guide_video", true);
            String token = backend.store.newToken(u);
            MMKV.defaultMMKV().encode("token", token);
            User user = new User();
            user.setUser_id(u.get("id").getAsString());
            user.setToken(token);
            user.setMobile(login);
            user.setGender(gender);
            user.setRong_token("rong_" + u.get("id").getAsString());
            MyApplication.getInstance().setUser(user);
            String notice = System.getProperty("notice", "");
            if (!notice.isEmpty()) backend.store.notice(user.getUser_id(), "系统通知", notice, Integer.getInteger("notice_page", 0)); // a notice the server sent while away
            // -Dfan=true / -Dgift=true: each -Dothers user asks to be the signed-in user's 密友 (fans/add_user_fans), or sends
            // them a 爱心 (chat/send_gifts, with the 52 coins it costs), through the server's API as their app does
            for (String other : System.getProperty("others", "").split(",")) {
                if (other.isEmpty()) continue;
                JsonObject o = backend.store.userByMobile(other.trim());
                String api = "http://127.0.0.1:" + Backend.port() + "/api/v2_0_0/", to = "target_user_id=" + user.getUser_id();
                if (Boolean.getBoolean("fan")) request(api + "fans/add_user_fans", "POST", backend.store.newToken(o), null, to.getBytes("UTF-8"));
                if (Boolean.getBoolean("gift")) {
                    backend.store.add(o.get("id").getAsString(), 52);
                    request(api + "chat/send_gifts", "POST", backend.store.newToken(o), null, (to + "&goods_id=g2&goods_count=1").getBytes("UTF-8"));
                }
            }
            // what the operator did meanwhile: a ban (-Dban=block_call:MINUTES or block_message:MINUTES; @MS: that long after the
            // start, with the app open), reminders (-Dremind=66), the call-rule warning or stop sent once the user's next call
            // connects (-Dcall_warn=TEXT, -Dcall_stop=TEXT)
            String[] ban = System.getProperty("ban", "").split("[:@]");
            if (ban.length >= 2) {
                Runnable banned = () -> backend.store.ban(user.getUser_id(), ban[0], Integer.parseInt(ban[1]));
                if (ban.length == 3) new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(banned, Long.parseLong(ban[2]));
                else banned.run();
            }
            // -Dprop=TYPE:QUANTITY,…: the operator gives the user props (1 free call, 4 nearby boost, 7 recommendation)
            for (String prop : System.getProperty("prop", "").split(",")) {
                if (!prop.isEmpty()) backend.store.giveProperty(user.getUser_id(), Integer.parseInt(prop.split(":")[0]), Integer.parseInt(prop.split(":")[1]));
            }
            // -Dcard=TYPE:COUNT,…: the operator gives the user cards (我的卡券: 0 free messages, 1 free calls)
            for (String card : System.getProperty("card", "").split(",")) {
                if (!card.isEmpty()) backend.store.giveCard(user.getUser_id(), Integer.parseInt(card.split(":")[0]), Integer.parseInt(card.split(":")[1]));
            }
            for (String type : System.getProperty("remind", "").split(",")) {
                if (!type.isEmpty()) backend.store.reminders.computeIfAbsent(user.getUser_id(), k -> new ArrayList<>()).add(Integer.parseInt(type));
            }
            for (String[] rule : new String[][]{{"call_warn", "call_break_rule_warn"}, {"call_stop", "call_break_rule_stop"}}) {
                String text = System.getProperty(rule[0], "");
                if (!text.isEmpty()) backend.store.callCommands.computeIfAbsent(user.getUser_id(), k -> new ArrayList<>()).add(new String[]{rule[1], text});
            }
        }
        // -Dpeer=STEP;STEP: what the first -Dothers user's phone did while the app was away (peer: steps, e.g. text:在吗;image:shine)
        for (String step : System.getProperty("peer", "").split(";")) {
            if (!step.trim().isEmpty()) peer(step.trim());
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String start = System.getProperty("start", "");
        handOver(start);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        String launcher = found.get(0).activityInfo.name;
        // with -Dlogin a -Dstart screen opens as the user reaches it in the app: from the main screen, once that has loaded what it loads at start
        boolean over = !start.isEmpty() && !login.isEmpty();
        Intent first = over ? new Intent().setClassName(RuntimeEnvironment.getApplication(), start)
                : new Intent(launch).setClassName(RuntimeEnvironment.getApplication(), start.isEmpty() ? launcher : start);
        // -Dextras=NAME=VALUE,NAME=VALUE: the started screen's intent extras (text; int:N, long:N or bool:B for those types)
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] kv = extra.split("=", 2);
            if (kv.length < 2) continue;
            String[] typed = kv[1].split(":", 2);
            if (typed[0].equals("int")) first.putExtra(kv[0].trim(), Integer.parseInt(typed[1]));
            else if (typed[0].equals("long")) first.putExtra(kv[0].trim(), Long.parseLong(typed[1]));
            else if (typed[0].equals("bool")) first.putExtra(kv[0].trim(), Boolean.parseBoolean(typed[1]));
            else first.putExtra(kv[0].trim(), kv[1]);
        }
        if (over) {
            open(new Intent(launch).setClassName(RuntimeEnvironment.getApplication(), launcher));
            for (int i = 0; i < 100 && !(top() instanceof com.prilalia.activity.MainActivity && MyApplication.getInstance().getMyInfo() != null); i++) settle(100);
            if (!(top() instanceof com.prilalia.activity.MainActivity)) throw new AssertionError("the start did not reach the main screen: " + top());
            settle(1000); // the main screen's own start-up requests answer
            top().startActivity(first);
            settle(0);
        } else {
            open(first);
        }
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (top() == null) break; // the app closed: the steps left have no screen to act on
            act(step);
            show(step);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // As the phone does: the screen below pauses, the new one starts and shows, then the one below stops.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && paused.add(below)) below.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup().visible());
        if (below != null && stopped.add(below)) below.stop();
    }

    /** The activities below the top that the phone has paused, and stopped. */
    private final java.util.Set<ActivityController<? extends Activity>> paused = new java.util.HashSet<>(), stopped = new java.util.HashSet<>();

    /** The services the app runs, by class, until they stop themselves or the app stops them. */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();
    private int serviceStarts;

    /** Runs the services the app started (created once, then each start's onStartCommand) and ends those stopped. */
    private void runServices() throws ClassNotFoundException {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent s; (s = app.getNextStartedService()) != null; ) {
            String name = s.getComponent().getClassName();
            System.out.println("[service] " + name + " started " + s.getExtras());
            if (!services.containsKey(name)) {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(name);
                services.put(name, Robolectric.buildService(cls, s).create());
            }
            services.get(name).withIntent(s).startCommand(0, ++serviceStarts);
            ShadowLooper.idleMainLooper();
        }
        java.util.Set<String> stopped = new java.util.HashSet<>();
        for (Intent s; (s = app.getNextStoppedService()) != null; ) stopped.add(s.getComponent().getClassName());
        for (String name : new ArrayList<>(services.keySet())) {
            if (!stopped.contains(name) && !shadowOf(services.get(name).get()).isStoppedBySelf()) continue;
            services.remove(name).destroy();
            System.out.println("[service] " + name + " stopped");
        }
    }

    private Activity top() {
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            if (!paused.remove(done)) done.pause();
            // the screen below comes back: restarted and started, its result delivered, resumed; then the finished one stops
            ActivityController<? extends Activity> back = stack.isEmpty() || stack.get(stack.size() - 1).get().isFinishing() ? null : stack.get(stack.size() - 1);
            if (back != null && stopped.remove(back)) back.restart();
            Object[] caller = callers.remove(done);
            if (caller != null) {
                ShadowActivity finished = shadowOf(done.get());
                shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], finished.getResultCode(), finished.getResultIntent());
            }
            if (back != null && paused.remove(back)) back.resume();
            if (!stopped.remove(done)) done.stop();
            done.destroy();
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void settle(long millis) throws Exception {
        // The backend answers on real threads: the clock moves in small steps while they run.
        hold(millis);
        locate();
        ShadowLooper.idleMainLooper();
        peerJoined();
        if (top() != null) for (View w : windows(top())) loadPages(w);
        for (int i = 0; i < 20; i++) {
            runServices();
            Activity parent = top();
            ShadowActivity.IntentForResult forResult = parent == null ? null : shadowOf(parent).getNextStartedActivityForResult();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                asked = new Object[]{parent, next};
                continue;
            }
            if (next == null) break;
            if (next.getComponent() == null) {
                // outside the app (an installer, a market, a browser): printed, not followed
                System.out.println("[starts] " + next.getAction() + " " + next.getType() + " " + next.getData());
                continue;
            }
            open(next);
            if (forResult != null && forResult.requestCode >= 0) callers.put(stack.get(stack.size() - 1), new Object[]{parent, next});
            ShadowLooper.idleMainLooper();
        }
    }

    /** The phone's position (-Dlocation=LAT,LNG): its location providers report it to the app's location requests. */
    private static void locate() {
        String[] at = System.getProperty("location", "31.2304,121.4737").split(",");
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : lm.getProviders(true)) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(Double.parseDouble(at[0].trim()));
            fix.setLongitude(Double.parseDouble(at[1].trim()));
            fix.setAccuracy(20);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
        }
    }

    private void act(String step) throws Exception {
        settle(0); // what the screen's drawing posted runs first, as on a phone, and the activity it starts is followed
        Activity a = top();
        List<View> windows = windows(a);
        View upper = windows.get(windows.size() - 1);
        if (step.equals("back")) {
            // The phone's back key: its down and up events go to the top window, an activity's through its dispatchKeyEvent and onKeyDown/onKeyUp.
            long t = SystemClock.uptimeMillis();
            upper.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            upper.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else if (step.startsWith("press:") || step.startsWith("tap:") && !step.startsWith("tap:@")) {
            boolean tap = step.startsWith("tap:");
            String key = step.substring(tap ? 4 : 6);
            // held past the tap timeout and the long-press timeout (a row in a list waits for both), or MS; a tap is a touch of 50 ms
            long hold = tap ? 50 : android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 100;
            java.util.regex.Matcher ms = java.util.regex.Pattern.compile("(.*)=(\\d+)").matcher(key);
            if (!tap && ms.matches()) {
                key = ms.group(1);
                hold = Long.parseLong(ms.group(2));
            }
            // a button of a shown web page: its bridge call, as the page's script makes it
            if (tap && spot(windows, key) == null && tapPage(windows.get(0), key)) {
                settle(0);
                return;
            }
            // the finger lands on the middle of what shows of it, and the window gives the touch to the view there that takes touches:
            // a disabled key takes it and does nothing; a word's touch goes to the row or key that holds it
            Spot s = shown(windows, key);
            long down = SystemClock.uptimeMillis();
            touch(s.root, down, MotionEvent.ACTION_DOWN, s.shown.exactCenterX(), s.shown.exactCenterY());
            hold(hold);
            touch(s.root, down, MotionEvent.ACTION_UP, s.shown.exactCenterX(), s.shown.exactCenterY());
        } else if (step.startsWith("swipe:")) {
            String[] d = step.substring(6).split(":", 2);
            int dx = d[0].equals("left") ? -1 : d[0].equals("right") ? 1 : 0, dy = d[0].equals("up") ? -1 : d[0].equals("down") ? 1 : 0;
            if (dx == 0 && dy == 0) throw new IllegalArgumentException("swipe:up|down|left|right, not " + step);
            Spot s = d.length > 1 ? shown(windows, d[1]) : new Spot(upper, null, upper, null);
            Rect r = s.shown;
            // a quick stroke over 60% of the view, the finger still moving as it lifts (a fling)
            drag(s.root, r.exactCenterX() - dx * r.width() * 0.3f, r.exactCenterY() - dy * r.height() * 0.3f,
                    r.exactCenterX() + dx * r.width() * 0.3f, r.exactCenterY() + dy * r.height() * 0.3f, false);
            settle(800);
        } else if (step.startsWith("scroll:")) {
            scrollTo(step.substring(7));
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.equals("allow") || step.equals("deny")) {
            answer(step.equals("allow"));
        } else if (step.equals("face:pass") || step.equals("face:fail")) {
            // the person in front of the camera at the next face check: their face passes, or it fails (2006)
            com.alipay.face.api.ZIMFacade.setNextResponseCode(step.equals("face:pass") ? com.alipay.face.api.ZIMFacade.ZIM_RESPONSE_SUCCESS : 2006);
        } else if (step.startsWith("peer:")) {
            peer(step.substring(5));
        } else if (step.startsWith("tap:@")) {
            String[] xy = step.substring(5).split(",");
            Rect f = frame(upper);
            float x = Float.parseFloat(xy[0]) - f.left, y = Float.parseFloat(xy[1]) - f.top;
            long t = SystemClock.uptimeMillis();
            upper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            upper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            String text = kv[1].startsWith("sms:") ? Backend.start().store.lastCode(kv[1].substring(4)) : kv[1];
            boolean typed = false;
            for (int i = windows.size() - 1; i >= 0 && !typed; i--) {
                typed = typeCompose(windows.get(i), kv[0], text);
                View v = typed ? null : find(windows.get(i), kv[0]);
                if (v instanceof ViewGroup) v = firstField(v);
                if (v instanceof EditText) {
                    ((EditText) v).setText(text);
                    typed = true;
                }
            }
            if (!typed) throw new AssertionError("no field " + kv[0] + " on " + a.getClass().getName());
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(0);
    }

    /** Moves the app's clock by millis in small steps while the backend answers on its own threads. */
    private static void hold(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            ShadowLooper.idleMainLooper(Math.min(50, millis - done), java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Where a gesture lands: the window's root, the target's rect in that window and the part of it that shows; its view (for a Compose node, the Compose view) and node. */
    private static final class Spot {
        final View root;
        final Rect rect, shown;
        final View view;
        final SemanticsNode node;

        Spot(View root, Rect rect, View view, SemanticsNode node) {
            this.root = root;
            this.rect = rect != null ? rect : new Rect(0, 0, root.getWidth(), root.getHeight());
            this.shown = new Rect(this.rect);
            if (!shown.intersect(0, 0, root.getWidth(), root.getHeight())) shown.setEmpty();
            this.view = view;
            this.node = node;
        }

        /** Most of it shows: all of it, or half the window's height and width at least. */
        boolean shows() {
            return !shown.isEmpty() && shown.height() >= Math.min(rect.height(), root.getHeight() / 2)
                    && shown.width() >= Math.min(rect.width(), root.getWidth() / 2);
        }

        /** Whether its content moves on further that way (sign 1: toward the content below or to the right). */
        boolean canScroll(boolean vertical, int sign) {
            if (node == null) return vertical ? view.canScrollVertically(sign) : view.canScrollHorizontally(sign);
            androidx.compose.ui.semantics.ScrollAxisRange r = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                    vertical ? SemanticsProperties.INSTANCE.getVerticalScrollAxisRange() : SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange());
            if (r == null) return false;
            float at = r.getValue().invoke(), max = r.getMaxValue().invoke();
            return (r.getReverseScrolling() ? -sign : sign) > 0 ? at < max : at > 0;
        }
    }

    /** The view, with the part of it that its parents and the window show. */
    private static Spot viewSpot(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Spot s = new Spot(root, new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()), v, null);
        for (android.view.ViewParent p = v.getParent(); p instanceof View && !s.shown.isEmpty(); p = p.getParent()) {
            ((View) p).getLocationInWindow(at);
            if (!s.shown.intersect(at[0], at[1], at[0] + ((View) p).getWidth(), at[1] + ((View) p).getHeight())) s.shown.setEmpty();
        }
        return s;
    }

    /** The Compose node (in the Compose view v), with the part of it that shows. */
    private static Spot nodeSpot(View root, View v, SemanticsNode n) throws Exception {
        long at = 0;
        for (java.lang.reflect.Method m : SemanticsNode.class.getMethods()) {
            if (m.getName().startsWith("getPositionInWindow")) at = (Long) m.invoke(n); // an Offset: x and y as float bits
        }
        int x = Math.round(Float.intBitsToFloat((int) (at >> 32))), y = Math.round(Float.intBitsToFloat((int) at));
        Spot s = new Spot(root, new Rect(x, y, x + n.getLayoutInfo().getWidth(), y + n.getLayoutInfo().getHeight()), v, n);
        androidx.compose.ui.geometry.Rect b = n.getBoundsInWindow(); // clipped by its parents
        if (!s.shown.intersect(Math.round(b.getLeft()), Math.round(b.getTop()), Math.round(b.getRight()), Math.round(b.getBottom()))) s.shown.setEmpty();
        return s;
    }

    /** The gesture's target on the top window that holds it: ID_NAME, "text" (a view's or a Compose node's) or @X,Y (a pixel of the screen); the first that shows. */
    private static Spot spot(List<View> windows, String key) throws Exception {
        if (key.startsWith("@")) {
            View upper = windows.get(windows.size() - 1);
            String[] xy = key.substring(1).split(",");
            Rect f = frame(upper);
            int x = Integer.parseInt(xy[0].trim()) - f.left, y = Integer.parseInt(xy[1].trim()) - f.top;
            return new Spot(upper, new Rect(x, y, x + 1, y + 1), upper, null);
        }
        Spot off = null;
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            frame(root);
            List<Spot> all = new ArrayList<>();
            targets(root, root, key, key.startsWith("\"") ? 0 : root.getResources().getIdentifier(key, "id", root.getContext().getPackageName()), all);
            for (Spot s : all) {
                if (!s.shown.isEmpty()) return s;
                if (off == null) off = s;
            }
        }
        return off;
    }

    /** Every shown view or Compose node under v that is the key: its id name, or its text or content description. */
    private static void targets(View root, View v, String key, int id, List<Spot> out) throws Exception {
        if (!v.isShown()) return;
        boolean text = key.startsWith("\"");
        String want = key.replace("\"", "");
        if (text && v instanceof RootForTest) {
            for (SemanticsNode n : nodes(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                if (want.equals(text(n)) || want.equals(description(n))) out.add(nodeSpot(root, v, n));
            }
        }
        if (text ? v instanceof TextView && want.equals(String.valueOf(((TextView) v).getText())) || want.equals(String.valueOf(v.getContentDescription()))
                : id != 0 && v.getId() == id) {
            out.add(viewSpot(root, v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) targets(root, ((ViewGroup) v).getChildAt(i), key, id, out);
        }
    }

    /** The target of a press or swipe: it must show. */
    private Spot shown(List<View> windows, String key) throws Exception {
        Spot s = spot(windows, key);
        if (s == null) throw new AssertionError("no view " + key + " on " + top().getClass().getName());
        if (s.shown.isEmpty()) throw new AssertionError(key + " is off the screen (scroll:" + key + " brings it in)");
        return s;
    }

    /** One touch event of a finger on a window, at x,y of that window. */
    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.id = 0;
        p.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        c.pressure = 1;
        c.size = 1;
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[]{p},
                new MotionEvent.PointerCoords[]{c}, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger's stroke on a window: down, a move every 16 ms, up; it rests before it lifts (no fling), or lifts while moving (a fling). */
    private static void drag(View root, float x0, float y0, float x1, float y1, boolean rest) {
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x0, y0);
        int steps = rest ? 20 : 6;
        for (int i = 1; i <= steps + (rest ? 8 : 0); i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            float f = Math.min(1, i / (float) steps);
            touch(root, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f);
        }
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.MILLISECONDS);
        touch(root, down, MotionEvent.ACTION_UP, x1, y1);
    }

    /**
     * scroll:KEY: strokes a finger over the scrolling view or Compose list that holds the target until it shows,
     * slowly (no fling); while the target is not there yet (a list's row not bound), over the largest one of the top window.
     */
    private void scrollTo(String key) throws Exception {
        int way = 1;
        for (int tries = 0; tries < 60; tries++) {
            List<View> windows = windows(top());
            Spot s = spot(windows, key), box = null;
            if (s != null && s.shows()) return;
            int dx = 0, dy = 0;
            if (s != null) {
                for (Spot b : scrollers(s)) {
                    int v = s.rect.top < b.shown.top ? -1 : s.rect.bottom > b.shown.bottom ? 1 : 0;
                    int h = s.rect.left < b.shown.left ? -1 : s.rect.right > b.shown.right ? 1 : 0;
                    if (v != 0 && b.canScroll(true, v)) dy = v;
                    else if (h != 0 && b.canScroll(false, h)) dx = h;
                    else continue;
                    box = b;
                    break;
                }
            } else {
                // down the largest list of the top window, then back up once it is at its end
                View upper = windows.get(windows.size() - 1);
                List<Spot> all = new ArrayList<>();
                scrollables(upper, upper, all);
                for (int i = 0; i < 2 && box == null; i++) {
                    for (Spot b : all) {
                        if (b.canScroll(true, way) && (box == null || b.shown.width() * b.shown.height() > box.shown.width() * box.shown.height())) box = b;
                    }
                    if (box == null) way = -way;
                }
                dy = way;
            }
            if (box == null) throw new AssertionError(s == null ? "no view " + key + " on " + top().getClass().getName() + ", and nothing more to scroll"
                    : key + " can't be scrolled into the screen");
            int slop = android.view.ViewConfiguration.get(box.root.getContext()).getScaledTouchSlop();
            int need = s == null ? 100000 : dy > 0 ? s.rect.bottom - box.shown.bottom : dy < 0 ? box.shown.top - s.rect.top
                    : dx > 0 ? s.rect.right - box.shown.right : box.shown.left - s.rect.left;
            float half = Math.min(need + 2 * slop, 0.4f * (dy != 0 ? box.shown.height() : box.shown.width())) / 2;
            float cx = box.shown.exactCenterX(), cy = box.shown.exactCenterY();
            // the finger moves against the way the content comes in
            drag(box.root, cx + dx * half, cy + dy * half, cx - dx * half, cy - dy * half, true);
            settle(300);
        }
        throw new AssertionError(key + " is still off the screen after 60 strokes");
    }

    /** The scrolling views and Compose lists that hold the target, the innermost first. */
    private static List<Spot> scrollers(Spot s) throws Exception {
        List<Spot> out = new ArrayList<>();
        for (SemanticsNode n = s.node == null ? null : s.node.getParent(); n != null; n = n.getParent()) out.add(nodeSpot(s.root, s.view, n));
        for (android.view.ViewParent p = s.view.getParent(); p instanceof View; p = p.getParent()) out.add(viewSpot(s.root, (View) p));
        return out;
    }

    /** The shown views and Compose nodes under v that scroll vertically. */
    private static void scrollables(View root, View v, List<Spot> out) throws Exception {
        if (!v.isShown()) return;
        if (v instanceof RootForTest) {
            for (SemanticsNode n : nodes(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()) != null) out.add(nodeSpot(root, v, n));
            }
        } else if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            out.add(viewSpot(root, v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollables(root, ((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first text field in a group (fields without an id of their own, such as code boxes). */
    private static View firstField(View v) {
        if (v instanceof EditText || !(v instanceof ViewGroup)) return v instanceof EditText ? v : null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = firstField(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** The user's answer to the permission request on screen (the system's dialog). */
    private void answer(boolean allow) {
        String[] names;
        Activity parent;
        Intent request = null;
        ShadowActivity.PermissionsRequest direct = pendingRequest();
        // Activity.requestPermissions both records the request and starts the system's dialog: one answer answers both
        if (direct != null) answered.add(direct);
        if (asked != null) {
            parent = (Activity) asked[0];
            request = (Intent) asked[1];
            names = request.getStringArrayExtra(NAMES);
            asked = null;
        } else if (direct != null) {
            parent = top();
            names = direct.requestedPermissions;
        } else {
            throw new AssertionError("no permission asked");
        }
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        if (request != null) {
            shadowOf(parent).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        } else {
            parent.onRequestPermissionsResult(direct.requestCode, names, results);
        }
    }

    private ShadowActivity.PermissionsRequest pendingRequest() {
        Activity a = top();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        return r == null || answered.contains(r) ? null : r;
    }

    /** The activity's window and its windows over it (dialogs, popups; those it opened before its own window too), the top one last. */
    @SuppressWarnings("unchecked")
    private List<View> windows(Activity a) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = new ArrayList<>((List<View>) views.get(global));
        View decor = a.getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        out.add(decor);
        // The activity's windows: those on its token (dialogs), or on the token of one of its windows (popups).
        java.util.Set<Object> tokens = new java.util.HashSet<>();
        tokens.add(a.getWindow().getAttributes().token);
        tokens.add(decor.getWindowToken());
        int after = all.indexOf(decor);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v == decor || !v.isShown() || !(v.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            Object token = ((WindowManager.LayoutParams) v.getLayoutParams()).token;
            if (tokens.contains(token) || (token == null && i > after)) {
                out.add(v);
                tokens.add(v.getWindowToken());
            }
        }
        return out;
    }

    /** Where a window stands on the 480x854 screen, laid out as its layout parameters ask. */
    private static Rect frame(View root) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        root.measure(spec(lp.width, 480), spec(lp.height, 854));
        int w = root.getMeasuredWidth(), h = root.getMeasuredHeight();
        int hg = lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK, vg = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x = hg == Gravity.LEFT ? lp.x : hg == Gravity.RIGHT ? 480 - w - lp.x : (480 - w) / 2 + lp.x;
        int y = vg == Gravity.TOP ? lp.y : vg == Gravity.BOTTOM ? 854 - h - lp.y : (854 - h) / 2 + lp.y;
        if (lp.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.width == ViewGroup.LayoutParams.MATCH_PARENT
                && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) x = y = 0;
        root.layout(0, 0, w, h);
        return new Rect(x, y, x + w, y + h);
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size > 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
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

    private static String description(SemanticsNode n) {
        List<String> d = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        return d == null ? "" : String.join("", d);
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
            if (root.isShown() && (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))
                    || text.equals(String.valueOf(root.getContentDescription())))) return root;
        } else {
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            // a user touches only what shows on the screen: a view of a page off it (a pager's or list's) only when none shows
            if (id != 0) {
                View shown = onScreen(root, id);
                return shown != null ? shown : root.findViewById(id);
            }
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

    /** The first view with that id that is shown and lies within the screen, or null. */
    private static View onScreen(View v, int id) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = onScreen(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        settle(0);
        Activity a = top();
        if (a == null) {
            System.out.println("[" + step + "] no activity left: the app closed");
            return;
        }
        List<View> windows = windows(a);
        View root = windows.get(0);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        for (View w : windows.subList(1, windows.size())) {
            texts.append("| over it:");
            collect(w, texts);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            texts.append("| toast: ").append(ShadowToast.getTextOfLatestToast()).append(" |");
        }
        String[] asking = asked != null ? ((Intent) asked[1]).getStringArrayExtra(NAMES)
                : pendingRequest() != null ? pendingRequest().requestedPermissions : null;
        if (asking != null) texts.append("| asks (allow/deny): ").append(String.join(", ", asking)).append(" |");
        System.out.println("[" + step + "] " + a.getClass().getName() + " |" + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        Bitmap bmp = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawingTimeNow(root);
        root.draw(canvas);
        for (View w : windows.subList(1, windows.size())) {
            Rect f = frame(w);
            drawingTimeNow(w);
            if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            canvas.translate(f.left, f.top);
            w.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        String name = String.format("%02d-%s.png", shot++, a.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A window's views run their animations by its drawing time, which the phone sets to the time of each frame it draws. */
    private static void drawingTimeNow(View window) {
        Object info = org.robolectric.util.ReflectionHelpers.getField(window, "mAttachInfo");
        if (info != null) org.robolectric.util.ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
    }

    /** Web views load their pages as on a phone: each new address, its client hears it start and finish. */
    private final java.util.Map<View, String> loaded = new java.util.WeakHashMap<>();

    private void loadPages(View v) {
        if (v instanceof android.webkit.WebView) {
            android.webkit.WebView w = (android.webkit.WebView) v;
            String url = shadowOf(w).getLastLoadedUrl();
            if (url != null && !url.equals(loaded.put(w, url)) && shadowOf(w).getWebViewClient() != null) {
                shadowOf(w).getWebViewClient().onPageStarted(w, url, null);
                shadowOf(w).getWebViewClient().onPageFinished(w, url);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loadPages(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The page a web view shows (fetched from its address; "" when there is none). */
    private static String page(android.webkit.WebView w) {
        String url = shadowOf(w).getLastLoadedUrl();
        if (url == null || !url.startsWith("http")) return "";
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** A tap on the button of a shown page with that text: its bridge call (DWebView's _dsbridge.call), as the page's script makes it. */
    private static boolean tapPage(View v, String key) throws Exception {
        if (v instanceof android.webkit.WebView && v.isShown()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("_dsbridge\\.call\\('(\\w+)','([^']*)','([^']*)'\\)\">"
                    + java.util.regex.Pattern.quote(key.replace("\"", "")) + "<").matcher(page((android.webkit.WebView) v));
            Object bridge = shadowOf((android.webkit.WebView) v).getJavascriptInterface("_dsbridge");
            if (!m.find() || bridge == null) return false;
            java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
            call.setAccessible(true);
            call.invoke(bridge, m.group(1), m.group(2), m.group(3));
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapPage(((ViewGroup) v).getChildAt(i), key)) return true;
        }
        return false;
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof RootForTest) {
            for (SemanticsNode n : nodes(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                String t = text(n).isEmpty() && !description(n).isEmpty() ? "[" + description(n) + "]" : text(n);
                if (!t.isEmpty()) out.append(' ').append(t).append(" |");
            }
        }
        // a word drawn in no room (a zero-size view) shows nothing
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getWidth() > 0 && v.getHeight() > 0) {
            out.append(' ').append(((TextView) v).getText()).append(" |");
        }
        if (v instanceof android.webkit.WebView) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(">([^<]+)<").matcher(page((android.webkit.WebView) v).replaceAll("(?s).*<body>", ">"));
            while (m.find()) out.append(' ').append(m.group(1).trim()).append(" |");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The phone's gallery: the platform's media provider (MediaStore), which the host lacks, with its
     * images and video tables, and the pictures and videos a camera left under DCIM/Camera.
     */
    /** What the user's phone does to post a picture trend: upload credentials, the PUT of the picture, stream/create (type 5). */
    /**
     * The first -Dothers user's phone (held by the stand-ins): answer or hangup the call that rings
     * or runs on it, or call:1 (video) / call:0 (voice) the signed-in user as its app does: the
     * server's start_call, then the call SDK with the extra the app sends.
     */
    private static void peer(String what) throws Exception {
        Backend backend = Backend.start();
        JsonObject peer = backend.store.userByMobile(System.getProperty("others", "").split(",")[0].trim());
        io.rong.imlib.OtherClient phone = io.rong.imlib.OtherClient.of(peer.get("id").getAsString());
        if (what.equals("answer")) {
            phone.accept();
        } else if (what.equals("hangup")) {
            phone.hangup();
        } else if (what.startsWith("call:")) {
            String me = backend.store.userByMobile(System.getProperty("login")).get("id").getAsString();
            String type = what.substring(5);
            JsonObject call = com.google.gson.JsonParser.parseString(request("http://127.0.0.1:" + Backend.port() + "/api/v1_1/chat/start_call",
                    "POST", backend.store.newToken(peer), null, ("call_id=" + me + "&room_id=" + type).getBytes("UTF-8"))).getAsJsonObject();
            if (call.get("code").getAsInt() != 0) throw new AssertionError("the server refused the peer's call: " + call);
            JsonObject asked = call.getAsJsonObject("data");
            JsonObject extra = new JsonObject();
            extra.add("call_id", asked.get("call_id"));
            extra.add("from_id", peer.get("id"));
            extra.add("from_nickname", peer.get("nickname"));
            extra.add("from_avatar", peer.get("avatar"));
            extra.addProperty("from_gender", peer.get("gender").getAsString());
            extra.add("price", asked.get("target_price"));
            extra.add("good_count", asked.get("good_count"));
            extra.addProperty("to_id", me);
            phone.call(me, Integer.parseInt(type), extra.toString());
            peerCall = new String[]{backend.store.newToken(peer), asked.get("call_id").getAsString()};
        } else if (what.startsWith("text:") || what.matches("image(:shine)?|sight|info(:.+)?")) {
            peerMessage(backend, peer, phone, what);
        } else {
            throw new IllegalArgumentException("unknown peer step " + what);
        }
    }

    /**
     * What the peer's app does to send the signed-in user a message: it asks the server (chat/request_send_message:
     * type 0 with a text's content, 1 a picture, 3 other), then sends it over the IM with its profile. text:TEXT,
     * image (a picture it took; image:shine a flash photo, the expansion is_shine), sight (a 15 s video) or info[:WECHAT_ID]
     * (its WeChat card, HY:MyInfoMsg, with an expansion allowed). A picture or video stays a file on its phone, as the
     * IM stand-in sends media.
     */
    private static void peerMessage(Backend backend, JsonObject peer, io.rong.imlib.OtherClient phone, String what) throws Exception {
        String me = backend.store.userByMobile(System.getProperty("login")).get("id").getAsString();
        String[] kind = what.split(":", 2);
        File dir = new File(System.getProperty("java.io.tmpdir"), "peer" + phone.userId());
        dir.mkdirs();
        File picture = new File(dir, "IMG_" + SystemClock.uptimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F51B5);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.net.Uri uri = android.net.Uri.fromFile(picture);
        io.rong.imlib.model.MessageContent content;
        String form = "target_user_id=" + me + "&type=" + (kind[0].equals("text") ? 0 : kind[0].equals("image") ? 1 : 3);
        if (kind[0].equals("text")) {
            content = io.rong.message.TextMessage.obtain(kind[1]);
            form += "&content=" + java.net.URLEncoder.encode(kind[1], "UTF-8");
        } else if (kind[0].equals("image")) {
            content = io.rong.message.ImageMessage.obtain(uri, uri);
        } else if (kind[0].equals("sight")) {
            File video = new File(dir, "VID_" + SystemClock.uptimeMillis() + ".mp4");
            java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            io.rong.message.SightMessage sight = io.rong.message.SightMessage.obtain(android.net.Uri.fromFile(video), 15);
            sight.setThumbUri(uri);
            content = sight;
        } else {
            JsonObject card = new JsonObject();
            card.addProperty("info_type", "5");
            card.addProperty("info_title", "微信");
            card.addProperty("info_prefix", "微信号：");
            card.addProperty("info_content", kind.length > 1 ? kind[1] : "wx_" + phone.userId());
            content = com.dx.prilalia.rong.provider.MyInfoMessage.obtain(card.toString());
        }
        JsonObject allowed = com.google.gson.JsonParser.parseString(request("http://127.0.0.1:" + Backend.port() + "/api/v2_0_0/chat/request_send_message",
                "POST", backend.store.newToken(peer), null, form.getBytes("UTF-8"))).getAsJsonObject();
        if (allowed.get("code").getAsInt() != 0) throw new AssertionError("the server refused the peer's message: " + allowed);
        content.setUserInfo(new io.rong.imlib.model.UserInfo(phone.userId(), peer.get("nickname").getAsString(), android.net.Uri.parse(peer.get("avatar").getAsString())));
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(me, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, content);
        if (what.equals("image:shine")) {
            message.setCanIncludeExpansion(true);
            message.setExpansion(new java.util.HashMap<>(java.util.Collections.singletonMap("is_shine", "1")));
        } else if (kind[0].equals("info")) {
            message.setCanIncludeExpansion(true); // the receiver marks the card seen (is_destroy_) in its expansion
        }
        phone.sendMessage(message);
    }

    /**
     * A blurred screen (flash photo, video, info card) opens from the chat, which hands it the message tapped
     * (TempDataUtil.uiMessage, as ChatActivity's see-image listener does). By -Dstart it gets the last message of its
     * kind received from the first -Dothers user, once the app's IM client has signed in and received what was sent.
     */
    private static void handOver(String start) {
        Class<?> kind = start.endsWith(".BlurImgActivity") ? io.rong.message.ImageMessage.class
                : start.endsWith(".BlurVideoActivity") ? io.rong.message.SightMessage.class
                : start.endsWith(".BlurInfoActivity") ? com.dx.prilalia.rong.provider.MyInfoMessage.class : null;
        if (kind == null || System.getProperty("others", "").isEmpty()) return;
        MyApplication.getInstance().connect_RongIM();
        ShadowLooper.idleMainLooper();
        String from = Backend.start().store.userByMobile(System.getProperty("others").split(",")[0].trim()).get("id").getAsString();
        for (io.rong.imlib.model.Message m : io.rong.imlib.RongCoreClient.getInstance().getMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, from)) {
            if (m.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE && kind.isInstance(m.getContent())) {
                com.dx.prilalia.util.TempDataUtil.instance().uiMessage = new io.rong.imkit.model.UiMessage(m);
            }
        }
    }

    /** The peer's call to the signed-in user (its token, the server's call) until its app reports the room joined. */
    private static String[] peerCall;

    /** As the calling app does once the call connects (CrashHandler kind 0): start_call with the RTC room. */
    private static void peerJoined() throws Exception {
        if (peerCall == null) return;
        JsonObject peer = Backend.start().store.userByMobile(System.getProperty("others", "").split(",")[0].trim());
        io.rong.imlib.OtherClient phone = io.rong.imlib.OtherClient.of(peer.get("id").getAsString());
        if (!"connected".equals(phone.state)) return;
        request("http://127.0.0.1:" + Backend.port() + "/api/v1_1/chat/start_call", "POST", peerCall[0], null,
                ("call_id=" + peerCall[1] + "&room_id=" + phone.callId).getBytes("UTF-8"));
        peerCall = null;
    }

    private static void postPicture(String token, String title) throws Exception {
        String base = "http://127.0.0.1:" + Backend.port() + "/";
        JsonObject sts = com.google.gson.JsonParser.parseString(request(base + "api/v2_0_0/public/get_sts", "POST", token, null, new byte[0])).getAsJsonObject().getAsJsonObject("data");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFE91E63);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String url = sts.get("url").getAsString() + "trend/" + SystemClock.elapsedRealtime() + ".jpg";
        request(url, "PUT", null, sts.getAsJsonObject("Credentials").get("SecurityToken").getAsString(), jpeg.toByteArray());
        String form = "type=5&width=64&height=64&channel_id=1&title=" + java.net.URLEncoder.encode(title, "UTF-8") + "&content=" + java.net.URLEncoder.encode(url, "UTF-8");
        request(base + "api/v2_0_0/stream/create", "POST", token, null, form.getBytes("UTF-8"));
    }

    private static String request(String url, String method, String token, String ossToken, byte[] body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (ossToken != null) c.setRequestProperty("x-oss-security-token", ossToken);
        c.setRequestProperty("Content-Type", ossToken != null ? "image/jpeg" : "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    public static class Gallery extends android.content.ContentProvider {
        private android.database.sqlite.SQLiteDatabase db;

        /** The provider on the "media" authority, holding n pictures and n videos (15 s each). */
        public static void fill(int n) throws Exception {
            Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
            File camera = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            int[] colors = {0xFF4CAF50, 0xFF2196F3, 0xFFFFC107, 0xFF9C27B0};
            for (int i = 1; i <= n; i++) {
                Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                picture.eraseColor(colors[i % colors.length]);
                File image = new File(camera, "IMG_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(image)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                android.content.ContentValues v = row(image, "image/jpeg", 1000L * i);
                android.net.Uri imageUri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
                readable(imageUri, image);
                thumbnail(picture, "image_id", imageUri, android.provider.MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI);
                File video = new File(camera, "VID_" + i + ".mp4");
                try (FileOutputStream out = new FileOutputStream(video)) {
                    out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
                    out.write(new byte[4096]);
                }
                v = row(video, "video/mp4", 1000L * i + 500);
                v.put(android.provider.MediaStore.Video.Media.DURATION, 15000);
                android.net.Uri uri = resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
                readable(uri, video);
                thumbnail(picture, "video_id", uri, android.provider.MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI);
                // What the phone's decoder reads from the video: its length, size and first frame.
                for (org.robolectric.shadows.util.DataSource source : new org.robolectric.shadows.util.DataSource[]{
                        org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()),
                        org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri)}) {
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(source, 0, picture);
                }
                // and the thumbnail the media provider makes of it
                org.robolectric.shadows.ShadowMediaStore.setStubBitmapForThumbnails(picture);
            }
        }

        /** The item's mini thumbnail (a file under DCIM/.thumbnails and its row), which the album's cells load. */
        private static void thumbnail(Bitmap picture, String column, android.net.Uri item, android.net.Uri table) throws Exception {
            File dir = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), ".thumbnails");
            dir.mkdirs();
            File f = new File(dir, column + "_" + android.content.ContentUris.parseId(item) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            android.content.ContentValues v = new android.content.ContentValues();
            v.put(android.provider.MediaStore.MediaColumns.DATA, f.getPath());
            v.put(column, android.content.ContentUris.parseId(item));
            v.put(android.provider.MediaStore.Images.Thumbnails.KIND, android.provider.MediaStore.Images.Thumbnails.MINI_KIND);
            v.put(android.provider.MediaStore.Images.Thumbnails.WIDTH, 64);
            v.put(android.provider.MediaStore.Images.Thumbnails.HEIGHT, 64);
            RuntimeEnvironment.getApplication().getContentResolver().insert(table, v);
            readable(android.net.Uri.fromFile(f), f);
        }

        /** The item's content as the resolver streams it (the host's file descriptors can't be closed on this JDK). */
        private static void readable(android.net.Uri uri, File f) {
            for (android.net.Uri u : new android.net.Uri[]{uri, android.provider.MediaStore.setRequireOriginal(uri)}) {
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(u, () -> {
                    try {
                        return new java.io.FileInputStream(f);
                    } catch (java.io.FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }

        private static android.content.ContentValues row(File f, String mime, long taken) {
            android.content.ContentValues v = new android.content.ContentValues();
            v.put(android.provider.MediaStore.MediaColumns.DATA, f.getPath());
            v.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
            v.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mime);
            v.put(android.provider.MediaStore.MediaColumns.SIZE, f.length());
            v.put(android.provider.MediaStore.MediaColumns.WIDTH, 64);
            v.put(android.provider.MediaStore.MediaColumns.HEIGHT, 64);
            v.put(android.provider.MediaStore.MediaColumns.DATE_TAKEN, taken);
            return v;
        }

        @Override
        public boolean onCreate() {
            db = android.database.sqlite.SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " mime_type TEXT, _size INTEGER, width INTEGER, height INTEGER, datetaken INTEGER, duration INTEGER)");
            }
            for (String[] t : new String[][]{{"thumbnails", "image_id"}, {"videothumbnails", "video_id"}}) {
                db.execSQL("CREATE TABLE " + t[0] + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, " + t[1]
                        + " INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
            }
            return true;
        }

        /** content://media/external/images/media[/ID] or .../video/media[/ID] (thumbnails for media): the table and the row's id. */
        private static String[] table(android.net.Uri uri) {
            List<String> p = uri.getPathSegments();
            boolean video = p.size() > 1 && p.get(1).equals("video");
            String table = p.size() > 2 && p.get(2).equals("thumbnails") ? (video ? "videothumbnails" : "thumbnails") : video ? "video" : "images";
            return new String[]{table, p.size() > 3 ? p.get(3) : null};
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] t = table(uri);
            android.database.sqlite.SQLiteQueryBuilder q = new android.database.sqlite.SQLiteQueryBuilder();
            q.setTables(t[0]);
            if (t[1] != null) q.appendWhere("_id = " + Long.parseLong(t[1]));
            return q.query(db, projection, selection, args, null, null, order);
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return android.content.ContentUris.withAppendedId(uri, db.insert(table(uri)[0], null, values));
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            try (android.database.Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!c.moveToFirst()) throw new java.io.FileNotFoundException(uri.toString());
                return android.os.ParcelFileDescriptor.open(new File(c.getString(0)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public String getType(android.net.Uri uri) {
            try (android.database.Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return db.delete(table(uri)[0], selection, args);
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return db.update(table(uri)[0], values, selection, args);
        }
    }
}
