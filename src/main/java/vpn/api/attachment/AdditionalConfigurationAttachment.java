package vpn.api.attachment;

/**
 * Lines added to an engine's configuration file.
 */
public interface AdditionalConfigurationAttachment {

    void addLine(String line);

    void addDirective(ConfigDirective directive);

    void append(AdditionalConfigurationAttachment attachment);

    /**
     * The configuration text made from the lines and directives added so far.
     */
    String getContent();
}
