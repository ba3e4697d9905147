/*
 * Keeps a simplified Chinese box and a second box in step using MarsConverter: gbToMars fills the
 * second box from the first, and marsToGb fills the first from the second. Each box's TextWatcher
 * calls its handle method after every edit. Each handle method removes the target box's watcher
 * while writing, so one conversion never starts the reverse one. An optional simplified string in
 * the arguments seeds both boxes on creation. Copy and clear buttons act on each box, and the
 * toolbar share item sends both texts as plain text through a system chooser.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Toolbar menu listener. The watcher fields let each handle method detach and restore the other
 * box's watcher.
 */
public class MarsConverterFragment extends KKBaseFragment implements Toolbar.OnMenuItemClickListener {

    private EditText simplifiedEditText;
    private EditText marsEditText;
    /**
     * Argument key for the initial simplified text; its value is the same string as the key in
     * ChineseConverterFragment.
     */
    public static final String ARGUMENT_SIMPLIFIED_STRING = "ARGUMENT_SIMPLIFIED_STRING";

    private TextWatcher simplifiedTextWatcher;
    private TextWatcher marsTextWatcher;

    /**
     * Attaches the bundle as arguments. onCreateView reads them without a null check, so the
     * bundle must not be null.
     */
    public static MarsConverterFragment newInstance(Bundle bundle) {
        MarsConverterFragment fragment = new MarsConverterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mars_converter, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("火星文转换器");
        mToolbar.inflateMenu(R.menu.kk_menu_share);
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);

        // When ChannelHelper returns true, the window pans rather than resizes while the keyboard
        // is open.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        simplifiedEditText = (EditText) view.findViewById(R.id.mars_converter_simplified_editText);
        marsEditText = (EditText) view.findViewById(R.id.mars_converter_mars_editText);

        simplifiedEditText.setMovementMethod(new ScrollingMovementMethod());
        // Every edit reconverts the whole simplified text through handleSimplifiedText.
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
        marsEditText.setMovementMethod(new ScrollingMovementMethod());
        // This handler converts the mars box back to simplified Chinese.
        marsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleMarsText();
            }
        };
        marsEditText.addTextChangedListener(marsTextWatcher);

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.mars_converter_scrollView);
        // Touching the scroll area hides the keyboard. Returning false lets the ScrollView keep
        // handling the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ActivityUtils.hideKeyboard(_mActivity);
                return false;
            }
        });
        setupButtons(view);
        // Runs after both watchers are attached. A null entry skips seeding and leaves both boxes
        // empty.
        String simplifiedString = getArguments().getString(ARGUMENT_SIMPLIFIED_STRING);
        if (simplifiedString != null) {
            simplifiedEditText.setText(simplifiedString);
            handleSimplifiedText();
        }
        return attachToSwipeBack(view);
    }

    /**
     * Clearing either box empties the other through its watcher.
     */
    private void setupButtons(View view) {
        // Copy buttons copy each box's text exactly as shown, including an empty box.
        Button simplifiedCopyButton = (Button) view.findViewById(R.id.mars_converter_simplified_copy_button);
        simplifiedCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCopy(simplifiedEditText.getText().toString());
            }
        });
        Button marsCopyButton = (Button) view.findViewById(R.id.mars_converter_mars_copy_button);
        marsCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCopy(marsEditText.getText().toString());
            }
        });
        Button simplifiedClearButton = (Button) view.findViewById(R.id.mars_converter_simplified_clear_button);
        simplifiedClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simplifiedEditText.setText(null);
            }
        });
        Button marsClearButton = (Button) view.findViewById(R.id.mars_converter_mars_clear_button);
        marsClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marsEditText.setText(null);
            }
        });
    }

    /**
     * Copies the content as plain text over the current primary clip and confirms with a short
     * centred toast.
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
     * Converts the whole simplified text and writes it with marsTextWatcher removed. Otherwise
     * that watcher would fire, run marsToGb and overwrite the simplified box the user is typing
     * in. The watcher is restored right after, so later edits in the second box still convert
     * back.
     */
    private void handleSimplifiedText() {
        String simplifiedString = simplifiedEditText.getText().toString();
        String marsString = MarsConverter.gbToMars(simplifiedString);
        marsEditText.removeTextChangedListener(marsTextWatcher);
        marsEditText.setText(marsString);
        marsEditText.addTextChangedListener(marsTextWatcher);
    }

    /**
     * Reverse path: simplifiedTextWatcher is detached during the write, so handleSimplifiedText is
     * not re-run on the converted text.
     */
    private void handleMarsText() {
        String marsString = marsEditText.getText().toString();
        String simplifiedString = MarsConverter.marsToGb(marsString);
        simplifiedEditText.removeTextChangedListener(simplifiedTextWatcher);
        simplifiedEditText.setText(simplifiedString);
        simplifiedEditText.addTextChangedListener(simplifiedTextWatcher);
    }

    /**
     * Share text holds both boxes, each under its own label, separated by a blank line.
     */
    private String buildShareContent() {
        StringBuilder builder = new StringBuilder();
        builder.append("简体中文：");
        builder.append(simplifiedEditText.getText().toString());
        builder.append("\n\n");
        builder.append("火星文：");
        builder.append(marsEditText.getText().toString());
        return builder.toString();
    }

    /**
     * iconsId and res pair up by index, so they must stay the same length. The share item gets its
     * icon tinted with the toolbar_text colour.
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
     * Share opens a plain-text ACTION_SEND chooser with both texts. False is returned for every
     * item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_action_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "火星文转换");
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareContent());
                startActivity(Intent.createChooser(shareIntent, "火星文转换"));
                break;
        }
        return false;
    }
}
