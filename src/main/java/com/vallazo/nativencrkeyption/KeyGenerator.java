package com.vallazo.nativencrkeyption;

import android.content.Context;

/**
 * This class is a light wrapper around native-keygen library and is used
 * to obtain the raw key material for encryption.
 */
public final class KeyGenerator {

    private native byte[] generate(Context context);

    private native byte[] generateNew(Context context);

    private native int getError();

    private native String getErrorString();

    /**
     * Static, so one cached key is shared by every KeyGenerator instance.
     */
    private static byte[] cachedKey = null;

    /**
     * Retrieves the key associated with provided context
     * @param shouldCache Defines whether the key will be cached in memory
     * @return byte array containing the key
     */
    public final byte[] getKey(Context context, boolean shouldCache) throws KeyGeneratorException {
        byte[] ret = cachedKey;
        // Once a key is cached, the native library is not called again and no error code is read.
        if (ret == null) {
            ret = generate(context);
            // The native call reports failure through getError afterwards. Mapping: 1–7 native
            // failure, 8 integrity, 9–10 package check, 11 debugger, 12 emulator, 13 root, 14
            // generic, 15 tamper. Zero and any unlisted code fall through and return the key.
            switch (getError()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    throw new NativeFailureException(getErrorString());
                }
                case 8: {
                    throw new IntegrityException(getErrorString());
                }
                case 9:
                case 10: {
                    throw new PackageCheckException(getErrorString());
                }
                case 11: {
                    throw new DebuggerException(getErrorString());
                }
                case 12: {
                    throw new EmulatorException(getErrorString());

                }
                case 13: {
                    throw new RootException(getErrorString());
                }
                case 14: {
                    throw new KeyGeneratorException(getErrorString());
                }
                case 15: {
                    throw new TamperException(getErrorString());
                }
            }
            // Cached only once the checks passed. With shouldCache false the cache stays null, so
            // the next call generates again.
            cachedKey = shouldCache ? ret : null;
        }
        return ret;
    }

    /**
     * Retrieves a new key from the native library, unless a key is already cached in memory
     * @param shouldCache Defines whether the key will be cached in memory
     * @return byte array containing the key
     */
    public final byte[] resetAndGetNewKey(Context context, boolean shouldCache) throws KeyGeneratorException {
        byte[] ret = cachedKey;
        // Also returns a cached key when present, so a new key is generated only while nothing is
        // cached.
        if (ret == null) {
            ret = generateNew(context);
            // Same error-code mapping as getKey, and the key is cached after it likewise.
            switch (getError()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    throw new NativeFailureException(getErrorString());
                }
                case 8: {
                    throw new IntegrityException(getErrorString());
                }
                case 9:
                case 10: {
                    throw new PackageCheckException(getErrorString());
                }
                case 11: {
                    throw new DebuggerException(getErrorString());
                }
                case 12: {
                    throw new EmulatorException(getErrorString());

                }
                case 13: {
                    throw new RootException(getErrorString());
                }
                case 14: {
                    throw new KeyGeneratorException(getErrorString());
                }
                case 15: {
                    throw new TamperException(getErrorString());
                }
            }
            cachedKey = shouldCache ? ret : null;
        }
        return ret;
    }

    /**
     * Unchecked, so the throws clauses do not force callers to catch it. Every failure type here
     * extends it.
     */
    public static class KeyGeneratorException extends RuntimeException {
        public KeyGeneratorException(String message) {
            super(message);
        }
    }

    /**
     * Thrown by AesCipher for empty input, not by the native call.
     */
    public static final class EmptyInputException extends KeyGeneratorException {
        public EmptyInputException(String message) {
            super(message);
        }
    }

    public static final class NativeFailureException extends KeyGeneratorException {
        public NativeFailureException(String message) {
            super(message);
        }
    }

    public static final class IntegrityException extends KeyGeneratorException {
        public IntegrityException(String message) {
            super(message);
        }
    }

    public static final class PackageCheckException extends KeyGeneratorException {
        public PackageCheckException(String message) {
            super(message);

        }
    }

    public static final class DebuggerException extends KeyGeneratorException {
        public DebuggerException(String message) {
            super(message);
        }
    }

    public static final class EmulatorException extends KeyGeneratorException {
        public EmulatorException(String message) {
            super(message);
        }
    }

    public static final class RootException extends KeyGeneratorException {
        public RootException(String message) {
            super(message);
        }
    }

    public static final class TamperException extends KeyGeneratorException {
        public TamperException(String message) {
            super(message);
        }
    }

    static {
        // Must run before any native method is called. If the library cannot load, class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-keygen");
    }
}
