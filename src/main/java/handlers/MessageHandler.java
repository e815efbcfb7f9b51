package handlers;

import messages.Message;

/** Handles the messages sent to it. */
public interface MessageHandler {
    void handle(Message message);
}
