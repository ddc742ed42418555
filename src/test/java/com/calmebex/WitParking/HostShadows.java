package com.calmebex.WitParking;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * For the host, so that MainActivity's tabs run as on a device: Robolectric fakes TabHost (its tabs never start their
 * activities), and its package manager can't answer the SDK-sandbox query that Android 15 makes when
 * LocalActivityManager launches an embedded activity; Robolectric's download manager only queues; and a receiver
 * that an activity registered gets that activity as its context, where Robolectric hands it a bare ContextImpl; and
 * a web view gets the frame its layout gives it (Robolectric's has no engine to set it, so no finger reached it).
 * Registered in robolectric.properties.
 */
public class HostShadows {

    /** The real TabHost and TabSpec run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** No intent here is for the SDK sandbox. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /** The system's download service: a queued download is fetched at once, then reported complete. */
    @Implements(DownloadManager.class)
    public static class SystemDownloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            long id = super.enqueue(request);
            ShadowRequest r = Shadow.extract(request);
            r.setTotalSize(-1);
            try (InputStream in = new URL(r.getUri().toString()).openStream()) {
                byte[] bytes = in.readAllBytes();
                File file = new File(r.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), bytes);
                r.setTotalSize(bytes.length);
                r.setBytesSoFar(bytes.length);
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                r.setStatus(DownloadManager.STATUS_FAILED);
            }
            new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
            return id;
        }
    }

    /** A web view takes the frame its parent lays it out in, as View does (WebView leaves it to its engine). */
    @Implements(WebView.class)
    public static class FramedWebView extends ShadowWebView {
        @RealObject
        private WebView real;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }

        @ForType(View.class)
        interface ViewFrame {
            @Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }
    }

    /** onReceive gets the context that registered the receiver (an activity, for the app's own receivers). */
    @Implements(BroadcastReceiver.class)
    public static class RegisteringContext extends ShadowBroadcastReceiver {
        @RealObject
        private BroadcastReceiver real;

        @Override
        public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
            for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (w.broadcastReceiver == real && w.context.getClass().getSimpleName().equals("ContextImpl")) {
                    context = ReflectionHelpers.callInstanceMethod(w.context, "getOuterContext");
                }
            }
            super.onReceive(context, intent, abort);
        }
    }
}
