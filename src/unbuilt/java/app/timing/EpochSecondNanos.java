/*
 * Turns a seconds-plus-nanoseconds pair into an Instant, bringing the nanosecond part into the
 * range 0 to 999999999 by carrying whole seconds. Seconds outside Instant's range throw
 * DateTimeFailure. If the carry pushes the total past a bound, the result clamps to Instant.MIN or
 * Instant.MAX.
 */
package app.timing;

import app.datetime.DateTimeFailure;

public final class EpochSecondNanos implements InstantConvertible {
   public final long epochSecond;
   public final int nanos;

   public EpochSecondNanos(int nanos, long epochSecond) {
      this.epochSecond = epochSecond;
      this.nanos = nanos;
   }

   @Override
   public final Instant toInstant() {
      Instant min = Instant.MIN;
      long minSecond = min.epochSeconds;
      long seconds = this.epochSecond;
      if (seconds >= minSecond) {
         Instant max = Instant.MAX;
         if (seconds <= max.epochSeconds) {
            long nanoValue = this.nanos;
            // Floor division of the nanoseconds into whole seconds.
            long carrySeconds = nanoValue / 1000000000L;
            // XOR with 1e9 is negative exactly when nanos is negative; an inexact quotient is then
            // lowered by one, so nanos -1 gives a carry of -1.
            if ((nanoValue ^ 0x3b9aca00L) < 0L && carrySeconds * 1000000000L != nanoValue) {
               carrySeconds += -1L;
            }

            long totalSeconds = seconds + carrySeconds;
            // Overflow occurred when the sum's sign differs from seconds while seconds and carry
            // share a sign; a negative overflow falls through to MIN.
            if ((seconds ^ totalSeconds) < 0L && (carrySeconds ^ seconds) >= 0L) {
               // The addition overflowed; clamp to the matching bound.
               if (seconds > 0L) {
                  return max;
               }
            } else if (totalSeconds >= -31557014167219200L) {
               if (totalSeconds > 31556889864403199L) {
                  return max;
               }

               // Floor modulo keeps the nanosecond part non-negative.
               long nanoRemainder = nanoValue % 1000000000L;
               // The bit expression adds 1e9 only to a negative remainder: nanos -1 becomes
               // 999999999, with the total seconds already lowered by one.
               return new Instant((int) (nanoRemainder + (((nanoRemainder ^ 0x3b9aca00L) & (-nanoRemainder | nanoRemainder)) >> 63 & 0x3b9aca00L)), totalSeconds);
            }

            return min;
         }
      }

      throw new DateTimeFailure("The parsed date is outside the range representable by Instant (Unix epoch second " + seconds + ")");
   }
}
