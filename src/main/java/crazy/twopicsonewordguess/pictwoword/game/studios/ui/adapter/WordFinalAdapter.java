/*
 * Shows the answer slots as a row of square keys, one per WordFinalItem. A slot displays its
 * letter only when filled, and an item whose latterIndex equals -2 gets the pressed key image. The
 * constructor picks both key images and the text colour from the stored theme. Every bind attaches
 * a WordFinalItemClickListener with this adapter, the position and the holder. After an item
 * changes, refreshItem rebinds just that slot.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import item.WordFinalItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import java.util.List;

public class WordFinalAdapter extends RecyclerView.Adapter {

    public interface WordFinalListener {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        public ImageView iv_bg;

        @BindView(R.id.tv_wordLatter)
        public TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public Context context;
    public int pressedDrawable = R.drawable.key1_upper_pressed_1;
    public int normalDrawable = R.drawable.key1_upper_1;

    public String answer;
    public WordFinalListener listener;

    public List<WordFinalItem> items;
    public int textColor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_final, parent, false);

        // square keys sized so that the whole answer fits the screen width
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // At least 9 cells across: on a 1080 px screen 5 slots get 1080/9 = 120 px keys, and
            // 12 slots get 1080/13 = 83 px.
            int maxCount = this.items.size() >= 9 ? this.items.size()+1 : 9;
            // The context must be an Activity because the screen width is read from its window
            // manager.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.widthPixels / maxCount;
            int width = height;
            params.width = width;
            params.height = height;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;

        h.tv_text.setTextColor(this.textColor);
        // Slots that are not filled show no text, whatever letter the item holds.
        h.tv_text.setText(items.get(position).filled ? items.get(position).letter : "");

        // Only the exact value -2 selects the pressed image; every other value draws the normal
        // key.
        if (items.get(position).latterIndex == -2) {
            h.iv_bg.setImageResource(this.pressedDrawable);
        }
        else {
            h.iv_bg.setImageResource(this.normalDrawable);
        }


        // A new listener on each bind keeps the position and holder in step with recycled views.
        h.itemView.setOnClickListener(new WordFinalItemClickListener(this, position, h));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public WordFinalAdapter(Context context,  List<WordFinalItem> items, String result, WordFinalListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.answer = result;

        SharedPreferences pref = context.getSharedPreferences("ThemePrefKey", Context.MODE_PRIVATE);
        // An unset theme counts as theme 1. A number outside 1 to 4 keeps the initial key images
        // and leaves textColor 0, which is transparent.
        int themeValue = pref.getInt("SelecteThemePos", 1);

        if (themeValue == 1) {
            this.pressedDrawable = R.drawable.key_1_upper_press;
            this.normalDrawable = R.drawable.key_1_upper;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme1);
        }
        else if (themeValue == 2) {
            this.pressedDrawable = R.drawable.key_2_upper_press;
            this.normalDrawable = R.drawable.key_2_upper;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme2);
        }
        else if (themeValue == 3) {
            this.pressedDrawable = R.drawable.key_3_upper_press;
            this.normalDrawable = R.drawable.key_3_upper;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme3);
        }
        else if (themeValue == 4) {
            this.pressedDrawable = R.drawable.key_4_upper_press;
            this.normalDrawable = R.drawable.key_4_upper;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme4);
        }
    }

    /**
     * Rebinds only this position, so the slot's filled flag, letter and latterIndex are read
     * again.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
