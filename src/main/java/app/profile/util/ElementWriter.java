package app.profile.util;

import app.sdk.openvpn.config.OpenVpnConfig;

/**
 * Utility for appending a tagged element to an [OpenVpnConfig].
 */
public final class ElementWriter {

    /**
     * Wraps content as "<key>\ncontent\n</key>\n"; neither key nor content is escaped, so content
     * containing the closing tag ends the element early.
     */
    public static final void writeElement(OpenVpnConfig dataSource, String key, String content) {
        // Content "X\n" gives "<ca>\nX\n\n</ca>\n" for key "ca", so a trailing newline leaves a
        // blank line inside.
        dataSource.append("<" + key + ">\n" + content + "\n</" + key + ">\n");
    }
}
