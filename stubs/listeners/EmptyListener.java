// Stand-in for Play Core's no-op completion listener.
package listeners;

public class EmptyListener {
}
