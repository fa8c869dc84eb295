/*
 * Opens a URL by starting CustomWebViewActivity from the held activity, passing the URL as the
 * REQUEST_URL_KEY extra.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseHelperImpl implements LicenseHelper {

    private final AppCompatActivity context;

    public LicenseHelperImpl(@NonNull AppCompatActivity context) {
        // Fails fast with a Kotlin null-parameter exception instead of storing a null context.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Starting from an Activity context means the intent needs no new-task flag.
        Activity activity = this.context;
        Intent intent = new Intent(this.context, CustomWebViewActivity.class);
        intent.putExtra("REQUEST_URL_KEY", url);
        activity.startActivity(intent);
    }
}
