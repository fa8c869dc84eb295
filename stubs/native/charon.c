/* Stand-in for strongSwan Android's native library libcharon: empty, so that System.loadLibrary("charon") finds it. */
