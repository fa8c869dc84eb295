/* Stand-in for strongSwan Android's native library libipsec: empty, so that System.loadLibrary("ipsec") finds it. */
