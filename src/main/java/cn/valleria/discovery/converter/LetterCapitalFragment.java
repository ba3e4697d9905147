/*
 * Converts English text typed into one box and shows the result in a separate view, using the case
 * mode picked in a segmented group: upper case, lower case, or each word capitalised. A
 * TextWatcher on the input and the group's change listener both call handleSmallLetterText. That
 * method reads the checked button's position in the group and rebuilds the result from the full
 * input. The result view is display-only and never feeds back into the input. Buttons copy the
 * input or the result and clear the input, and the toolbar share item sends both through a system
 * chooser.
 */
package cn.valleria.discovery.converter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Listens for mode changes on the segmented group and for toolbar menu clicks.
 */
public class LetterCapitalFragment extends KKBaseFragment implements RadioGroup.OnCheckedChangeListener, Toolbar.OnMenuItemClickListener {

    private EditText smallLetterEditText;
    private TextView resultTextView;
    private SegmentedGroup segmentedGroup;
    private TextWatcher smallTextWatcher;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter_capital, container, false);
        smallLetterEditText = (EditText) view.findViewById(R.id.letter_capital_small_editText);
        resultTextView = (TextView) view.findViewById(R.id.letter_capital_result_textView);
        // setupEvents only wires the scroll area and the buttons, so it can run before
        // segmentedGroup is found. handleSmallLetterText needs segmentedGroup, and the watcher
        // that calls it is added only after segmentedGroup is assigned.
        setupEvents(view);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("英文大小写转换");
        mToolbar.inflateMenu(R.menu.kk_menu_share);
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);
        segmentedGroup = (SegmentedGroup) view.findViewById(R.id.letter_capital_segmented);

        // When ChannelHelper returns true for this activity, the window's soft input mode is set
        // to pan. The window then shifts to keep the focused field visible instead of resizing
        // when the keyboard opens.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        smallLetterEditText.setMovementMethod(new ScrollingMovementMethod());
        // Each edit reconverts the whole input. The result goes to a TextView, so there is no
        // reverse watcher to detach.
        smallTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleSmallLetterText();
            }
        };
        smallLetterEditText.addTextChangedListener(smallTextWatcher);

        // The first mode is checked before the listener is attached, so this initial selection
        // does not call handleSmallLetterText; the input is still empty at this point anyway.
        segmentedGroup.check(R.id.letter_capital_segmented0_big);
        segmentedGroup.setOnCheckedChangeListener(this);

        return attachToSwipeBack(view);
    }

    private void setupEvents(View view) {
        View scrollView = view.findViewById(R.id.letter_capital_scrollView);
        // Any touch on the scroll area hides the keyboard. Returning false lets the touch continue
        // to the view.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ActivityUtils.hideKeyboard(_mActivity);
                return false;
            }
        });
        View smallCopyButton = view.findViewById(R.id.letter_capital_small_copy_button);
        smallCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCopy(smallLetterEditText.getText().toString());
            }
        });
        // Clearing the input fires its watcher, and converting empty text in any mode leaves the
        // result view empty too.
        View smallClearButton = view.findViewById(R.id.letter_capital_small_clear_button);
        smallClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smallLetterEditText.setText(null);
            }
        });
        View bigCopyButton = view.findViewById(R.id.letter_capital_big_copy_button);
        bigCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCopy(resultTextView.getText().toString());
            }
        });
    }

    /**
     * Copies the content as plain text over the current primary clip and shows a short centred
     * toast.
     */
    private void doCopy(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = ClipData.newPlainText("label", content);
        clipboardManager.setPrimaryClip(primaryClip);
        Toast toast = Toast.makeText(_mActivity, "已复制", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The mode comes from the checked button's child index, not its id, so it depends on the
     * button order in the layout. Index 0 upper-cases, 1 lower-cases and 2 applies
     * WordUtils.capitalizeFully, so "hELLO wORLD" becomes "Hello World". Any other index, such as
     * -1 when no child matches, shows the input unchanged.
     */
    private void handleSmallLetterText() {
        String smallLetter = smallLetterEditText.getText().toString();
        int radioButtonId = segmentedGroup.getCheckedRadioButtonId();
        View radioButton = segmentedGroup.findViewById(radioButtonId);
        int idx = segmentedGroup.indexOfChild(radioButton);
        if (idx == 0) {
            //大写
            smallLetter = smallLetter.toUpperCase();
        } else if (idx == 1) {
            //小写
            smallLetter = smallLetter.toLowerCase();
        } else if (idx == 2) {
            //首字母大写
            smallLetter = WordUtils.capitalizeFully(smallLetter);
        }
        resultTextView.setText(smallLetter);
    }

    /**
     * Share text is the original input and the displayed result, each labelled and separated by a
     * blank line.
     */
    private String buildShareContent() {
        StringBuilder builder = new StringBuilder();
        builder.append("英文原文：");
        builder.append(smallLetterEditText.getText().toString());
        builder.append("\n\n");
        builder.append("转换结果：");
        builder.append(resultTextView.getText().toString());
        return builder.toString();
    }

    /**
     * Same parallel-array icon setup as the other converters, but tinted light grey; it returns
     * true in every case.
     */
    public boolean setupMenu(Menu menu) {
        int[] iconsId = new int[]{
                R.id.menu_action_share,
        };
        IIcon[] res = new IIcon[]{
                GoogleMaterial.Icon.gmd_share,
        };

        for (int i = 0; i < iconsId.length; i++) {
            menu.findItem(iconsId[i]).setIcon(new IconicsDrawable(_mActivity, res[i]).actionBar().color(Color.LTGRAY));
        }
        return true;
    }

    /**
     * Any mode change re-runs the conversion on the current input, so the result matches the newly
     * checked mode without further typing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        handleSmallLetterText();
    }

    /**
     * Only the share item opens a plain-text chooser. The method returns false for every item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_action_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "大小写转换");
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareContent());
                startActivity(Intent.createChooser(shareIntent, "大小写转换"));
                break;
        }
        return false;
    }
}
