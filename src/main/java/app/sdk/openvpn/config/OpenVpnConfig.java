package app.sdk.openvpn.config;

import vpn.api.attachment.AdditionalConfigurationAttachment;
import vpn.api.attachment.ConfigDirective;

/**
 * Text of an OpenVPN configuration, built up line by line.
 */
public final class OpenVpnConfig implements AdditionalConfigurationAttachment {
    private final StringBuilder content = new StringBuilder();

    @Override
    public void addLine(String line) {
        // Every line ends in a newline, so lines added one after another never run together.
        content.append(line).append('\n');
    }

    @Override
    public void addDirective(ConfigDirective directive) {
        addLine(directive.toString());
    }

    @Override
    public void append(AdditionalConfigurationAttachment attachment) {
        // The other attachment's text is copied as it is; no newline is added, so it must already
        // end with one to keep lines apart.
        content.append(attachment.getContent());
    }

    /** Appends the text as it is, without adding a line end. */
    public void append(String text) {
        content.append(text);
    }

    @Override
    public String getContent() {
        return content.toString();
    }
}
