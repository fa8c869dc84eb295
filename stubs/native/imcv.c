/* Stand-in for strongSwan Android's native library libimcv: empty, so that System.loadLibrary("imcv") finds it. */
