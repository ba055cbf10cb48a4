/*
 * Serializes a Duration as one long count of seconds, described to the format as a primitive long
 * named DurationInSeconds.
 */
package app.serialization;

import io.Duration;
import io.DurationKt;
import io.DurationUnit;

import app.fido.safeparcel.Descriptors;

import vo.KSerializer;

import xo.LongKind;
import xo.SerialDescriptor;

import yo.Decoder;
import yo.Encoder;

import zo.PrimitiveSerialDescriptor;

public final class DurationSerializer implements KSerializer {
   public static final DurationSerializer INSTANCE = new DurationSerializer();
   public static final PrimitiveSerialDescriptor descriptor;

   static {
      descriptor = Descriptors.primitive("DurationInSeconds", LongKind.LONG);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Seconds read from the decoder are turned into Duration's raw long, then wrapped; for
      // example, 90 decodes to a 90-second Duration.
      long rawValue = DurationKt.toDuration(decoder.decodeLong(), DurationUnit.SECONDS);
      return new Duration(rawValue);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      long rawValue = ((Duration)value).rawValue;
      // Writes the value expressed in seconds, so a 90-second Duration encodes as 90.
      encoder.encodeLong(Duration.toLong(rawValue, DurationUnit.SECONDS));
   }
}
