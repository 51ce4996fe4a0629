package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ViewBindingHelper;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

/**
 * Fills tv_text from tv_wordLatter and iv_bg from iv_bg; item_latter must contain both with these
 * view types.
 */
public class WordLatterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordLatterAdapter$ViewHolder_ViewBinding(WordLatterAdapter.ViewHolder target, View source) {
        target.tv_text = ViewBindingHelper.findViewAsType(source, R.id.tv_wordLatter, "field 'tv_text'", TextView.class);
        target.iv_bg = ViewBindingHelper.findViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }
}
