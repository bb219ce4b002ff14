package unnamed

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

/**
 * Host lookup for the reference-server client: the system resolver's answer with IPv4 addresses
 * first, so a network with broken IPv6 connects on the first try. Every address is kept, so
 * OkHttp can still fall back to IPv6.
 */
object ApiDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = Dns.SYSTEM.lookup(hostname)
        // sortedBy is stable, so each family keeps the resolver's order.
        return addresses.sortedBy { if (it is Inet4Address) 0 else 1 }
    }
}
