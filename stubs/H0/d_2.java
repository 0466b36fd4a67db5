// Stand-in for Room's InvalidationTracker.ObserverWrapper; no observer is registered here.
package H0;

public class d_2 {
}
