package vpn.sdk.model

/*
 * The SDK implementation's names for the models the app and the VpnSdk interface use; each model is
 * written once, in app.vpn.model2.
 */

typealias VpnPop = app.vpn.model2.Location2

typealias VpnNotification = app.vpn.model2.NotificationData

typealias VpnServer = app.vpn.model2.BillingClient

typealias VpnProtocol = app.vpn.model2.MirrorConfiguration

typealias ProtocolPort = app.vpn.model2.ProtocolInfo

typealias VpnState = app.vpn.model2.ConnectionStatus

typealias GeoLocation = app.vpn.model2.Server

typealias VpnConnectionInfo = app.vpn.model2.Settings
