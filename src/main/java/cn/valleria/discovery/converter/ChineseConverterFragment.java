/*
 * Keeps two text boxes in step, one in simplified and one in traditional Chinese: editing either
 * box converts its whole text with ChineseHelper and writes the result into the other. Each box
 * has a TextWatcher whose afterTextChanged calls the matching handle method. Each handle method
 * detaches the target box's watcher while it writes, so one conversion never starts the reverse
 * one. An optional simplified string in the arguments seeds both boxes on creation. Copy and clear
 * buttons act on each box, and the toolbar share item sends both texts as plain text through a
 * system chooser.
 */
package cn.valleria.discovery.converter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;

import com.github.stuxuhai.jpinyin.ChineseHelper;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Acts as its own toolbar menu listener. The two watcher fields are kept so the handle methods can
 * remove and re-add them around their own writes.
 */
public class ChineseConverterFragment extends KKBaseFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Argument key for the text placed in the simplified box on creation; a missing entry leaves
     * both boxes empty.
     */
    public static final String ARGUMENT_SIMPLIFIED_STRING = "ARGUMENT_SIMPLIFIED_STRING";

    private TextWatcher simplifiedTextWatcher;
    private TextWatcher traditionalTextWatcher;

    /**
     * Package-private view references assigned in onCreateView and read by the watchers, the
     * buttons and the share text.
     */
    EditText simplifiedEditText;
    EditText traditionalEditText;

    /**
     * Attaches the given bundle as arguments. onCreateView reads the arguments without a null
     * check, so pass a non-null bundle even when it carries no simplified string.
     */
    public static ChineseConverterFragment newInstance(Bundle bundle) {
        ChineseConverterFragment fragment = new ChineseConverterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_converter, container, false);
        simplifiedEditText = (EditText) view.findViewById(R.id.chinese_converter_simplified_editText);
        traditionalEditText = (EditText) view.findViewById(R.id.chinese_converter_traditional_editText);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("简繁体转换器");
        // The share menu is inflated before setupMenu runs, because setupMenu looks up the share
        // item in this menu and needs it to be present.
        mToolbar.inflateMenu(R.menu.kk_menu_share);
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);
        simplifiedEditText.setMovementMethod(new ScrollingMovementMethod());
        // Only afterTextChanged acts. Every edit, typed or pasted, reconverts the entire
        // simplified text rather than just the changed span.
        simplifiedTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleSimplifiedText();
            }
        };
        simplifiedEditText.addTextChangedListener(simplifiedTextWatcher);
        traditionalEditText.setMovementMethod(new ScrollingMovementMethod());
        // Mirror of the simplified watcher. handleTraditionalText detaches simplifiedTextWatcher
        // while it writes, so this path cannot loop back.
        traditionalTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleTraditionalText();
            }
        };
        traditionalEditText.addTextChangedListener(traditionalTextWatcher);

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.chinese_converter_scrollView);
        // Any touch on the scroll area hides the soft keyboard. Returning false leaves the event
        // unconsumed, so the ScrollView still scrolls.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ActivityUtils.hideKeyboard(_mActivity);
                return false;
            }
        });
        setupButtons(view);
        // Seeding runs after both watchers are attached. getArguments() is dereferenced directly,
        // so the fragment must be built with a bundle, as newInstance does. A null entry just
        // skips seeding.
        String simplifiedString = getArguments().getString(ARGUMENT_SIMPLIFIED_STRING);
        if (simplifiedString != null) {
            simplifiedEditText.setText(simplifiedString);
            handleSimplifiedText();
        }
        return attachToSwipeBack(view);
    }

    /**
     * Clearing a box goes through setText(null), which fires that box's watcher, so the other box
     * is then rewritten from the empty text.
     */
    private void setupButtons(View view){
        Button simplifiedCopyButton = (Button) view.findViewById(R.id.chinese_converter_simplified_copy_button);
        simplifiedCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCopy(simplifiedEditText.getText().toString());
            }
        });
        Button traditionalCopyButton = (Button) view.findViewById(R.id.chinese_converter_traditional_copy_button);
        traditionalCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCopy(traditionalEditText.getText().toString());
            }
        });
        Button simplifiedClearButton = (Button) view.findViewById(R.id.chinese_converter_simplified_clear_button);
        simplifiedClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simplifiedEditText.setText(null);
            }
        });
        Button traditionalClearButton = (Button) view.findViewById(R.id.chinese_converter_traditional_clear_button);
        traditionalClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                traditionalEditText.setText(null);
            }
        });
        Button marsButton = (Button) view.findViewById(R.id.chinese_converter_mars_button);
        marsButton.setVisibility(View.INVISIBLE);
        marsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Puts the content on the clipboard as plain text, replacing the current primary clip, and
     * shows a short toast centred on screen. Empty content is copied as is.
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
     * Reads the whole simplified box, converts it and writes the traditional box with
     * traditionalTextWatcher removed. Without the removal, that watcher would fire and overwrite
     * the simplified box with the round trip of what was just typed, moving the cursor. The
     * watcher is re-added straight after, so user edits in the traditional box still convert.
     */
    private void handleSimplifiedText() {
        String simplifiedString = simplifiedEditText.getText().toString();
        String traditionalString = ChineseHelper.convertToTraditionalChinese(simplifiedString);
        traditionalEditText.removeTextChangedListener(traditionalTextWatcher);
        traditionalEditText.setText(traditionalString);
        traditionalEditText.addTextChangedListener(traditionalTextWatcher);
    }

    /**
     * Same pattern in reverse: simplifiedTextWatcher is detached around the write, so converting
     * back does not re-run handleSimplifiedText.
     */
    private void handleTraditionalText() {
        String traditionalString = traditionalEditText.getText().toString();
        String simplifiedString = ChineseHelper.convertToSimplifiedChinese(traditionalString);
        simplifiedEditText.removeTextChangedListener(simplifiedTextWatcher);
        simplifiedEditText.setText(simplifiedString);
        simplifiedEditText.addTextChangedListener(simplifiedTextWatcher);
    }

    /**
     * Builds the share text from the current contents of both boxes: a labelled simplified
     * section, a blank line, then a labelled traditional section. With empty boxes the result is
     * just the two labels.
     */
    private String buildShareContent() {
        StringBuilder builder = new StringBuilder();
        builder.append("简体：");
        builder.append(simplifiedEditText.getText().toString());
        builder.append("\n\n");
        builder.append("繁体：");
        builder.append(traditionalEditText.getText().toString());
        return builder.toString();
    }

    /**
     * iconsId and res are parallel arrays, with entry i of one paired with entry i of the other,
     * so both must keep the same length and order. Each item is found in the inflated menu and
     * given its icon tinted with the toolbar_text colour.
     */
    public void setupMenu(Menu menu) {
        int[] iconsId = new int[]{
                R.id.menu_action_share,
        };
        IIcon[] res = new IIcon[]{
                GoogleMaterial.Icon.gmd_share,
        };

        for (int i = 0; i < iconsId.length; i++) {
            menu.findItem(iconsId[i]).setIcon(new IconicsDrawable(_mActivity, res[i]).actionBar().color(ContextCompat.getColor(_mActivity, R.color.toolbar_text)));
        }
    }

    /**
     * Only the share item is handled, by opening a chooser for a plain-text ACTION_SEND. The
     * method returns false for every item, share included.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_action_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "简繁体转换");
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareContent());
                startActivity(Intent.createChooser(shareIntent, "简繁体转换"));
                break;
        }
        return false;
    }
}
