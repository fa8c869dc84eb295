package com.velvivia.consumervpn.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivia.consumervpn.presentation.di.ComponentHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import stubs.api.ApiStandIn;
import vpn.sdk.VpnSdkImpl;
import vpn.sdk.config.SdkConfig;

/**
 * The app under Robolectric as a user starts it: the API stand-in on a free port with the app's
 * SDK pointed at it, the manifest's launcher activity, and the screens it starts in turn. Run as
 * README's start command says (surefire runs no class of this name by itself); it prints the screen
 * the app shows and its views, and writes it to target/app-start.png. The tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    // Where res/values/config.xml sends the API calls; the stand-in here listens on a free port.
    private static final String CONFIGURED_STAND_IN = "http://127.0.0.1:8765";

    public static void main(String[] args) {
        // Running through JUnitCore lets the Robolectric runner set up the Android environment
        // that a plain main would not have.
        JUnitCore.main(AppStart.class.getName());
    }

    @Test
    public void showTheAppsFirstScreen() throws Exception {
        ApiStandIn api = startStandIn();
        try {
            Intent launcher = launcherIntent();
            Activity screen = start(launcher);
            // The app's own schedulers: the launcher's background check has some seconds to send
            // the user on.
            for (int i = 0; i < 50 && screen.getComponentName().equals(launcher.getComponent()); i++) {
                Thread.sleep(100);
                idle();
                screen = follow(screen);
            }
            System.out.println("The app shows " + screen.getClass().getName() + ":");
            View root = screen.getWindow().getDecorView();
            print(root, "  ");
            File png = new File("target/app-start.png");
            // The decor view must have been laid out: createBitmap throws on a zero width or
            // height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png.getAbsolutePath());
        } finally {
            api.stop();
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids that no resource names, such as generated ones, are printed as numbers instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            // A view that is neither VISIBLE nor GONE is INVISIBLE.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Starts the stand-in and points the SdkConfig the app's graph built from config.xml at it,
     * the URLs' configured host and port replaced as the SDK tests replace them.
     */
    public static ApiStandIn startStandIn() throws Exception {
        return startStandIn(new File("stubs/data"));
    }

    /**
     * The same, with the stand-in answering from the given data folder.
     */
    public static ApiStandIn startStandIn(File data) throws Exception {
        ApiStandIn api = new ApiStandIn(data);
        api.start(0);
        // Reads the component's private provider field by name, so that name must match the field
        // of the component class.
        Provider<?> sdk = ReflectionHelpers.getField(ComponentHolder.INSTANCE.getComponent(), "apiClientProvider");
        // The config is changed in place, not replaced, so it must be done before the SDK sends a
        // request to the configured address.
        SdkConfig config = ((VpnSdkImpl) sdk.get()).sdkConfig;
        for (String url : new String[] {"apiHost", "ipGeoUrl", "apiWireGuardConnectionEndpoint"}) {
            String configured = ReflectionHelpers.getField(config, url);
            ReflectionHelpers.setField(config, url, configured.replace(CONFIGURED_STAND_IN, api.baseUrl()));
        }
        return api;
    }

    /**
     * A copy of the stand-in's data folder with every match of the regex replaced in each file.
     */
    public static File standInData(String regex, String replacement) throws Exception {
        File data = Files.createTempDirectory("stand-in").toFile();
        // The data folder must exist and hold only files: listFiles returns null for a missing
        // folder, and readAllBytes fails on a subfolder.
        for (File file : new File("stubs/data").listFiles()) {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // replaceAll treats '$' and '\' in the replacement as group references and escapes.
            Files.write(new File(data, file.getName()).toPath(), json.replaceAll(regex, replacement).getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Builds the activity an intent names, as far as resumed, and lets the main looper run.
     */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The named class must be an Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts each activity that the last one started, until one starts none, and returns that one.
     */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each started activity is built
        // once and the loop ends.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    public static void idle() {
        // Advances the main looper's clock by one second, running delayed tasks that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
