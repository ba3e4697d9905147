/*
 * Generates a random colour inside ranges typed by the user and shows it in one text view, with
 * its hex code as text painted in a contrasting colour. The ranges are either separate 0–255
 * limits for red, green and blue, or a pair of six-digit hex codes. The two tab handlers switch
 * which input group is visible and set CheckCode, which later decides which fields the clear
 * button empties and is stored with each result. Each successful generation fills
 * selectedColorData, and saveQueryHistoryIfNeeded copies it into a ColorQuery in a lazily created
 * ColorQueryHistory, then resets it. A RequestColorQueryEvent, received on the main thread while
 * the view exists, switches tab and restores both the inputs and the result.
 */
package cn.valleria.discovery.color;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.ColorData;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生成随机颜色
 */
public class ColorFragment extends KKBaseFragment {



    /**
     * checkCode1 is the RGB tab button and checkCode2 the HEX tab button; the active one is marked
     * with setActivated and the other cleared.
     */
    @BindView(R.id.checkcode1)
    Button checkCode1;
    @BindView(R.id.checkcode2)
    Button checkCode2;
    /**
     * The generate row and the three min/max rows are shown only on the RGB tab; the two hex
     * containers below are shown only on the HEX tab.
     */
    @BindView(R.id.rgb_view_generate)
    LinearLayout rgbViewGenerate;
    @BindView(R.id.rgb_view_editext_red)
    LinearLayout rgbViewRed;
    @BindView(R.id.rgb_view_editext_gre)
    LinearLayout rgbViewGre;
    @BindView(R.id.rgb_view_editext_blu)
    LinearLayout rgbViewBlu;
    @BindView(R.id.hex_view_generate)
    LinearLayout hexViewGenerate;
    @BindView(R.id.hex_view_edittext)
    LinearLayout hexView;

    // RGB
    @BindView(R.id.ys_rgb_shengcheng)
    Button rgbGenerate;
    @BindView(R.id.red_color_min_edittext)
    EditText RedMinEditText;
    /**
     * Text read from the field on each RGB generation; an empty string selects the default bound,
     * 0 for a minimum field or 255 for a maximum field.
     */
    private String RedMinString;
    /**
     * Filled only by the HEX path: the two-character slice of the hex input for this channel and
     * its value from toD, e.g. min "1a2b3c" gives red "1a" and 26.
     */
    private String RedMinHexStr;
    private int RedMinHextoInt;
    @BindView(R.id.red_color_max_edittext)
    EditText RedMaxEditText;

    private String RedMaxString;
    private String RedMaxHexStr;
    private int RedMaxHextoInt;

    @BindView(R.id.gre_color_min_edittext)
    EditText GreMinEditText;
    private String GreMinString;
    private String GreMinHexStr;
    private int GreMinHextoInt;
    @BindView(R.id.gre_color_max_edittext)
    EditText GreMaxEditText;

    private String GreMaxString;
    private String GreMaxHexStr;
    private int GreMaxHextoInt;

    @BindView(R.id.blu_color_min_edittext)
    EditText BluMinEditText;
    private String BluMinString;
    private String BluMinHexStr;
    private int BluMinHextoInt;
    @BindView(R.id.blu_color_max_edittext)
    EditText BluMaxEditText;

    private String BluMaxString;
    private String BluMaxHexStr;
    private int BluMaxHextoInt;


    @BindView(R.id.ys_clear)
    Button ysClear;
    @BindView(R.id.ys_tv)
    TextView ystv;
    @BindView(R.id.ys_copy)
    Button ysCopy;


    // HEX
    @BindView(R.id.ys_hex_shengcheng)
    Button hexGenerate;
    @BindView(R.id.hex_color_min_edittext)
    EditText hexMinEditText;
    private String HexMinString;
    /**
     * Never reassigned, so every RGB result records "000000" as its hex minimum, and so does an
     * empty hex minimum field; HexMaxStringValue plays the same role with "ffffff".
     */
    private String HexMinStringValue = "000000";

    @BindView(R.id.hex_color_max_edittext)
    EditText hexMaxEditText;

    private String HexMaxString;
    private String HexMaxStringValue =  "ffffff";


    /**
     * Last parsed RGB bounds; they persist between clicks, and the HEX path copies them into each
     * saved result, so a hex entry carries whatever the last RGB run left, or these initial 0 and
     * 255.
     */
    private int RedMinValue = 0;
    private int RedMaxValue = 255;
    private int GreMinValue = 0;
    private int GreMaxValue = 255;
    private int BluMinValue = 0;
    private int BluMaxValue = 255;

    private static final String EMPTY_TEXT = "--";

    /**
     * This holds the last generated result and its ranges until it is copied into a new ColorQuery
     * and saved to history.
     */
    private ColorData selectedColorData = new ColorData();

    /**
     * Result colour as "#rrggbb" and its contrasting text colour from toHex2, both rebuilt on
     * every successful generation.
     */
    private String ystvBgcolor;
    private String ystvTxcolor;
    private Drawable buttonTabLeftPressed;
    /**
     * Stays null until getQueryHistory is first called from saveQueryHistoryIfNeeded.
     */
    private ColorQueryHistory queryHistory;
    /**
     * 1 while the RGB tab is shown and 2 for HEX; only the two tab handlers assign it, and
     * tabSwitchView reaches them when restoring an entry.
     */
    private Integer CheckCode = 1;


    /**
     * 生成随机对象
     */
    private Random random = new Random();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color, container, false);
        ButterKnife.bind(this, view);
        // The soft-input mode of the hosting activity's window changes only when ChannelHelper
        // asks for it; otherwise that window keeps its mode.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // Starts on the RGB tab with the hex groups hidden and the first tab button activated,
        // matching CheckCode's initial value of 1.
        hexView.setVisibility(View.GONE);
        hexViewGenerate.setVisibility(View.GONE);
        checkCode1.setActivated(true);
        checkCode2.setActivated(false);

        // Paired with the unregister in onDestroyView, so events are delivered to this fragment
        // only between view creation and view teardown.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Built on first use with the host activity, so each later save goes to the same instance.
     */
    private ColorQueryHistory getQueryHistory() {
        if (queryHistory == null) {
            queryHistory = new ColorQueryHistory(_mActivity);
        }
        return queryHistory;
    }



    /**
     * RGB选项卡.
     */
    @OnClick(R.id.checkcode1)
    void didCheckcodeSwitch() {
        // Shows the four RGB containers and hides both hex containers; the text in the hidden hex
        // fields is kept.
        hexView.setVisibility(View.GONE);
        hexViewGenerate.setVisibility(View.GONE);
        rgbViewRed.setVisibility(View.VISIBLE);
        rgbViewGre.setVisibility(View.VISIBLE);
        rgbViewBlu.setVisibility(View.VISIBLE);
        rgbViewGenerate.setVisibility(View.VISIBLE);
        checkCode1.setActivated(true);
        checkCode2.setActivated(false);
        // Read by the clear button and stored as the tab code of the next result.
        CheckCode = 1;
    }

    /**
     * HEX选项卡.
     */
    @OnClick(R.id.checkcode2)
    void didCheckcodeSwitch2() {
        // Mirror of the RGB tab handler: hex containers shown, the four RGB containers hidden and
        // their text kept.
        hexView.setVisibility(View.VISIBLE);
        hexViewGenerate.setVisibility(View.VISIBLE);
        rgbViewRed.setVisibility(View.GONE);
        rgbViewGre.setVisibility(View.GONE);
        rgbViewBlu.setVisibility(View.GONE);
        rgbViewGenerate.setVisibility(View.GONE);
        checkCode1.setActivated(false);
        checkCode2.setActivated(true);
        CheckCode = 2;
    }


    /**
     * 根据ＲＧＢ产生随机颜色.
     */
    @OnClick(R.id.ys_rgb_shengcheng)
    void didrgbGeneButtonClicked() {

        /**
         * 获取Red输入框内容.
         */
        RedMinString = RedMinEditText.getText().toString();
        RedMaxString = RedMaxEditText.getText().toString();


        // Each bound is read fresh on every click: an empty field falls back to 0 for a minimum or
        // 255 for a maximum, otherwise the text is parsed as a decimal int. The chosen value goes
        // into selectedColorData before any range check.
        if (RedMinString.equals("")) {
            RedMinValue = 0;
            selectedColorData.setRedmin(String.valueOf(RedMinValue));
        }

        if (RedMaxString.equals("")) {
            RedMaxValue = 255;
            selectedColorData.setRedmax(String.valueOf(RedMaxValue));
        }

        if (!RedMinString.equals("")) {
            RedMinValue = Integer.parseInt(RedMinString);
            selectedColorData.setRedmin(String.valueOf(RedMinValue));
        }

        if (!RedMaxString.equals("")) {
            RedMaxValue = Integer.parseInt(RedMaxString);
            selectedColorData.setRedmax(String.valueOf(RedMaxValue));
        }

        /**
         * 获取Green输入框内容.
         */
        GreMinString = GreMinEditText.getText().toString();
        GreMaxString = GreMaxEditText.getText().toString();

        if (GreMinString.equals("")) {
            GreMinValue = 0;
            selectedColorData.setGremin(String.valueOf(GreMinValue));
        }

        if (GreMaxString.equals("")) {
            GreMaxValue = 255;
            selectedColorData.setGremax(String.valueOf(GreMaxValue));
        }

        if (!GreMinString.equals("")) {
            GreMinValue = Integer.parseInt(GreMinString);
            selectedColorData.setGremin(String.valueOf(GreMinValue));
        }

        if (!GreMaxString.equals("")) {
            GreMaxValue = Integer.parseInt(GreMaxString);
            selectedColorData.setGremax(String.valueOf(GreMaxValue));
        }


        /**
         * 获取Blue输入框内容.
         */
        BluMinString = BluMinEditText.getText().toString();
        BluMaxString = BluMaxEditText.getText().toString();

        if (BluMinString.equals("")) {
            BluMinValue = 0;
            selectedColorData.setBlumin(String.valueOf(BluMinValue));
        }

        if (BluMaxString.equals("")) {
            BluMaxValue = 255;
            selectedColorData.setBlumax(String.valueOf(BluMaxValue));
        }

        if (!BluMinString.equals("")) {
            BluMinValue = Integer.parseInt(BluMinString);
            selectedColorData.setBlumin(String.valueOf(BluMinValue));
        }

        if (!BluMaxString.equals("")) {
            BluMaxValue = Integer.parseInt(BluMaxString);
            selectedColorData.setBlumax(String.valueOf(BluMaxValue));
        }


        // verifyValidation only shows a message and does not stop this method, which is why the
        // same range test is repeated below; e.g. red 200 to 100 shows the min/max toast and skips
        // generation.
        verifyValidation(RedMinValue,RedMaxValue,GreMinValue,  GreMaxValue, BluMinValue, BluMaxValue);

        // Generation needs every maximum below 256 and every minimum not above its maximum; when
        // this fails, nothing is drawn and the result view keeps its previous colour.
        if (RedMaxValue < 256 && RedMinValue <= RedMaxValue
                && GreMaxValue < 256 && GreMinValue <= GreMaxValue
                && BluMaxValue < 256 && BluMinValue <= BluMaxValue) {
            int i, j, k;
            // Each channel is drawn independently and inclusively from its own range; e.g. a red
            // range of 100 to 100 always gives 100.
            i = Rand(RedMinValue,RedMaxValue);
            j = Rand(GreMinValue,GreMaxValue);
            k = Rand(BluMinValue, BluMaxValue);

           // s is the background hex and t the text colour with each channel moved by 128; e.g.
           // i=10, j=200, k=128 give "0ac880" and "8a4800".
           StringBuffer s =  toHex(i,j,k);
            StringBuffer t =  toHex2(i, j, k);

           ystvBgcolor = "#"+s;

            ystv.setText(ystvBgcolor);

            ystvTxcolor = "#"+t;

            System.out.println("ystvBgcolor:"+ystvBgcolor);
            System.out.println("ystvTxcolor:"+ystvTxcolor);

            // Both strings are "#" followed by exactly six hex digits, the form Color.parseColor
            // accepts here.
            ystv.setBackgroundColor(Color.parseColor(ystvBgcolor));
            ystv.setTextColor(Color.parseColor(ystvTxcolor));


            // Records the result with tab code 1; the channel bounds were already stored above as
            // they were read.
            selectedColorData.setGeneresult(ystvBgcolor);
            selectedColorData.setGenefontresult(ystvTxcolor);
            selectedColorData.setTabCode(CheckCode);
            selectedColorData.setHexmin(HexMinStringValue);
            selectedColorData.setHexmax(HexMaxStringValue);



        }
        // This runs whether or not a colour was generated. After a rejected input nothing is saved,
        // as the previous result was saved when it was made.
        saveQueryHistoryIfNeeded();

        // The keyboard is hidden from all six fields, whichever held focus, whether or not
        // generation succeeded.
        hideInputMethod(RedMinEditText);
        hideInputMethod(RedMaxEditText);
        hideInputMethod(GreMinEditText);
        hideInputMethod(GreMaxEditText);
        hideInputMethod(BluMinEditText);
        hideInputMethod(BluMaxEditText);

    }

    /**
     * 根据Hex产生随机颜色.
     */
    @OnClick(R.id.ys_hex_shengcheng)
    void didhexGeneButtonClicked() {

        /**
         * 获取HEX输入框内容.
         */
        HexMinString = hexMinEditText.getText().toString().toLowerCase();
        // Lower-cased first because the letter checks and formatting only know lower case, so
        // upper-case input such as "FF00AA" is handled as "ff00aa".
        HexMaxString = hexMaxEditText.getText().toString().toLowerCase();


        // An empty field stands for the full range: 000000 for the minimum and ffffff for the
        // maximum.
        if (HexMinString.equals("")) {
            HexMinString = "000000";
            selectedColorData.setHexmin(HexMinStringValue );
        }

        if (HexMaxString.equals("")) {
            HexMaxString = "ffffff";
            selectedColorData.setHexmax(HexMaxStringValue);
        }


        // The checks run in order: letters g to z together with a code shorter than six gives the
        // combined message, then too short alone, then letters alone. Only g to z are rejected;
        // digits, a to f and any other symbol pass, and formatting later counts such a symbol as
        // 0.
        if (((HexMinString.contains("g")||HexMinString.contains("h")||HexMinString.contains("i")||HexMinString.contains("j")||HexMinString.contains("k")||HexMinString.contains("l")||HexMinString.contains("m")
                           || HexMinString.contains("s")||HexMinString.contains("y")||HexMinString.contains("n")||HexMinString.contains("t")||HexMinString.contains("z")||HexMinString.contains("o")||HexMinString.contains("u")
                            || HexMinString.contains("p")||HexMinString.contains("v")||HexMinString.contains("q")||HexMinString.contains("w")||HexMinString.contains("r")||HexMinString.contains("x")
                              )
                || (HexMaxString.contains("g")||HexMaxString.contains("h")||HexMaxString.contains("i")||HexMaxString.contains("j")||HexMaxString.contains("k")||HexMaxString.contains("l")||HexMaxString.contains("m")
                          || HexMaxString.contains("s")||HexMaxString.contains("y")||HexMaxString.contains("n")||HexMaxString.contains("t")||HexMaxString.contains("z")||HexMaxString.contains("o")||HexMaxString.contains("u")
                            || HexMaxString.contains("p")||HexMaxString.contains("v")||HexMaxString.contains("q")||HexMaxString.contains("w")||HexMaxString.contains("r")||HexMaxString.contains("x")
                             )) && (HexMinString.length() < 6 || HexMaxString.length() < 6)) {
            Toast toast = Toast.makeText(getActivity(), "输入的十六进制码无效,且十六进制码须为6位", Toast.LENGTH_SHORT);
            toast.show();
            System.out.println("HexMinString:"+HexMinString+", HexMaxString:"+HexMaxString);
        } else if (HexMinString.length() < 6 || HexMaxString.length() < 6) {
            Toast toast = Toast.makeText(getActivity(), "输入的十六进制码须为6位", Toast.LENGTH_SHORT);
            toast.show();
        } else if ((HexMinString.contains("g")||HexMinString.contains("h")||HexMinString.contains("i")||HexMinString.contains("j")||HexMinString.contains("k")||HexMinString.contains("l")||HexMinString.contains("m")
                || HexMinString.contains("s")||HexMinString.contains("y")||HexMinString.contains("n")||HexMinString.contains("t")||HexMinString.contains("z")||HexMinString.contains("o")||HexMinString.contains("u")
                || HexMinString.contains("p")||HexMinString.contains("v")||HexMinString.contains("q")||HexMinString.contains("w")||HexMinString.contains("r")||HexMinString.contains("x")
                )
                || (HexMaxString.contains("g")||HexMaxString.contains("h")||HexMaxString.contains("i")||HexMaxString.contains("j")||HexMaxString.contains("k")||HexMaxString.contains("l")||HexMaxString.contains("m")
                || HexMaxString.contains("s")||HexMaxString.contains("y")||HexMaxString.contains("n")||HexMaxString.contains("t")||HexMaxString.contains("z")||HexMaxString.contains("o")||HexMaxString.contains("u")
                || HexMaxString.contains("p")||HexMaxString.contains("v")||HexMaxString.contains("q")||HexMaxString.contains("w")||HexMaxString.contains("r")||HexMaxString.contains("x")
        )) {
            Toast toast = Toast.makeText(getActivity(), "输入的十六进制码无效", Toast.LENGTH_SHORT);

            toast.show();
            System.out.println("HexMinString:"+HexMinString+", HexMaxString:"+HexMaxString);

        } else {

            // Whole codes are compared as 24-bit numbers; e.g. "00ff00" is 65280 and "ff0000" is
            // 16711680, so that pair passes even though green runs from ff down to 00.
            int l = toD(HexMinString, 16);
            int k = toD(HexMaxString, 16);
            if (l > k) {
                Toast toast = Toast.makeText(getActivity(), "最小值须小于或等于最大值", Toast.LENGTH_SHORT);
                toast.show();
            } else if (!(HexMinString.contains("g")||HexMinString.contains("h")||HexMinString.contains("i")||HexMinString.contains("j")||HexMinString.contains("k")||HexMinString.contains("l")||HexMinString.contains("m")
                    || HexMinString.contains("s")||HexMinString.contains("y")||HexMinString.contains("n")||HexMinString.contains("t")||HexMinString.contains("z")||HexMinString.contains("o")||HexMinString.contains("u")
                    || HexMinString.contains("p")||HexMinString.contains("v")||HexMinString.contains("q")||HexMinString.contains("w")||HexMinString.contains("r")||HexMinString.contains("x")
                    || HexMaxString.contains("g")||HexMaxString.contains("h")||HexMaxString.contains("i")||HexMaxString.contains("j")||HexMaxString.contains("k")||HexMaxString.contains("l")||HexMaxString.contains("m")
                    || HexMaxString.contains("s")||HexMaxString.contains("y")||HexMaxString.contains("n")||HexMaxString.contains("t")||HexMaxString.contains("z")||HexMaxString.contains("o")||HexMaxString.contains("u")
                    || HexMaxString.contains("p")||HexMaxString.contains("v")||HexMaxString.contains("q")||HexMaxString.contains("w")||HexMaxString.contains("r")||HexMaxString.contains("x"))){

                // No letter from g to z is present by now; only codes of exactly six characters go
                // on, so a longer code ends here with no result and no message.
                if (HexMinString.length() == 6 && HexMaxString.length() == 6 && toD(HexMinString, 16) <=  toD(HexMaxString, 16) ) {

                    // The code is split into two characters per channel in red, green, blue order,
                    // and each pair is converted by toD into a value from 0 to 255.
                    RedMinHexStr = HexMinString.substring(0,2);
                    RedMaxHexStr = HexMaxString.substring(0,2);
                    GreMinHexStr = HexMinString.substring(2,4);
                    GreMaxHexStr = HexMaxString.substring(2,4);
                    BluMinHexStr = HexMinString.substring(4);
                    BluMaxHexStr = HexMaxString.substring(4);


                    //十六进制码转成十进制码
                    RedMinHextoInt = toD(RedMinHexStr,16);
                    RedMaxHextoInt = toD(RedMaxHexStr,16);
                    GreMinHextoInt = toD(GreMinHexStr,16);
                    GreMaxHextoInt = toD(GreMaxHexStr,16);
                    BluMinHextoInt = toD(BluMinHexStr,16);
                    BluMaxHextoInt = toD(BluMaxHexStr,16);


                    int i, j, m;
                    // Per-channel bounds can be inverted, as in the 00ff00 to ff0000 case, where
                    // the green minimum is 255 and the maximum 0; Rand swaps them, so green is
                    // drawn from 0 to 255.
                    i = Rand(RedMinHextoInt,RedMaxHextoInt);
                    j = Rand(GreMinHextoInt,GreMaxHextoInt);
                    m = Rand(BluMinHextoInt, BluMaxHextoInt);

                    StringBuffer s =  toHex(i,j,m);
                    StringBuffer t =  toHex2(i, j, m);

                    ystvBgcolor = "#"+s;

                    ystv.setText(ystvBgcolor);

                    ystvTxcolor = "#"+t;

                    System.out.println("ystvBgcolor:"+ystvBgcolor);
                    System.out.println("ystvTxcolor:"+ystvTxcolor);

                    ystv.setBackgroundColor(Color.parseColor(ystvBgcolor));
                    ystv.setTextColor(Color.parseColor(ystvTxcolor));


                    // The stored hex bounds are the lower-cased input or the substituted 000000
                    // and ffffff; the RGB bounds come from the fields left by the last RGB
                    // generation, not from this hex input.
                    selectedColorData.setHexmax(HexMaxString);
                    selectedColorData.setHexmin(HexMinString);
                    selectedColorData.setGeneresult(ystvBgcolor);
                    selectedColorData.setGenefontresult(ystvTxcolor);
                    selectedColorData.setTabCode(CheckCode);

                    selectedColorData.setRedmin(String.valueOf(RedMinValue));
                    selectedColorData.setRedmax(String.valueOf(RedMaxValue));
                    selectedColorData.setGremin(String.valueOf(GreMinValue));
                    selectedColorData.setGremax(String.valueOf(GreMaxValue));
                    selectedColorData.setBlumin(String.valueOf(BluMinValue));
                    selectedColorData.setBlumax(String.valueOf(BluMaxValue));

                    // Unlike the RGB path, saving here is reached only after a successful
                    // generation.
                    saveQueryHistoryIfNeeded();
                }
            }
        }


            // Both hex fields lose the keyboard on every outcome, including each rejected input.
            hideInputMethod(hexMinEditText);
            hideInputMethod(hexMaxEditText);
    }

    /**
     * 清空.
     */
    @OnClick(R.id.ys_clear)
    void didClearButtonClicked() {

        // The result view returns to empty text on white; its text colour keeps its last value,
        // and selectedColorData is left untouched.
        ystv.setText("");

        ystv.setBackgroundColor(Color.parseColor("#ffffff"));

        // Only the visible tab's inputs are emptied; the other tab's fields keep their text.
        if (CheckCode == 1){
            RedMinEditText.setText("");
            RedMaxEditText.setText("");
            GreMinEditText.setText("");
            GreMaxEditText.setText("");
            BluMinEditText.setText("");
            BluMaxEditText.setText("");
        }else {
            hexMinEditText.setText("");
            hexMaxEditText.setText("");
        }
        logButtonEvent("Clear");
    }

    /**
     * 复制.
     */
    @OnClick(R.id.ys_copy)
    void didCopyClick() {
        // Copies whatever the result view shows, which is empty text after a clear or before any
        // generation.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("generated random colors", ystv.getText().toString()));
        Toast.makeText(getActivity(), "复制成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 添加查询历史
     */
    private void saveQueryHistoryIfNeeded() {
        // Nothing is saved until a colour has been generated: a row without one can't be shown
        // or restored.
        if (selectedColorData.getGeneresult() != null)  {
            ColorQuery query = new ColorQuery();
            query.setTabCode(selectedColorData.getTabCode());
            query.setRedmin(selectedColorData.getRedmin());
            query.setRedmax(selectedColorData.getRedmax());
            query.setGremin(selectedColorData.getGremin());
            query.setGremax(selectedColorData.getGremax());
            query.setBlumin(selectedColorData.getBlumin());
            query.setBlumax(selectedColorData.getBlumax());
            query.setHexmin(selectedColorData.getHexmin());
            query.setHexmax(selectedColorData.getHexmax());
            query.setGeneresult(selectedColorData.getGeneresult());
            query.setGenefontresult(selectedColorData.getGenefontresult());
            getQueryHistory().addHistoryQuery(query);
            // Saved once: leaving the screen or a rejected input adds no copy of it.
            selectedColorData = new ColorData();
            }
    }

    /**
     * 校验输入的取值范围
     */
    public void  verifyValidation(int RedMinValue,int RedMaxValue,int GreMinValue, int GreMaxValue,int BluMinValue,int BluMaxValue) {

        // Picks one message out of three: a maximum over 255 together with an inverted range, an
        // inverted range with all maximums in bounds, or a maximum over 255 alone. Valid input
        // shows nothing; e.g. red 0 to 300 gives the third message. The parameters shadow the
        // fields of the same names.
        if ((RedMaxValue >= 256 || GreMaxValue >= 256
            || BluMaxValue >= 256) && (RedMaxValue < RedMinValue || GreMaxValue<GreMinValue
            || BluMaxValue<BluMinValue)){
            Toast toast = Toast.makeText(getActivity(), "最大值不能超过255，且最小值须小于或等于最大值,", Toast.LENGTH_LONG);
            toast.show();
        }else if((RedMaxValue < 256 && GreMaxValue < 256
                && BluMaxValue < 256)
                && (RedMaxValue < RedMinValue || GreMaxValue<GreMinValue
                || BluMaxValue<BluMinValue)){
            Toast toast = Toast.makeText(getActivity(), "最小值须小于或等于最大值", Toast.LENGTH_SHORT);
            toast.show();
        }else if(RedMaxValue >= 256 || GreMaxValue>= 256
                || BluMaxValue >= 256 ){
            Toast toast = Toast.makeText(getActivity(), "最大值不能超过255", Toast.LENGTH_SHORT);
            toast.show();
        }

            }

    /**
     * 格式化数值
     */
    public int formatting(String hexStr){

        // Maps one lower-case hex character to its value; anything else, including upper-case
        // letters, symbols or strings longer than one character, yields 0. For example, "c" gives
        // 12 and "#" gives 0.
        int res = 0;
        for (int i = 0; i < 10; i++) {
            if (hexStr.equals(String.valueOf(i))) {
                res = i;
            }
        }
        if (hexStr.equals("a")) {
            res = 10;
        }
        if (hexStr.equals("b")) {
            res = 11;
        }
        if (hexStr.equals("c")) {
            res = 12;
        }
        if (hexStr.equals("d")) {
            res = 13;
        }
        if (hexStr.equals("e")) {
            res = 14;
        }
        if (hexStr.equals("f")) {
            res = 15;
        }
        return res;
    }

    /**
     * 十六进制转成十进制
     */
    public int toD(String hex, int n){

        // Sums each digit times n raised to its position from the right; Math.pow returns a
        // double, and the compound += narrows the sum back to int. For example, "1a" with n=16 is
        // 1×16 + 10 = 26, and ffffff gives 16777215, well inside int.
        int temp = 0;
        for (int i = 0; i < hex.length(); i++) {
            temp += formatting(hex.substring(i, i + 1)) * Math.pow(n, (hex.length() - i - 1));
        }
        return temp;
    }

    /**
     * 十进制转十六进制
     */
    public StringBuffer toHex(int a,int b,int c){

        // Joins the three channels as two lower-case hex digits each, with a leading 0 for values
        // below 16; e.g. 10, 200, 5 give "0ac805". Inputs are expected in 0 to 255, where
        // toHexString returns one or two digits.
        String sa;
        String sb;
        StringBuffer hr = new StringBuffer("");
        if (Integer.toHexString(a).length() == 1) {
            sa = Integer.toHexString(a);
            hr.append("0");
            hr.append(sa);
        } else {
            sa = Integer.toHexString(a);
            hr.append(sa);
        }
        System.out.println("hr:" + sa);


        StringBuffer hg = new StringBuffer("");
        if (Integer.toHexString(b).length() == 1) {
            sb = Integer.toHexString(b);
            hg.append("0");
            hg.append(sb);
        } else {
            sb = Integer.toHexString(b);
            hg.append(sb);
        }
        System.out.println("hg:" + sb);

        StringBuffer hb = new StringBuffer("");
        if (Integer.toHexString(c).length() == 1) {
            sb = Integer.toHexString(c);
            hb.append("0");
            hb.append(sb);
        } else {
            sb = Integer.toHexString(c);
            hb.append(sb);
        }

        System.out.println("hb:" + sb);
        StringBuffer sbuhrhg = new StringBuffer("");
        sbuhrhg.append(hr).append(hg).append(hb);
System.out.println("sb:"+sbuhrhg);
        return sbuhrhg;
    }

    /**
     * 取反十进制转十六进制
     */
    public StringBuffer toHex2(int a,int b,int c){

        // Builds the text colour by moving each channel half-way round 0 to 255, which equals (v +
        // 128) mod 256, so a dark channel becomes light and a light one dark. For example, 0
        // becomes "80", 255 becomes "7f", and 128 becomes 0, padded to "00".
        String sa;
        String sb;
        StringBuffer hr = new StringBuffer("");
        // Values below 128 map to 128 through 255 and always give two hex digits; values from 128
        // map to 0 through 127, which may need the leading 0.
        if (a < 128) {
            sa = Integer.toHexString(128+a);
            if (sa.length() == 1) {
                hr.append("0");
                hr.append(sa);
            } else {
                hr.append(sa);
            }
                    } else {
            sa = Integer.toHexString(a-128);
            if (sa.length() == 1) {
                hr.append("0");
                hr.append(sa);
                    } else {
                hr.append(sa);
            }
        }
        System.out.println("hr:" + sa);


        StringBuffer hg = new StringBuffer("");
        if (b < 128) {
            sb =  Integer.toHexString(128+b);
                if (sb.length() == 1) {
                    hg.append("0");
                    hg.append(sb);
                        } else {
                    hg.append(sb);
                }
        } else {
            sb =  Integer.toHexString(b-128);
            if (sb.length() == 1) {
                hg.append("0");
                hg.append(sb);
                    } else {
                hg.append(sb);
            }

        }
        System.out.println("hg:" + sb);

        StringBuffer hb = new StringBuffer("");
        if (c < 128) {
            sb = Integer.toHexString(128+c);
                if (sb.length() == 1) {
                    hb.append("0");
                    hb.append(sb);
                } else {
                    hb.append(sb);
                }
                } else {
            sb = Integer.toHexString(c-128);
            if (sb.length() == 1) {
                hb.append("0");
                hb.append(sb);
                    } else {
                    hb.append(sb);
                }

            }


        System.out.println("hb:" + sb);
        StringBuffer sbuhrhg = new StringBuffer("");
        sbuhrhg.append(hr).append(hg).append(hb);
        System.out.println("sb:"+sbuhrhg);
        return sbuhrhg;
    }

    /**
     * 在两个端点值之间（包括端点值）生成均匀分布的随机整数。
     */
    public int Rand(int min,int max){
        // Reversed bounds are reordered first, so Rand(5, 3) behaves as Rand(3, 5).
        if (max < min){
            int temp = max;
            max = min;
            min = temp;
        }
        // nextInt excludes its bound, hence the +1; e.g. 3 to 5 gives nextInt(3) + 3, which is one
        // of 3, 4 or 5.
        return random.nextInt(max - min + 1) + min;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestQueryEvent(RequestColorQueryEvent event) {
        // A null query leaves the screen unchanged, and the event is still logged below.
        ColorQuery query = event.getQuery();
        if (query != null) {

            Integer tabCode = query.getTabCode();
            // Switching tab first makes the restored fields visible and sets CheckCode to the
            // entry's tab.
            tabSwitchView(tabCode);


            // Tab code 1 restores the six RGB fields; any other code restores the two hex fields.
            // The result text and colours come from the stored strings, and selectedColorData is
            // left alone, so restoring saves nothing new.
            if (tabCode == 1) {
                RedMinEditText.setText(query.getRedmin());
                RedMaxEditText.setText(query.getRedmax());
                GreMinEditText.setText(query.getGremin());
                GreMaxEditText.setText(query.getGremax());
                BluMinEditText.setText(query.getBlumin());
                BluMaxEditText.setText(query.getBlumax());
                ystv.setText(query.getGeneresult());
                ystv.setBackgroundColor(Color.parseColor(query.getGeneresult()));
                ystv.setTextColor(Color.parseColor(query.getGenefontresult()));
            } else {
                hexMinEditText.setText(query.getHexmin());
                hexMaxEditText.setText(query.getHexmax());
                ystv.setText(query.getGeneresult());
                ystv.setBackgroundColor(Color.parseColor(query.getGeneresult()));
                ystv.setTextColor(Color.parseColor(query.getGenefontresult()));
            }

        }

        logButtonEvent("RequestQueryEvent");
    }

    /**
     * 切换选项卡视图
     */
    public void tabSwitchView(Integer tab) {

            // Values other than 1 and 2 leave the current tab as it is.
            switch (tab) {

                case 1:
                    didCheckcodeSwitch();

                    break;

                case 2:
                    didCheckcodeSwitch2();
                    break;
            }

    }

    /**
     * 关闭输入法
     */
    public void hideInputMethod( EditText edtext){
        // Hides the soft keyboard of the window that holds the given field, using that field's
        // window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtext.getWindowToken(), 0);
    }

    @OnTouch(R.id.color_scrollView)
    boolean onScrollViewTouch() {
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls after the
        // keyboard is hidden.
        ActivityUtils.hideKeyboard(_mActivity);
        return false;
    }

    /**
     * 历史记录
     */
    @OnClick(R.id.color_history)
    void didHistoryCellClicked() {
        // The history screen gets this fragment's queryHistory field as it stands and is started
        // on the parent fragment's stack, so the parent must be a SupportFragment for the cast to
        // hold.
        ColorHistoryFragment fragment = new ColorHistoryFragment();
        fragment.setQueryHistory(queryHistory);
        ((SupportFragment) getParentFragment()).start(fragment);

        logButtonEvent("history");

    }

    @Override
    public void onDestroyView() {
        // A result not saved yet is saved when the view is torn down, before the event
        // subscription ends.
        saveQueryHistoryIfNeeded();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void logButtonEvent(String buttonName) {
        // Every tracked button reports under the same Umeng analytics event ID, with the button
        // named in the ClickName attribute; e.g. the clear button sends ClickName=Clear.
        Map<String, String> map = new HashMap<>();
        map.put("ClickName", buttonName);
        MobclickAgent.onEvent(_mActivity, "EventPhoneNumberClick", map);
    }




    /**
     * 分享
     */
     public void doShare() {

        // Shares the result view's current text after a fixed prefix; the app name resource serves
        // as both the subject and the chooser title.
        String text = "生成的随机颜色为："+ystv.getText().toString();


        String recognize_content = getResources().getString(com.just.library.R.string.app_name);

        // The plain-text ACTION_SEND is wrapped in a chooser, so the user picks the receiving app
        // each time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, recognize_content);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text+"\n");
        startActivity(Intent.createChooser(sendIntent, recognize_content));

        logButtonEvent("Share");
    }

}
