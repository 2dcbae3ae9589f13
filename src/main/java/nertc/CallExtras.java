package nertc;

/**
 * Intent extras of the call screens. An incoming call arrives with the INVENT_* keys (the call kit's
 * notification bundle, copied over by MainActivity); an outgoing one with CALL_OUT_USER.
 */
public final class CallExtras {
    public static final String INVENT_REQUEST_ID = "invent_requestId";
    public static final String INVENT_CHANNEL_ID = "invent_channelId";
    public static final String INVENT_FROM_ACCOUNT_ID = "invent_fromAccountId";
    public static final String INVENT_CALL_TYPE = "invent_call_type";
    public static final String INVENT_CHANNEL_TYPE = "invent_channel_type";
    /** Boolean: true when this side was called. */
    public static final String INVENT_CALL_RECEIVED = "invent_call_received";
    /** The called user's IM account, for an outgoing call. */
    public static final String CALL_OUT_USER = "call_out_user";
    /** Boolean: reopen the call in progress (from the floating window). */
    public static final String CALL_RESUME = "call_resume";

    /** The String extras of an invitation, all copied from the notification bundle. */
    public static final String[] KEYS = {INVENT_REQUEST_ID, INVENT_CHANNEL_ID, INVENT_FROM_ACCOUNT_ID,
            INVENT_CALL_TYPE, INVENT_CHANNEL_TYPE};

    private CallExtras() {
    }
}
