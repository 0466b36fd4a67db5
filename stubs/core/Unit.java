// Stand-in for kotlin.Unit: the single "no value" result.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
