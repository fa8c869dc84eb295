/* Stand-in for strongSwan Android's native library libstrongswan: empty, so that System.loadLibrary("strongswan") finds it. */
