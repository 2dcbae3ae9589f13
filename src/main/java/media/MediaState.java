package media;

/**
 * Whether the device's audio is taken (a call is running); voice clips don't play meanwhile.
 */
public class MediaState {
    public boolean busy;

    public boolean isBusy() {
        return busy;
    }

    public static class Holder {
        private static final MediaState INSTANCE = new MediaState();

        public static MediaState getInstance() {
            return INSTANCE;
        }
    }
}
