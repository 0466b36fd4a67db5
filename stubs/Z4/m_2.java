// Stand-in for a Kotlin object type (the storage helper instance BackgroundTask reads from s1.a_2.INSTANCE); it has no members the app calls.
package Z4;

public class m_2 {
}
