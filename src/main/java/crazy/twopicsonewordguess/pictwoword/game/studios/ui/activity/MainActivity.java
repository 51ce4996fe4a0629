/*
 * Runs one level of a two-picture word puzzle and owns all of its dialogs, coin spending and daily
 * reward. onCreate reads a theme number and picks matching drawables and colors, reads the puzzle
 * passed in the launching intent and the saved coin total, then calls loadBoard. loadBoard builds
 * a shuffled pool of letters and a row of answer slots in two adapters. onClick and the
 * coin-priced helps in showUseCoinDialog edit those adapters' item lists and index directly, then
 * notify them. Every coin change goes through addCoins or deductCoins, which write the total back
 * to preferences. A per-day preferences flag, keyed by the date, controls whether the reward
 * button grants coins.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.WordCompleteAdapter;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.WordFinalAdapter;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.WordFinalAnswerCorrectRunnable;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.WordFinalAnswerWrongRunnable;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.WordLatterAdapter;

import app.puzzle.data.PuzzleModel;

import item.LetterItem;
import item.WordFinalItem;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.dialogs.LayoutParamsHelper;
import app.dialogs.MainButtonsLayoutRunnable;
import app.dialogs.MainCancelListener;
import app.dialogs.MainCloseListener;
import app.dialogs.MainExitListener;
import app.dialogs.MainHintLayoutRunnable;
import app.dialogs.MainLayoutRunnable;
import app.dialogs.MainOkListener;
import app.dialogs.MainRateListener;
import app.dialogs.RewardGrantedCloseListener;
import app.dialogs.RewardGrantedOkListener;
import app.dialogs.RewardGrantedPostAction;
import app.dialogs.SolvePuzzleListener;

import sound.SoundHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * The activity passes itself to both letter adapters as their listener, so callbacks from the pool
 * and the answer row come back here. It also serves as the click listener for the three tool
 * buttons handled in onClick. Every view field below is set by ButterKnife.bind in onCreate and
 * stays null until then.
 */
public class MainActivity extends AppCompatActivity implements WordLatterAdapter.WordLatterListener, WordFinalAdapter.WordFinalListener, View.OnClickListener {

    /**
     * ButterKnife fills these fields by direct assignment, so they must not be private. Any id
     * that is missing from activity_main makes the bind call fail.
     */
    @BindView(R.id.tv_level_no)
    public TextView tv_level_no;
    @BindView(R.id.tv_coins)
    public TextView tv_coins;
    @BindView(R.id.tv_wordName)
    public TextView tv_wordName;
    @BindView(R.id.tv_firstImageName)
    public TextView tv_firstImageName;
    @BindView(R.id.tv_secondImageName)
    public TextView tv_secondImageName;
    @BindView(R.id.fm_level_layout)
    public FrameLayout fm_level_layout;
    @BindView(R.id.fm_coin_layout)
    public FrameLayout fm_coin_layout;
    @BindView(R.id.fm_reward_layout)
    public FrameLayout fm_reward_layout;
    @BindView(R.id.fm_ads_layout)
    public FrameLayout fm_ads_layout;
    @BindView(R.id.cl_top)
    public ConstraintLayout cl_top;
    @BindView(R.id.cvMainBg)
    public ConstraintLayout cvMainBg;
    @BindView(R.id.btnrwrd)
    public ImageButton btnrwrd;
    @BindView(R.id.iv_plus)
    public ImageView iv_plus;
    @BindView(R.id.iv_firstImage)
    public ImageView iv_firstImage;
    @BindView(R.id.iv_secondImage)
    public ImageView iv_secondImage;
    @BindView(R.id.iv_coin_bg)
    public ImageView iv_coin_bg;
    @BindView(R.id.iv_level_bg)
    public ImageView iv_level_bg;
    @BindView(R.id.ib_clear)
    public ImageButton ib_clear;
    @BindView(R.id.ib_shuffle_latter)
    public ImageButton ib_shuffle_latter;
    @BindView(R.id.ib_delete_extra_latter)
    public ImageButton ib_delete;
    @BindView(R.id.rv_letters)
    public RecyclerView rv_letters;
    @BindView(R.id.rv_final_letters)
    public RecyclerView rv_final_letters;
    @BindView(R.id.fm_wordLayout)
    public FrameLayout fm_wordLayout;
    @BindView(R.id.fm_2_latters)
    public FrameLayout fm_2_latters;


    //////////value defign start////////////
    public int coins = 0, coinsIconRes = R.drawable.ic_coins_1, themeBgRes = R.drawable.bg_theme_1, levelIconRes = R.drawable.ic_level_1;
    /**
     * These defaults match theme 1. onCreate overwrites them for stored themes 1 to 4. For any
     * other stored number no branch runs, so these values stay, while letterColor and titleColor
     * keep the int default of 0.
     */
    public int outsideBgRes = R.drawable.bg_outside_1, addIconRes = R.drawable.ic_add_1;
    public int picBgRes = R.drawable.pic_bg_1, resetIconRes = R.drawable.ic_reset_1, shuffleIconRes = R.drawable.ic_shuffle_1;
    public int clearIconRes = R.drawable.ic_clear_1, filledBoxRes = R.drawable.box_background_filled_1, txtBoxRes = R.drawable.box_background_txt_1;
    /**
     * letterColor colors the three hint labels under the pictures. titleColor colors the status
     * bar and every dialog title. Both are set only inside the theme branches of onCreate.
     */
    public int letterColor, titleColor, closeIconRes = R.drawable.ic_close_1, rewardGrantedRes = R.drawable.img_reward_granted_1, okIconRes = R.drawable.ic_ok_1;
    public int dailyRewardRes = R.drawable.dialog_daily_reward_1, rewardOverRes = R.drawable.img_reward_over_1, infoDialogRes = R.drawable.dialog_information_1;
    public int coinsImgRes = R.drawable.img_coins_1, needHelpRes = R.drawable.dialog_need_help_1, removeLetterRes = R.drawable.btn_remove_letter_1;
    public int revealLetterRes = R.drawable.btn_reveal_letter_1, revealFirstPicRes = R.drawable.btn_reveal_first_pic_1, revealSecondPicRes = R.drawable.btn_reveal_second_pic_1;
    public int skipLevelRes = R.drawable.btn_skip_level_1, excellenceDialogRes = R.drawable.dialog_excellence_1;
    public int excellenceImgRes = R.drawable.img_excellence_1, nextIconRes = R.drawable.ic_next_1, revealFirstPicPressRes = R.drawable.btn_reveal_first_pic_press_1;
    public int revealSecondPicPressRes = R.drawable.btn_reveal_second_pic_press_1, skipLevelPressRes = R.drawable.btn_skip_level_press_1;
    public int zoomBgRes = R.drawable.zoom_bg_1, tryAgainImgRes = R.drawable.img_try_again_1, levelUpImgRes = R.drawable.img_level_up_1;
    public int exitImgRes = R.drawable.img_exit_1, exitDialogBgRes = R.drawable.dialog_exit, rateIconRes = R.drawable.ic_rate_1;
    public int noIconRes = R.drawable.ic_no_1, yesIconRes = R.drawable.ic_yes_1;
    //////////value defign end////////////

    public int screenWidth;
    /**
     * finalAdapter is rebuilt by each loadBoard call. onClick and showUseCoinDialog change its
     * items and then call notify methods themselves, so any change to its item list must be
     * followed by a notify call.
     */
    public WordFinalAdapter finalAdapter;
    /**
     * latterAdapter is the letter pool. Clear, shuffle and the helps read and write its items list
     * and its index field directly.
     */
    public WordLatterAdapter latterAdapter;
    /**
     * puzzle comes from the intent extra "PuzzleObject". loadBoard dereferences it without a
     * check, so the launching intent must carry it.
     */
    public PuzzleModel puzzle;
    /**
     * prefs is the "PuzzlePrefKey" file. It holds the coin total under "PuzzleCoins" and the next
     * level to open under "PuzzleNextLevel".
     */
    public SharedPreferences prefs;
    /**
     * levelDialog is held in a field so that loadBoard can dismiss the completion dialog once the
     * next board has been built.
     */
    public Dialog levelDialog;
    /**
     * dateKey is built in onCreate. It is the key for today's flags in both the reward file and
     * the ads file.
     */
    public String dateKey;
    /**
     * rewardClaimed starts from the stored flag for today. The grant path of the reward button
     * sets it to true, so a second click in the same session takes the reward-over path without
     * rereading preferences.
     */
    public boolean rewardClaimed;
    public boolean adsWatched;

    /**
     * Order matters here. The layout must be set before binding, theme values must be chosen
     * before they are applied to views, and the coin total must be read before loadBoard writes it
     * into tv_coins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding against the decor view finds views that setContentView inflated just above.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The theme number is stored under "SelecteThemePos" in "ThemePrefKey". A missing value
        // reads as 1.
        SharedPreferences data = getSharedPreferences("ThemePrefKey", Context.MODE_PRIVATE);
        int selectAnswer = data.getInt("SelecteThemePos", 1);

        // Each branch sets the same set of fields with the theme's numbered resources. Themes 1
        // and 2 use one color for both letters and titles. Theme 3 takes its title color from a
        // separate resource, and theme 4 draws letters in white.
        if (selectAnswer==1) {
            coinsIconRes = R.drawable.ic_coins_1;
            themeBgRes = R.drawable.bg_theme_1 ;
            levelIconRes = R.drawable.ic_level_1;
            outsideBgRes = R.drawable.bg_outside_1;
            addIconRes = R.drawable.ic_add_1 ;
            picBgRes = R.drawable.pic_bg_1 ;
            resetIconRes = R.drawable.ic_reset_1;
            shuffleIconRes = R.drawable.ic_shuffle_1;
            clearIconRes = R.drawable.ic_clear_1 ;
            filledBoxRes = R.drawable.box_background_filled_1;
            txtBoxRes = R.drawable.box_background_txt_1;
            letterColor = getResources().getColor(R.color.colorLatterTheme1) ;
            titleColor=getResources().getColor(R.color.colorLatterTheme1) ;
            closeIconRes = R.drawable.ic_close_1;
            rewardGrantedRes = R.drawable.img_reward_granted_1;
            okIconRes = R.drawable.ic_ok_1 ;
            dailyRewardRes = R.drawable.dialog_daily_reward_1;
            rewardOverRes = R.drawable.img_reward_over_1;
            infoDialogRes = R.drawable.dialog_information_1;
            coinsImgRes = R.drawable.img_coins_1;
            needHelpRes = R.drawable.dialog_need_help_1;
            removeLetterRes = R.drawable.btn_remove_letter_1;
            revealLetterRes = R.drawable.btn_reveal_letter_1 ;
            revealFirstPicRes = R.drawable.btn_reveal_first_pic_1;
            revealSecondPicRes = R.drawable.btn_reveal_second_pic_1;
            skipLevelRes = R.drawable.btn_skip_level_1;
            excellenceDialogRes = R.drawable.dialog_excellence_1;
            excellenceImgRes = R.drawable.img_excellence_1;
            nextIconRes = R.drawable.ic_next_1;
            revealFirstPicPressRes = R.drawable.btn_reveal_first_pic_press_1;
            revealSecondPicPressRes = R.drawable.btn_reveal_second_pic_press_1;
            skipLevelPressRes = R.drawable.btn_skip_level_press_1;
            zoomBgRes = R.drawable.zoom_bg_1;
            tryAgainImgRes = R.drawable.img_try_again_1;
            levelUpImgRes = R.drawable.img_level_up_1;
            exitImgRes = R.drawable.img_exit_1;
            exitDialogBgRes = R.drawable.dialog_exit;
            rateIconRes = R.drawable.ic_rate_1;
            noIconRes = R.drawable.ic_no_1;
            yesIconRes = R.drawable.ic_yes_1;
            exitImgRes = R.drawable.img_exit_1;
        }
        else if (selectAnswer==2) {
            coinsIconRes = R.drawable.ic_coins_2;
            themeBgRes = R.drawable.bg_theme_2;
            levelIconRes = R.drawable.ic_level_2;
            outsideBgRes = R.drawable.bg_outside_2;
            addIconRes = R.drawable.ic_add_2 ;
            picBgRes = R.drawable.pic_bg_2 ;
            resetIconRes = R.drawable.ic_reset_2;
            shuffleIconRes = R.drawable.ic_shuffle_2;
            clearIconRes = R.drawable.ic_clear_2 ;
            filledBoxRes = R.drawable.box_background_filled_2;
            txtBoxRes = R.drawable.box_background_txt_2 ;
            letterColor = getResources().getColor(R.color.colorLatterTheme2) ;
            titleColor = getResources().getColor(R.color.colorLatterTheme2) ;
            closeIconRes = R.drawable.ic_close_2 ;
            rewardGrantedRes = R.drawable.img_reward_granted_2;
            okIconRes = R.drawable.ic_ok_2 ;
            dailyRewardRes = R.drawable.dialog_daily_reward_2;
            rewardOverRes = R.drawable.img_reward_over_2;
            infoDialogRes = R.drawable.dialog_information_2;
            coinsImgRes = R.drawable.img_coins_2;
            needHelpRes = R.drawable.dialog_need_help_2 ;
            removeLetterRes = R.drawable.btn_remove_letter_2;
            revealLetterRes = R.drawable.btn_reveal_letter_2;
            revealFirstPicRes = R.drawable.btn_reveal_first_pic_2;
            revealSecondPicRes = R.drawable.btn_reveal_second_pic_2;
            skipLevelRes = R.drawable.btn_skip_level_2;
            excellenceDialogRes = R.drawable.dialog_excellence_2;
            excellenceImgRes = R.drawable.img_excellence_2 ;
            nextIconRes = R.drawable.ic_next_2;
            revealFirstPicPressRes = R.drawable.btn_reveal_first_pic_press_2;
            revealSecondPicPressRes = R.drawable.btn_reveal_second_pic_press_2;
            skipLevelPressRes = R.drawable.btn_skip_level_press_2;
            zoomBgRes = R.drawable.zoom_bg_2;
            tryAgainImgRes = R.drawable.img_try_again_2;
            levelUpImgRes = R.drawable.img_level_up_2;
            exitImgRes = R.drawable.img_exit_2;
            exitDialogBgRes = R.drawable.dialog_exit_2;
            rateIconRes = R.drawable.ic_rate_2;
            noIconRes = R.drawable.ic_no_2;
            yesIconRes = R.drawable.ic_yes_2;
            exitImgRes = R.drawable.img_exit_2;

        }
        else if (selectAnswer==3) {
            coinsIconRes = R.drawable.ic_coins_3;
            themeBgRes = R.drawable.bg_theme_3;
            levelIconRes = R.drawable.ic_level_3;
            outsideBgRes = R.drawable.bg_outside_3;
            addIconRes = R.drawable.ic_add_3;
            picBgRes = R.drawable.pic_bg_3;
            resetIconRes = R.drawable.ic_reset_3;
            shuffleIconRes = R.drawable.ic_shuffle_3;
            clearIconRes = R.drawable.ic_clear_3;
            filledBoxRes = R.drawable.box_background_filled_3;
            txtBoxRes = R.drawable.box_background_txt_3 ;
            letterColor = getResources().getColor(R.color.colorLatterTheme3) ;
            titleColor=getResources().getColor(R.color.colorTitleTheme3) ;
            closeIconRes = R.drawable.ic_close_3;
            rewardGrantedRes = R.drawable.img_reward_granted_3;
            okIconRes = R.drawable.ic_ok_3 ;
            dailyRewardRes = R.drawable.dialog_daily_reward_3;
            rewardOverRes = R.drawable.img_reward_over_3;
            infoDialogRes = R.drawable.dialog_information_3;
            coinsImgRes = R.drawable.img_coins_3;
            needHelpRes = R.drawable.dialog_need_help_3 ;
            removeLetterRes = R.drawable.btn_remove_letter_3;
            revealLetterRes = R.drawable.btn_reveal_letter_3;
            revealFirstPicRes = R.drawable.btn_reveal_first_pic_3;
            revealSecondPicRes = R.drawable.btn_reveal_second_pic_3;
            skipLevelRes = R.drawable.btn_skip_level_3;
            excellenceDialogRes = R.drawable.dialog_excellence_3;
            excellenceImgRes = R.drawable.img_excellence_3 ;
            nextIconRes = R.drawable.ic_next_3;
            revealFirstPicPressRes = R.drawable.btn_reveal_first_pic_press_3;
            revealSecondPicPressRes = R.drawable.btn_reveal_second_pic_press_3;
            skipLevelPressRes = R.drawable.btn_skip_level_press_3;
            zoomBgRes = R.drawable.zoom_bg_3;
            tryAgainImgRes = R.drawable.img_try_again_3;
            levelUpImgRes = R.drawable.img_level_up_3;
            exitImgRes = R.drawable.img_exit_3;
            exitDialogBgRes = R.drawable.dialog_exit_3;
            rateIconRes = R.drawable.ic_rate_3;
            noIconRes = R.drawable.ic_no_3;
            yesIconRes = R.drawable.ic_yes_3;
            exitImgRes = R.drawable.img_exit_3;
        }
        else if (selectAnswer==4) {
        coinsIconRes = R.drawable.ic_coins_4;
        themeBgRes = R.drawable.bg_theme_4;
        levelIconRes = R.drawable.ic_level_4;
        outsideBgRes = R.drawable.bg_outside_4;
        addIconRes = R.drawable.ic_add_4;
        picBgRes = R.drawable.pic_bg_4;
        resetIconRes = R.drawable.ic_reset_4;
        shuffleIconRes = R.drawable.ic_shuffle_4;
        clearIconRes = R.drawable.ic_clear_4;
        filledBoxRes = R.drawable.box_background_filled_4;
        txtBoxRes = R.drawable.box_background_txt_4;
        letterColor = getResources().getColor(R.color.colorWhite);
        titleColor=getResources().getColor(R.color.colorLatterTheme4) ;
        closeIconRes = R.drawable.ic_close_4;
        rewardGrantedRes = R.drawable.img_reward_granted_4;
        okIconRes = R.drawable.ic_ok_4;
        dailyRewardRes = R.drawable.dialog_daily_reward_4;
        rewardOverRes = R.drawable.img_reward_over_4;
        infoDialogRes = R.drawable.dialog_information_4;
        coinsImgRes = R.drawable.img_coins_4;
        needHelpRes = R.drawable.dialog_need_help_4;
        removeLetterRes = R.drawable.btn_remove_letter_4;
        revealLetterRes = R.drawable.btn_reveal_letter_4;
        revealFirstPicRes = R.drawable.btn_reveal_first_pic_4;
        revealSecondPicRes = R.drawable.btn_reveal_second_pic_4;
        skipLevelRes = R.drawable.btn_skip_level_4;
        excellenceDialogRes = R.drawable.dialog_excellence_4;
        excellenceImgRes = R.drawable.img_excellence_4;
        nextIconRes = R.drawable.ic_next_4;
        revealFirstPicPressRes = R.drawable.btn_reveal_first_pic_press_4;
        revealSecondPicPressRes = R.drawable.btn_reveal_second_pic_press_4;
        skipLevelPressRes = R.drawable.btn_skip_level_press_4;
        zoomBgRes = R.drawable.zoom_bg_4;
        tryAgainImgRes = R.drawable.img_try_again_4;
        levelUpImgRes = R.drawable.img_level_up_4;
        exitImgRes = R.drawable.img_exit_4;
        exitDialogBgRes = R.drawable.dialog_exit_4;
        rateIconRes = R.drawable.ic_rate_4;
        noIconRes = R.drawable.ic_no_4;
        yesIconRes = R.drawable.ic_yes_4;
        exitImgRes = R.drawable.img_exit_4;
    }


        // Window.setStatusBarColor exists only from API 21. The flag lets the window paint the
        // status bar background, so the color set next is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(titleColor);
        }


        // Applies the chosen theme resources to the bound views. This must run after the theme
        // branch above; otherwise the views show the field defaults.
        iv_coin_bg.setImageResource(coinsIconRes);
        iv_plus.setImageResource(addIconRes);
        iv_firstImage.setBackgroundResource(picBgRes);
        iv_secondImage.setBackgroundResource(picBgRes);
        cl_top.setBackgroundResource(themeBgRes);
        iv_level_bg.setImageResource(levelIconRes);
        cvMainBg.setBackgroundResource(outsideBgRes);
        ib_clear.setImageResource(resetIconRes);
        ib_shuffle_latter.setImageResource(shuffleIconRes);
        ib_delete.setImageResource(clearIconRes);
        fm_2_latters.setBackgroundResource(filledBoxRes);
        tv_firstImageName.setBackgroundResource(txtBoxRes);
        tv_secondImageName.setBackgroundResource(txtBoxRes);
        tv_wordName.setBackgroundResource(txtBoxRes);
        tv_firstImageName.setTextColor(letterColor);
        tv_secondImageName.setTextColor(letterColor);
        tv_wordName.setTextColor(letterColor);

        // screenWidth is the display width in pixels, and later widths are fractions of it. For
        // 1080 px the level box is 360 px, the coin, reward and ads boxes are 135 px, the reward
        // button is 154 by 154 px and each tool button is 180 px.
        Display display=getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        // These edits change the existing layout params objects before the first layout pass, so
        // they take effect without a requestLayout call.
        fm_level_layout.getLayoutParams().width = screenWidth /3;
        fm_coin_layout.getLayoutParams().width = screenWidth /8;
        fm_reward_layout.getLayoutParams().width = screenWidth /8;
        fm_ads_layout.getLayoutParams().width = screenWidth /8;

        btnrwrd.getLayoutParams().width = screenWidth /7;
        btnrwrd.getLayoutParams().height = screenWidth /7;

        ib_clear.getLayoutParams().width = screenWidth /6;
        ib_shuffle_latter.getLayoutParams().width = screenWidth /6;
        ib_delete.getLayoutParams().width = screenWidth /6;

        SoundHelper.startPulseAnimation(ib_clear);
        SoundHelper.startPulseAnimation(ib_shuffle_latter);
        SoundHelper.startPulseAnimation(ib_delete);

        // The reward click listener captures this instance to record today's claim. It opens the
        // same "rewardPrefKey" file that dayCheck reads below.
        SharedPreferences sharedPreferences = getSharedPreferences("rewardPrefKey", Context.MODE_PRIVATE);

        // The cast assumes the extra was stored as a PuzzleModel. A missing extra yields null, and
        // loadBoard then fails on puzzle.id.
        puzzle = (PuzzleModel) getIntent().getSerializableExtra("PuzzleObject");

        prefs = getSharedPreferences("PuzzlePrefKey", Context.MODE_PRIVATE);
        // The coin total defaults to 0 when nothing has been saved yet. It must be read before
        // loadBoard, which displays it.
        coins = prefs.getInt("PuzzleCoins", 0);

        // All three tool buttons share the activity's onClick, which tells them apart by view id.
        ib_shuffle_latter.setOnClickListener(this);
        ib_clear.setOnClickListener(this);
        ib_delete.setOnClickListener(this);

        loadBoard();

        // The key is year, zero-based month and day of month joined with dashes, so no two days
        // share it. It changes once per calendar day in the device's local time zone.
        Calendar cal = Calendar.getInstance();
        int todayYear= cal.get(Calendar.YEAR);
        int todayMonth=cal.get(Calendar.MONTH);
        int todayDate=cal.get(Calendar.DATE);
        dateKey=todayYear+"-"+todayMonth+"-"+todayDate;

        SharedPreferences dayCheck = getSharedPreferences("rewardPrefKey",
                Context.MODE_PRIVATE);
        // rewardClaimed is true only if a claim was stored under today's key. A key from an
        // earlier day is never read, so the flag resets when the date changes.
        rewardClaimed=dayCheck.getBoolean(dateKey, false);

        // adsWatched is read from "ads_pref_key" under the same date key. Within this class it is
        // only printed.
        SharedPreferences pref = getSharedPreferences("ads_pref_key",
                Context.MODE_PRIVATE);
        adsWatched=pref.getBoolean(dateKey,false);

        // Every branch of this block makes the reward button visible. The nested checks only
        // change which line is printed, and the actual decision happens in the click listener
        // below.
        if (!rewardClaimed) {
            // Settings.Global values read as 0 when absent. 1 means the device sets its time zone
            // automatically.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1) {
                if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1)
                {
                    System.out.println("=========currentday lottieView_reward if: "+adsWatched);
                    btnrwrd.setVisibility(View.VISIBLE);
                }else{
                    btnrwrd.setVisibility(View.VISIBLE);
                    System.out.println("=========currentday lottieView_reward else: "+adsWatched);
                }

            }else{
                btnrwrd.setVisibility(View.VISIBLE);
                System.out.println("=========currentday lottieView_reward else: "+adsWatched);

            }
        }else {
            btnrwrd.setVisibility(View.VISIBLE);
            System.out.println("=========currentday lottieView_reward else: "+adsWatched);
        }
        // The listener checks rewardClaimed again on every click. Coins are granted only when
        // today's reward is unclaimed and both automatic time zone and automatic time are on.
        // Every other case shows the reward-over layout with MainOkListener and
        // MainCancelListener.
        btnrwrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!rewardClaimed) {
                    if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1) {
                        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1)
                        {
                            // This is the grant path. It shows the reward-granted layout, records
                            // the claim and adds the coins in the same click.
                            Dialog dialog = new Dialog(MainActivity.this);
                            // If getWindow returns null, requireNonNull throws and the catch
                            // swallows it. The dialog then keeps its default background instead of
                            // a transparent one.
                            try {
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            } catch (Exception e) {
                            }
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_reward_granted_layout);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            TextView wordName = dialog.findViewById(R.id.tv_reset);
                            ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
                            ImageButton close = dialog.findViewById(R.id.ib_reset_close);
                            ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
                            ImageButton ok = dialog.findViewById(R.id.ib_ok);
                            ConstraintLayout contentLayout = dialog.findViewById(R.id.ll_reset_layput);
                            // The two buttons start blank. RewardGrantedPostAction is posted to
                            // dialog_bg so it runs after the current UI work, once the dialog view
                            // has been attached and can be measured.
                            gift.setImageResource(0);
                            ok.setImageResource(0);
                            dialog_bg.setImageResource(dailyRewardRes);
                            wordName.setTextColor(titleColor);
                            dialog_bg.post(new RewardGrantedPostAction(MainActivity.this, dialog_bg, contentLayout,gift, ok ));

                            close.setImageResource(closeIconRes);
                            // The close button is a ninth of the screen wide, pinned to the top
                            // end corner; for 1080 px that is 120 px.
                            // LayoutParamsHelper.applyLayoutParams then adjusts these params from
                            // the screen width before they are set.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.END | Gravity.TOP;
                            LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
                            close.setLayoutParams(layoutParams);
                            SoundHelper.startPulseAnimation(close);

                            ok.setOnClickListener(new RewardGrantedOkListener(MainActivity.this, dialog));

                            close.setOnClickListener(new RewardGrantedCloseListener(MainActivity.this, dialog));

                            // The claim is stored under today's dateKey, so the reward file gains
                            // one key per claimed day. apply writes asynchronously, and the
                            // in-memory rewardClaimed below covers the rest of this session.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean(dateKey, true);
                            editor.apply();

                            // addCoins updates the field, the label and the saved total together.
                            addCoins(20);
                            rewardClaimed=true;
                            btnrwrd.setVisibility(View.VISIBLE);
                        }else{
                            // Automatic time zone is on but automatic time is off, so this path
                            // shows the reward-over layout and grants nothing.
                            Dialog dialog = new Dialog(MainActivity.this);
                            try {
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            } catch (Exception e) {
                            }
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_reward_over_layout);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            ImageButton close = dialog.findViewById(R.id.ib_reset_close);
                            TextView wordName = dialog.findViewById(R.id.tv_reset);
                            ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
                            ImageButton ok = dialog.findViewById(R.id.ib_ok);
                            ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
                            ConstraintLayout contentLayout = dialog.findViewById(R.id.ll_reset_layput);
                            gift.setImageResource(0);
                            ok.setImageResource(0);
                            wordName.setTextColor(titleColor);
                            dialog_bg.setImageResource(dailyRewardRes);
                            dialog_bg.post(new MainLayoutRunnable(MainActivity.this, dialog_bg, contentLayout,gift, ok ));

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.END | Gravity.TOP;
                            LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
                            close.setLayoutParams(layoutParams);
                            close.setImageResource(closeIconRes);
                            SoundHelper.startPulseAnimation(close);

                            ok.setOnClickListener(new MainOkListener(MainActivity.this, dialog));

                            close.setOnClickListener(new MainCancelListener(MainActivity.this, dialog));
                        }

                    }else{
                        // Automatic time zone is off. The same reward-over dialog is shown and no
                        // coins change.
                        Dialog dialog = new Dialog(MainActivity.this);
                        try {
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } catch (Exception e) {
                        }
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_reward_over_layout);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        ImageButton close = dialog.findViewById(R.id.ib_reset_close);
                        TextView wordName = dialog.findViewById(R.id.tv_reset);
                        ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
                        ImageButton ok = dialog.findViewById(R.id.ib_ok);
                        ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
                        ConstraintLayout contentLayout = dialog.findViewById(R.id.ll_reset_layput);
                        gift.setImageResource(0);
                        ok.setImageResource(0);
                        wordName.setTextColor(titleColor);
                        dialog_bg.setImageResource(dailyRewardRes);
                        dialog_bg.post(new MainLayoutRunnable(MainActivity.this, dialog_bg, contentLayout,gift, ok ));

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.END | Gravity.TOP;
                        LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
                        close.setLayoutParams(layoutParams);
                        close.setImageResource(closeIconRes);
                        SoundHelper.startPulseAnimation(close);

                        ok.setOnClickListener(new MainOkListener(MainActivity.this, dialog));

                        close.setOnClickListener(new MainCancelListener(MainActivity.this, dialog));
                    }

                }else{
                    // Reached when today's reward is already claimed. It shows the reward-over
                    // dialog and grants nothing.
                    Dialog dialog = new Dialog(MainActivity.this);
                    try {
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } catch (Exception e) {
                    }
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_reward_over_layout);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    ImageButton close = dialog.findViewById(R.id.ib_reset_close);
                    TextView wordName = dialog.findViewById(R.id.tv_reset);
                    ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
                    ImageButton ok = dialog.findViewById(R.id.ib_ok);
                    ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
                    ConstraintLayout contentLayout = dialog.findViewById(R.id.ll_reset_layput);
                    gift.setImageResource(0);
                    ok.setImageResource(0);
                    wordName.setTextColor(titleColor);
                    dialog_bg.setImageResource(dailyRewardRes);
                    dialog_bg.post(new MainLayoutRunnable(MainActivity.this, dialog_bg, contentLayout,gift, ok ));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.END | Gravity.TOP;
                    LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
                    close.setLayoutParams(layoutParams);
                    close.setImageResource(closeIconRes);
                    SoundHelper.startPulseAnimation(close);

                    ok.setOnClickListener(new MainOkListener(MainActivity.this, dialog));

                    close.setOnClickListener(new MainCancelListener(MainActivity.this, dialog));
                }

            }
        });


        // Tapping the first picture opens the zoom view on img0; tapping the second opens it on
        // img1.
        iv_firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZoomImage(true);
            }
        });
        iv_secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZoomImage(false);
            }
        });
    }


    ////////////show zoom dialog///////////
    public void showZoomImage(boolean isLeft){
        // Inflates the zoom layout into an AlertDialog. It loads the tapped picture from the same
        // asset folder that loadBoard shows through Glide: isLeft true picks img0.png and false
        // picks img1.png. SubsamplingScaleImageView lets the player pan and zoom the image.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_show_zoom_image_layout, null);
        builder.setView(layout);
        Dialog dialog=builder.create();
        try {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }
        SubsamplingScaleImageView zoomImage=layout.findViewById(R.id.iv_imageZoom);
        ImageView dialogBg=layout.findViewById(R.id.iv_zoom_bg);
        dialogBg.setImageResource(zoomBgRes);
        if(isLeft)
            zoomImage.setImage(ImageSource.asset("pictoword" + "/" + puzzle.folder + "/img0.png"));
        else
            zoomImage.setImage(ImageSource.asset("pictoword" + "/" + puzzle.folder + "/img1.png"));
        dialog.show();
    }

    /**
     * With status true, this shows both picture names, plays the win sound if taps are enabled,
     * and pays the level reward once. It then opens the completion dialog whose next button goes
     * through SolvePuzzleListener. With status false it only plays the failure sound. The
     * worldName argument is not read.
     */
    public void onLevelFinished(final String worldName, boolean status) {
        if (status) {
            // The puzzle check here guards only the name labels.
            if (puzzle!=null){
                tv_firstImageName.setVisibility(View.VISIBLE);
                tv_secondImageName.setVisibility(View.VISIBLE);
                tv_firstImageName.setText(puzzle.spellingFirst );
                tv_secondImageName.setText(puzzle.spellingSecond );
            }


            // This local prefs hides the field of the same name. That is why the coin and level
            // write below goes through this.prefs. The tap-sound setting defaults to on.
            SharedPreferences prefs = getSharedPreferences("PrefMusicKey", Context.MODE_PRIVATE);
            boolean vol = prefs.getBoolean("KeySoundTap",true);
            if (vol){
                try {
                    SoundHelper.playSound(getAssets().openFd("sound/win_2.mp3"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A level already marked complete pays nothing and leaves the saved next level
            // unchanged. Otherwise the reward is added and the next level becomes id plus one; for
            // id 7 that is 8.
            if (!puzzle.levelComplete) {
                addCoins(puzzle.coinReward);
                this.prefs.edit()
                        .putInt("PuzzleNextLevel", puzzle.id+1)
                        .apply();
            }

// This is the word to solve
            final String word = puzzle.word;

            // The dialog is kept in the field so the next loadBoard call can close it.
            levelDialog = new Dialog(MainActivity.this);
            try {
                Objects.requireNonNull(levelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignored) {
            }

            levelDialog.setCancelable(false);
            levelDialog.setContentView(R.layout.dialog_level_complete_layout);
            levelDialog.setCancelable(false);
            levelDialog.setCanceledOnTouchOutside(false);
            levelDialog.show();
            TextView wordName = levelDialog.findViewById(R.id.tv_reset);
            RecyclerView wordItemrv = levelDialog.findViewById(R.id.rv_complete_word);
            ImageButton close = levelDialog.findViewById(R.id.ib_reward_icon);
            ImageButton next = levelDialog.findViewById(R.id.ib_next);
            ImageView dialog_bg = levelDialog.findViewById(R.id.iv_dialog_bg);
            FrameLayout contentLayout = levelDialog.findViewById(R.id.ll_reset_layput);

            // In this layout the ib_reward_icon button is held as close. Both buttons start blank,
            // and MainHintLayoutRunnable is posted to dialog_bg to run once the dialog view has
            // been attached.
            close.setImageResource(0);
            next.setImageResource(0);
            wordName.setTextColor(titleColor);

            dialog_bg.setImageResource(excellenceDialogRes);
            dialog_bg.post(new MainHintLayoutRunnable(this, dialog_bg, contentLayout,close, next ));

            // These params are built but never applied to the next button
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth/9, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END|Gravity.TOP;
            layoutParams .setMargins(0, screenWidth/8, screenWidth/18/9, 0);

            // The solved word is listed letter by letter in a horizontal row inside the dialog.
            WordCompleteAdapter complete = new WordCompleteAdapter(this, word);
            wordItemrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            wordItemrv.setAdapter(complete);

            next.setOnClickListener(new SolvePuzzleListener(this, puzzle));



        } else {

            // On a wrong answer only the failure sound plays, if taps are enabled. No coins,
            // progress or views change here.
            SharedPreferences prefs = getSharedPreferences("PrefMusicKey", Context.MODE_PRIVATE);
            boolean vol = prefs.getBoolean("KeySoundTap",true);
            if (vol){
                try {
                    SoundHelper.playSound(getAssets().openFd("sound/failed_2.mp3"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Resets the labels and pictures, then builds both adapters from puzzle.word. The letter pool
     * gets the word's letters plus random extras up to 13, shuffled, in a 7-column grid. The
     * answer row gets one slot per letter of the word. Any open completion dialog is closed last,
     * after the new board is in place.
     */
    public void loadBoard() {
// Load the level number
        tv_level_no.setText(String.valueOf(puzzle.id));
        tv_coins.setText(String.valueOf(coins));
        tv_wordName.setText("");
        tv_firstImageName.setText("");
        tv_secondImageName.setText("");
        // The three hint labels start hidden and empty. The reveal helps and onLevelFinished make
        // them visible again.
        tv_wordName.setVisibility(View.INVISIBLE);
        tv_firstImageName.setVisibility(View.INVISIBLE);
        tv_secondImageName.setVisibility(View.INVISIBLE);


        // List of all the possible char to be included in the puzzle
        List<String> puzzleList = new ArrayList<>();

        // This is the word to solve
        String word = puzzle.word;

        com.bumptech.glide.Glide.with(this).as(Drawable.class)
                .load("file:///android_asset/pictoword/"+ puzzle.folder +  "/img0.png").into(iv_firstImage);
        com.bumptech.glide.Glide.with(this).as(Drawable.class)
                .load("file:///android_asset/pictoword/"+ puzzle.folder + "/img1.png").into(iv_secondImage);

        // Load correct chars into the puzzle
        for (int i = 0; i < word.length(); i++) {
            puzzleList.add(String.valueOf(word.charAt(i)));
        }

        // Generate some extra chars to add to the puzzle
        String abc = "abcdefghijklmnopqrstuvwxyz";
        // The pool is padded to 13 letters. For a 5-letter word this adds 8 extras, and the
        // 7-column grid shows rows of 7 and 6. A word of 13 letters or more gets no extras,
        // because the loop count is then 0 or negative.
        int wrong = 13 - word.length();
        for (int i = 0; i < wrong; i++) {
            // The current list is flattened with Arrays.toString, for example "[c, a, t]", and
            // checked with contains. Brackets, commas and spaces never match a lowercase letter,
            // so only letters already in the list count. The check is case-sensitive.
            String puzzleString = Arrays.toString(puzzleList.toArray());
            Random rand = new Random();
            String randomLetter = String.valueOf(abc.toCharArray()[rand.nextInt(abc.toCharArray().length)]);
            // A letter already in the puzzle is redrawn once
            if (puzzleString.contains(randomLetter)) {
                randomLetter = String.valueOf(abc.toCharArray()[rand.nextInt(abc.toCharArray().length)]);
            }
            puzzleList.add(randomLetter);
        }

        // Shuffle the word before displaying them to the user
        Collections.shuffle(puzzleList);


        // Each pool item records its index after the shuffle as its position.
        List<LetterItem> puzzleItems = new ArrayList<>();
        for (int i = 0; i < puzzleList.size(); i++) {
            LetterItem item = new LetterItem();
            item.letter = puzzleList.get(i);
            item.position = i;
            puzzleItems.add(item);
        }

        // The activity is passed both as the context and as the WordLatterListener.
        latterAdapter = new WordLatterAdapter(this, puzzleItems, word, this);
        rv_letters.setLayoutManager(new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false));
        rv_letters.setAdapter(latterAdapter);

        // Next step is to create the list of characters to display for entering the letter
        List<WordFinalItem> letterItems = new ArrayList<>();
        // One slot per character of the word, each holding that character and its index. For "cat"
        // this gives c at 0, a at 1 and t at 2.
        for (int i = 0; i < word.length(); i++) {
            WordFinalItem letter = new WordFinalItem();
            letter.letter = String.valueOf(word.charAt(i));
            letter.position = i;
            letterItems.add(letter);
        }
        // Here too the activity is passed as both the context and the WordFinalListener.
        finalAdapter = new WordFinalAdapter(this, letterItems, word, this);
        rv_final_letters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_final_letters.setAdapter(finalAdapter);

        // levelDialog is null on the first load and set after a solved level. Only a dialog that
        // is still showing is dismissed.
        if (levelDialog != null && levelDialog.isShowing()) {
            levelDialog.dismiss();
        }
    }

    /**
     * super.onBackPressed is not called, so Back always opens this exit dialog. Leaving happens
     * only through the yes button's MainExitListener.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(MainActivity.this);
        try {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        LinearLayout buttonLayout = dialog.findViewById(R.id.ll_button_layout);
        ImageButton policyBtn = dialog.findViewById(R.id.ib_privacy);
        ImageButton rate = dialog.findViewById(R.id.ib_rate);
        ImageButton yes = dialog.findViewById(R.id.ib_yes);
        ImageButton no = dialog.findViewById(R.id.ib_no);
        ImageButton close = dialog.findViewById(R.id.ib_reset_close);
        ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
        ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
        ConstraintLayout contentLayout = dialog.findViewById(R.id.ll_reset_layput);
        TextView wordName = dialog.findViewById(R.id.tv_reset);
        wordName.setText("Do you want to quite puzzle?");

        gift.setImageResource(0);

        wordName.setTextColor(titleColor);
        dialog_bg.setImageResource(exitDialogBgRes);


        // The privacy button is hidden here. The rate, no and yes buttons start blank, and
        // MainButtonsLayoutRunnable is posted to run after the dialog view is attached.
        policyBtn.setVisibility(View.GONE);
        rate.setImageResource(0);
        no.setImageResource(0);
        yes.setImageResource(0);
        dialog_bg.post(new MainButtonsLayoutRunnable(this, dialog_bg, contentLayout, gift, buttonLayout, rate, no, yes));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth/12, 0);
        close.setLayoutParams(layoutParams);
        close.setImageResource(closeIconRes);
        SoundHelper.startPulseAnimation(close);

        // The no button and the close button both use MainCloseListener. Rate and yes each have
        // their own listener.
        rate.setOnClickListener(new MainRateListener(MainActivity.this, dialog));

        yes.setOnClickListener(new MainExitListener(MainActivity.this, dialog));

        no.setOnClickListener(new MainCloseListener(MainActivity.this, dialog));

        close.setOnClickListener(new MainCloseListener(MainActivity.this, dialog));


    }

    /**
     * Dispatches the three tool buttons by view id. Clear and shuffle only change adapter state.
     * The delete button offers the 100-coin remove-extra help, or the not-enough-coins dialog when
     * the balance is short.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_clear) {
            SoundHelper.playTapSound(this);
            // Clear undoes all input: every pool letter becomes unused, index returns to 0, and
            // every slot becomes unfilled with latterIndex 0.
            for (int i = 0; i < latterAdapter.items.size(); i++) {
                latterAdapter.items.get(i).used = false;
            }
            // Clear also unfills slots revealed with coins, and their -2 marker is reset to 0 like
            // every other slot.
            latterAdapter.notifyDataSetChanged();
            latterAdapter.index = 0;
            for (int i = 0; i < finalAdapter.items.size(); i++) {
                finalAdapter.items.get(i).filled = false;
                finalAdapter.items.get(i).latterIndex = 0;
            }
            finalAdapter.notifyDataSetChanged();
        } else if (id == R.id.ib_shuffle_latter) {
            SoundHelper.playTapSound(this);
            List<LetterItem> freeItems = new ArrayList<>();
            List<LetterItem> usedItems = new ArrayList<>();
            // The list is shuffled first and then split while keeping that order, so unused
            // letters come first in random order and used letters follow. For a shuffled [a used,
            // b, c used, d] the result is [b, d, a, c].
            Collections.shuffle(latterAdapter.items);
            // Unused letters go first, used ones keep to the end
            for (int i = 0; i < latterAdapter.items.size(); i++) {
                if (!latterAdapter.items.get(i).used) {
                    freeItems.add(latterAdapter.items.get(i));
                } else {
                    usedItems.add(latterAdapter.items.get(i));
                }
            }
            // The adapter's own list is cleared and refilled in place, so the adapter keeps the
            // same list instance it was built with.
            latterAdapter.items.clear();
            latterAdapter.items.addAll(freeItems);
            latterAdapter.items.addAll(usedItems);
            latterAdapter.notifyDataSetChanged();
            for (int i = 0; i < finalAdapter.items.size(); i++) {
                WordFinalItem item = finalAdapter.items.get(i);
                // After a shuffle every answer slot but a revealed one (-2) gets latterIndex -1.
                // Clear uses 0.
                if (item.latterIndex != -2) {
                    item.latterIndex = -1;
                }
                finalAdapter.items.set(i, item);
            }
            finalAdapter.notifyDataSetChanged();
        } else if (id == R.id.ib_delete_extra_latter) {
            SoundHelper.playButtonSound(this);
            // The help costs 100 coins, and a balance of exactly 100 is enough. At 99 the
            // not-enough-coins dialog opens instead.
            if (100 > coins)
                showNotEnoughCoinsDialog();
            else{
                String msg="Do you want to use 100 coins to remove extra letter?";
                // Only the remove-extra flag is true, so the ok button of showUseCoinDialog runs
                // that branch.
                showUseCoinDialog(msg,true, false, false, false,false, false);
            }
        }
    }


    /**
     * Shows a message in the information-dialog frame with the try-again image. Both the ok and
     * close buttons only play the select sound and dismiss.
     */
    public void showTryAgainDialog(String msg){
        Dialog dialog = new Dialog(MainActivity.this);
        try {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common_try_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageButton close = dialog.findViewById(R.id.ib_reset_close);
        ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
        ImageButton ok = dialog.findViewById(R.id.ib_ok);
        ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
        ConstraintLayout contentLayout= dialog.findViewById(R.id.ll_reset_layput);
        TextView wordName = dialog.findViewById(R.id.tv_reset);
        wordName.setText(msg);
        gift.setImageResource(0);
        ok.setImageResource(0);
        wordName.setTextColor(titleColor);
        dialog_bg.setImageResource(infoDialogRes);
        // The posted runnable sizes the content box from dialog_bg's measured height. For a height
        // of 900 px the box is 600 px tall with a 56 px top margin. The gift is a sixth and the ok
        // button a quarter of the screen width.
        dialog_bg.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dialog_bg.getHeight()-dialog_bg.getHeight()/3);
                layoutParams.setMargins(0, dialog_bg.getHeight() / 16, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                contentLayout.setLayoutParams(layoutParams);
                gift.getLayoutParams().width = screenWidth / 6;
                ok.getLayoutParams().width = screenWidth / 4;
                gift.setImageResource(tryAgainImgRes);
                ok.setImageResource(okIconRes);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
        close.setLayoutParams(layoutParams);
        close.setImageResource(closeIconRes);
        SoundHelper.startPulseAnimation(close);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSelectSound(getApplicationContext());
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSelectSound(getApplicationContext());
                dialog.dismiss();
            }
        });
    }


    /**
     * Shown when a help costs more than the balance. It only informs: both buttons dismiss, and
     * the coin total does not change.
     */
    public void showNotEnoughCoinsDialog(){
        Dialog dialog = new Dialog(MainActivity.this);
        try {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_enough_coin_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageButton close = dialog.findViewById(R.id.ib_reset_close);
        ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
        ImageButton ok = dialog.findViewById(R.id.ib_ok);
        ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
        ConstraintLayout contentLayout= dialog.findViewById(R.id.ll_reset_layput);
        TextView wordName = dialog.findViewById(R.id.tv_reset);
        wordName.setText("You have not enough coins! \nFor more coins please show video.");
        wordName.setTextColor(titleColor);
        gift.setImageResource(0);
        ok.setImageResource(0);
        dialog_bg.setImageResource(infoDialogRes);
        // Same sizing as the try-again dialog: two thirds of the frame height for content and a
        // sixteenth as top margin. The coin image replaces the try-again image.
        dialog_bg.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dialog_bg.getHeight()-dialog_bg.getHeight()/3);
                layoutParams.setMargins(0, dialog_bg.getHeight() / 16, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                contentLayout.setLayoutParams(layoutParams);
                gift.getLayoutParams().width = screenWidth / 6;
                ok.getLayoutParams().width = screenWidth / 4;
                gift.setImageResource(coinsImgRes);
                ok.setImageResource(okIconRes);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
        close.setLayoutParams(layoutParams);
        close.setImageResource(closeIconRes);
        SoundHelper.startPulseAnimation(close);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSelectSound(getApplicationContext());
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSelectSound(getApplicationContext());
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirms a coin-priced help. When the player taps ok, the flags are tested in this order:
     * remove extra (100 coins), reveal letter (30), reveal extra (5), first picture (60), second
     * picture (60), word (150). Only the first true flag acts. No balance check happens here, so
     * callers must check the cost first, as onClick does for 100.
     */
    public void showUseCoinDialog(String text, boolean isRemoveExtra, boolean isReveal_Letter, boolean isReveal_FirstPic, boolean isReveal_SecondPic, boolean isReveal_Word, boolean isReveal_Extra) {
        Dialog dialog = new Dialog(MainActivity.this);
        try {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_use_coin_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageButton close = dialog.findViewById(R.id.ib_reset_close);
        ImageButton gift = dialog.findViewById(R.id.ib_reward_icon);
        ImageButton ok = dialog.findViewById(R.id.ib_ok);
        ImageView dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
        ConstraintLayout contentLayout= dialog.findViewById(R.id.ll_reset_layput);
        TextView wordName = dialog.findViewById(R.id.tv_reset);
        wordName.setText(text);
        wordName.setTextColor(titleColor);
        gift.setImageResource(0);
        ok.setImageResource(0);
        dialog_bg.setImageResource(infoDialogRes);
        dialog_bg.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dialog_bg.getHeight()-dialog_bg.getHeight()/3);
                layoutParams.setMargins(0, dialog_bg.getHeight() / 16, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                contentLayout.setLayoutParams(layoutParams);
                gift.getLayoutParams().width = screenWidth / 6;
                ok.getLayoutParams().width = screenWidth / 4;
                gift.setImageResource(coinsImgRes);
                ok.setImageResource(okIconRes);
                // The message is narrowed to two thirds of the frame width; for a 900 px frame
                // that is 600 px.
                wordName.getLayoutParams().width=dialog_bg.getWidth()-dialog_bg.getWidth()/3;
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
        close.setLayoutParams(layoutParams);
        close.setImageResource(closeIconRes);
        SoundHelper.startPulseAnimation(close);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSelectSound(getApplicationContext());
                // Every pool letter that does not occur in the word is marked used. Letters that
                // do occur stay available, even beyond the count the word needs.
                if (isRemoveExtra){
                    List<LetterItem> items = latterAdapter.items;
                    for (int i = 0; i < items.size(); i++) {
                        LetterItem item = items.get(i);
                        String correct = latterAdapter.word;
                        if (!correct.contains(item.letter)) {
                            items.get(i).used = true;
                        }
                    }
                    latterAdapter.notifyDataSetChanged();

                    // Any slot whose current letter is not in the answer is emptied, and g counts
                    // those slots. A slot already emptied holds "", and contains("") is true, so
                    // it is never counted twice.
                    List<WordFinalItem> items2 = finalAdapter.items;
                    String correct = finalAdapter.answer;
                    int g=0;
                    for (int i = 0; i < items2.size(); i++) {
                        WordFinalItem item = items2.get(i);
                        if (!correct.contains(item.letter)) {
                            items2.get(i).filled = false;
                            items2.get(i).letter = "";
                            g++;
                        }
                    }
                    // index moves back by the number of cleared slots when it is at least g; when it
                    // is smaller it is left as it is.
                    if (latterAdapter.index>=g){
                       // For example, index 5 with g 2 becomes 3, while index 1 with g 2 stays 1.
                       latterAdapter.index=latterAdapter.index-g;
                    }

                    latterAdapter.notifyDataSetChanged();
                    finalAdapter.notifyDataSetChanged();
                    deductCoins(100);
                } else if (isReveal_Letter){
                    // Finds the first unfilled slot from the left. If every slot is filled,
                    // nothing is revealed and no coins are taken, though the dialog still closes.
                    int index = -1;
                    for (int i = 0; i < finalAdapter.items.size(); i++) {
                        WordFinalItem item = finalAdapter.items.get(i);
                        if (!item.filled) {
                            index = i;
                            break;
                        }
                    }
                    if (index > -1) {
                        // Slots and answer come from the same word in loadBoard, so index stays
                        // within the answer's length.
                        char correct = finalAdapter.answer.toCharArray()[index];
                        WordFinalItem item = new WordFinalItem();
                        item.letter=(String.valueOf(correct));
                        item.position = index;
                        // The revealed slot is replaced with a new item rather than edited in
                        // place. latterIndex -2 marks it apart from the 0 set by clear and the -1 set by
                        // shuffle.
                        item.latterIndex = -2;
                        item.filled = true;
                        finalAdapter.items.set(index, item);
                        finalAdapter.notifyItemChanged(index);

                        // Rebuilds the entry from filled slots in order. Only when every slot is
                        // filled is it compared with the answer. For "cat" with c and a filled,
                        // revealing t gives "cat", and the correct-answer runnable is posted.
                        StringBuilder sb = new StringBuilder();
                        int completed = 0;
                        for (int i = 0; i < finalAdapter.items.size(); i++) {
                            WordFinalItem it = finalAdapter.items.get(i);
                            if (it.filled) {
                                completed++;
                                sb.append(it.letter);
                            }
                        }
                        if (completed == finalAdapter.items.size()) {
                            if (finalAdapter.answer.equals(sb.toString())) {
                                // A Handler created without a looper argument uses the current
                                // thread's looper, which is the main thread inside a click. The
                                // check then runs 50 ms later.
                                new Handler().postDelayed(new WordFinalAnswerCorrectRunnable(finalAdapter), 50);
                            } else {
                                new Handler().postDelayed(new WordFinalAnswerWrongRunnable(finalAdapter), 50);
                            }
                        }
                        // The pool index advances by one for the revealed letter, matching one
                        // more filled slot.
                        latterAdapter.index++;
                        latterAdapter.notifyDataSetChanged();
                        deductCoins(30);
                    }
                } else if (isReveal_Extra) {

                    // Candidates are unused pool letters that are not in the word. One is picked
                    // at random and marked used. The 5 coins are deducted even when no candidate
                    // remains.
                    List<LetterItem> list = latterAdapter.items;

                    List<LetterItem> availableItems = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LetterItem item = list.get(i);
                        if (!item.used ) {
                            String correctWord = latterAdapter.word;
                            if (!correctWord.contains(item.letter))
                                availableItems.add(item);
                        }
                    }

                    if (availableItems.size() > 0) {
                        LetterItem item = availableItems.get(new Random().nextInt(availableItems.size()));
                        for (int i = 0; i < list.size(); i++) {
                            // The match uses ==, so only the picked object is marked, even if
                            // another item shows the same letter.
                            if (list.get(i) == item) list.get(i).used = true;
                        }
                        latterAdapter.notifyDataSetChanged();
                    }

                    deductCoins(5);
                } else if (isReveal_FirstPic){
                    // Shows the first picture's name with a short flash. With no puzzle it opens
                    // the try-again dialog and takes no coins.
                    if (puzzle!=null){
                        tv_firstImageName.setVisibility(View.VISIBLE);
                        tv_firstImageName.setText(puzzle.spellingFirst);
                        YoYo.with(Techniques.Flash).duration(300).delay(0).playOn(tv_firstImageName);
                        deductCoins(60);
                    }else {
                        showTryAgainDialog("Please, Try again!");
                    }

                } else if(isReveal_SecondPic) {

                    if (puzzle!=null){
                        tv_secondImageName.setVisibility(View.VISIBLE);
                        tv_secondImageName.setText(puzzle.spellingSecond);
                        YoYo.with(Techniques.Flash).duration(300).delay(0).playOn(tv_secondImageName);
                        deductCoins(60);
                    }else {
                        showTryAgainDialog("Please, Try again!");
                    }

                } else if (isReveal_Word) {
                    if (puzzle!=null){
                        tv_wordName.setVisibility(View.VISIBLE);
                        tv_wordName.setText(String.format("%s", puzzle.word));
                        YoYo.with(Techniques.Flash).duration(300).delay(0).playOn(tv_wordName);
                        deductCoins(150);
                    }else {
                        showTryAgainDialog("Please, Try again!");
                    }
                }
                // The confirmation dialog closes after every branch, including the ones that
                // changed nothing.
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSelectSound(getApplicationContext());
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds to the in-memory total, shows it and saves it under "PuzzleCoins". apply writes in the
     * background, and there is no upper bound.
     */
    public void addCoins(int amount) {
        coins += amount;
        tv_coins.setText(String.valueOf(coins));
        prefs.edit()
                .putInt("PuzzleCoins", coins)
                .apply();
    }

    /**
     * Subtracts without a floor, so a caller that skips the balance check can drive the total
     * below zero. The new value is shown and saved the same way as in addCoins.
     */
    public void deductCoins(int amount) {
        coins -= amount;
        tv_coins.setText(String.valueOf(coins));
        prefs.edit()
                .putInt("PuzzleCoins", coins)
                .apply();
    }

    /**
     * SoundHelper.sendServiceAction gets false when the activity pauses and true in onResume, so
     * the two calls always pair with the lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        SoundHelper.sendServiceAction(this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundHelper.sendServiceAction(this, true);
    }

}
