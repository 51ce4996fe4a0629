/*
 * Binds the main game screen's views into fields of a MainActivity. The constructor looks up each
 * view id in the given root view, checks its type and assigns it straight to the matching field.
 * The lookups run once, in declaration order, so a field is set only once its own lookup succeeds.
 * unbind releases nothing, so the fields keep their views afterwards.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * view is the root searched for every id; a missing id or a view of another type makes the
     * lookup fail with the quoted field name in its message, and the remaining assignments are not
     * reached.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.iv_coin_bg = Utils.findRequiredViewAsType(view, R.id.iv_coin_bg, "field 'iv_coin_bg'", ImageView.class);
        mainActivity.iv_plus = Utils.findRequiredViewAsType(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
        mainActivity.iv_level_bg = Utils.findRequiredViewAsType(view, R.id.iv_level_bg, "field 'iv_level_bg'", ImageView.class);
        mainActivity.fm_2_latters = Utils.findRequiredViewAsType(view, R.id.fm_2_latters, "field 'fm_2_latters'", FrameLayout.class);
        mainActivity.cvMainBg = Utils.findRequiredViewAsType(view, R.id.cvMainBg, "field 'cvMainBg'", ConstraintLayout.class);
        mainActivity.cl_top = Utils.findRequiredViewAsType(view, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
        mainActivity.iv_firstImage = Utils.findRequiredViewAsType(view, R.id.iv_firstImage, "field 'iv_firstImage'", ImageView.class);
        mainActivity.iv_secondImage = Utils.findRequiredViewAsType(view, R.id.iv_secondImage, "field 'iv_secondImage'", ImageView.class);
        mainActivity.fm_wordLayout = Utils.findRequiredViewAsType(view, R.id.fm_wordLayout, "field 'fm_wordLayout'", FrameLayout.class);
        // Two RecyclerViews are bound, rv_final_letters here and rv_letters below; both ids must
        // exist in the same layout.
        mainActivity.rv_final_letters = Utils.findRequiredViewAsType(view, R.id.rv_final_letters, "field 'rv_final_letters'", RecyclerView.class);
        mainActivity.ib_shuffle_latter = Utils.findRequiredViewAsType(view, R.id.ib_shuffle_latter, "field 'ib_shuffle_latter'", ImageButton.class);
        mainActivity.ib_clear = Utils.findRequiredViewAsType(view, R.id.ib_clear, "field 'ib_clear'", ImageButton.class);
        // Field name and id differ here: ib_delete is filled from ib_delete_extra_latter, so
        // renaming one side does not rename the other.
        mainActivity.ib_delete = Utils.findRequiredViewAsType(view, R.id.ib_delete_extra_latter, "field 'ib_delete'", ImageButton.class);
        mainActivity.tv_firstImageName = Utils.findRequiredViewAsType(view, R.id.tv_firstImageName, "field 'tv_firstImageName'", TextView.class);
        mainActivity.tv_secondImageName = Utils.findRequiredViewAsType(view, R.id.tv_secondImageName, "field 'tv_secondImageName'", TextView.class);
        mainActivity.tv_wordName = Utils.findRequiredViewAsType(view, R.id.tv_wordName, "field 'tv_wordName'", TextView.class);
        mainActivity.tv_coins = Utils.findRequiredViewAsType(view, R.id.tv_coins, "field 'tv_coins'", TextView.class);
        mainActivity.tv_level_no = Utils.findRequiredViewAsType(view, R.id.tv_level_no, "field 'tv_level_no'", TextView.class);
        mainActivity.rv_letters = Utils.findRequiredViewAsType(view, R.id.rv_letters, "field 'rv_letters'", RecyclerView.class);
        mainActivity.btnrwrd = Utils.findRequiredViewAsType(view, R.id.btnrwrd, "field 'btnrwrd'", ImageButton.class);
        // The last four fields are FrameLayouts; a mismatch with the layout's actual widget class
        // fails at bind time, not when the field is first used.
        mainActivity.fm_level_layout = Utils.findRequiredViewAsType(view, R.id.fm_level_layout, "field 'fm_level_layout'", FrameLayout.class);
        mainActivity.fm_coin_layout = Utils.findRequiredViewAsType(view, R.id.fm_coin_layout, "field 'fm_coin_layout'", FrameLayout.class);
        mainActivity.fm_reward_layout = Utils.findRequiredViewAsType(view, R.id.fm_reward_layout, "field 'fm_reward_layout'", FrameLayout.class);
        mainActivity.fm_ads_layout = Utils.findRequiredViewAsType(view, R.id.fm_ads_layout, "field 'fm_ads_layout'", FrameLayout.class);
    }

    /**
     * Leaves every activity field assigned; callers cannot rely on unbind to clear them.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
