/*
 * Kotlin observable Boolean that registers or unregisters the owning module's callbacks with
 * VpnStatus whenever it is set: true adds the state, byte-count and log listeners, and false
 * removes the same three objects.
 */
package vpn.openvpn.connection;

import de.blinkt.openvpn.core.VpnStatus;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ListeningProperty extends ObservableProperty<Boolean> {
    final Object initial;
    final OpenVpnModule owner;

    public ListeningProperty(Object initial, Boolean initialValue, OpenVpnModule owner) {
        super(initialValue);
        this.initial = initial;
        this.owner = owner;
    }

    @Override
    protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
        // afterChange runs after every assignment, so each set repeats the add or the remove; the
        // property argument is not used.
        boolean listening = newValue.booleanValue();
        if (listening) {
            VpnStatus.addStateListener(OpenVpnModule.callbacksOf(this.owner));
            VpnStatus.addByteCountListener(OpenVpnModule.callbacksOf(this.owner));
            VpnStatus.addLogListener(OpenVpnModule.statusListenerOf(this.owner));
            return;
        }
        VpnStatus.removeStateListener(OpenVpnModule.callbacksOf(this.owner));
        VpnStatus.removeByteCountListener(OpenVpnModule.callbacksOf(this.owner));
        VpnStatus.removeLogListener(OpenVpnModule.statusListenerOf(this.owner));
    }
}
