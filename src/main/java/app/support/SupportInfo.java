package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.comment.api.TextProvider;

import io.reactivex.Single;

/**
 * The app and device details that go with a support request: app version, Android version and
 * device model.
 */
public final class SupportInfo implements TextProvider {

    private final Context context;

    public SupportInfo(Context context) {
        this.context = context;
    }

    @Override
    public Single<String> getText() {
        // The package lookup runs only on subscription. A NameNotFoundException from
        // getPackageInfo ends the Single with that error.
        return Single.fromCallable(() -> {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Three lines, for example "Android: 13 (API 33)" for the second line; the text has no
            // trailing newline.
            return "App: " + packageInfo.versionName + " (" + packageInfo.versionCode + ")\n"
                    + "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                    + "Device: " + Build.MANUFACTURER + " " + Build.MODEL;
        });
    }
}
