// Stand-in for Fresco's AnimationInformation as read here: the loop duration in ms.
package animated;

public class AnimationInfo {
    public int durationMs;
}
