// Stand-in for a library result type (only named by app.callback.Listener, never built).
package E;

public class b_2 {
}
