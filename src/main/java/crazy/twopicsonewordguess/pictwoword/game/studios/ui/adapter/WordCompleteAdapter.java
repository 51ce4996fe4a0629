/*
 * Shows a whole word as a row of square, theme-coloured keys, one character per cell, with no
 * click handling. The constructor splits the word into letters and picks the key image and text
 * colour from the stored theme number. onCreateViewHolder sizes each cell from the screen width
 * and the letter count. onBindViewHolder draws the character at its position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

public class WordCompleteAdapter extends RecyclerView.Adapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        public ImageView iv_bg;

        @BindView(R.id.tv_letter)
        public TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public Context context;
    /**
     * Replaced by the word's characters in the constructor, so the item count is the word length.
     */
    public char[] letters = new char[50];
    public int themeDrawable = R.drawable.key1_down_1;
    /**
     * Stays 0, a fully transparent colour, when the theme number is outside 1 to 4; the key image
     * then keeps its initial value.
     */
    public int textColor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_complete, parent, false);

        // square keys sized so that the whole word fits the screen width
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // At least 15 cells across: on a 1080 px wide screen a 6-letter word gets 1080/15 = 72
            // px keys, and a 20-letter word gets 1080/21 = 51 px.
            int maxCount = letters.length >= 15 ? letters.length+1 : 15;
            // The context must be an Activity, since the display metrics come from its window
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
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;

        holder.iv_bg.setImageResource(this.themeDrawable);
        holder.tv_text.setTextColor(textColor);
        // The position maps straight into letters, which holds exactly getItemCount entries.
        holder.tv_text.setText(String.valueOf(letters[position]));
    }

    @Override
    public int getItemCount() {
        return this.letters.length;
    }

    public WordCompleteAdapter(Context context, String word) {
        this.context = context;
        this.letters = word.toCharArray();

        SharedPreferences pref = context.getSharedPreferences("ThemePrefKey", Context.MODE_PRIVATE);

        // An unset theme counts as theme 1.
        int themeValue = pref.getInt("SelecteThemePos", 1);

        if (themeValue == 1) {
            this.themeDrawable = R.drawable.key_1;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme1);
        }
        else if (themeValue == 2) {
            this.themeDrawable = R.drawable.key_2;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme2);
        }
        else if (themeValue == 3) {
            this.themeDrawable = R.drawable.key_3;
            this.textColor = context.getResources().getColor(R.color.colorTitleTheme3);
        }
        else if (themeValue == 4) {
            this.themeDrawable = R.drawable.key_4;
            this.textColor = context.getResources().getColor(R.color.colorLatterTheme4);
        }
    }
}
