// Stand-in for a Play-services API client (GmsClient): disconnect with a reason; nothing is connected here.
package client;

public class ServiceClient {
    /**
     * Does nothing, where GmsClient would unbind from its service.
     */
    public void disconnect(String reason) {
    }
}
