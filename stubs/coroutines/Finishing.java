// Stand-in for kotlinx.coroutines JobSupport.Finishing: a finishing state and its handler list.
package coroutines;

public class Finishing {
    public Incomplete list;
}
