package crypto.curve25519;

import java.util.Arrays;

/**
 * X25519 over p = 2^255 - 19. A field element is ten little-endian int limbs: nine of 26 bits and
 * a top one of 21 bits (9 * 26 + 21 = 255). Each scalarMult call builds its own instance, so the
 * scratch arrays are never shared.
 */
public final class Curve25519Core {
    private final int[] uCoordinate = new int[10];
    private final int[] x2 = new int[10];
    private final int[] x3 = new int[10];
    private final int[] z2 = new int[10];
    private final int[] z3 = new int[10];
    private final int[] tempA = new int[10];
    private final int[] tempC = new int[10];
    private final int[] tempE = new int[10];
    private final int[] tempG = new int[10];
    private final int[] tempI = new int[10];
    private final int[] tempB = new int[10];
    private final int[] tempD = new int[10];
    private final int[] tempH = new int[10];
    private final int[] tempF = new int[10];
    private final long[] wideProduct = new long[20];
    private final int[] wideReduced = new int[20];

    private Curve25519Core() {
    }

    /**
     * For inputs below p the sum is below 2p, which feNormalize brings back below p.
     */
    private void feAdd(int[] out, int[] fe1, int[] fe2) {
        int carry = fe1[0] + fe2[0];
        out[0] = carry & 67108863;
        carry >>= 26;

        for(int i = 1; i < 10; ++i) {
            carry += fe1[i] + fe2[i];
            out[i] = carry & 67108863;
            carry >>= 26;
        }

        feNormalize(out);
    }

    /**
     * swap must be 0 or 1. Negated, it is an all-zero or all-one mask, so both arrays are read and
     * written either way.
     */
    private static void conditionalSwap(int swap, int[] first, int[] second) {
        int i;
        swap = -swap;

        for(i = 0; i < 10; ++i) {
            int x = swap & (first[i] ^ second[i]);
            first[i] ^= x;
            second[i] ^= x;
        }

    }

    /**
     * Wipes every buffer, since each held values derived from the secret scalar.
     */
    private void clearTemps() {
        Arrays.fill(uCoordinate, 0);
        Arrays.fill(x2, 0);
        Arrays.fill(x3, 0);
        Arrays.fill(z2, 0);
        Arrays.fill(z3, 0);
        Arrays.fill(this.tempA, 0);
        Arrays.fill(this.tempC, 0);
        Arrays.fill(this.tempE, 0);
        Arrays.fill(this.tempG, 0);
        Arrays.fill(this.tempI, 0);
        Arrays.fill(this.tempB, 0);
        Arrays.fill(this.tempD, 0);
        Arrays.fill(this.tempH, 0);
        Arrays.fill(this.tempF, 0);
        Arrays.fill(wideProduct, 0L);
        Arrays.fill(wideReduced, 0);
    }

    /**
     * Writes 32 bytes at outOffset: the u-coordinate of scalar times basePoint, or times u = 9
     * when basePoint is null. Inputs need at least 32 bytes.
     */
    public static void scalarMult(byte[] out, int outOffset, byte[] scalar, byte[] basePoint) {
        Curve25519Core core = new Curve25519Core();

        try {
            int[] coordinate = core.uCoordinate;
            Arrays.fill(coordinate, 0);
            if (basePoint != null) {
                // A byte starting at shift 18 or less fits in one limb. Byte 3 starts at bit 24,
                // so its low 2 bits go to limb 0 and its top 6 to limb 1.
                for(int i = 0; i < 32; ++i) {
                    int bit = i * 8;
                    int sh = bit % 26;
                    int offset = bit / 26;
                    int value = basePoint[i] & 255;
                    if (sh <= 18) {
                        core.uCoordinate[offset] |= value << sh;
                    } else {
                        core.uCoordinate[offset] |= value << sh;
                        core.uCoordinate[offset] &= 67108863;
                        core.uCoordinate[offset + 1] |= value >> 26 - sh;
                    }
                }

                core.feNormalize(core.uCoordinate);
                core.feNormalize(core.uCoordinate);
            } else {
                core.uCoordinate[0] = 9;
            }

            // The ladder starts with (x2 : z2) = (1 : 0), the point at infinity, and (x3 : z3) =
            // (u : 1).
            Arrays.fill(core.x2, 0);
            core.x2[0] = 1;
            Arrays.fill(core.z2, 0);
            System.arraycopy(core.uCoordinate, 0, core.x3, 0, core.uCoordinate.length);
            Arrays.fill(core.z3, 0);
            core.z3[0] = 1;
            core.ladder(scalar);
            // z3 is free after the ladder and is reused for 1 / z2, turning x2 / z2 into the
            // affine u.
            core.feInvert(core.z3, core.z2);
            core.feMul(core.x2, core.x2, core.z3);

            for(int i = 0; i < 32; ++i) {
                int off = i * 8;
                int sh = off % 26;
                int offset = off / 26;
                int off2 = offset + 1;
                if (sh <= 18) {
                    out[outOffset + i] = (byte) (core.x2[offset] >> sh);
                } else {
                    out[outOffset + i] = (byte) (core.x2[offset] >> sh | core.x2[off2] << 26 - sh);
                }
            }
        } finally {
            // Wipes the intermediates even when an exception escapes.
            core.clearTemps();
        }

    }

    // Montgomery ladder from bit 254 down to bit 0, clamping the scalar as it is read.
    private void ladder(byte[] scalar) {
        // Reading starts at bit 6 of byte 31, so bit 255 is never read; the OR with 64 forces bit
        // 254 to 1.
        int bitIndex = 6;
        int previousBit = 0;
        int byteIndex = 31;
        int currentByte = scalar[31] | 64;

        while(true) {
            int bit = currentByte >> bitIndex & 1;
            // Swapping only when the bit changes keeps (x2 : z2) as the multiple for the bits read
            // so far, with (x3 : z3) one step ahead.
            int swap = previousBit ^ bit;
            conditionalSwap(swap, x2, x3);
            conditionalSwap(swap, z2, z3);
            // Doubles (x2 : z2) and adds it to (x3 : z3), with the base u as their fixed
            // difference.
            feAdd(this.tempA, x2, z2);
            feSquare(this.tempB, this.tempA);
            feSub(this.tempC, x2, z2);
            feSquare(this.tempD, this.tempC);
            feSub(this.tempI, this.tempB, this.tempD);
            feAdd(this.tempE, x3, z3);
            feSub(this.tempG, x3, z3);
            feMul(this.tempH, this.tempG, this.tempA);
            feMul(this.tempF, this.tempE, this.tempC);
            feAdd(x3, this.tempH, this.tempF);
            feSquare(x3, x3);
            feSub(z3, this.tempH, this.tempF);
            feSquare(z3, z3);
            feMul(z3, z3, uCoordinate);
            feMul(x2, this.tempB, this.tempD);
            feMulSmall(z2, this.tempI);
            feAdd(z2, z2, this.tempB);
            feMul(z2, z2, this.tempI);
            if (bitIndex > 0) {
                --bitIndex;
            } else {
                if (byteIndex == 0) {
                    // Undoes the swap still pending after bit 0, leaving the result in x2 and z2.
                    conditionalSwap(bit, x2, x3);
                    conditionalSwap(bit, z2, z3);
                    return;
                }

                if (byteIndex == 1) {
                    --byteIndex;
                    // The mask 248 clears bits 0 to 2, finishing the clamp.
                    currentByte = scalar[byteIndex] & 248;
                } else {
                    --byteIndex;
                    currentByte = scalar[byteIndex];
                }

                bitIndex = 7;
            }

            previousBit = bit;
        }
    }

    /**
     * out may alias either input, because everything goes through wideProduct first. Each limb
     * product is under 2^52 and at most ten share a slot, so the sums stay below 2^56.
     */
    private void feMul(int[] out, int[] fe1, int[] fe2) {
        long factor = fe1[0];

        int i;
        for(i = 0; i < 10; ++i) {
            wideProduct[i] = factor * fe2[i];
        }

        for(i = 1; i < 10; ++i) {
            long limb = fe1[i];

            for(int j = 0; j < 9; ++j) {
                wideProduct[i + j] += limb * fe2[j];
            }

            // This is an assignment, not an addition: slot i + 9 is first reached here, which also
            // drops whatever a previous call left in it.
            wideProduct[i + 10 - 1] = limb * fe2[9];
        }

        long carry = wideProduct[0];
        wideReduced[0] = (int)carry & 67108863;
        carry >>= 26;

        for(i = 1; i < 20; ++i) {
            carry += wideProduct[i];
            wideReduced[i] = (int)carry & 67108863;
            carry >>= 26;
        }

        feReduceWide(out, wideReduced, 10);
    }

    // Multiplies by 121665, that is (486662 - 2) / 4.
    private void feMulSmall(int[] out, int[] in) {
        // A 26-bit limb times 121665 is under 2^43, so the long cannot overflow.
        long carry = 0L;

        int i;
        for(i = 0; i < 10; ++i) {
            carry = in[i] * 121665L + carry;
            wideReduced[i] = (int)carry & 67108863;
            carry >>= 26;
        }

        wideReduced[10] = (int)carry & 67108863;
        // With count 1, only slot 10 is read; slots 11 to 19 still hold stale values from feMul.
        feReduceWide(out, wideReduced, 1);
    }

    private void feSquare(int[] out, int[] in) {
        feMul(out, in, in);
    }

    /**
     * Raises in to the power 2^250 - 1. tempA is scratch, so neither argument may be tempA.
     */
    private void feInvertPow(int[] out, int[] in) {
        feSquare(tempA, in);

        int i;
        for(i = 0; i < 9; ++i) {
            feSquare(tempA, tempA);
        }

        feMul(out, tempA, in);

        for(i = 0; i < 23; ++i) {
            for(int j = 0; j < 10; ++j) {
                feSquare(tempA, tempA);
            }

            feMul(out, out, tempA);
        }

        feSquare(tempA, out);
        feMul(out, out, tempA);

        for(i = 0; i < 8; ++i) {
            feSquare(tempA, tempA);
            feMul(out, out, tempA);
        }

    }

    /**
     * Completes the exponent p - 2 = 2^255 - 21, giving 1 / in, or 0 for in = 0. out must differ
     * from in, since in is read after out is overwritten.
     */
    private void feInvert(int[] out, int[] in) {
        feInvertPow(out, in);
        feSquare(out, out);
        feSquare(out, out);
        feMul(out, out, in);
        feSquare(out, out);
        feSquare(out, out);
        feMul(out, out, in);
        feSquare(out, out);
        feMul(out, out, in);
    }

    /**
     * Limb 10 starts at bit 260, five bits above 2^255, hence the shift by 5. Since 2^255 = 19 mod
     * p, the factor is 19.
     */
    private void feReduceWide(int[] out, int[] wide, int count) {
        int highCarry = wide[9] >> 21;
        wide[9] &= 2097151;
        int carry = 0;

        for(int i = 0; i < count; ++i) {
            int high = highCarry + (wide[i + 10] << 5);
            // The maximum, 19 * (2^26 - 1) plus a 26-bit limb plus a small carry, is about
            // 1,342,177,279, still inside int range.
            int sum = carry + ((high & 67108863) * 19 + wide[i]);
            wide[i] = sum & 67108863;
            highCarry = high >> 26;
            carry = sum >> 26;
        }

        for(int i = count; i < 10; ++i) {
            int sum = carry + wide[i];
            wide[i] = sum & 67108863;
            carry = sum >> 26;
        }

        // The carries can push the top limb past 21 bits again, so that excess is folded once
        // more.
        int top = 19 * (wide[9] >> 21);
        wide[9] &= 2097151;

        for(int i = 0; i < 10; ++i) {
            top += wide[i];
            out[i] = top & 67108863;
            top >>= 26;
        }

        feNormalize(out);
    }

    /**
     * Subtracts p once, without branching, when value is at least p; value must be below 2p.
     * Overwrites wideReduced.
     */
    private void feNormalize(int[] value) {
        int carry = 19;

        for(int i = 0; i < 10; ++i) {
            int sum = carry + value[i];
            wideReduced[i] = sum & 67108863;
            carry = sum >> 26;
        }

        // Takes the reduced limbs only when adding 19 carried past the top bit.
        int selectReduced = -(wideReduced[9] >> 21 & 1);
        int keepOriginal = ~selectReduced;
        wideReduced[9] &= 2097151;

        for(int i = 0; i < 10; ++i) {
            value[i] = value[i] & keepOriginal | wideReduced[i] & selectReduced;
        }

    }

    private static void feSub(int[] out, int[] fe1, int[] fe2) {
        int borrow = 0;

        for(int i = 0; i < 10; ++i) {
            borrow = fe1[i] - fe2[i] - (borrow >> 26 & 1);
            out[i] = borrow & 67108863;
        }

        // After a final borrow and the top mask below, the limbs hold fe1 - fe2 + 2^255. Taking 19
        // more gives fe1 - fe2 + p.
        int diff = out[0] - (-(borrow >> 26 & 1) & 19);
        out[0] = diff & 67108863;

        for(int i = 1; i < 10; ++i) {
            diff = out[i] - (diff >> 26 & 1);
            out[i] = diff & 67108863;
        }

        out[9] &= 2097151;
    }
}
