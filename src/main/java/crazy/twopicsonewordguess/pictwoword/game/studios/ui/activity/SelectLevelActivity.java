/*
 * Shows the level-selection grid. onCreate binds views, reads sound preferences and sizes the
 * buttons and frames from the screen width, then loads all puzzles on a background task and builds
 * a five-column LevelAdapter when they arrive. onClick routes the four buttons to back navigation,
 * a reset dialog, a music and sound settings dialog, or the theme screen. Once an adapter exists,
 * onResume reloads the levels behind a loading dialog, so the grid reflects progress made on other
 * screens. onPause and onResume send paired service actions through SoundHelper.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.data.DatabaseHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import app.puzzle.data.PuzzleModel;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.LevelAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.DismissDialogClickListener;
import app.dialogs.LayoutParamsHelper;
import app.dialogs.MusicToggleClickListener;
import app.dialogs.ResetProgressClickListener;
import app.dialogs.SelectLevelLayoutRunnable;
import app.dialogs.SettingsCloseListener;
import app.dialogs.SoundToggleListener;

import sound.SoundHelper;

import java.util.List;
import java.util.Objects;

public class SelectLevelActivity extends AppCompatActivity implements LevelAdapter.LevelListener, View.OnClickListener {
    /**
     * Holds the loading dialog; onResume shows it before a reload and the load task dismisses it
     * when the list arrives.
     */
    public SoundHelper.LoadingDialog loadingHolder;
    /**
     * Music and tap flags, read once in onCreate and used to pick the settings dialog icons.
     */
    public boolean musicBgOn;
    /**
     * Screen width in pixels; every size and margin set on this screen is derived from it.
     */
    public int screenWidth;
    public boolean soundTapOn;
    @BindView(R.id.ad_view_container)
    public FrameLayout ad_view_container;
    public SharedPreferences preferences;
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.ib_reset)
    public ImageButton ib_reset;
    @BindView(R.id.ib_settings)
    public ImageButton ib_settings;
    @BindView(R.id.ib_theme)
    public ImageButton ib_theme;
    /**
     * Null until the first load finishes; onResume uses this to tell a first start from a return.
     */
    public LevelAdapter levelAdapter;
    @BindView(R.id.ll_button_layout)
    public LinearLayout ll_button_layout;
    @BindView(R.id.fm_mainLayout)
    public FrameLayout fm_mainLayout;
    @BindView(R.id.rv_levels)
    public RecyclerView rv_levels;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_level);
        // Fills the @BindView fields from the decor view; they must be set before the sizing code
        // below touches them.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Both flags default to true when their keys have never been written.
        this.preferences = getSharedPreferences("PrefMusicKey", MODE_PRIVATE);
        this.soundTapOn = this.preferences.getBoolean("KeySoundTap", true);
        this.musicBgOn = this.preferences.getBoolean("KeyMusicBg", true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.screenWidth = point.x;
        // Each of the four buttons gets a fifth of the width, for example 216 px on a 1080 px
        // screen.
        this.ib_back.getLayoutParams().width = this.screenWidth / 5;
        this.ib_reset.getLayoutParams().width = this.screenWidth / 5;
        this.ib_settings.getLayoutParams().width = this.screenWidth / 5;
        this.ib_theme.getLayoutParams().width = this.screenWidth / 5;
        SoundHelper.startPulseAnimation(this.ib_back);
        SoundHelper.startPulseAnimation(this.ib_reset);
        SoundHelper.startPulseAnimation(this.ib_settings);
        SoundHelper.startPulseAnimation(this.ib_theme);
        // The level frame fills its parent with fixed margins; on a 1080 px screen its bottom
        // margin is 216 - 60 = 156 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = 40;
        layoutParams.bottomMargin = (this.screenWidth / 5) - 60;
        layoutParams.rightMargin = 20;
        layoutParams.leftMargin = 20;
        this.fm_mainLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // For 1080 px: bottom margin 108 - 50 = 58, side margins 154 / 2 = 77.
        buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        buttonLayoutParams.bottomMargin = ((this.screenWidth / 5) / 2) - 50;
        buttonLayoutParams.leftMargin = (this.screenWidth / 7) / 2;
        buttonLayoutParams.rightMargin = (this.screenWidth / 7) / 2;
        this.ll_button_layout.setLayoutParams(buttonLayoutParams);
        this.ib_back.setOnClickListener(this);
        this.ib_reset.setOnClickListener(this);
        this.ib_settings.setOnClickListener(this);
        this.ib_theme.setOnClickListener(this);
        // Created without being shown, so the first load runs with no loading dialog.
        this.loadingHolder = new SoundHelper.LoadingDialog();
        loadLevels();
    }

    public void loadLevels() {
        // Reads all puzzles off the main thread, then fills the level grid
        class LoadLevelsTask extends AsyncTask<Void, Void, List<PuzzleModel>> {
            @Override
            protected List<PuzzleModel> doInBackground(Void... voids) {
                // Runs off the main thread because the DAO query is synchronous.
                return DatabaseHolder.getInstance(SelectLevelActivity.this).database.getPuzzleDao().getAll();
            }

            @Override
            protected void onPostExecute(List<PuzzleModel> list) {
                super.onPostExecute(list);
                // Each load builds a fresh adapter that replaces the previous one; the activity
                // serves as both the context and the level listener.
                SelectLevelActivity.this.levelAdapter = new LevelAdapter(SelectLevelActivity.this, list, SelectLevelActivity.this);
                SelectLevelActivity.this.rv_levels.setLayoutManager(new GridLayoutManager(SelectLevelActivity.this, 5));
                SelectLevelActivity.this.rv_levels.setAdapter(SelectLevelActivity.this.levelAdapter);
                // Replays the RecyclerView's layout animation on every reload.
                SelectLevelActivity.this.rv_levels.scheduleLayoutAnimation();
                SoundHelper.LoadingDialog loading = SelectLevelActivity.this.loadingHolder;
                Dialog dialog = loading.dialog;
                // The dialog field is set only while the dialog is shown; clearing it after
                // dismissing keeps a later load from dismissing it again.
                if (dialog != null) {
                    dialog.dismiss();
                    loading.dialog = null;
                }
            }
        }
        new LoadLevelsTask().execute();
    }

    @Override
    public void onBackPressed() {
        // Lets registered back callbacks run or, with none, finishes the activity; the back button
        // routes here too, so both paths play the same select sound.
        getOnBackPressedDispatcher().onBackPressed();
        SoundHelper.playSelectSound(getApplicationContext());
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by id, so the four views must keep distinct ids.
        if (view.getId() == this.ib_back.getId()) {
            onBackPressed();
        } else if (view.getId() == this.ib_reset.getId()) {
            SoundHelper.playSelectSound(getApplicationContext());
            // The transparent window background lets the layout's own art show; a null window
            // makes requireNonNull throw, which is swallowed so the dialog still opens.
            final Dialog dialog = new Dialog(this);
            try {
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception unused) {
            }
            // Not cancelable, so back presses and taps outside leave the dialog open.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_reset_game_layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Shown before its views are looked up and sized, unlike the settings dialog, which is
            // shown last.
            dialog.show();
            ImageButton closeButton = dialog.findViewById(R.id.ib_reset_close);
            ImageButton resetIcon = dialog.findViewById(R.id.ib_reset_icon);
            ImageButton resetButton = dialog.findViewById(R.id.ib_reset);
            ImageView dialogBg = dialog.findViewById(R.id.iv_dialog_bg);
            ConstraintLayout resetLayout = dialog.findViewById(R.id.ll_reset_layput);
            // Images are cleared before the posted runnable runs, which happens only after
            // dialogBg has been laid out.
            resetIcon.setImageResource(0);
            resetButton.setImageResource(0);
            dialogBg.post(new SelectLevelLayoutRunnable(this, dialogBg, resetLayout, resetIcon, resetButton));
            // The close button is a ninth of the screen wide.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            LayoutParamsHelper.applyLayoutParams(this.screenWidth, 18, 9, layoutParams, 0, this.screenWidth / 12, 0);
            closeButton.setLayoutParams(layoutParams);
            SoundHelper.startPulseAnimation(closeButton);
            // Reset and close get listeners that receive this activity and the dialog.
            resetButton.setOnClickListener(new ResetProgressClickListener(this, dialog));
            closeButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        } else if (view.getId() == this.ib_settings.getId()) {
            SoundHelper.playSelectSound(getApplicationContext());
            final Dialog dialog = new Dialog(this);
            try {
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception unused) {
            }
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_music_setting_layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            ImageButton closeButton = dialog.findViewById(R.id.ib_setting_close);
            ImageButton musicButton = dialog.findViewById(R.id.ib_music_background);
            ImageButton soundButton = dialog.findViewById(R.id.ib_tap_sound);
            // Icons start from the musicBgOn and soundTapOn fields.
            if (this.musicBgOn) {
                musicButton.setImageResource(R.drawable.ic_music_on);
            } else {
                musicButton.setImageResource(R.drawable.ic_music_off);
            }
            if (this.soundTapOn) {
                soundButton.setImageResource(R.drawable.ic_sound_on);
            } else {
                soundButton.setImageResource(R.drawable.ic_sound_off);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            LayoutParamsHelper.applyLayoutParams(this.screenWidth, 18, 9, layoutParams, 0, this.screenWidth / 12, 0);
            closeButton.setLayoutParams(layoutParams);
            SoundHelper.startPulseAnimation(closeButton);
            SoundHelper.startPulseAnimation(musicButton);
            SoundHelper.startPulseAnimation(soundButton);
            // One params object sizes both toggles: a fifth of the width minus 16, plus 16 px on
            // each side, for example 200 + 32 = 232 px on a 1080 px screen.
            LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams((this.screenWidth / 5) - 16, LinearLayout.LayoutParams.WRAP_CONTENT);
            toggleParams.rightMargin = 16;
            toggleParams.leftMargin = 16;
            musicButton.setLayoutParams(toggleParams);
            soundButton.setLayoutParams(toggleParams);
            musicButton.setOnClickListener(new MusicToggleClickListener(this, musicButton));
            soundButton.setOnClickListener(new SoundToggleListener(this, soundButton));
            closeButton.setOnClickListener(new SettingsCloseListener(this, dialog));
            // Shown only after every view is configured, so icons and sizes are in place when it
            // appears.
            dialog.show();
        } else if (view.getId() == this.ib_theme.getId()) {
            SoundHelper.playSelectSound(getApplicationContext());
            startActivity(new Intent(this, SelectThemeActivity.class));
            // Replaces the default transition with the platform fade-in and fade-out.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends false on pause and true on resume, so the two calls stay paired with the time the
        // activity is in the foreground.
        SoundHelper.sendServiceAction(this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundHelper.sendServiceAction(this, true);
        // On the first resume after onCreate the load task cannot have finished, since
        // onPostExecute runs later on the main thread, so the adapter is null and no second load
        // starts; returning from another screen reloads behind the loading dialog.
        if (this.rv_levels != null && this.levelAdapter != null) {
            this.loadingHolder.show(this, false);
            loadLevels();
        }
    }
}
