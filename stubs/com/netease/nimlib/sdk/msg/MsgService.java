// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages live in memory: sent ones (from the logged-in account and its nickname; status sending,
 * then success on the main thread, or fail when nobody is logged in) and received ones
 * (saveMessageToLocal with notify, which is how the server's stand-in or a test delivers a message).
 * A custom attachment is stored as its toJson parsed back by the registered parser, as it would
 * arrive over the wire.
 */
public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();
    private MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        final boolean online = NIMClient.getStatus() == StatusCode.LOGINED;
        message.setFromAccount(NIMClient.getCurrentAccount());
        message.setFromNick(NIMClient.getNick(NIMClient.getCurrentAccount()));
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        store(message);
        // Unlike the SDK, nothing goes to a server: the final status only reflects whether someone
        // was logged in when sendMessage was called, not any delivery.
        NIMClient.post(() -> {
            message.setStatus(online ? MsgStatusEnum.success : MsgStatusEnum.fail);
            observe().notifyStatus(message);
            observe().notifyRecent(Collections.singletonList(recentContactOf(message)));
        });
        return new InvocationFuture<>(online ? 200 : 1000, null);
    }

    /** With notify, the message counts as received: unread and handed to the receive observers. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(message);
        if (notify) {
            if (message.getDirect() == MsgDirectionEnum.In) {
                String key = keyOf(message);
                Integer count = unreadCounts.get(key);
                unreadCounts.put(key, count == null ? 1 : count + 1);
            }
            observe().notifyReceive(Collections.singletonList(message));
            observe().notifyRecent(Collections.singletonList(recentContactOf(message)));
        }
        return new InvocationFuture<>(200, null);
    }

    /** The files are local, so there is nothing to fetch. */
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        message.setAttachStatus(AttachStatusEnum.transferred);
        return new InvocationFuture<>(200, null);
    }

    public void updateIMMessage(IMMessage message) {
        store(message);
    }

    public void updateIMMessageStatus(IMMessage message) {
        store(message);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        Map<String, IMMessage> lastBySession = new HashMap<>();
        for (IMMessage message : messages) {
            IMMessage last = lastBySession.get(keyOf(message));
            if (last == null || message.getTime() >= last.getTime()) {
                lastBySession.put(keyOf(message), message);
            }
        }
        List<IMMessage> lasts = new ArrayList<>(lastBySession.values());
        Collections.sort(lasts, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        List<RecentContact> contacts = new ArrayList<>();
        for (IMMessage last : lasts.subList(0, Math.min(limit, lasts.size()))) {
            contacts.add(recentContactOf(last));
        }
        return new InvocationFuture<>(200, contacts);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        if (unreadCounts.remove(sessionType + "/" + account) != null) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage message = messages.get(i);
                if (message.getSessionId().equals(account) && message.getSessionType() == sessionType) {
                    observe().notifyRecent(Collections.singletonList(recentContactOf(message)));
                    break;
                }
            }
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (int count : unreadCounts.values()) {
            total += count;
        }
        return total;
    }

    /** The session's messages before (QUERY_OLD) or after (QUERY_NEW) the anchor's time, the nearest limit of them. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            boolean inRange = direction == QueryDirectionEnum.QUERY_OLD
                    ? message.getTime() < anchor.getTime() : message.getTime() > anchor.getTime();
            if (keyOf(message).equals(keyOf(anchor)) && inRange) {
                found.add(message);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        if (found.size() > limit) {
            found = direction == QueryDirectionEnum.QUERY_OLD
                    ? found.subList(found.size() - limit, found.size()) : found.subList(0, limit);
        }
        found = new ArrayList<>(found);
        if (!asc) {
            Collections.reverse(found);
        }
        return new InvocationFuture<>(200, found);
    }

    private void store(IMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(message.getUuid())) {
                messages.set(i, message);
                return;
            }
        }
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(false)));
        }
        messages.add(message);
    }

    private RecentContact recentContactOf(IMMessage message) {
        Integer count = unreadCounts.get(keyOf(message));
        return new RecentContact(message, count == null ? 0 : count);
    }

    private static String keyOf(IMMessage message) {
        return message.getSessionType() + "/" + message.getSessionId();
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
