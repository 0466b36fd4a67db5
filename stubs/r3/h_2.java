// Stand-in for Play services' RemoteCall: j = accept(client, completion source).
package r3;

public interface h_2 {
    void j(Object client, Object completionSource);
}
