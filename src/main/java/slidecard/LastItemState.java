package slidecard;

/**
 * Where the last left-swiped card was when it left the stack: offset, rotation, size and scale.
 * A restore animates a copy of the card back from here.
 */
public class LastItemState {
    public float translationX;
    public float translationY;
    public float rotation;
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
}
