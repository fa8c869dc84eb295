/* Stand-in for strongSwan Android's native library libtncif: empty, so that System.loadLibrary("tncif") finds it. */
