// Stand-in for Play services' telemetry client (library code, never built): getService gives its service.
package u3;

public class c_2 {
    public Object service;

    public Object getService() {
        return this.service;
    }
}
