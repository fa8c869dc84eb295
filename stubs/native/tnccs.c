/* Stand-in for strongSwan Android's native library libtnccs: empty, so that System.loadLibrary("tnccs") finds it. */
