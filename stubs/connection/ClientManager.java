// Stand-in for the Play-services API manager that queues pending client requests; no client runs here.
package connection;

public class ClientManager {
}
