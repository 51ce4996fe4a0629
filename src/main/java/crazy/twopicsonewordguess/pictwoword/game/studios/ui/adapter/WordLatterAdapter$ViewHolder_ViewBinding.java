/*
 * Binds the key letter, found under the id tv_wordLatter, to tv_text and the key background to
 * iv_bg in a keyboard cell; findRequiredViewAsType throws if either view is missing or of another
 * type.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

public class WordLatterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordLatterAdapter$ViewHolder_ViewBinding(WordLatterAdapter.ViewHolder target, View source) {
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_wordLatter, "field 'tv_text'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
