package im;

import chat.message.AttachParserRegistry;

/**
 * The app's IM set-up, made once in the main process when MyApplication first touches it: the
 * app's custom attachments are registered with the IM there.
 */
public class ImManager {
    /** Release mode keeps the IM's debug logging off; the IM stand-in does not log. */
    private boolean releaseMode;

    private ImManager() {
        AttachParserRegistry.registerAttachmentParsers();
    }

    public void setReleaseMode(boolean releaseMode) {
        this.releaseMode = releaseMode;
    }

    public static class Holder {
        public static final ImManager INSTANCE = new ImManager();
    }
}
