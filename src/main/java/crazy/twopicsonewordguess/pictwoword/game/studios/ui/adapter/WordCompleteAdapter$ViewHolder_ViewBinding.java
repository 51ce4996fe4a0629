/*
 * Binds the letter text, found under the id tv_letter, to tv_text and the key background to iv_bg
 * in a word cell; a missing or differently typed view makes findRequiredViewAsType throw.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

public class WordCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordCompleteAdapter$ViewHolder_ViewBinding(WordCompleteAdapter.ViewHolder target, View source) {
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tv_text'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
