package vpn.sdk.model

/*
 * The SDK implementation's names for the models the app and the VpnSdk interface use; each model is
 * written once, in app.vpn.model.
 */

typealias VpnPop = app.vpn.model.Location2

typealias VpnNotification = app.vpn.model.NotificationData

typealias VpnServer = app.vpn.model.BillingClient

typealias VpnProtocol = app.vpn.model.MirrorConfiguration

typealias ProtocolPort = app.vpn.model.ProtocolInfo

typealias VpnState = app.vpn.model.ConnectionStatus

typealias GeoLocation = app.vpn.model.Server

typealias VpnConnectionInfo = app.vpn.model.Settings
