// Stand-in for a Play-services client connection: its client and the onConnected callback (no service connects here).
package connection;

import client.ServiceClient;

public class ClientConnection {
    public ServiceClient client = new ServiceClient();

    public void onConnected() {
    }
}
