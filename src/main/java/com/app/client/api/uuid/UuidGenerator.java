package com.app.client.api.uuid;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Derives deterministic UUIDs from names: the same string always yields the same UUID.
 */
public class UuidGenerator {

  /**
   * Creates a name-based {@code UUID} (version 5) from the given byte array using SHA-256.
   *
   * @param name the bytes used for the UUID generation.
   */
  private UUID sha256Uuid(final byte[] name) {
    // Fails fast with a clear message instead of failing inside the digest.
    if (name == null) {
      throw new NullPointerException("name == null");
    }
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      byte[] sha256Bytes = md.digest(name);
      return buildUuid(sha256Bytes, 5);
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so reaching here is treated as impossible.
      throw new AssertionError(e);
    }
  }

  /**
   * Creates a UUID from a SHA-X byte array.
   *
   * @param sxBytes byte representation of a SHA-X byte array.
   * @param version version of the UUID.
   * @return UUID of the given version built from the SHA-X byte array.
   */
  private UUID buildUuid(final byte[] sxBytes, final int version) {
    // Only the first 16 of the 32 digest bytes are used; the rest are discarded.
    long msb = readLong(sxBytes, 0, ByteOrder.BIG_ENDIAN);
    long lsb = readLong(sxBytes, 8, ByteOrder.BIG_ENDIAN);
    // Set up the variant and version bits
    msb &= ~0xf000; // clear version
    msb |= version << 12; // set version
    // The top two bits of the low word become 10, the IETF variant, so the low word always starts
    // with hex 8, 9, a or b.
    lsb &= 0x3fffffffffffffffL; // clear variant
    lsb |= 0x8000000000000000L; // set to 0b10
    return new UUID(msb, lsb);
  }

  /**
   * Reads the data from the given array of bytes with the given offset from the given byte order as
   * long.
   */
  private long readLong(final byte[] bytes, final int offset, final ByteOrder byteOrder) {
    // Assembles 8 bytes from the offset; masking with 0xff stops sign extension, so byte 0x80 adds
    // 128, not -128. Needs offset + 8 <= bytes.length.
    long data = 0;
    if (byteOrder == ByteOrder.BIG_ENDIAN) {
      for (int i = offset; i < offset + 8; i++) {
        data = (data << 8) | (0xff & bytes[i]);
      }
    } else {
      for (int i = offset + 7; i >= offset; i--) {
        data = (data << 8) | (0xff & bytes[i]);
      }
    }
    return data;
  }

  /**
   * UTF-8 fixes the bytes regardless of the platform's default charset, keeping results stable
   * across devices.
   */
  public UUID nameToUuid(final String uuidName) {
    return sha256Uuid(uuidName.getBytes(Charset.forName("UTF-8")));
  }
}
