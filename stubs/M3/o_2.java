// Stand-in for Play services' Task (gms.tasks): the completed review-flow task TypedDelegate.e receives.
package M3;

public class o_2 {
}
