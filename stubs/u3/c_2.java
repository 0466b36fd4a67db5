// Stand-in for Play services' telemetry client (library code, never built): t = its service.
package u3;

public class c_2 {
    public Object service;

    public Object t() {
        return this.service;
    }
}
