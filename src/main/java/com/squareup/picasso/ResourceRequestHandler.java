/*
 * Serves image requests that point at an Android resource, given either by a resource id or by an
 * android.resource URI, and decodes the bitmap with BitmapFactory, reporting the result as loaded
 * from disk.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Loads bitmaps from Android resources. */
class ResourceRequestHandler extends RequestHandler {
  private final Context context;

  ResourceRequestHandler(Context context) {
    this.context = context;
  }

  /**
   * A non-zero resourceId is enough; with an id of 0 only the uri's scheme decides.
   */
  @Override public boolean canHandleRequest(Request data) {
    if (data.resourceId != 0) {
      return true;
    }
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
  }

  @Override public Result load(Request data, int networkPolicy)
      throws IOException {
    // The Resources and the id are both resolved for this request and then used together for
    // decoding.
    Resources res = Utils.getResources(context, data);
    int id = Utils.getResourceId(res, data);
    Bitmap bitmap = decodeResource(res, id, data);
    return new Result(bitmap, Picasso.LoadedFrom.DISK);
  }

  private static Bitmap decodeResource(Resources res, int id, Request data) {
    final BitmapFactory.Options options = createBitmapOptions(data);
    // When options ask for bounds only, decode once to read dimensions, then let calculateInSampleSize set sampling
    // from the target size.
    if (requiresInSampleSize(options)) {
      BitmapFactory.decodeResource(res, id, options);
      calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
    }
    // The second decode returns the bitmap itself, using the same options object as set up above,
    // with any sample size calculated from the target width and height.
    return BitmapFactory.decodeResource(res, id, options);
  }
}
