package vpn.sdk

import app.log.Log.Logger

/**
 * The SDK's log calls (Log.logger in VpnSdkImpl), written through the app's one logger,
 * app.log.Log.Logger, each message led by the SDK's log tag.
 */
internal object Log {
    val logger = SdkLogger()
}

internal class SdkLogger {
    /** Set from SdkConfig's log tag when the SDK is created. */
    var tag: String = ""

    fun debug(message: String) = Logger.debug("%s", tagged(message))

    fun info(message: String) = Logger.info("%s", tagged(message))

    fun warn(message: String, error: Throwable) = Logger.warn("%s: %s", tagged(message), error)

    fun error(error: Throwable, message: String) = Logger.error(error, "%s", tagged(message))

    private fun tagged(message: String) = if (tag.isEmpty()) message else "$tag: $message"
}
