// Stand-in for a library entry type passed to TypedDelegate's no-op callbacks m/o/h.
package u1;

public class a_2 {
}
