/*
 * Immutable pair of int codes, one for encryption and one for decryption, with two shared presets
 * and a readable toString.
 */
package cipher;

import strings.DataClassStringBuilder;

public final class CipherMode {
   public static final CipherMode PRIMARY = new CipherMode(3, 4);
   public static final CipherMode SECONDARY = new CipherMode(1, 2);
   public final int forEncryption;
   public final int forDecryption;

   public CipherMode(int forEncryption, int forDecryption) {
      this.forEncryption = forEncryption;
      this.forDecryption = forDecryption;
   }

   @Override
   public final String toString() {
      // For PRIMARY the builder holds "CipherMode [forEncryption=3, forDecryption=" before 4 and
      // the closing bracket go to appendLast.
      StringBuilder sb = new StringBuilder("CipherMode [forEncryption=");
      sb.append(this.forEncryption);
      sb.append(", forDecryption=");
      return DataClassStringBuilder.appendLast(sb, this.forDecryption, "]");
   }
}
