/*
 * Gives access to a shared instance that asks the IM message service for recent contacts and
 * delivers the result to the caller's callback.
 */
package chat.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class RecentContactsManager {
  public RecentContactsManager() {
  }

  public static RecentContactsManager getInstance() {
    return InstanceHolder.getInstance();
  }

  //加载最近会话列表
  public void loadRecentContacts(RequestCallbackWrapper<List<RecentContact>> callbackWrapper) {
    // Requests at most 100 recent contacts. The list or the error arrives later through the
    // supplied callback, not as a return value.
    NIMClient.getService(MsgService.class)
        .queryRecentContacts(100)//查询100条最近联系人信息。
        .setCallback(callbackWrapper);
  }

  /**
   * 属于 类级的 初始化 ，只会 初始化 一次。
   */
  public static class InstanceHolder {
    public static RecentContactsManager INSTANCE = new RecentContactsManager();

    public static RecentContactsManager getInstance() {
      return INSTANCE;
    }
  }
}
