package app.emoji;

/**
 * A tap in the emoji panel: the emoji's text, or "/delete" for the backspace key.
 */
public interface EmojiSelectListener {
    void onEmojiSelected(String emoji);
}
