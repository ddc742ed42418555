/*
 * Runs the app as a scripted console session. main hands the class to JUnit so that Robolectric
 * supplies the Android runtime, and the single test does the rest: it starts the backend and
 * launches the app through AppDriver, then reads commands one line at a time and passes each to a
 * driver call. After the launch and after every command, report prints the new toasts, the top
 * screen with its showing dialogs, the WebView's last URL and cookies, and the intents collected
 * in app.external, which it then clears. A command that throws prints its error and the session
 * goes on.
 */
package com.calmebex.WitParking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.List;

/**
 * Starts the app: the backend replacement on a free loopback port, then the manifest's launcher activity under
 * Robolectric, then one command a line from the file named by -Dwitparking.script, else from stdin (README lists them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Going through JUnitCore, rather than calling run directly, is what makes the Robolectric
     * runner build the Android environment. Each failure's trace is printed, and the exit code is
     * 0 only if the test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("backend " + AppDriver.startBackend());
        AppDriver app = new AppDriver();
        app.launch();
        app.settle(300);
        // Zero as the starting count prints every toast shown during the launch.
        report(app, 0);
        String script = System.getProperty("witparking.script");
        BufferedReader in = new BufferedReader(script != null
                ? new FileReader(script) : new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // Splits into at most three words, so the third word keeps the rest of the line with
            // its spaces: "type nervsid 12 34" gives w[2] = "12 34". A blank line yields a single
            // empty word and is skipped.
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            // click ID in TEXT, tap TEXT in TEXT, swipe ID DIRECTION in TEXT: inside the row or card that shows TEXT
            String[] cmd = line.trim().substring(w[0].length()).trim().split(" in ", 2);
            String within = cmd.length > 1 ? cmd[1] : null;
            // Counted before the command runs, so that report prints only the toasts this command
            // caused.
            int toasts = app.toasts().size();
            try {
                switch (w[0]) {
                    case "start": app.launch(); break;
                    case "click": app.click(cmd[0], within); break;
                    case "tap": app.tap(cmd[0], within); break;
                    // For swipe, cmd[0] is "ID DIRECTION", so its second word is the direction,
                    // while w[1] is the id.
                    case "swipe": app.swipe(w[1], cmd[0].split("\\s+")[1], within); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "text": System.out.println(app.text(w[1])); break;
                    case "scroll": app.scroll(w[1]); break;
                    case "dump": System.out.print(app.dump()); break;
                    case "shot": app.shot(new File(w[1])); System.out.println("wrote " + w[1]); break;
                    case "back": app.back(); break;
                    case "wait": app.settle(Long.parseLong(w[1])); break;
                    // Re-splits the whole line on whitespace, so every word after the class name
                    // becomes one extra and no value can contain a space.
                    case "intent": app.start(intent(line.trim().split("\\s+"))); break;
                    case "pick": app.pick(new File(w[1])); break;
                    case "permissions": app.allowPermissions = w[1].equals("allow"); break;
                    case "notifications": shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                            .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(w[1].equals("on")); break;
                    case "wechat":
                        if (w[1].equals("installed")) {
                            app.installWeChat();
                        } else {
                            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.mm");
                        }
                        break;
                    case "js": app.js(w[1], w.length > 2 ? w[2] : ""); break;
                    case "dart": app.dart(w[1], w.length > 2 ? w[2] : null); break;
                    case "wxauth": app.weChatSignsIn(w[1]); break;
                    case "wxpay": app.weChatPays(Integer.parseInt(w[1])); break;
                    // Returns from the test, so the session ends with exit code 0, as it does at
                    // the end of input.
                    case "quit": return;
                    default: System.out.println("unknown command: " + w[0]);
                }
                app.settle(200);
            } catch (RuntimeException | AssertionError e) {
                // Catching AssertionError too means failed waits and checks, a missing word or a
                // bad number print an error instead of ending the session. The settle after the
                // command is skipped in that case.
                System.out.println("error: " + e);
            }
            report(app, toasts);
        }
    }

    /** intent CLASS [key=value | key=int:N | key=bool:B | key=TYPE:JSON ...]: starts an activity as its host would. */
    private static Intent intent(String[] w) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), w[1]);
        for (int i = 2; i < w.length; i++) {
            // The key is everything before the first '=', so a value may itself contain '='. A
            // word without '=' throws, which run reports as an error.
            String key = w[i].substring(0, w[i].indexOf('='));
            String value = w[i].substring(w[i].indexOf('=') + 1);
            if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else if (value.matches("\\w+:\\{.*")) {
                // an object the screen reads, e.g. NearParkObj:{"uuid":"P002"}
                String type = value.substring(0, value.indexOf(':'));
                // The prefix names a class in the BussinessObject package. Gson builds it from the
                // JSON after the first colon, and the result goes in as a Serializable extra.
                intent.putExtra(key, (Serializable) new Gson().fromJson(value.substring(type.length() + 1), ReflectionHelpers.loadClass(
                        AppLauncher.class.getClassLoader(), "com.calmebex.WitParking.BussinessLayer.BussinessObject." + type)));
            } else {
                // Anything without a recognised prefix goes in as a plain string.
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    private static void report(AppDriver app, int toastsBefore) {
        List<String> toasts = app.toasts();
        // The min keeps subList valid if the list is now shorter than the count taken before the
        // command.
        for (String t : toasts.subList(Math.min(toastsBefore, toasts.size()), toasts.size())) {
            System.out.println("toast: " + t);
        }
        Activity screen = app.screen();
        StringBuilder sb = new StringBuilder("screen: ").append(screen == null ? "(closed)" : screen.getClass().getSimpleName());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ShadowDialog lists every dialog shown in the process, so only those still showing
            // and attached to one of the driver's current window roots are named.
            if (d.isShowing() && app.roots().contains(d.getWindow().getDecorView())) {
                sb.append(" + ").append(d.getClass().getSimpleName());
            }
        }
        WebView web = app.webView();
        if (web != null) {
            // what an H5 job ends on: the page loaded (or the script it was told to run) and the cookies it carries
            String url = shadowOf(web).getLastLoadedUrl();
            sb.append("\nweb: ").append(url);
            // Cookies are looked up only for http and https URLs, not for a loaded script or other
            // scheme.
            if (url != null && url.startsWith("http")) {
                sb.append(" cookies: ").append(CookieManager.getInstance().getCookie(url));
            }
        }
        for (Intent i : app.external) {
            sb.append("\nexternal: ").append(i);
        }
        // Clearing after printing reports each external intent once, after the command that sent
        // it.
        app.external.clear();
        System.out.println(sb);
    }
}
