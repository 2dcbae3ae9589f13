/*
 * Builds a paged emoji keyboard. The constructor inflates its layout into itself, splits the fixed
 * emoji list into pages of up to 20, appends a delete entry to each page, then wires a ViewPager2
 * of pages and a horizontal row of page dots. Each page is a 7-column grid whose items pass their
 * string to the listener on tap. The pager's page callback records the selected page in a field
 * that the dot adapter reads, then refreshes the dots. Taps are dropped while no listener is set.
 */
package app.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.binding.EmojiLayoutBinding;
import app.chat.binding.EmojiPagerBinding;
import app.chat.binding.EmojiPointBinding;
import app.chat.binding.ItemEmojiBinding;

import com.lorvavan.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji keyboard (layout_emoji): pages of 20 emojis and a delete key in 7 columns, with
 * one dot per page. A tap reports the emoji, or "/delete", to the listener.
 */
public class EmojiPanel extends LinearLayout {
    /**
     * Emojis per page before the delete entry; with the 40 entries below this gives two pages of
     * 21 items each, which fill three rows of 7.
     */
    private static final int PAGE_SIZE = 20;
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
            "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE18",
            "\uD83D\uDE17", "\uD83D\uDE1A", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE0E",
            "\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21",
            "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83E\uDD14", "\uD83E\uDD17",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83D\uDC94", "\uD83C\uDF39",
            "\uD83C\uDF81", "\uD83D\uDD25", "\uD83C\uDF89", "\uD83D\uDC8B"
    };

    private EmojiSelectListener listener;
    private final EmojiLayoutBinding binding;
    /**
     * Filled once in the constructor and not changed afterwards; PageAdapter and PointAdapter both
     * size themselves from it, so the dot count equals the page count.
     */
    private final List<List<String>> pages = new ArrayList<>();
    /**
     * Index of the dot drawn as selected; it starts at 0, so the first dot is marked before any
     * page callback arrives.
     */
    private int selectedPage;

    public EmojiPanel(Context context) {
        this(context, null);
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent true adds the inflated layout as this view's child, and the vertical
        // orientation set above stacks its contents.
        binding = EmojiLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        for (int i = 0; i < EMOJIS.length; i += PAGE_SIZE) {
            List<String> page = new ArrayList<>();
            // The min bounds the last page: with 45 entries, the third page would take indexes 40
            // to 44 and then the delete entry.
            for (int k = i; k < Math.min(i + PAGE_SIZE, EMOJIS.length); k++) {
                page.add(EMOJIS[k]);
            }
            // Every page ends with the delete entry, so the last cell of each grid is the
            // backspace key.
            page.add("/delete");
            pages.add(page);
        }
        binding.viewPager.setAdapter(new PageAdapter());
        binding.rvPos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final PointAdapter points = new PointAdapter();
        binding.rvPos.setAdapter(points);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                // The whole dot row is rebound because both the old and the new selected dot
                // change drawable.
                points.notifyDataSetChanged();
            }
        });
    }

    public void setListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(android.view.View view) {
            super(view);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            EmojiPagerBinding page = EmojiPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            page.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Seven columns per grid; the layout manager is set once per page view, while adapters
            // are swapped in onBindViewHolder.
            page.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 7));
            return new Holder(page.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // bind looks up the page's child views again from the recycled root, and a new
            // EmojiAdapter is set on every bind, so a recycled page shows the emojis of its new
            // position.
            EmojiPagerBinding.bind(holder.itemView).recyclerView.setAdapter(new EmojiAdapter(pages.get(position)));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    private class EmojiAdapter extends RecyclerView.Adapter<Holder> {
        private final List<String> emojis;

        EmojiAdapter(List<String> emojis) {
            this.emojis = emojis;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String emoji = emojis.get(position);
            ItemEmojiBinding item = ItemEmojiBinding.bind(holder.itemView);
            // The delete entry is shown as a fixed symbol but reports its key string, so the
            // listener receives /delete rather than the displayed text.
            item.emojiText.setText(emoji.equals("/delete") ? "\u232B" : emoji);
            // The lambda captures this position's string and reads listener at tap time, so a
            // listener set after binding still receives the tap.
            item.rootLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiSelected(emoji);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }

    private class PointAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(EmojiPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Compares against the shared selectedPage, so only the dot whose position equals the
            // current page gets the selected drawable.
            EmojiPointBinding.bind(holder.itemView).pointImage.setImageResource(position == selectedPage
                    ? R.drawable.shape_emoji_point_selected : R.drawable.shape_emoji_point_normal);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
