package bf;

/** What a serializer writes, as far as others name it: its serial name. */
public interface SerialDescriptor {
    String getSerialName();
}
