/*
 * Holds one application entry read from an application information table: its control code and the
 * joined URL, which toString prints as Ait(controlCode=...,url=...).
 */
package app.ait;

import app.messaging.StreamMetadataEntry;

import app.text.StringBuilders;

final public class AitEntry implements StreamMetadataEntry {
  public final int controlCode;
  public final String url;

  public AitEntry(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public final String toString() {
    return StringBuilders.join(
        new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="),
        this.url,
        ")");
  }
}
