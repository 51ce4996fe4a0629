package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ViewBindingHelper;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

/**
 * The field tv_text is filled from the view with id tv_letter; item_word_complete must contain
 * both views with matching types.
 */
public class WordCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordCompleteAdapter$ViewHolder_ViewBinding(WordCompleteAdapter.ViewHolder target, View source) {
        target.tv_text = ViewBindingHelper.findViewAsType(source, R.id.tv_letter, "field 'tv_text'", TextView.class);
        target.iv_bg = ViewBindingHelper.findViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }
}
