// Stand-in for the library owner of TypedDelegate's no-op callbacks (never built).
package n2;

public class o_2 {
}
