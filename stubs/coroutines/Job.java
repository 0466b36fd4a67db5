// Stand-in for kotlinx.coroutines Job as read here: its current state object.
package coroutines;

public interface Job {
    Object getState();
}
