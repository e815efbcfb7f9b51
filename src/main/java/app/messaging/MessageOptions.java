package app.messaging;

/** Options of a message sent to the messaging service. */
public final class MessageOptions {
}
