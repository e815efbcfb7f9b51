/*
 * A value key made of a source request, a media id and a token. The constructor rebuilds the
 * request with its key and extras set to null. Two requests that differ only in those fields
 * therefore give equal keys with equal hash codes. equals and hashCode use the same three fields,
 * and any of them may be null.
 */
package app.media.cache;

import app.messaging.MessageRequest;
import app.messaging.MessageRequestBuilder;

import java.util.Objects;

public final class CacheKey {
  public final MessageRequest sourceRequest;
  public final String mediaId;
  public final String token;

  public CacheKey(MessageRequest sourceRequest, String mediaId, String token) {
    MessageRequestBuilder builder = sourceRequest.toBuilder();
    builder.key = null;
    builder.extras = null;
    // A new MessageRequest is built from the cleared builder. The caller's sourceRequest is passed
    // only to toBuilder.
    this.sourceRequest = new MessageRequest(builder);
    this.mediaId = mediaId;
    this.token = token;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof CacheKey)) {
      return false;
    }
    CacheKey other = (CacheKey) o;
    return Objects.equals(this.sourceRequest, other.sourceRequest)
        && Objects.equals(this.mediaId, other.mediaId)
        && Objects.equals(this.token, other.token);
  }

  @Override
  public final int hashCode() {
    String mediaId = this.mediaId;
    String token = this.token;
    MessageRequest sourceRequest = this.sourceRequest;
    Object[] values = new Object[3];
    values[0] = sourceRequest;
    values[1] = mediaId;
    values[2] = token;
    return Objects.hash(values);
  }
}
