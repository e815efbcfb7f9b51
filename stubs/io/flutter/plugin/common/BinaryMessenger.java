// Stand-in for Flutter's embedding (not served): the messenger that carries byte messages on named channels.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Delivers a message to the handler set for the channel, with no reply wanted. */
    void send(String channel, ByteBuffer message);

    /** Delivers a message to the handler set for the channel; its reply goes to the callback (null when none answers). */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets the handler for the channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Sets the handler for the channel, to run on the queue; this embedding runs every handler on the caller's thread. */
    default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    /** A queue that handlers may run on. */
    interface TaskQueue {
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
