/*
 * Immutable holder that groups a host, an access token, a transport and connect options, all set
 * once in the constructor.
 */
package unnamed;

public final class ConnectionConfig {
   public final String host;
   public final String token;
   public final Transport transport;
   public final ConnectOptions options;

   public ConnectionConfig(String host, String token, Transport transport, ConnectOptions options) {
      this.host = host;
      this.token = token;
      this.transport = transport;
      this.options = options;
   }
}
