// Stand-in for Flutter's native/Dart message link (the Flutter engine is not served here): there
// is no Dart side, so calls that native sends are recorded per channel (sent), and deliver hands
// native's handler a call as the Dart side would make it.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, List<MethodCall>> sent = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void send(String channel, MethodCall call) {
        sent.computeIfAbsent(channel, name -> new ArrayList<>()).add(call);
    }

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The calls native has invoked on this channel, oldest first. */
    public List<MethodCall> sent(String channel) {
        List<MethodCall> calls = sent.get(channel);
        return calls == null ? new ArrayList<>() : new ArrayList<>(calls);
    }

    /** Calls native's handler on this channel as the Dart side would; false if none is set. */
    public boolean deliver(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        // No Dart code awaits the reply here.
        handler.onMethodCall(new MethodCall(method, arguments), result -> {
        });
        return true;
    }
}
