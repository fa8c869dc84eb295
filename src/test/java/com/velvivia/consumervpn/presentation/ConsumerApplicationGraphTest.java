package com.velvivia.consumervpn.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.licenses.LicenseRepository;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.model.ConnectionState;
import io.reactivex.schedulers.Schedulers;

/**
 * The application that Robolectric creates from the manifest builds the whole graph: its injected
 * fields are set, and a connection interactor from the graph talks to the VpnSdk the graph created.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerApplicationGraphTest {

    @Test
    public void theManifestsApplicationBuildsTheGraphDownToTheSdk() {
        ConsumerApplication app = (ConsumerApplication) RuntimeEnvironment.getApplication();
        // The field is typed more widely; this checks that the graph bound it to the
        // LicenseRepository.
        assertTrue(app.licensesInputLocator instanceof LicenseRepository);
        assertNotNull(app.vpnStateNotifier);

        VpnReceiver receiver = new VpnReceiver();
        // Injection sets receiver.service from the application's component.
        ComponentHolder.INSTANCE.getComponent().inject(receiver);
        // The interactor's state is the SDK's own: VpnConnector over VpnSdk.observeVpnState, off the
        // main thread (the SDK's streams are subscribed to blocking).
        ConnectionState state = receiver.service.observeConnectionState()
                .subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst();
        // Only the first state counts; the timeout fails the test after 10 seconds rather than
        // letting it hang.
        assertEquals(ConnectionState.DISCONNECTED, state);
    }
}
