package com.velvivia.consumervpn.presentation.serverpicker

import app.data.model.CommentSort
import app.data.model.SearchQuery
import app.data.model.SearchResult
import app.data.model.VpnProtocolType

// SettingsFragment's names for the members of the settings model (app.data.model): its VPN
// protocol is the model's connectionProtocol, its (transport) protocol the model's vpnProtocol.

internal fun CommentSort.SortField.reconnect(): Boolean = isReconnect

internal fun CommentSort.SortField.vpnProtocol(): VpnProtocolType = connectionProtocol

internal fun CommentSort.SortField.scramble(): Boolean = isScramble

internal fun CommentSort.SortField.protocol(): SearchQuery = vpnProtocol

internal fun CommentSort.SortField.autoConnect(): CommentSort.SortField.ServerOption = autoConnect

internal fun CommentSort.SortField.port(): SearchResult = port

internal val SearchResult.number: Int
    get() = port

internal val SearchQuery.protocolName: String
    get() = name
