package vpn.api.attachment;

/**
 * One configuration directive: its name and value, written as one line "name value".
 */
public final class ConfigDirective {
    private final String name;
    private final String value;

    public ConfigDirective(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        // Name and value are joined by one space, e.g. ("proto", "udp") gives "proto udp"; a null
        // part prints as "null".
        return name + " " + value;
    }
}
