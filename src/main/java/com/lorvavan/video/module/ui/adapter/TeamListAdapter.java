/*
 * Binds team message cards with a relative time, a top-rounded cover, a rich-text title and
 * subtitle, and an action button. Each optional part is hidden when its field is empty, and a tap
 * on the button goes through openLink to H5Launcher.
 */
package com.lorvavan.video.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import api.ImageLoader;
import api.RichTextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;

import app.binding.TeamListItemBinding;
import app.bean.MessageBean;
import app.bridge.H5Launcher;
import app.common.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TeamListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public TeamListAdapter() {
        super(R.layout.item_team_list);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    public static String formatDate(String format, long time) {
        return new SimpleDateFormat(format).
                format(new Date(time));
    }

    /**
     * Picks the label from the elapsed time since the message, not from calendar days. Under
     * TimeUtils.MS_A_DAY gives the Today string, up to 172800000 ms (48 hours) the Yesterday
     * string, and anything older the full date. A future time gives a negative offset and reads as
     * today.
     */
    public static String formatRelativeTime(Context context, long time) {
        Date nowDate = new Date();
        long offset = nowDate.getTime() - time;

        if (offset < TimeUtils.MS_A_DAY) {
            return context.getString(R.string.Today_time, formatDate("HH:mm", time));
        } else if (offset <= 172800000L) {
            return context.getString(R.string.Yesterday_time, formatDate("HH:mm", time));
        } else {
            return formatDate("yyyy-MM-dd HH:mm", time);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        TeamListItemBinding binding = TeamListItemBinding.bind(helper.itemView);

        helper.setText(R.id.tv_time, formatRelativeTime(getContext(), item.time));

        // The cover loads even when coverUrl is empty; the view is hidden afterwards in that case.
        ImageLoader.loadTopRoundedImage(binding.ivCover, item.coverUrl, 15f,
                RoundedCornersTransformation.CornerType.TOP, -1, -1);

        // An empty title leaves a recycled holder's old text in place, but the visibility line
        // below hides the view then.
        if (!TextUtils.isEmpty(item.title)) {
            binding.tvTitle.setText(RichTextUtils.parse(item.title, new RichTextUtils.LinkClickListener() {
                @Override
                public void onLinkClick(String link) {
                }
            }));
        }

        if (!TextUtils.isEmpty(item.subtitle)) {
            binding.tvSubtitle.setText(RichTextUtils.parse(item.subtitle, new RichTextUtils.LinkClickListener() {
                @Override
                public void onLinkClick(String link) {
                }
            }));
        }

        binding.tvAction.setOnClickListener(v -> openLink(item, v));
        binding.tvAction.setText(item.actionText);

        binding.ivCover.setVisibility(TextUtils.isEmpty(item.coverUrl) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        binding.tvSubtitle.setVisibility(TextUtils.isEmpty(item.subtitle) ? View.GONE : View.VISIBLE);
        // The button's visibility follows linkUrl rather than actionText.
        binding.tvAction.setVisibility(TextUtils.isEmpty(item.linkUrl) ? View.GONE : View.VISIBLE);
    }

    private void openLink(MessageBean item, View v) {
        String url = item.linkUrl;
        // Passes true only when linkType is exactly "external"; null or any other type passes
        // false.
        H5Launcher.openUrl(getContext(), url, TextUtils.equals("external", item.linkType));
    }
}
