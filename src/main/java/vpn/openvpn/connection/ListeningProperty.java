package vpn.openvpn.connection;

import de.blinkt.openvpn.core.x;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Registers the owner's callbacks and status listener with the status hub when the value becomes
 * true, and removes them when it becomes false. Repeating the same value still triggers
 * registration.
 */
public final class ListeningProperty extends ObservableProperty<Boolean> {
    final Object initial;
    final OpenVpnModule owner;

    public ListeningProperty(Object initial, Boolean initialValue, OpenVpnModule owner) {
        super(initialValue);
        this.initial = initial;
        this.owner = owner;
    }

    @Override // kotlin.properties.ObservableProperty
    protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
        boolean listening = newValue.booleanValue();
        if (listening) {
            x.c(OpenVpnModule.callbacksOf(this.owner));
            x.a(OpenVpnModule.callbacksOf(this.owner));
            x.b(OpenVpnModule.statusListenerOf(this.owner));
            return;
        }
        x.B(OpenVpnModule.callbacksOf(this.owner));
        x.z(OpenVpnModule.callbacksOf(this.owner));
        x.A(OpenVpnModule.statusListenerOf(this.owner));
    }
}
