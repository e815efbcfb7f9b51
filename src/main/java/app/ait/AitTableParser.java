package app.ait;

import app.messaging.MessageElement;
import app.messaging.MessageElements;

import app.bits.BitReader;

import app.decoding.DecorationSerializer;

import app.events.EventData;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import app.util.ParsableByteBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitTableParser extends DecorationSerializer {
  public final int kind;

  /**
   * Kind 0 parses an application information table; any other kind reads one event message.
   */
  public AitTableParser(int i) {
    super();
    this.kind = i;
  }

  @Override
  public final MessageElements parse(MetadataInputBuffer cpInfoType, ByteBuffer buf) {
    MessageElements messageElements;
    switch (this.kind) {
      case 0:
        // 116 (0x74) is the table id of an application information table
        if (buf.get() == 116) {
          byte[] array = buf.array();
          int limit = buf.limit();
          BitReader bitReader = new BitReader(limit, array);
          bitReader.skipBits(12);
          // The 12-bit field is the section length in bytes; end offsets are kept in
          // getBytePosition units and scaled by 8 for setPosition.
          int readBits = bitReader.readBits(12);
          int bitPosition = bitReader.getBytePosition() + readBits;
          // The last 4 bytes of the section are left out of the entry loop.
          int i = bitPosition - 4;
          bitReader.skipBits(44);
          // Skips the common descriptor block by its own 12-bit length.
          bitReader.skipBytes(bitReader.readBits(12));
          bitReader.skipBits(16);
          ArrayList arrayList = new ArrayList();
          while (bitReader.getBytePosition() < i) {
            // Skips the 48-bit identifier; the next 8 bits are the control code stored in each
            // entry.
            bitReader.skipBits(48);
            int readBits2 = bitReader.readBits(8);
            bitReader.skipBits(4);
            int readBits3 = bitReader.readBits(12);
            int bitPosition2 = bitReader.getBytePosition() + readBits3;
            String str = null;
            String str2 = null;
            while (bitReader.getBytePosition() < bitPosition2) {
              int readBits4 = bitReader.readBits(8);
              int readBits5 = bitReader.readBits(8);
              int bitPosition3 = bitReader.getBytePosition() + readBits5;
              if (readBits4 == 2) {
                int readBits6 = bitReader.readBits(16);
                bitReader.skipBits(8);
                if (readBits6 == 3) {
                  // Every URL record is read in full, extensions included, so when several are
                  // present the last one becomes the base.
                  while (bitReader.getBytePosition() < bitPosition3) {
                    int readBits7 = bitReader.readBits(8);
                    Charset charset = StandardCharsets.US_ASCII;
                    byte[] bArr = new byte[readBits7];
                    bitReader.readBytes(readBits7, bArr);
                    String str3 = new String(bArr, charset);
                    int readBits8 = bitReader.readBits(8);
                    for (int i2 = 0; i2 < readBits8; i2++) {
                      bitReader.skipBytes(bitReader.readBits(8));
                    }
                    str2 = str3;
                  }
                }
              } else if (readBits4 == 21) {
                Charset charset2 = StandardCharsets.US_ASCII;
                byte[] bArr2 = new byte[readBits5];
                bitReader.readBytes(readBits5, bArr2);
                // Descriptor tag 21 supplies the path appended to the base URL.
                str = new String(bArr2, charset2);
              }
              // Jumping to the recorded descriptor end skips unknown tags and any bytes left
              // unread.
              bitReader.setPosition(bitPosition3 * 8);
            }
            bitReader.setPosition(bitPosition2 * 8);
            // Entries lacking a base or a path are dropped.
            if (str2 != null && str != null) {
              arrayList.add(new AitEntry(readBits2, str2.concat(str)));
            }
          }
          // A table with no usable entries yields null, not an empty list.
          if (arrayList.isEmpty()) {
            messageElements = null;
            return messageElements;
          }
          messageElements = new MessageElements(arrayList);
        } else {
          messageElements = null;
        }
        return messageElements;
      default:
        Object empty = ParsableByteBuffer.empty;
        byte[] array2 = buf.array();
        int limit2 = buf.limit();
        MessageElement[] messageElementArr = {readEvent(new ParsableByteBuffer(limit2, array2))};
        return new MessageElements(messageElementArr);
    }
  }

  /**
   * Reads two strings and two longs, then copies the remaining bytes from start to end as the
   * payload; a null string throws NullPointerException.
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
