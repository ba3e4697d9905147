/*
 * Builds the about screen: it inflates the layout, lets ButterKnife fill the two cell fields,
 * loads a rounded logo, and fills in the app name, the feedback address and the installed version
 * name. Taps on the logo are counted, and on every sixth one a dialog shows an id built from
 * random hex strings around the user id, with a button that copies that id to the clipboard.
 * Tapping the feedback cell passes the stored address to KKHelper.showFeedback.
 */
package cn.valleria.random.fragment.about;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.ca.Valleria;
import cn.valleria.kkcore.utils.KKHelper;
import cn.valleria.kkcore.utils.RandomUtils;
import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class AboutFragment extends KKBaseFragment {
    @BindView(R.id.about_cell_feedback)
    KKListViewCell feedbackCell;
    @BindView(R.id.about_cell_version)
    KKListViewCell versionCell;

    /**
     * Counts logo taps for the life of this fragment instance and is never reset, so the dialog
     * opens at taps 6, 12, 18 and so on.
     */
    private int clickCount;
    private String email;

    public AboutFragment() {
        this.email = "feedback@mail.example";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_about, container, false);
        // Must run before feedbackCell and versionCell are touched below, since they are null
        // until the binding assigns them.
        ButterKnife.bind(this, result);

        ImageView logo = result.findViewById(R.id.about_app_logo_imageview);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .displayer(new RoundedBitmapDisplayer(24))
            .build();
        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.logo, logo, options);
        // Every sixth tap on the logo opens the info dialog
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount % 6 == 0) { showInfoDialog(); }
            }
        });

        TextView appName = result.findViewById(R.id.about_app_name_textview);
        appName.setText(String.format("%s", getString(R.string.app_name)));

        feedbackCell.getDetailTextView().setText(this.email);

        // Starts empty so that if the package lookup fails, the version cell shows a blank instead
        // of the screen failing.
        String versionName = "";
        try {
            // Flags of 0 ask for basic package info only, which is enough to read versionName.
            PackageInfo packageInfo = _mActivity.getPackageManager().getPackageInfo(_mActivity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCell.getDetailTextView().setText(versionName);

        return result;
    }

    private void showInfoDialog() {
        // The cast assumes the service registered under this key is a Valleria.
        Valleria valleria = (Valleria)this.getService(Valleria.KK_SERVICE_KEY_VALLERIA);
        // The random hex strings are made again on every call, so each time the dialog opens it
        // shows a different id around the same user id.
        final String infoId = RandomUtils.createRandomHexString(4) + valleria.getAppDevice().getUserId() + RandomUtils.createRandomHexString(4);
        String message = String.format("编号%s", infoId);

        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("提示");
        builder.setMessage(message);
        // A null listener makes this button only dismiss the dialog.
        builder.setNegativeButton("关闭", null);
        // infoId is final so this listener can capture it, and only the bare id is copied, not the
        // formatted message.
        builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", infoId);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(_mActivity, "已复制", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    @OnClick(R.id.about_cell_feedback)
    void didFeedbackCellClicked() {
        // Feedback handling itself lives in KKHelper; this fragment only supplies the activity and
        // the address.
        KKHelper.showFeedback(_mActivity, this.email);
    }
}
