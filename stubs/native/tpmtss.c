/* Stand-in for strongSwan Android's native library libtpmtss: empty, so that System.loadLibrary("tpmtss") finds it. */
