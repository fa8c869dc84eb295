package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Loads bitmaps from Android resources. */
class z extends y {
  private final Context a;

  z(Context context) {
    this.a = context;
  }

  /**
   * A nonzero resource id is enough to claim the request; otherwise only android.resource URIs are
   * handled.
   */
  @Override public boolean c(w data) {
    if (data.e != 0) {
      return true;
    }
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.d.getScheme());
  }

  @Override public y.a f(w data, int networkPolicy)
      throws IOException {
    Resources res = d0.m(a, data);
    int id = d0.l(res, data);
    Bitmap bitmap = j(res, id, data);
    return new y.a(bitmap, t_2.e.DISK);
  }

  private static Bitmap j(Resources res, int id, w data) {
    final BitmapFactory.Options options = y.d(data);
    // When options ask for bounds only, decode once to read dimensions, then let y.b set sampling
    // from the target size.
    if (y.g(options)) {
      BitmapFactory.decodeResource(res, id, options);
      y.b(data.h, data.i, options, data);
    }
    // Second decode produces the actual bitmap using the adjusted options.
    return BitmapFactory.decodeResource(res, id, options);
  }
}
