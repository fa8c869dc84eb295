package com.velvivia.consumervpn.presentation.serverpicker

import app.data.model.Connection
import app.data.model.Transport
import app.data.model.Port
import app.data.model.VpnProtocolType

// SettingsFragment's names for the members of the settings model (app.data.model): its VPN
// protocol is the model's connectionProtocol, its (transport) protocol the model's vpnProtocol.

internal fun Connection.Settings.reconnect(): Boolean = isReconnect

/**
 * The names cross. vpnProtocol() returns connectionProtocol, and protocol() below returns
 * vpnProtocol.
 */
internal fun Connection.Settings.vpnProtocol(): VpnProtocolType = connectionProtocol

internal fun Connection.Settings.scramble(): Boolean = isScramble

internal fun Connection.Settings.protocol(): Transport = vpnProtocol

internal fun Connection.Settings.autoConnect(): Connection.Settings.ServerOption = autoConnect

internal fun Connection.Settings.port(): Port = port

internal val Port.number: Int
    get() = port

internal val Transport.protocolName: String
    get() = name
