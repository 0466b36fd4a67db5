// Stand-in for kotlinx.coroutines Deferred: a job with a result.
package coroutines;

public interface Deferred extends Job {
}
