package vpn.sdk.model

/*
 * The SDK implementation's names for the models the app and the VpnSdk interface use; each model is
 * written once, in app.vpn.model.
 */

typealias VpnNotification = app.vpn.model.NotificationData

/**
 * Only an alias: VpnState and ConnectionStatus are one type and can be mixed freely.
 */
typealias VpnState = app.vpn.model.ConnectionStatus
