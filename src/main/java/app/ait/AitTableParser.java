/*
 * Decodes a metadata sample into StreamMetadata in one of two ways, chosen by kind. Kind 0 walks
 * an application information table section bit by bit. For each application it pulls the control
 * code and, from its descriptors, a base URL and a path, and emits an AitEntry for each
 * application that has both. Any other kind reads the whole buffer as one EventData record through
 * readEvent. The table path returns null when the first byte is not the expected table id or when
 * no application yields a URL.
 */
package app.ait;

import app.messaging.StreamMetadataEntry;
import app.messaging.StreamMetadata;

import app.bits.BitReader;

import app.decoding.SampleMetadataDecoder;

import app.events.EventData;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import app.util.ParsableByteBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitTableParser extends SampleMetadataDecoder {
  /**
   * Selects the format: 0 means an application information table, and every other value means a
   * serialized event.
   */
  public final int kind;

  public AitTableParser(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final StreamMetadata parse(MetadataInputBuffer inputBuffer, ByteBuffer buf) {
    StreamMetadata messageElements;
    switch (this.kind) {
      case 0:
        // 116 (0x74) is the table id of an application information table
        if (buf.get() == 116) {
          byte[] array = buf.array();
          int limit = buf.limit();
          BitReader bitReader = new BitReader(limit, array);
          // These 12 bits come before the section length field and are not used.
          bitReader.skipBits(12);
          // The 12-bit field is the section length in bytes; end offsets are kept in
          // getBytePosition units and scaled by 8 for setPosition.
          int sectionLength = bitReader.readBits(12);
          int sectionEnd = bitReader.getBytePosition() + sectionLength;
          // The section's last 4 bytes are not application data, so the entry loop stops 4 bytes
          // short of the section end.
          int entriesEnd = sectionEnd - 4;
          bitReader.skipBits(44);
          // Skips 44 header bits, then reads a 12-bit length and skips that many bytes of
          // table-level descriptors.
          bitReader.skipBytes(bitReader.readBits(12));
          // This 16-bit field comes before the application loop and is not used.
          bitReader.skipBits(16);
          ArrayList entries = new ArrayList();
          // Each pass reads one application: 48 skipped bits, an 8-bit control code, 4 skipped
          // bits, and a 12-bit length for its descriptor loop.
          while (bitReader.getBytePosition() < entriesEnd) {
            bitReader.skipBits(48);
            int controlCode = bitReader.readBits(8);
            bitReader.skipBits(4);
            int descriptorsLength = bitReader.readBits(12);
            int descriptorsEnd = bitReader.getBytePosition() + descriptorsLength;
            String path = null;
            String baseUrl = null;
            // Descriptors are tag, length, body. Unknown tags are skipped through the setPosition
            // call at the end of each pass.
            while (bitReader.getBytePosition() < descriptorsEnd) {
              int descriptorTag = bitReader.readBits(8);
              int descriptorLength = bitReader.readBits(8);
              int descriptorEnd = bitReader.getBytePosition() + descriptorLength;
              if (descriptorTag == 2) {
                int transportProtocol = bitReader.readBits(16);
                bitReader.skipBits(8);
                // Only protocol 3 carries the base URL. A descriptor with any other protocol value
                // leaves baseUrl unchanged.
                if (transportProtocol == 3) {
                  // Each pass overwrites baseUrl, so the last URL base in the descriptor wins.
                  while (bitReader.getBytePosition() < descriptorEnd) {
                    int urlBaseLength = bitReader.readBits(8);
                    byte[] urlBaseBytes = new byte[urlBaseLength];
                    bitReader.readBytes(urlBaseLength, urlBaseBytes);
                    String urlBase = new String(urlBaseBytes, StandardCharsets.US_ASCII);
                    int extensionCount = bitReader.readBits(8);
                    for (int extensionIndex = 0; extensionIndex < extensionCount; extensionIndex++) {
                      // Each extension is a length byte followed by that many bytes, all skipped.
                      bitReader.skipBytes(bitReader.readBits(8));
                    }
                    baseUrl = urlBase;
                  }
                }
              } else if (descriptorTag == 21) {
                byte[] pathBytes = new byte[descriptorLength];
                bitReader.readBytes(descriptorLength, pathBytes);
                path = new String(pathBytes, StandardCharsets.US_ASCII);
              }
              // Jumps to the descriptor's declared end whether or not its body was fully read.
              // This keeps the loop aligned after unknown tags or trailing bytes.
              bitReader.setPosition(descriptorEnd * 8);
            }
            // Realigns to the end of this application's descriptor loop before the next
            // application.
            bitReader.setPosition(descriptorsEnd * 8);
            // Both parts are needed. For example, base "b/" and path "p" give the URL "b/p", while
            // an application with only a path is dropped.
            if (baseUrl != null && path != null) {
              entries.add(new AitEntry(controlCode, baseUrl.concat(path)));
            }
          }
          // A table with no usable application gives null, not an empty StreamMetadata.
          if (entries.isEmpty()) {
            messageElements = null;
            return messageElements;
          }
          messageElements = new StreamMetadata(entries);
        } else {
          messageElements = null;
        }
        return messageElements;
      default:
        Object empty = ParsableByteBuffer.empty;
        byte[] array2 = buf.array();
        int limit2 = buf.limit();
        // The whole buffer, up to its limit, becomes a single event entry.
        StreamMetadataEntry[] messageElementArr = {readEvent(new ParsableByteBuffer(limit2, array2))};
        return new StreamMetadata(messageElementArr);
    }
  }

  /**
   * Reads fields in a fixed order: two strings, two longs, then the bytes of data from start to
   * end as the payload. The getClass calls throw NullPointerException if either string comes back
   * null.
   */
  public static EventData readEvent(ParsableByteBuffer buffer) {
    String string = buffer.readString();
    string.getClass();
    String string2 = buffer.readString();
    string2.getClass();
    long readLong = buffer.readLong();
    long readLong2 = buffer.readLong();
    byte[] copyOfRange = Arrays.copyOfRange(buffer.data, buffer.start, buffer.end);
    return new EventData(string, string2, readLong, readLong2, copyOfRange);
  }
}
