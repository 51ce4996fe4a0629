/*
 * Runs the opening screen: it starts the background sound service, shows animated art with a
 * loading indicator, and reveals the play button once puzzle data is ready. askPermission checks
 * storage permission, then the network; online it fetches puzzle data with Retrofit and
 * PuzzleCallback, offline it goes to loadPuzzles. loadPuzzles reads the local database off the
 * main thread and then either starts an insert, reveals the play button, or shows a no-internet
 * dialog. The puzzleBean field and the visibility of the play and loading views are the state
 * these paths share. onCreate also schedules a daily reminder broadcast, and back presses open an
 * exit dialog.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import crazy.twopicsonewordguess.pictwoword.game.studios.App;
import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.SplashMainActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle.PuzzleBean;
import crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle.PuzzlesItem;
import crazy.twopicsonewordguess.pictwoword.game.studios.notify.MyReceiver;
import crazy.twopicsonewordguess.pictwoword.game.studios.utils.BackgroundSoundService;
import crazy.twopicsonewordguess.pictwoword.game.studios.utils.RetrofitInterface;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleModel;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import dialogs.CloseListener;
import app.dialogs.LayoutParamsHelper;
import dialogs.NoInternetRunnable;
import dialogs.PuzzleCallback;
import dialogs.PuzzleInsertTask;
import dialogs.RetryListener;
import app.dialogs.StartExitListener;
import app.dialogs.StartLayoutRunnable;
import dialogs.StartNoListener;
import app.dialogs.StartPolicyListener;
import app.dialogs.StartRateListener;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import sound.SoundHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StartActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public static final int NO_VALUE = 0;



    /**
     * Puzzle data from the remote fetch; while null, loadPuzzles and onResume rely only on what is
     * stored locally.
     */
    public PuzzleBean puzzleBean;

    @BindView(R.id.iv_animated_gif)
    public ImageView iv_animated_gif;

    @BindView(R.id.iv_play_gif)
    public ImageView iv_play_gif;
    @BindView(R.id.iv_loading_gif)
    public ImageView iv_loading_gif;


    /**
     * EasyPermissions calls this method again once every permission for request code 101 is
     * granted, so the granted path below also runs after the user accepts.
     */
    @AfterPermissionGranted(101)
    public void askPermission() {
        String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perm)) {

            ConnectivityManager cm = (ConnectivityManager) App.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected;
            // From API 23 a network counts only once it is validated as reaching the internet;
            // older releases accept a connected or connecting network.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
                isConnected = (nc != null && (nc.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED)));
            } else {
                isConnected = (activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting());
            }

            if(isConnected){
                RetrofitInterface retrofitInterface = new Retrofit.Builder().baseUrl(SplashMainActivity.stringBase()).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitInterface.class);
                // The file path is resolved against the base URL; the request is queued
                // asynchronously and its result goes to PuzzleCallback.
                retrofitInterface.getPuzzleData("WordPuzzleGame/pictowordtxt.txt").enqueue(new PuzzleCallback(this));
            }else {
                // Passes the current field; when it is still null, loadPuzzles decides from the
                // database contents alone.
                loadPuzzles(puzzleBean);
            }
        } else {

            PermissionHelper helper = PermissionHelper.newInstance(this);

            final String mPositiveButtonText = helper.getContext().getString(android.R.string.ok);
            final String mNegativeButtonText = helper.getContext().getString(android.R.string.cancel);
            String[] mPerms = perm;
            int mRequestCode = 101;
            String mRationale = "This app may not work correctly without the requested permission.!";
            int mTheme = -1;
            // Shows the rationale when any permission asks for one, checked in order with the
            // first match stopping the loop; otherwise requests directly.
            if (!EasyPermissions.hasPermissions(helper.getContext(), mPerms.clone())) {
                boolean shouldShowRationale = false;
                for (String perm1 : mPerms) {
                    shouldShowRationale = helper.shouldShowRequestPermissionRationale(perm1);
                    if (shouldShowRationale) {
                        break;
                    }
                }

                if (shouldShowRationale) {
                    helper.showRequestPermissionRationale(mRationale, mPositiveButtonText, mNegativeButtonText, mTheme, mRequestCode, mPerms);
                } else {
                    helper.directRequestPermissions(mRequestCode, mPerms);
                }
            } else {
                // If the permissions are held by now, a granted result is built for each one and
                // handed to EasyPermissions, so the callbacks run as if the user had accepted.
                String[] perms = mPerms.clone();
                int[] grantResults = new int[perms.length];

                for (int i = 0; i < perms.length; i++) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }

                EasyPermissions.onRequestPermissionsResult(mRequestCode, perms, grantResults, helper.getHost());
            }
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen itself; leaving depends on
        // the buttons in this non-cancelable dialog.
        final Dialog dialog = new Dialog(StartActivity.this);
        try {
            // requireNonNull throws when the dialog has no window; the catch lets the dialog still
            // show with its default background.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {

        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        LinearLayout ll_button_layout = dialog.findViewById(R.id.ll_button_layout);
        final ImageButton privacy = dialog.findViewById(R.id.ib_privacy);
        final ImageButton rate = dialog.findViewById(R.id.ib_rate);
        final ImageButton yes = dialog.findViewById(R.id.ib_yes);
        ImageButton no = dialog.findViewById(R.id.ib_no);
        final ImageButton iv_reset_close = dialog.findViewById(R.id.ib_reset_close);
        ImageButton ib_reward_icon = dialog.findViewById(R.id.ib_reward_icon);
        final ImageView iv_dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
        ConstraintLayout ll_reset_layput = dialog.findViewById(R.id.ll_reset_layput);
        TextView tv_reset = dialog.findViewById(R.id.tv_reset);
        tv_reset.setText("Do you want to quite game?");
        // Button images are cleared here, leaving the dialog art to the exit background; the
        // runnable then adjusts the layout.
        ib_reward_icon.setImageResource(0);
        iv_dialog_bg.setImageResource(R.drawable.dialog_exit);
        privacy.setImageResource(0);
        rate.setImageResource(0);
        no.setImageResource(0);
        yes.setImageResource(0);
        Runnable runnable = new StartLayoutRunnable(this, iv_dialog_bg,ll_reset_layput,
                ib_reward_icon,ll_button_layout,
                privacy,rate,no,yes);

        // Posted so it runs after the current main-thread work, once the shown dialog's views are
        // attached.
        iv_dialog_bg.post(runnable);

        privacy.setOnClickListener(new StartPolicyListener(this, dialog));
        rate.setOnClickListener(new StartRateListener(this, dialog));
        yes.setOnClickListener(new StartExitListener(this, dialog));
        no.setOnClickListener(new StartNoListener(this, dialog));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The sound service starts before any pause or resume event forwards actions to it.
        startService(new Intent(getApplicationContext(), BackgroundSoundService.class));

        // The play button stays hidden until loadPuzzles or onResume finds puzzle data.
        iv_play_gif.setVisibility(View.GONE);
        iv_loading_gif.setVisibility(View.VISIBLE);


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        com.bumptech.glide.Glide.with(this)
                .asGif()
                .load(R.drawable.main_bg_gif)
                .into(iv_animated_gif);

        com.bumptech.glide.Glide.with(this)
                .asGif()
                .load(R.drawable.loading_start1)
                .into(iv_loading_gif);

        com.bumptech.glide.Glide.with(this)
                .asGif()
                .load(R.drawable.ic_play)
                .into(iv_play_gif);

        // Widths are integer fractions of the screen: on 1080 px the art gets 540 + 270 = 810 and
        // the play button 360 + 154 = 514.
        iv_animated_gif.getLayoutParams().width = width / 2 + width / 4;

        iv_play_gif.getLayoutParams().width = width / 3 + width / 7;


        SoundHelper.startPulseAnimation(iv_play_gif);

        iv_play_gif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 20 ms zoom plays first; the handler starts the level screen 22 ms later,
                // just after it ends.
                YoYo.with(Techniques.ZoomIn).duration(20L).delay(0L).playOn(iv_play_gif);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoundHelper.playSelectSound(StartActivity.this);
                            Intent intent = new Intent(StartActivity.this, SelectLevelActivity.class);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }, 22);
            }
        });


        // Called after the views are bound and the play button is hidden, because its results
        // change their visibility.
        askPermission();

        //Set up the intent for repeating item
        Intent intent = new Intent(this, MyReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every launch, so
        // setRepeating replaces the earlier alarm and never adds another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        //Set up morning reminder time
        Calendar dayBeforeCal = Calendar.getInstance();
        dayBeforeCal.set(Calendar.HOUR_OF_DAY, 8);
        dayBeforeCal.set(Calendar.MINUTE, 00);
        dayBeforeCal.set(Calendar.SECOND, 0);
        dayBeforeCal.set(Calendar.MILLISECOND, 0);

        // Today's 08:00 plus one day always gives tomorrow's 08:00; opened at 06:00 or 14:00, the
        // first reminder still comes the next morning, then every 24 hours.
        long nextTimeInMills = dayBeforeCal.getTimeInMillis() + AlarmManager.INTERVAL_DAY;

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeInMills, AlarmManager.INTERVAL_DAY, pendingIntent);



    }

    /**
     * The database read happens on a background thread and every view change in onPostExecute; the
     * parameter shadows the puzzleBean field.
     */
    public List<PuzzleModel> loadPuzzles(PuzzleBean puzzleBean) {
        // A one-slot array lets the inner task store its list in a local that Java requires to be
        // final.
        final List[] result = {new ArrayList<PuzzleModel>()};

        @SuppressLint("StaticFieldLeak") final class LoadPuzzlesTask extends AsyncTask<Void, Void, List<PuzzleModel>> {
            @Override
            protected List<PuzzleModel> doInBackground(Void... voids) {
                return DatabaseHolder.getInstance(StartActivity.this).database.getPuzzleDao().getAll();
            }

            @Override
            protected void onPostExecute(List<PuzzleModel> puzzleModels) {
                super.onPostExecute(puzzleModels);
                result[0] = puzzleModels;

                int size = puzzleModels.size();

                if (puzzleBean != null) {
                    // A count mismatch starts an insert of the fetched puzzles and leaves the play
                    // button hidden, e.g. 40 stored rows against 45 fetched.
                    if (size != puzzleBean.getPicToGame().getPuzzles().size()) {
                        insertAsync(StartActivity.this, puzzleBean.getPicToGame().getPuzzles());
                        return;
                    }
                    iv_play_gif.setVisibility(View.VISIBLE);
                    iv_loading_gif.setVisibility(View.GONE);
                } else {
                    // With no fetched data, any stored puzzle is enough to play; an empty database
                    // leads to the no-internet dialog.
                    if (size > 0) {
                        iv_play_gif.setVisibility(View.VISIBLE);
                        iv_loading_gif.setVisibility(View.GONE);
                        return;
                    } else {
                        final Activity activity = StartActivity.this;

                        Display display = activity.getWindowManager().getDefaultDisplay();
                        Point size1 = new Point();
                        display.getSize(size1);
                        int width1 = size1.x;

                        final Dialog dialog = new Dialog(activity);
                        try {
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } catch (Exception e) {

                        }
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_no_internet);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        final ImageButton ib_close = dialog.findViewById(R.id.ib_reset_close);
                        final ImageButton ib_reward_icon = dialog.findViewById(R.id.ib_reward_icon);
                        final ImageButton ib_ok = dialog.findViewById(R.id.ib_ok);
                        ImageView iv_dialog_bg = dialog.findViewById(R.id.iv_dialog_bg);
                        ConstraintLayout ll_reset_layput = dialog.findViewById(R.id.ll_reset_layput);
                        final TextView tv_reset = dialog.findViewById(R.id.tv_reset);
                        tv_reset.setText("No internet connection!");
                        ib_reward_icon.setImageResource(0);
                        ib_ok.setImageResource(0);


                        iv_dialog_bg.post(new NoInternetRunnable(iv_dialog_bg, ll_reset_layput,
                                ib_reward_icon, width1, ib_ok));


                        // The close button is a ninth of the screen width, 120 px on a 1080 px
                        // display, pinned to the top end corner.
                        FrameLayout.LayoutParams ib_close_lp = new FrameLayout.LayoutParams(width1 / 9
                                , FrameLayout.LayoutParams.WRAP_CONTENT);
                        ib_close_lp.gravity = Gravity.TOP | Gravity.END;
                        LayoutParamsHelper.applyLayoutParams(width1,
                                18, 9,
                                ib_close_lp, 0, width1 / 12, 0);
                        ib_close.setLayoutParams(ib_close_lp);

                        SoundHelper.startPulseAnimation(ib_close);

                        // Retry and close get their own listeners holding this activity and the
                        // dialog.
                        ib_ok.setOnClickListener(new RetryListener(StartActivity.this, dialog));
                        ib_close.setOnClickListener(new CloseListener(StartActivity.this, dialog));
                    }
                }
            }
        }

        new LoadPuzzlesTask().execute();

        return result[0];

    }

    private void insertAsync(StartActivity startActivity, List<PuzzlesItem> puzzles) {
        // Hands the puzzle list to a separate background task rather than inserting on the main
        // thread.
        new PuzzleInsertTask(startActivity, puzzles).execute();
    }



    @Override
    public void onPause() {
        super.onPause();
        SoundHelper.sendServiceAction(StartActivity.this, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the platform result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns askPermission when all are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundHelper.sendServiceAction(StartActivity.this, true);
        // Puzzles are already known, so the play button can be shown.
        if (puzzleBean != null && iv_play_gif != null) {
            iv_play_gif.setVisibility(View.VISIBLE);
            iv_loading_gif.setVisibility(View.GONE);
        }
    }


    /**
     * Nothing is needed here, because the annotated askPermission is rerun by EasyPermissions.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Activity mHost = this;

        // TextUtils.isEmpty(null) is true, so each of these strings is taken from resources.
        String mRationale = TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null;

        String mTitle;

        mTitle = TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null;

        String mPositiveButtonText = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;

        String mNegativeButtonText = TextUtils.isEmpty(null) ? getString(android.R.string.cancel)
                : null;


        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(mHost);

        boolean somePermissionPermanentlyDenied = false;
        // A denied permission that asks for no rationale was refused permanently, and one such
        // permission is enough to open settings.
        for (String perm : list) {
            if (!helper.shouldShowRequestPermissionRationale(perm)) {
                somePermissionPermanentlyDenied = true;
                break;
            }
        }

        if (somePermissionPermanentlyDenied) {
            // The dialog is passed to AppSettingsDialogHolderActivity as an extra; results come
            // back under request code 16061.
            AppSettingsDialog settingsDialog = new AppSettingsDialog.Builder(mHost).setThemeResId(-1).setRationale(mRationale)
                    .setTitle(mTitle).setPositiveButton(mPositiveButtonText).setNegativeButton(mNegativeButtonText).setRequestCode(16061).build();
            Context context = mHost;
            Intent intent = new Intent(context, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", settingsDialog);
            Object host = mHost;
            // mHost is this activity, so the Activity branch is the one that runs.
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, 16061);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, 16061);
            }
        }
    }
}
