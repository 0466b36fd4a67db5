// Stand-in for appcompat's MenuBuilder (library code, never built).
package n;

public class l_2 {
}
