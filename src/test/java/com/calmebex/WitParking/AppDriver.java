package com.calmebex.WitParking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Tools.Service.BusinessConst;
import com.calmebex.WitParking.wxapi.WXEntryActivity;
import com.calmebex.WitParking.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;

import witparking.backend.BackendServer;
import witparking.backend.ServerState;

/**
 * Plays the Android host for the app under Robolectric, for the tests and the launcher: starts the activities the app
 * starts, delivers their results, finishes what the app finishes, keeps the fake clock in step with real time (the
 * backend calls run on real threads), and finds, reads and clicks the shown views by their id names.
 */
public class AppDriver {
    private static String server;

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every activity class started, in order. */
    public final List<Class<?>> opened = new ArrayList<>();
    /** Each open screen started for a result: the activity that asked and its request code. */
    private final Map<Activity, Map.Entry<Activity, Integer>> resultTo = new HashMap<>();
    /** Intents for other apps (settings, maps, the installer...), which are not here. */
    public final List<Intent> external = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public AppDriver() {
        // the device plays any sound the app hands it (Robolectric's player asks what the clip holds)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Starts the backend replacement (once per Robolectric sandbox) and points the app at it. */
    public static String startBackend() {
        // the host creates and binds the app's own services when a screen binds them
        System.setProperty("robolectric.bindRealServices", "true");
        // each screen has its own context (the one its receivers get), not the application's
        System.setProperty("robolectric.createActivityContexts", "true");
        if (server == null) {
            server = BackendServer.start();
        }
        // a sandbox of another graphics mode runs its own backend, and the property is the whole JVM's
        System.setProperty("witparking.server", server);
        return server;
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        open(intent);
        pump();
        return top();
    }

    private void open(Intent intent) {
        Activity caller = top();
        if (caller != null) {
            controller(caller).pause();
        }
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            stack.add(c);
            opened.add(c.get().getClass());
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (caller != null && stack.contains(controller(caller))) {
            controller(caller).stop();
        }
    }

    /** The first start: past the consent dialog ("同意") to MainActivity. */
    public Activity startMain() {
        launch();
        waitFor(() -> find("btn_ok") != null, 5000);
        click("btn_ok");
        waitFor(() -> screen() != null && screen().getClass().getSimpleName().equals("HomeActivity"), 5000);
        return top();
    }

    /** Logs in on the open LoginActivity, reading the captcha and SMS code the backend issued. */
    public void login(String phone) {
        waitFor(() -> !ServerState.lastCaptcha().isEmpty(), 5000);
        type("login_phone", phone);
        type("login_image_input", ServerState.lastCaptcha());
        click("login_code");
        waitFor(() -> ServerState.lastSmsCode(phone) != null, 5000);
        type("login_code_input", ServerState.lastSmsCode(phone));
        click("check");
        click("login");
        waitFor(() -> ServerState.loggedIn(phone) && !(top() instanceof LoginActivity), 5000);
        settle(500);
    }

    /** WeChat's reply to the app's sign-in request, the user having agreed. */
    public void weChatSignsIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wx_oauth_authorization_state";
        weChatReplies(WXEntryActivity.class, resp);
    }

    /** WeChat Pay's answer: errCode 0 paid, -1 failed, -2 cancelled by the user. */
    public void weChatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        weChatReplies(WXPayEntryActivity.class, resp);
    }

    /** The WeChat app's reply, sent to the app's WeChat entry activity as WeChat sends it (with its checksum). */
    private void weChatReplies(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + BusinessConst.WX_APP_ID;
        args.bundle = extras;
        MMessageActV2.send(app, args);
        settle(500);
    }

    /** The open photo picker (camera or gallery) returns this file as the user's pick. */
    public void pick(File photo) {
        Activity picker = top();
        if (!picker.getClass().getName().startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("no photo picker open: " + picker);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(picker, photo.getAbsolutePath()));
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        picker.finish();
        settle(300);
    }

    /** The shown H5 page's script calls the app's object nerv: method(arg), as the backend's pages do. */
    public void js(String method, String arg) {
        Object nerv = shadowOf((WebView) require(webView(), "web view")).getJavascriptInterface("nerv");
        ReflectionHelpers.callInstanceMethod(nerv, method, ReflectionHelpers.ClassParameter.from(String.class, arg));
        settle(300);
    }

    /** The Dart side of the shown Flutter screen calls native on flutterToNativeChannel: method(arg). */
    public void dart(String method, Object arg) {
        if (!(screen() instanceof FlutterActivity)) {
            throw new AssertionError("no Flutter screen shown: " + screen());
        }
        FlutterEngineCache.getInstance().get(screen().getIntent().getStringExtra("cached_engine_id"))
                .getDartExecutor().getBinaryMessenger().deliver("flutterToNativeChannel", method, arg);
        settle(300);
    }

    /** The URL the shown page (the web view with id webView) loaded last. */
    public String loadedUrl() {
        return shadowOf((WebView) require(find("webView"), "webView")).getLastLoadedUrl();
    }

    /** The shown web view of the newest window that has one (an H5 page's, an advert's), or null. */
    public WebView webView() {
        return (WebView) first(v -> v instanceof WebView);
    }

    /** Closes every screen, as the system does when the process ends. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            c.pause().stop().destroy();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The screen the user sees: the shown tab's activity inside MainActivity, else the top activity. */
    public Activity screen() {
        Activity a = top();
        if (a instanceof ActivityGroup) {
            Activity tab = ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity();
            return tab != null ? tab : a;
        }
        return a;
    }

    private ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }

    /** Lets ms of time pass, real and fake alike, and then the app's background calls end (10 s at most). */
    public void settle(long ms) {
        // a drawn animation's frames move the looper's clock ahead of real time; the app's timers and threads run on the latter
        long end = SystemClock.uptimeMillis() + ms;
        long realEnd = System.currentTimeMillis() + ms;
        do {
            step();
        } while (SystemClock.uptimeMillis() < end || System.currentTimeMillis() < realEnd
                || (appWorking() && System.currentTimeMillis() < realEnd + 10000));
    }

    /**
     * Whether a thread other than the main one runs the app's code (a backend call, a picture, an upload); the JVM's
     * main thread, waiting in AppLauncher.main, does not.
     */
    private static boolean appWorking() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getKey() == Thread.currentThread() ? new StackTraceElement[0] : t.getValue()) {
                if (frame.getClassName().startsWith("com.calmebex.WitParking.") && !frame.getClassName().equals(AppLauncher.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets time pass until cond holds, for at most ms; true when it held. */
    public boolean waitFor(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    private long drawn;

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        pump();
        // a device draws the shown windows frame after frame (a picture loads once its view has been drawn)
        if (top() != null && top().getWindow().getDecorView().getWidth() > 0 && System.currentTimeMillis() - drawn > 100) {
            screenshot();
            drawn = System.currentTimeMillis();
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts what the app asked to start and closes what it finished. */
    private void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands the started intents back newest first; the one who asked is the screen shown
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult i; (i = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(0, i);
        }
        shadowOf(app).clearNextStartedActivities();
        Activity asker = screen();
        for (ShadowActivity.IntentForResult s : started) {
            Intent next = s.intent;
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                answerPermissions();
                continue;
            }
            ComponentName c = next.getComponent();
            if (c == null || !c.getPackageName().equals(app.getPackageName())) {
                external.add(next);
                continue;
            }
            open(next);
            if (s.requestCode >= 0 && asker != null) {
                resultTo.put(top(), Map.entry(asker, s.requestCode));
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            ActivityController<? extends Activity> c = stack.remove(i);
            if (wasTop) {
                c.pause();
            }
            c.stop().destroy();
            // the result goes to the activity that asked (a tab's own, as MainActivity hands it on), wherever it is
            Map.Entry<Activity, Integer> to = resultTo.remove(a);
            if (to != null && !to.getKey().isDestroyed()) {
                shadowOf(to.getKey()).callOnActivityResult(to.getValue(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            Activity back = top();
            if (wasTop && back != null) {
                controller(back).restart().resume();
            }
            pump();
            return;
        }
    }

    /** The user's answer to the system's permission dialog. */
    public boolean allowPermissions = true;
    private final Set<Object> answered = new HashSet<>();

    private void answerPermissions() {
        for (Activity a : new Activity[] {top(), screen()}) {
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            if (request == null || !answered.add(request)) {
                continue;
            }
            int[] results = new int[request.requestedPermissions.length];
            if (allowPermissions) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** The window roots that are shown, newest first. */
    public List<View> roots() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        for (int i = views.size() - 1; i >= 0; i--) {
            Activity a = owner(views.get(i));
            // a window left by a closed screen is gone with it on a device, and one of a screen behind another is hidden
            if (views.get(i).isShown() && !(a != null && (a.isDestroyed() || (boolean) ReflectionHelpers.getField(a, "mStopped")))) {
                shown.add(views.get(i));
            }
        }
        return shown;
    }

    /** The activity a window belongs to: its own window, or that of its dialogs; null when none. */
    private Activity owner(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().peekDecorView() == root) {
                return c.get();
            }
        }
        Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The shown view with this id name in the newest window that has one, or null. */
    public View find(String idName) {
        return first(id(idName));
    }

    private Predicate<View> id(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        int wanted = id;
        return v -> v.getId() == wanted;
    }

    /** The shown view whose text is this, in the newest window that has one, or null. */
    public View findText(String text) {
        return first(v -> isText(v, text));
    }

    /** The shown view under v whose text is this, or null. */
    public static View findText(View v, String text) {
        return first(v, w -> isText(w, text));
    }

    private static boolean isText(View v, String text) {
        return v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    private View first(Predicate<View> match) {
        for (View root : roots()) {
            View v = first(root, match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first shown view under v, v itself included, that matches, or null. */
    private static View first(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View require(View v, String what) {
        if (v == null) {
            throw new AssertionError("no shown view " + what + "\n" + dump());
        }
        return v;
    }

    /** A finger's tap on the shown view with this id name. */
    public void click(String idName) {
        click(idName, null);
    }

    /** The same inside the list row or card that shows the text in (none: anywhere). */
    public void click(String idName, String in) {
        touch(require(target(id(idName), in), idName + (in == null ? "" : " in '" + in + "'")));
    }

    /** A finger's tap on the shown view with this text, else on the part of a text that reads so (a link in it). */
    public void tap(String text) {
        tap(text, null);
    }

    /** The same inside the list row or card that shows the text in (none: anywhere). */
    public void tap(String text, String in) {
        View v = target(w -> isText(w, text), in);
        if (v != null) {
            touch(v);
            return;
        }
        TextView t = (TextView) require(target(w -> w instanceof TextView && ((TextView) w).getText().toString().contains(text), in), "'" + text + "'");
        screenshot();
        int at = t.getText().toString().indexOf(text) + text.length() / 2;
        Layout layout = t.getLayout();
        int line = layout.getLineForOffset(at);
        int[] xy = new int[2];
        t.getLocationInWindow(xy);
        touchAt(t.getRootView(), xy[0] - t.getScrollX() + t.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at),
                xy[1] - t.getScrollY() + t.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    /** The shown view with this id name inside the list row or card that shows the text in, or null. */
    public View find(String idName, String in) {
        return inside(id(idName), in);
    }

    private View target(Predicate<View> match, String in) {
        return in == null ? inSight(match) : inside(match, in);
    }

    /**
     * The view that matches nearest around the shown text in, within its list row (the list scrolled until the text
     * shows, as a user looks for a row), or null.
     */
    private View inside(Predicate<View> match, String in) {
        View v = inSight(w -> isText(w, in));
        RecyclerView list = (RecyclerView) first(w -> w instanceof RecyclerView && !(w.getParent() instanceof ViewPager2));
        for (int p = 0; v == null && list != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            settle(40);
            v = inSight(w -> isText(w, in));
        }
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = first(v, match);
            if (found != null || v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView) {
                return found;
            }
        }
        return null;
    }

    /** A finger's drag across the shown view with this id name (inside the row that shows in, if any): left, right, up or down. */
    public void swipe(String idName, String direction, String in) {
        View v = require(target(id(idName), in), idName);
        int dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        int dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("left, right, up or down: " + direction);
        }
        screenshot();
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        // from a tenth of the way in on one side to a tenth of the way in on the other
        float x = r.exactCenterX() - dx * r.width() * 0.4f;
        float y = r.exactCenterY() - dy * r.height() * 0.4f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x += dx * r.width() * 0.08f;
            y += dy * r.height() * 0.08f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }

    /** Scrolls the list with this id to its end, as a fling does. */
    public void scroll(String idName) {
        RecyclerView list = (RecyclerView) require(find(idName), idName);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(800);
    }

    /** The shown view that matches, one in sight first (not one on a pager's other page), or null. */
    private View inSight(Predicate<View> match) {
        View v = first(match.and(w -> w.getGlobalVisibleRect(new Rect())));
        return v != null ? v : first(match);
    }

    /**
     * A finger's tap at the centre of the view's shown part (scrolled into sight first): it reaches the view under the
     * finger as on a device (a row or grid cell's item click, a parent that listens, none on a disabled view).
     */
    public void touch(View v) {
        // a device draws the screen all along: what scrolls as it is drawn (a pager's page) is in place
        screenshot();
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            require(v.getGlobalVisibleRect(r) ? v : null, "on screen: " + v);
        }
        touchAt(v.getRootView(), r.exactCenterX(), r.exactCenterY());
    }

    private void touchAt(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
    }

    /**
     * The WeChat app is installed, as far as the WeChat SDK asks the package manager: its package, the certificate
     * the SDK checks it against (read from the SDK) and its pay entry. It never answers by itself: weChatReplies does.
     */
    public void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        try (InputStream sdk = getClass().getClassLoader().getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            Matcher cert = Pattern.compile("[0-9a-f]{1000,}").matcher(new String(sdk.readAllBytes(), StandardCharsets.ISO_8859_1));
            cert.find();
            wx.signatures = new Signature[] {new Signature(cert.group())};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** Sets the text of the input field with this id, or of the first one inside it (e.g. the plate view's). */
    public void type(String idName, String text) {
        input(require(find(idName), idName)).setText(text);
        settle(100);
    }

    private static EditText input(View v) {
        for (int i = 0; !(v instanceof EditText) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    public String text(String idName) {
        return ((TextView) require(find(idName), idName)).getText().toString();
    }

    /** Back, as the key: a dialog shown over the screen first, else the screen. */
    public void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        List<View> shown = roots();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && shown.contains(dialogs.get(i).getWindow().getDecorView())) {
                dialogs.get(i).onBackPressed();
                settle(300);
                return;
            }
        }
        Activity s = screen();
        s.onBackPressed();
        if (s != top() && s.isFinishing()) {
            top().finish();
        }
        settle(300);
    }

    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(app).getShownToasts()) {
            // Robolectric's Toast.makeText keeps the text in its shadow
            texts.add(ReflectionHelpers.getField(shadowOf(t), "text"));
        }
        return texts;
    }

    /** The shown views of every shown window: class, id name and text, one a line. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            sb.append("== window ").append(roots.get(i).getContext().getClass().getSimpleName()).append('\n');
            dump(roots.get(i), "", sb);
        }
        return sb.toString();
    }

    private void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException noName) {
                // an id made at run time
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", sb);
            }
        }
    }

    /** Draws the shown windows, oldest first, into a PNG file. */
    public void shot(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public Bitmap screenshot() {
        List<View> roots = roots();
        View base = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int x = 0;
            int y = 0;
            if (root == base) {
                continue;
            }
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                int gravity = ((WindowManager.LayoutParams) root.getLayoutParams()).gravity;
                canvas.drawColor(0x66000000);
                x = (base.getWidth() - root.getWidth()) / 2;
                y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                        ? base.getHeight() - root.getHeight() : (base.getHeight() - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
