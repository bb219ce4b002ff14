package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The provider a WebDAV server is taken for: a known provider's domain first, then a Nextcloud
 * "remote.php" path, then a host on the local network; anything else is other.
 */
public class WebDavRulesTest {

    @Test
    public void providerIsDetectedInOrder() {
        assertEquals(ServerProvider.KOOFR, provider("App.KOOFR.net/remote.php/dav"));
        assertEquals(ServerProvider.INFINICLOUD, provider("seto.teracloud.jp/dav"));
        assertEquals(ServerProvider.NEXTCLOUD, provider("192.168.1.5/cloud/remote.php/webdav"));
        assertEquals(ServerProvider.PRIVATE_LAN, provider("nas.local/dav"));
        assertEquals(ServerProvider.PRIVATE_LAN, provider("172.31.0.9"));
        assertEquals(ServerProvider.OTHER, provider("172.32.0.9"));
        assertEquals(ServerProvider.OTHER, provider("notkoofr.net/dav"));
    }

    private static ServerProvider provider(String typed) {
        return ((ValidUrl) UrlParser.parse(WebDavScheme.HTTPS, typed)).server.provider;
    }
}
