package unnamed;

/** Tests on lowercased host names of server URLs. */
public final class HostRules {
    private HostRules() {
    }

    /** Whether host is domain itself or a name under it ("dav.koofr.net" is under "koofr.net"). */
    public static boolean isUnderDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Whether host names this machine or the local network: "localhost", a ".local" or ".lan"
     * name, or a loopback, private or link-local IPv4 or IPv6 address.
     */
    public static boolean isPrivateLan(String host) {
        if (host.equals("localhost") || host.endsWith(".local") || host.endsWith(".lan")) {
            return true;
        }
        if (host.contains(":")) {
            String address = host.startsWith("[") ? host.substring(1, host.length() - 1) : host;
            return address.equals("::1") || address.startsWith("fc") || address.startsWith("fd")
                    || address.startsWith("fe80:");
        }
        String[] parts = host.split("\\.");
        if (parts.length != 4) {
            return false;
        }
        int[] octets = new int[4];
        for (int i = 0; i < 4; i++) {
            try {
                octets[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (octets[i] < 0 || octets[i] > 255) {
                return false;
            }
        }
        return octets[0] == 10 || octets[0] == 127
                || (octets[0] == 172 && octets[1] >= 16 && octets[1] <= 31)
                || (octets[0] == 192 && octets[1] == 168)
                || (octets[0] == 169 && octets[1] == 254);
    }
}
