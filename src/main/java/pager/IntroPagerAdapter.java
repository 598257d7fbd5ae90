/*
 * Supplies the intro pages to a RecyclerView-backed pager. Each row is inflated from item_intro
 * and bound by position from parallel resource arrays. One picture set is chosen by the variant,
 * while the titles and texts are shared. The variant is fixed at construction.
 */
package pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.bradera.camscanner.R;

/**
 * The three intro pages (picture, title, text) of IntroActivity (variant 0) and
 * IntroOptionTwoActivity (variant 1, its own pictures).
 */
public final class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageHolder> {
    /**
     * All four arrays are indexed by the same position and must stay the same length, because
     * getItemCount counts TITLES only.
     */
    private static final int[] IMAGES = {R.drawable.img_intro_1, R.drawable.img_intro_2, R.drawable.img_intro_3};
    private static final int[] IMAGES_TWO = {R.drawable.img_intro_two_1, R.drawable.img_intro_two_2, R.drawable.img_intro_two_3};
    private static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    private static final int[] CONTENTS = {R.string.intro_content_1, R.string.intro_content_2, R.string.intro_content_3};

    private final Context context;
    private final int variant;

    public IntroPagerAdapter(Context context, int variant) {
        this.context = context;
        this.variant = variant;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView content;

        PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivIntro);
            title = view.findViewById(R.id.tvIntroTitle);
            content = view.findViewById(R.id.tvIntroContent);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_intro, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Any variant other than 1 uses the first set. For example, at position 2 variant 0 shows
        // img_intro_3 and variant 1 shows img_intro_two_3.
        holder.image.setImageResource(variant == 1 ? IMAGES_TWO[position] : IMAGES[position]);
        holder.title.setText(TITLES[position]);
        holder.content.setText(CONTENTS[position]);
    }

    @Override
    public int getItemCount() {
        // There are three pages. Adding a title without a matching picture and text would make
        // binding throw ArrayIndexOutOfBoundsException.
        return TITLES.length;
    }
}
