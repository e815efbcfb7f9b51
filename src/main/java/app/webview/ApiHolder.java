/*
 * Wraps one TopicQueue in a public final field, which the constructor sets after a null check.
 */
package app.webview;

import app.messaging.TopicQueue;

public final class ApiHolder {
  public final TopicQueue proxy;

  // Every variant stores the same non-null instance.
  public ApiHolder(TopicQueue topicQueue, int i) {
    // Values outside 1 to 4 fall to default, which runs the same steps, so i never changes the
    // result.
    switch (i) {
      case 1:
        // getClass() throws NullPointerException for a null queue, so no holder is built without
        // one.
        topicQueue.getClass();
        this.proxy = topicQueue;
        return;
      case 2:
        topicQueue.getClass();
        this.proxy = topicQueue;
        return;
      case 3:
        topicQueue.getClass();
        this.proxy = topicQueue;
        return;
      case 4:
        topicQueue.getClass();
        this.proxy = topicQueue;
        return;
      default:
        topicQueue.getClass();
        this.proxy = topicQueue;
        return;
    }
  }
}
