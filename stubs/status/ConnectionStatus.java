// Stand-in for Play-services ConnectionResult: a status code (4 = sign-in required).
package status;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
