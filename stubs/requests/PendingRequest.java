// Stand-in for Play services' API call holder (TaskRunner's kind-17 constructor, never built).
package requests;

public class PendingRequest {
}
