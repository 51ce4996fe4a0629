/*
 * Shows four theme buttons and marks the stored choice with a selection icon. onCreate binds the
 * views, reads the saved position from private preferences, sizes the title and lays out the
 * panels under it. Each theme click writes its position, 1 to 4, back to the same key and calls
 * updateSelection, so the stored value and the visible icon stay in step. The prefs field and
 * selectionIcons array are set in onCreate and read by the click handler, so clicks must not
 * arrive before onCreate finishes. Pause and resume forward false and true to SoundHelper.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import androidx.appcompat.app.AppCompatActivity;

import sound.SoundHelper;

public class SelectThemeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_title)
    public ImageView iv_title;

    @BindView(R.id.ib_theme_1)
    public ImageButton ib_theme_1;
    @BindView(R.id.ib_theme_2)
    public ImageButton ib_theme_2;
    @BindView(R.id.ib_theme_3)
    public ImageButton ib_theme_3;
    @BindView(R.id.ib_theme_4)
    public ImageButton ib_theme_4;
    @BindView(R.id.ib_selected_1)
    public ImageButton ib_selected_1;
    @BindView(R.id.ib_selected_2)
    public ImageButton ib_selected_2;
    @BindView(R.id.ib_selected_3)
    public ImageButton ib_selected_3;
    @BindView(R.id.ib_selected_4)
    public ImageButton ib_selected_4;
    @BindView(R.id.ll_main)
    public LinearLayout ll_main;
    @BindView(R.id.ll_inner)
    public LinearLayout ll_inner;


    public int selectedTheme;
    public SharedPreferences prefs;
    /**
     * Holds the four selection icons in theme order; updateSelection compares against these exact
     * instances, so it must be filled after binding.
     */
    public View[] selectionIcons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // Must run before any bound field is read; until it runs, every @BindView field below is
        // null.
        ButterKnife.bind(this, getWindow().getDecorView());

        prefs = getSharedPreferences("ThemePrefKey", Context.MODE_PRIVATE);
        // With nothing saved yet the first theme is assumed, so a new install shows icon 1.
        selectedTheme = prefs.getInt("SelecteThemePos", 1);
        selectionIcons = new View[]{ib_selected_1, ib_selected_2, ib_selected_3, ib_selected_4};

        ib_theme_1.setOnClickListener(this);
        ib_theme_2.setOnClickListener(this);
        ib_theme_3.setOnClickListener(this);
        ib_theme_4.setOnClickListener(this);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // The title takes half the screen width, e.g. 540 px on a 1080 px wide display.
        iv_title.getLayoutParams().width = width / 2;


        // Posting defers the layout change until the title has been measured; read earlier,
        // getHeight would return 0 and both margins would collapse.
        iv_title.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // ll_main starts at about half the title's height, so the title overlaps its top
                // edge; a 200 px title gives a top margin of 95. These params assume ll_main's
                // parent is a FrameLayout.
                params.setMargins(32, iv_title.getHeight() / 2 - 5, 32, 32);
                params.gravity = Gravity.CENTER;
                ll_main.setLayoutParams(params);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The inner panel is pushed down by the full title height, so its content starts
                // below the overlapping title.
                param.setMargins(0, iv_title.getHeight(), 0, 0);
                param.weight = 1;
                ll_inner.setLayoutParams(param);

            }
        });

        updateSelection(selectedTheme);
    }

    /**
     * Maps a position to its icon, then walks all four icons showing the matching one and setting
     * the rest to GONE. Exactly one icon is visible afterwards.
     */
    public void updateSelection(int toSelect) {
        // Any value outside 1 to 4, such as a stored 7, falls through the switch and selects the
        // first icon.
        ImageButton toSelectButton = ib_selected_1;
        switch (toSelect) {
            case 1:
                toSelectButton = ib_selected_1;
                break;
            case 2:
                toSelectButton = ib_selected_2;
                break;
            case 3:
                toSelectButton = ib_selected_3;
                break;
            case 4:
                toSelectButton = ib_selected_4;
                break;
        }
        for (int i = 0; i < selectionIcons.length; i++) {
            if (selectionIcons[i] == toSelectButton) {
                selectionIcons[i].setVisibility(View.VISIBLE);
            } else {
                selectionIcons[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views other than the four theme buttons return early, so neither the preference nor the
        // icons change.
        int theme = 0;
        if (view.getId() == ib_theme_1.getId()) {
            theme = 1;
            // apply() writes asynchronously; the icon is updated right away without waiting for
            // the write.
            prefs.edit().putInt("SelecteThemePos", theme).apply();
        } else if (view.getId() == ib_theme_2.getId()) {
            theme = 2;
            prefs.edit().putInt("SelecteThemePos", theme).apply();
        } else if (view.getId() == ib_theme_3.getId()) {
            theme = 3;
            prefs.edit().putInt("SelecteThemePos", theme).apply();
        } else if (view.getId() == ib_theme_4.getId()) {
            theme = 4;
            prefs.edit().putInt("SelecteThemePos", theme).apply();
        } else {
            return;
        }
        updateSelection(theme);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes false while the screen is hidden and true again in onResume, so the two calls
        // pair with the visible lifetime.
        SoundHelper.sendServiceAction(this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundHelper.sendServiceAction(this, true);
    }
}
