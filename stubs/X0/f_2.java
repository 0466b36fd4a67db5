// Stand-in for the Dagger component input of TypedDelegate type 20 (never built).
package X0;

public class f_2 {
}
