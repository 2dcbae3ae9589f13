package event;

/**
 * Posted on EventBus when a comment or post was sent or deleted; feed lists reload.
 */
public class CommentSentEvent {
}
