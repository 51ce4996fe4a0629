/*
 * Shows the letter keyboard: one square key per LetterItem, blank once its item is used, then a
 * single "?" key, so there are items.size()+1 cells. Every cell gets the theme key image and text
 * colour chosen in the constructor. Letter cells get a WordLatterItemClickListener with this
 * adapter, the position and the holder. The last cell gets a HelpDialogClickListener. refreshItem
 * rebinds one key after its item changes.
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

import item.LetterItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import java.util.List;

public class WordLatterAdapter extends RecyclerView.Adapter {

    public interface WordLatterListener {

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

    public WordLatterListener listener;
    public int drawable = R.drawable.key1_down_1;
    public int index;
    public int textColor;

    public String word;

    public List<LetterItem> items;

    // one extra cell for the "?" key after the letters
    @Override
    public int getItemCount() {
        return 1 + items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latter, parent, false);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // The context must be an Activity, whose window manager supplies the screen width.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Always seven keys across, whatever the letter count: a 1080 px wide screen gives 154
            // px keys.
            int height = displaymetrics.widthPixels / 7;
            int width = height;
            params.width = width;
            params.height = height;
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        ViewHolder holder = (ViewHolder) h;
        holder.iv_bg.setImageResource(this.drawable);
        holder.tv_text.setTextColor(this.textColor);

        if (position < this.items.size()) {
            // A used letter shows blank but keeps its click listener.
            holder.tv_text.setText(this.items.get(position).used ? "" : this.items.get(position).letter);
            holder.itemView.setOnClickListener(new WordLatterItemClickListener(this, position, holder));
        }
        else {
            // With items.size()+1 cells, this branch sees only position items.size(), the "?" key.
            if (this.items.size() == position) {
                holder.tv_text.setText("?");
            }
            // The help key gets only the adapter, not a position.
            holder.itemView.setOnClickListener(new HelpDialogClickListener(this));
        }
    }

    public WordLatterAdapter(Context context, List<LetterItem> items, String answer, WordLatterListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.word = answer;
        this.index = 0;

        SharedPreferences pref = context.getSharedPreferences("ThemePrefKey", Context.MODE_PRIVATE);
        // An unset theme counts as theme 1. Outside 1 to 4, the initial key image stays and
        // textColor is left 0, which is transparent.
        int themeValue = pref.getInt("SelecteThemePos", 1);

        if (themeValue == 1) {
            this.drawable = R.drawable.key_1;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme1);
        }
        else if (themeValue == 2) {
            this.drawable = R.drawable.key_2;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme2);
        }
        else if (themeValue == 3) {
            this.drawable = R.drawable.key_3;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme3);
        }
        else if (themeValue == 4) {
            this.drawable = R.drawable.key_4;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme4);
        }
    }

    /**
     * Rebinds only this key, rereading its item's used flag and letter; the "?" key sits at
     * items.size().
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
