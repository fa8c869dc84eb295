/* Stand-in for strongSwan Android's native library libandroidbridge: empty, so that System.loadLibrary("androidbridge") finds it. */
