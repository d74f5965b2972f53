/*
 * Decodes an emsg metadata sample into an EventMessage from two strings and two longs, and copies
 * every byte left before the buffer limit as the message data.
 */
package exoplayer.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import parsing.ByteArrayReader;

import metadata.BufferMetadataDecoder;
import metadata.MetadataBuffer;

public final class EmsgMetadataDecoder extends BufferMetadataDecoder {
  public static EventMessage parseEventMessage(ByteArrayReader reader) {
    String schemeIdUri = reader.readString();
    // Calling getClass forces a NullPointerException if readString returned null.
    schemeIdUri.getClass();
    String value = reader.readString();
    value.getClass();
    return new EventMessage(schemeIdUri, value, reader.readLong(), reader.readLong(),
        Arrays.copyOfRange(reader.data, reader.position, reader.limit));
  }
  @Override
  public final Metadata decode(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
    return new Metadata(parseEventMessage(new ByteArrayReader(byteBuffer.array(), byteBuffer.limit())));
  }
}
