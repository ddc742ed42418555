// Stand-in for Flutter's Dart executor (the Flutter engine is not served here): it runs no Dart
// and only holds the engine's messenger; executing an entrypoint starts nothing.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger messenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    /** The Dart function an engine starts with. */
    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
