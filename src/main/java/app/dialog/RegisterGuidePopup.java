/*
 * Full-screen PopupWindow that presents a title, a subtitle and a three-column grid of user
 * avatars. The constructor inflates the views and the adapter, and bind fills them from a
 * UserListBean and returns the popup for chaining. show displays it centered over the activity
 * unless it is already showing or the activity is destroyed. Tapping the content area or the go
 * button only dismisses it.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;

import app.binding.GuideUserItemBinding;

import app.bean.UserListBean;

import org.jetbrains.annotations.NotNull;

public class RegisterGuidePopup {

    public final Activity activity;

    public PopupWindow popupWindow;
    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView deputyView;
    public RecyclerView guideList;
    public TextView goButton;

    /**
     * Created once in initView and refilled by each bind call.
     */
    public GuideUserAdapter adapter;

    public RegisterGuidePopup(Activity activity) {
        this.activity = activity;

        initView();
    }

    public final void initView() {
        View view = View.inflate(activity, R.layout.pop_register_guide, null);
        contentLayout = view.findViewById(R.id.ll_content);
        titleView = view.findViewById(R.id.tv_title);
        deputyView = view.findViewById(R.id.tv_deputy);
        guideList = view.findViewById(R.id.rv_guide);
        goButton = view.findViewById(R.id.tv_go);

        // Three columns, so six users fill two rows.
        guideList.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new GuideUserAdapter();
        guideList.setAdapter(adapter);

        // Covers the whole window with a transparent background, and is focusable so it takes key
        // input while shown.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        contentLayout.setOnClickListener(view1 -> onContentClick(view1));
        goButton.setOnClickListener(view1 -> onGoClick(view1));
    }

    private void onContentClick(View v) {
        popupWindow.dismiss();
    }

    private void onGoClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * Must run after construction, which creates the views it writes to. It returns this, so a
     * call like new RegisterGuidePopup(activity).bind(list).show() works in one chain.
     */
    public RegisterGuidePopup bind(UserListBean userListBean) {
        titleView.setText(userListBean.title);
        deputyView.setText(userListBean.deputy);
        // setNewInstance replaces the adapter's data with the users list.
        adapter.setNewInstance(userListBean.users);
        return this;
    }

    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            popupWindow.update();
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public class GuideUserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

        public GuideUserAdapter() {
            super(R.layout.item_guide_user);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
            // Binds onto the recycled item view rather than inflating a new one.
            GuideUserItemBinding binding = GuideUserItemBinding.bind(helper.itemView);

            // Avatar loading is skipped once the activity is destroyed, leaving whatever image the
            // item already had.
            if (activity != null && !activity.isDestroyed()) {
                ImageLoader.load(activity, item.smallAvatar, binding.avatarImage, R.drawable.img_avatar_placeholder);
            }
        }

    }

}
