/*
 * Generates lists of random integers, either by digit count or within an inclusive min–max range,
 * with or without repeats, and shows them as text joined by ", ". ButterKnife-bound handlers set
 * the mode, digit count and repeat flag fields. didGenerateClick reads those fields and the input
 * boxes, calls one of four generator methods that append into a StringBuffer, writes the result to
 * ZStv and records an IntegerQuery in IntegerQueryHistory. The sort, further-query, share and
 * history actions in the More dialog work from ZStv or the detail field. Form state is saved to
 * the activity's preferences in onDestroy and restored in onCreateView, and history entries chosen
 * elsewhere arrive through EventBus and refill the form.
 */
package cn.valleria.random.fragment.query;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.IntegerQuery;
import cn.valleria.random.model.event.RequestQueryEvent;
import cn.valleria.random.model.handler.IntegerQueryHistory;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The whole form state lives in fields, so every handler reads and writes the same mode, repeat
 * flag and last-generated values. The EventBus subscriber is marked ThreadMode.MAIN, so it runs on
 * the same thread as the click handlers.
 */
public class IntegerFragment extends SupportFragment {

    //The root RelativeLayout
    @BindView(R.id.layout_integer)
    RelativeLayout IntegerLayout;

    //The Button to show 位数
    @BindView(R.id.zs_weishu_show_number_value)
    Button ZSWeiShuShowNumberValueBtn;

    //The Button to decrease the 位数
    @BindView(R.id.zs_weishu_decrease_by)
    Button ZSWeiShuDecreaseByBtn;

    /**
     * Working copy for the minus button. Each click reparses it from the button text before using
     * it, so the initial 6 is never read.
     */
    private int ZSWeiShuDecreaseValue = 6;
    @BindView(R.id.zs_weishu_increase_by)
    Button ZSWeiShuIncreaseByBtn;
    /**
     * Working copy for the plus button, reparsed from the button text on each click like the minus
     * value.
     */
    private int ZSWeiShuIncreaseValue = 6;

    private Context context;
    /**
     * Repeat flag: 1 lets numbers repeat and 0 forces distinct values. Only the switch listener
     * assigns it, so other code changes it by setting the switch. It is saved to preferences as
     * "0" or "1".
     */
    private Integer isCheckedValue = 0;

    //The EditText to show 个数
    @BindView(R.id.zs_number_edittext)
    EditText ZSNumberEditText;
    /**
     * Each generator clears this list and refills it with the numbers it appends, in draw order.
     */
    private List<Integer> orderArray = new ArrayList<>();
    /**
     * Quantity used by the last generate. It stays 1 until a generate runs, and also when the box
     * is empty. doShare reads this field, so a shared message shows the last generated count even
     * if the box was edited since.
     */
    int ZSNumberEditTextToNumber = 1;
    /**
     * 1 selects digit-count mode and 2 selects range mode. didGenerateClick, doShare and
     * saveLatestQueryText branch on it, and the restore treats any saved value other than "1" as
     * range mode.
     */
    private Integer ZSCheckCode=1;
    //The textView to output the generated randomized number
    @BindView(R.id.zs_tv)
    TextView ZStv;
    /**
     * Repeat label, "是" or "否", stored in history entries from digit mode.
     */
    private String content3 = new String();
    /**
     * Output text of the last successful generate. Only didGenerateClick assigns it, so sorting,
     * clearing or loading a history entry leaves it unchanged. The further-query screen receives
     * this value.
     */
    private String detail = new String();
    //The Switch to decide whether repeat the number or not
    @BindView(R.id.repeat_zhengshu)
    Switch RepeatSwitch;
    private IntegerQueryHistory queryHistory;

    @BindView(R.id.zs_shengcheng)
    Button ZSShengChengBtn;
    @BindView(R.id.zs_clear)
    Button ZSClear;
    @BindView(R.id.zs_copy)
    Button ZSCopy;
    @BindView(R.id.zs_checkcode1)
    Button zsCheckCode1;
    @BindView(R.id.zs_checkcode2)
    Button zsCheckCode2;
    @BindView(R.id.zs_weishu_view)
    LinearLayout zsWeishuView;
    @BindView(R.id.zs_fanwei_view)
    LinearLayout zsFanweiView;
    @BindView(R.id.fanwei_minimum)
    EditText zsFanweiMinimum;
    @BindView(R.id.fanwei_maximum)
    EditText zsFanweiMaximum;
    @BindView(R.id.zs_more)
    Button ZSMore;

    /**
     * Parsed range bounds. They are written only after both boxes parse, then passed to the range
     * generators.
     */
    private int ZSFanweiMinimumValue;
    private int ZSFanweiMaximumValue;

    private static final String NOTICE = "请点击'生成'按钮，创建随机数组";
    private static final String AREA_NOT_EXIST = "不存在";
    public static final String EMPTY_TEXT = "--";
    /**
     * Preference keys for the last form state. The restore in onCreateView needs all seven keys
     * present, and saveLatestQueryText writes all seven.
     */
    public static final String LATEST_QUERY_TEXT_CHECK_CODE = "SP_IdentityQueryController_latestQueryText_checkCode";
    public static final String LATEST_QUERY_TEXT_WEI_SHU = "SP_IdentityQueryController_latestQueryText_weiShu";
    public static final String LATEST_QUERY_TEXT_QUANTITY = "SP_IdentityQueryController_latestQueryText_quantity";
    public static final String LATEST_QUERY_TEXT_REPEAT_OPTION = "SP_IdentityQueryController_latestQueryText_repeatOption";
    public static final String LATEST_QUERY_TEXT_ZSTV = "SP_IdentityQueryController_latestQueryText_zstv";
    public static final String LATEST_QUERY_TEXT_RANGE_MIN = "SP_IdentityQueryController_latestQueryText_rangeMin";
    public static final String LATEST_QUERY_TEXT_RANGE_MAX = "SP_IdentityQueryController_latestQueryText_rangeMax";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_integer, container, false);
        // Binding must happen before any of the annotated view fields below are touched.
        ButterKnife.bind(this, view);
        // History store built on the host activity. The More dialog hands this same instance to
        // the history fragment.
        queryHistory = new IntegerQueryHistory(_mActivity);

        // Lets long output scroll inside the TextView.
        ZStv.setMovementMethod(ScrollingMovementMethod.getInstance());

        //set default check code as 位数
        zsCheckCode1.setActivated(true);
        zsCheckCode2.setActivated(false);
        // Starts in digit mode with the range inputs hidden. A saved state below may switch to
        // range mode.
        zsFanweiView.setVisibility(View.GONE);

        //restore the last query
        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        // getPreferences reads a file private to this activity. Each read returns null when its
        // key is missing.
        final String preCheckCode = preferences.getString(LATEST_QUERY_TEXT_CHECK_CODE, null);
        final String preWeiShu = preferences.getString(LATEST_QUERY_TEXT_WEI_SHU, null);
        final String preQuantity = preferences.getString(LATEST_QUERY_TEXT_QUANTITY,null);
        final String preRepeatOption = preferences.getString(LATEST_QUERY_TEXT_REPEAT_OPTION,null);
        final String preZsTv = preferences.getString(LATEST_QUERY_TEXT_ZSTV,null);
        final String preRangeMin = preferences.getString(LATEST_QUERY_TEXT_RANGE_MIN,null);
        final String preRangeMax = preferences.getString(LATEST_QUERY_TEXT_RANGE_MAX,null);


        // Restores only when every key exists. A saveLatestQueryText run always leaves all seven
        // keys, and a partial set keeps the defaults.
        if(preCheckCode!=null && preWeiShu!=null && preQuantity!=null && preRepeatOption!=null &&
                preZsTv!=null && preRangeMin!=null && preRangeMax!=null){

            // The mode toggles here match those in didZSCheckCodeSwitch and didZSCheckCodeSwitch2.
            if(preCheckCode.equals("1")){
                zsFanweiView.setVisibility(View.GONE);
                zsWeishuView.setVisibility(View.VISIBLE);
                zsCheckCode1.setActivated(true);
                zsCheckCode2.setActivated(false);
                ZSCheckCode = 1;
            }else{
                zsFanweiView.setVisibility(View.VISIBLE);
                zsWeishuView.setVisibility(View.GONE);
                zsCheckCode1.setActivated(false);
                zsCheckCode2.setActivated(true);
                ZSCheckCode = 2;
            }
            //set the content of succeeding query
            ZSWeiShuShowNumberValueBtn.setText(preWeiShu);

            ZSNumberEditText.setText(preQuantity);

            // Setting the switch fires didRepeatOrNotSwitch when its state changes, which is how
            // isCheckedValue follows the saved "1" or "0".
            if(preRepeatOption.equals("1")){
                RepeatSwitch.setChecked(true);
            }else{
                RepeatSwitch.setChecked(false);
            }

            // The saved output is shown again, but detail stays empty until the next generate.
            ZStv.setText(preZsTv);

            zsFanweiMinimum.setText(preRangeMin);

            zsFanweiMaximum.setText(preRangeMax);

        }

        // Registered per view and unregistered in onDestroyView, so onRequestQueryEvent only runs
        // while the bound views exist.
        EventBus.getDefault().register(this);
        hideInputMethod(ZSNumberEditText);

        return view;

    }

    /**
     * Digit-count mode shows the digit stepper, hides the range inputs and sets ZSCheckCode to 1.
     * The restore path and setIntegerText reuse these toggles.
     */
    @OnClick(R.id.zs_checkcode1)
    void didZSCheckCodeSwitch(){
        zsWeishuView.setVisibility(View.VISIBLE);
        zsFanweiView.setVisibility(View.GONE);
        zsCheckCode1.setActivated(true);
        zsCheckCode2.setActivated(false);
        ZSCheckCode = 1;
    }

    /**
     * Range mode shows the min and max boxes, hides the digit stepper and sets ZSCheckCode to 2.
     */
    @OnClick(R.id.zs_checkcode2)
    void didZSCheckCodeSwitch2(){
        zsFanweiView.setVisibility(View.VISIBLE);
        zsWeishuView.setVisibility(View.GONE);
        zsCheckCode1.setActivated(false);
        zsCheckCode2.setActivated(true);
        ZSCheckCode = 2;

    }
    /**
     *
     * Operation:
     * let the plus/minus Button calculate
     * the integer
     */


    @OnClick(R.id.zs_weishu_decrease_by)
    void didWeiShuDecreaseClicked(){

        //get the String from ZSWeiShuShowNumberValueBtn String format value
        ZSWeiShuDecreaseValue= Integer.parseInt(ZSWeiShuShowNumberValueBtn.getText().toString());

        // The button text is the only store of the digit count, so it is parsed on every click. At
        // 1 the click is ignored, which gives a floor of one digit.
        if(ZSWeiShuDecreaseValue<2){
            //位数 stays at least 1
        }else{
            ZSWeiShuDecreaseValue--;

            ZSWeiShuShowNumberValueBtn.setText(String.valueOf(ZSWeiShuDecreaseValue));
            System.out.println("ZSWeiShuDecreaseValue "+ZSWeiShuDecreaseValue);
        }
    }

    @OnClick(R.id.zs_weishu_increase_by)
    void didWeiShuIncreaseClicked(){

        ZSWeiShuIncreaseValue= Integer.parseInt(ZSWeiShuShowNumberValueBtn.getText().toString());

        // Values above 8 are ignored, which gives a ceiling of 9 digits. That keeps 10 to the
        // power of the digit count, computed in didGenerateClick, at most 1,000,000,000, inside
        // int range.
        if(ZSWeiShuIncreaseValue>8){
            //位数 stays at most 9
        }else{
            ZSWeiShuIncreaseValue++;
            ZSWeiShuShowNumberValueBtn.setText(String.valueOf(ZSWeiShuIncreaseValue));
            System.out.println("ZSWeiShuIncreaseValue "+ZSWeiShuIncreaseValue);
        }
    }

    @OnCheckedChanged(R.id.repeat_zhengshu)
    void didRepeatOrNotSwitch(boolean isChecked){
        if (isChecked) {

            // The switch is enabled/checked
            // Need to Repeat the items
            isCheckedValue = 1;
        } else {

            //The switch is disabled/unchecked
            //Need to not Repeat the items
            isCheckedValue = 0;
        }

    }

    /**
     * Clear the content of "生成结果："
     */
    @OnClick(R.id.zs_clear)
    void didClearClick(){
        // Only the display is emptied. detail and the history entries are kept.
        ZStv.setText("");
    }

    @OnClick(R.id.zs_copy)
    void didCopyClick(){
        // Copies the output as plain text to the system clipboard and confirms with a toast.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("generated random numbers", ZStv.getText().toString()));
        Toast.makeText(getActivity(), "复制成功！", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.zs_more)
    void didMoreClick(){

        //1. Show the AlertDialog to show the listView
        /**
         *  1> Upsequence the generated Random
         *  2> Downsequence the generated Random
         *  3> Select 1 random number from the randomlyLength
         *  4> Share the generated Random
         *  5> Query the history of Generated Random
         */
        //Prepare Data
        MoreListItemAdapter adapter = new MoreListItemAdapter(getActivity(),listData());

        AlertDialog.Builder moreListViewBuilder = new AlertDialog.Builder(getActivity());
        moreListViewBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The which index follows the order of the rows added in listData: 0 ascending, 1
                // descending, 2 further query, 3 share, 4 history. The two lists must change
                // together.
                switch (which){
                    case 0:
                        ascendingOrder();
                        break;
                    case 1:
                        descendingOrder();
                        break;
                    case 2:
                        //进一步查询随机数
                        IntegerFurtherQueryFragment integerFurtherQueryFragment = new IntegerFurtherQueryFragment();

                        // Hands over detail and the repeat flag. detail holds the text of the last
                        // generate in this view, not the current ZStv text.
                        integerFurtherQueryFragment.setInitialTextview(detail);
                        integerFurtherQueryFragment.checkInitialCheckedValue(isCheckedValue);
                        ((SupportFragment) getParentFragment()).start(integerFurtherQueryFragment);
                        break;
                    case 3:

                        doShare();
                        break;
                    case 4:
                        QueryIntegerHistoryFragment queryIntegerHistoryFragment =
                                new QueryIntegerHistoryFragment();
                        // Shares the same IntegerQueryHistory instance that didGenerateClick
                        // writes to.
                        queryIntegerHistoryFragment.setQueryHistory(queryHistory);

                        ((SupportFragment) getParentFragment()).start(queryIntegerHistoryFragment);

                        logButtonEvent("History");
                        break;
                }
            }
        });
        moreListViewBuilder.create();
        moreListViewBuilder.show();
    }

    /**
     * Operations:
     * Generate the Integer randomly
     * according to the parameters of 位数, 个数, repeat the number or not
     */

    @OnClick(R.id.zs_shengcheng)
    void didGenerateClick(){

        // Digit-count mode: the limit comes from the digit count, and all values have exactly that
        // many digits.
        if(ZSCheckCode==1){

            int Weishu = Integer.parseInt(ZSWeiShuShowNumberValueBtn.getText().toString());
            String num= ZSNumberEditText.getText().toString();

            Random random = new Random();
            StringBuffer buffer = new StringBuffer();

            // MaxLimit is 10 to the power of Weishu. For example, Weishu 3 gives 1000, so rand
            // returns 100 to 999.
            int MaxLimit = 1;
            for (int i = 0; i < Weishu; i++) {
                MaxLimit *= 10;
            }
            System.out.println("最大不超过这个数"+String.valueOf(MaxLimit));
            // An empty quantity box counts as one number.
            if(num!=null && num.equals("")==true) {
                ZSNumberEditTextToNumber=1;
            }
            if(num!=null && num.equals("")==false){
                ZSNumberEditTextToNumber=Integer.parseInt(num);
            }

            if(isCheckedValue==1){

                repeatedStringAllowed(buffer,ZSNumberEditTextToNumber,MaxLimit,random);
                content3="是";
            }else{

                repeatedStringNotAllowed(buffer,ZSNumberEditTextToNumber,MaxLimit,random);
                content3="否";
            }

            ZStv.setText(buffer.toString());

            String content1 = ZSWeiShuShowNumberValueBtn.getText().toString();
            String content2 = num;

            if(content2.equals("")){
                content2 = "1";
            }

            // Reading back from ZStv gives the buffer text. It is empty when the generator showed
            // the too-many toast, and then no history entry is added.
            detail = ZStv.getText().toString();

            // Only a non-empty result is recorded. The entry holds the mode label, the digit
            // count, the quantity (an empty box shown as "1"), the repeat label and the output.
            if (content1 != null && content1.length() > 0
                    && content2 != null && content2.length() > 0
                    && content3 != null && content3.length() > 0
                    && detail != null && detail.length() > 0) {
                IntegerQuery integerQuery = new IntegerQuery("位数:", content1, content2, content3,detail);
                queryHistory.addHistoryQuery(integerQuery);
            }

        }else{

            String fanweiMin = zsFanweiMinimum.getText().toString();
            String fanweiMax = zsFanweiMaximum.getText().toString();
            String num= ZSNumberEditText.getText().toString();

            Random random = new Random();
            StringBuffer buffer = new StringBuffer();

            // Both range bounds must be filled in before parsing, because parseInt throws on an
            // empty string; a lone sign is no bound either and gets the same message below.
            if((fanweiMin!=null && fanweiMin.equals("")) || (fanweiMax!=null && fanweiMax.equals("")) ){

                Toast.makeText(getActivity(), "请先输入随机数的范围值",Toast.LENGTH_SHORT).show();

            }else{

                // A bound that is not a number, such as "-", is caught here. It shows the same
                // prompt and returns before the click is logged.
                try {
                    ZSFanweiMinimumValue=Integer.parseInt(fanweiMin);
                    ZSFanweiMaximumValue=Integer.parseInt(fanweiMax);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "请先输入随机数的范围值",Toast.LENGTH_SHORT).show();
                    return;
                }

                // min greater than max is rejected before randForRange, because its nextInt bound
                // max-min+1 must be positive. min equal to max is allowed and always yields that
                // one value.
                if(ZSFanweiMinimumValue>ZSFanweiMaximumValue){

                    Toast.makeText(getActivity(), "最小值须小于或等于最大值",Toast.LENGTH_SHORT).show();

                }else{

                    if(num!=null && num.equals("")==true) {
                        ZSNumberEditTextToNumber=1;
                    }
                    if(num!=null && num.equals("")==false){
                        ZSNumberEditTextToNumber=Integer.parseInt(num);
                    }

                    String repeatText;
                    if(isCheckedValue==1){

                        repeatedStringAllowedForRange(buffer,ZSNumberEditTextToNumber,ZSFanweiMaximumValue,ZSFanweiMinimumValue,random);
                        repeatText="是";
                    }else{

                        repeatedStringNotAllowedForRange(buffer,ZSNumberEditTextToNumber,ZSFanweiMaximumValue,ZSFanweiMinimumValue,random);
                        repeatText="否";
                    }

                    ZStv.setText(buffer.toString());

                    // Stored as "min--max"; for example, 5 and 12 give "5--12". setIntegerText
                    // splits this form back into the two boxes.
                    String content1 = new StringBuffer().append(fanweiMin + "--" + fanweiMax).toString();
                    String content2 = num;

                    if(content2.equals("")){
                        content2 = "1";
                    }

                    // Same rule as in digit mode: an empty result, as after the too-many toast,
                    // adds no history entry.
                    detail = ZStv.getText().toString();

                    if (content1 != null && content1.length() > 0
                            && content2 != null && content2.length() > 0
                            && repeatText.length() > 0
                            && detail != null && detail.length() > 0) {
                        IntegerQuery integerQuery = new IntegerQuery("范围:", content1, content2, repeatText,detail);
                        queryHistory.addHistoryQuery(integerQuery);
                    }

                }

            }

        }

        // Logged for both modes and for the rejected range cases, but not when a bound fails to
        // parse, since that path returns early.
        logButtonEvent("Generate");
    }

    /**
     * Methods
     * Operations:
     * Resort the generated Random by descendingOrder
     */

    //Descending order
    public void descendingOrder(){

        // Works on whatever ZStv shows, which after a generate, restore or history load is numbers
        // joined by ", ".
        String resultRandom = ZStv.getText().toString();


        if(!resultRandom.equals("")){

            // The split separator must match the ", " the generators append, or parseInt would
            // receive text containing a comma.
            String[] ZSShengChengArray = resultRandom.split(", ");

            List<Integer> quickSortArray = new ArrayList<>();
            for(int i=0;i<ZSShengChengArray.length;i++){
                quickSortArray.add(Integer.parseInt(ZSShengChengArray[i]));
            }

            System.out.println("descendingOrder:");
            for(int i=0;i<quickSortArray.size();i++){
                System.out.println(quickSortArray.get(i));
            }
            // Sorts numerically, then reverses. For example, "3, 10, 7" becomes [3, 7, 10], then
            // [10, 7, 3], shown as "10, 7, 3". Sorting the strings instead would place "10" before
            // "3".
            Collections.sort(quickSortArray);

            Collections.reverse(quickSortArray);

            StringBuffer buffer = new StringBuffer();

            // Rebuilds the text with the same ", " separator, so the result can be sorted again.
            for (int i = 0; i < quickSortArray.size(); i++) {
                if (i == 0) {
                    buffer.append(""+quickSortArray.get(0));
                }

                if (i >= 1) {
                    buffer.append(", "+quickSortArray.get(i));
                }
            }

            // Only ZStv changes; detail and the history entry keep the original draw order.
            ZStv.setText(buffer.toString());
        }
    }

    //Ascending Order


    public void ascendingOrder(){

        String resultRandom = ZStv.getText().toString();

        // An empty output is skipped, because parseInt would throw on the single empty piece that
        // split returns.
        if(!resultRandom.equals("")) {

            String[] ZSShengChengArray = resultRandom.split(", ");

            List<Integer> quickSortArray = new ArrayList<>();
            for (int i = 0; i < ZSShengChengArray.length; i++) {
                quickSortArray.add(Integer.parseInt(ZSShengChengArray[i]));
            }
            // Numeric ascending order; for example, "10, 3, 7" is shown as "3, 7, 10".
            Collections.sort(quickSortArray);

            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < quickSortArray.size(); i++) {
                if (i == 0) {
                    buffer.append(""+quickSortArray.get(0));
                }

                if (i >= 1) {
                    buffer.append(", "+quickSortArray.get(i));
                }
            }

            ZStv.setText(buffer.toString());

        }
    }

    /**
     * Rows for the More dialog. Their order defines the which index handled in didMoreClick.
     */
    public List<MoreListItemAdapter.DataHolder> listData(){

        List<MoreListItemAdapter.DataHolder> dataHolders = new ArrayList<>();

        MoreListItemAdapter.DataHolder lTLG_UpsequenceRandom =
                new MoreListItemAdapter.DataHolder("升序排序本次随机数", R.drawable.arrow_acsending_copy_dark);

        MoreListItemAdapter.DataHolder lTLG_DownSequenceRandom =
                new MoreListItemAdapter.DataHolder("降序排序本次随机数", R.drawable.arrow_decsending_copy_dark);

         MoreListItemAdapter.DataHolder lTLG_Selection =
                new MoreListItemAdapter.DataHolder("抽选本次随机数", R.drawable.icon_select);

         MoreListItemAdapter.DataHolder lTLG_Share =
                new MoreListItemAdapter.DataHolder("分享本次随机数", R.drawable.share_copy_dark);

        MoreListItemAdapter.DataHolder lTLG_History =
                new MoreListItemAdapter.DataHolder("查询历史", R.drawable.history);

        dataHolders.add(lTLG_UpsequenceRandom);
        dataHolders.add(lTLG_DownSequenceRandom);
        dataHolders.add(lTLG_Selection);
        dataHolders.add(lTLG_Share);
        dataHolders.add(lTLG_History);

        return dataHolders;
    }

    /**
     * Methods
     * Operations:
     * Generate the * number Randomly if the repetition is not allowed
     *
     * @param bufferAccumulateString 结果存放处
     * @param numberAmount 生成个数
     * @param MaxNumberOfPossibility 上限（10的位数次方）
     * @param random
     */

    public void repeatedStringNotAllowed(StringBuffer bufferAccumulateString, int numberAmount, int MaxNumberOfPossibility, Random random) {

        int NumberOfIntegerRandomly=0;

        Set<Integer> NumberSet = new HashSet<>();
        orderArray.clear();
        //if maxNumberLimit is 100, then the total number of possibility is 90 because of the first 0
        if(MaxNumberOfPossibility==10){
            // One digit allows all ten values, 0 to 9.
            NumberOfIntegerRandomly=10;
        }else{
            // With more digits the leading digit cannot be zero, so there are 9/10 of the limit
            // values. For example, 1000 gives 900 three-digit numbers, the same span rand draws
            // from.
            NumberOfIntegerRandomly=MaxNumberOfPossibility/10*9;
        }
        // Asking for more distinct values than exist is refused with a toast and leaves the buffer
        // empty. The caller then shows empty output and skips history.
        if(numberAmount>NumberOfIntegerRandomly){
            Toast.makeText(getActivity(),"数量超出实际总数量",Toast.LENGTH_SHORT).show();
        }else {

            // The first value is appended before the loop, so a quantity of zero or less still
            // yields one number.
            int randomValue = rand(MaxNumberOfPossibility,random,0);

            NumberSet.add(randomValue);
            orderArray.add(randomValue);
            bufferAccumulateString.append("" + randomValue);

            // The counter advances only when a new value is found, and a repeated draw is
            // discarded and drawn again. Requesting all possible values, such as 10 with one
            // digit, ends only after every digit 0 to 9 has appeared.
            for (int i = 1; i < numberAmount; ) {
                randomValue = rand(MaxNumberOfPossibility,random,randomValue);
                if (!NumberSet.contains(randomValue)) {
                    NumberSet.add(randomValue);
                    orderArray.add(randomValue);
                    bufferAccumulateString.append(", " + randomValue);
                    i++;
                }

            }

        }
    }

    /**
     * Methods
     * Operations:
     * Generate the * number Randomly if the repetition is not allowed
     *
     * @param bufferAccumulateString 结果存放处
     * @param numberAmount 生成个数
     * @param maxNumber 最大数
     * @param minNumber 最小数
     * @param random
     */

    public void repeatedStringNotAllowedForRange(StringBuffer bufferAccumulateString,
                                                 int numberAmount, int maxNumber,
                                                 int minNumber, Random random) {

        Set<Integer> NumberSet = new HashSet<>();
        orderArray.clear();

        // The inclusive range holds max-min+1 values; for example, -5 to 5 holds 11.
        // didGenerateClick already guarantees min is at most max.
        if((numberAmount>(maxNumber-minNumber+1)) && minNumber <= maxNumber){
            Toast.makeText(getActivity(),"数量超出实际总数量",Toast.LENGTH_SHORT).show();
        }else {

            // As in digit mode, the first value is appended before the loop, so a quantity of zero
            // or less still yields one number.
            int randomValue = randForRange(maxNumber,minNumber,random,0);

            NumberSet.add(randomValue);
            orderArray.add(randomValue);
            bufferAccumulateString.append("" + randomValue);

            // Same redraw-until-new loop as in digit mode; the set lookup keeps the output free of
            // duplicates.
            for (int i = 1; i < numberAmount; ) {

                randomValue = randForRange(maxNumber,minNumber,random,randomValue);
                if (!NumberSet.contains(randomValue)) {
                    NumberSet.add(randomValue);
                    orderArray.add(randomValue);
                    bufferAccumulateString.append(", " + randomValue);
                    i++;
                }

            }

        }
    }


    /**
     * Generate the * number Randomly if the repetition is allowed
     *
     * @param buffer
     * @param numBers
     * @param maxLimit
     * @param random
     */
    public void repeatedStringAllowed(StringBuffer buffer, int numBers, int maxLimit, Random random) {

        int orderNumber = 0;
        orderArray.clear();

        int randomValue = 0;
        // Each draw is independent, so values may repeat. A quantity of zero or less appends
        // nothing and leaves the output empty.
        for (int i = 0; i < numBers; i++) {
            // The first number has no leading separator; each later one is prefixed with ", ".
            if (i == 0) {
                randomValue = rand(maxLimit,random,randomValue);

                orderNumber = randomValue;
                orderArray.add(orderNumber);

                buffer.append(""+randomValue);
                System.out.println(i+":random.nextInt()=" + randomValue);
            }

            if (i >= 1) {
                randomValue = rand(maxLimit,random,randomValue);

                orderNumber = randomValue;
                orderArray.add(orderNumber);

                buffer.append(", ").append(randomValue);
                System.out.println(i+":random.nextInt()=" + randomValue);
            }

        }
    }

    /**
     * Methods
     * Operations:
     * Generate the * number Randomly if the repetition is allowed
     *
     * @param bufferAccumulateString
     * @param numberAmount
     * @param maxNumber
     * @param minNumber
     * @param random
     */

    public void repeatedStringAllowedForRange(StringBuffer bufferAccumulateString,
                                              int numberAmount, int maxNumber,
                                              int minNumber, Random random) {

        int orderNumber = 0;
        orderArray.clear();

        int randomValue = 0;
        // Same independent-draw loop as repeatedStringAllowed, using randForRange for each value.
        for (int i = 0; i < numberAmount; i++) {
            if (i == 0) {

                randomValue = randForRange(maxNumber,minNumber,random,randomValue);

                orderNumber = randomValue;
                orderArray.add(orderNumber);

                bufferAccumulateString.append(""+randomValue);
                System.out.println(i+":random.nextInt()=" + randomValue);
            }

            if (i >= 1) {
                randomValue = randForRange(maxNumber,minNumber,random,randomValue);

                orderNumber = randomValue;
                orderArray.add(orderNumber);

                bufferAccumulateString.append(", ").append(randomValue);
                System.out.println(i+":random.nextInt()=" + randomValue);
            }

        }
    }

    /**
     * Operations:
     * get a random integer with the digit count given by maxNumber
     * (0-9 for a single digit, otherwise no leading zero)
     * @param maxNumber
     * @param random
     * @param index
     * @return
     */

    public int rand(int maxNumber, Random random, int index) {

        // The index argument is overwritten before use, so the value a caller passes has no effect
        // on the result.
        if(maxNumber==10){
            index = random.nextInt(10);
        }else{
            // For example, maxNumber 100 gives nextInt(90)+10, which is 10 to 99, exactly the
            // two-digit numbers.
            index = random.nextInt(maxNumber/10*9)+maxNumber/10;
        }

        return index;
    }

    /**
     *
     * @param maxNumber
     * @param minNumber
     * @param random
     * @param index
     * @return
     */
    public int randForRange(int maxNumber, int minNumber, Random random, int index) {

        // Inclusive on both ends: min -3 and max 4 give nextInt(8)-3, which is -3 to 4.
        index = random.nextInt(maxNumber-minNumber+1)+minNumber;

        return index;
    }

    /**
     * Delivered on the main thread, so it can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestQueryEvent(RequestQueryEvent event) {

        // get the query picked in the History fragment
        IntegerQuery integerQuery = event.getQuery();

        // A null query leaves the form unchanged.
        if (integerQuery != null) {

            setIntegerText(integerQuery.getContent0(), integerQuery.getContent1(), integerQuery.getContent2(),
                    integerQuery.getContent3(), integerQuery.getDetail());

        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the views go away, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Returning false leaves the touch unconsumed, so the click still reaches didGenerateClick
     * after the keyboard is hidden.
     */
    @OnTouch(R.id.zs_shengcheng)
    boolean onScrollViewTouchEvent(View v, MotionEvent event) {
        ActivityUtils.hideKeyboard(_mActivity);
        return false;
    }

    @OnClick(R.id.zs_clear)
    void didClearButtonClicked() {
        // A null text shows as empty; this handler also logs the Clear event.
        ZStv.setText(null);
        logButtonEvent("Clear");
    }

    /**
     * Asks the input method manager to hide the keyboard attached to et's window.
     */
    public void hideInputMethod(EditText et) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Fills the form from a history entry. A "范围:" row switches to range mode and fills both
     * bounds from "min--max" (a bound may be negative, as in "-10---5"); a "位数:" row switches to
     * digit mode. content3 sets the switch, which sets isCheckedValue.
     */
    public void setIntegerText(final String content0, final String content1, final String content2, final String content3, final String detail) {
        // The label stored by didGenerateClick decides the mode; anything other than "范围:" is
        // treated as digit mode.
        if ("范围:".equals(content0)) {
            didZSCheckCodeSwitch2();
            // Searching from index 1 finds the separator after the first character of the minimum;
            // for example, "5--12" splits at 1 into "5" and "12".
            int split = content1.indexOf("--", 1);
            zsFanweiMinimum.setText(content1.substring(0, split));
            zsFanweiMaximum.setText(content1.substring(split + 2));
        } else {
            didZSCheckCodeSwitch();
            ZSWeiShuShowNumberValueBtn.setText(content1);
        }
        ZSNumberEditText.setText(content2);
        RepeatSwitch.setChecked("是".equals(content3));
        // Only the display changes; the detail field is not updated here.
        ZStv.setText(detail);
        logButtonEvent("setIntegerText");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // When the fragment becomes hidden, the keyboard opened from its fields is dismissed.
        // getActivity is null while the fragment is detached, hence the check.
        if (!isVisibleToUser) {

            if (getActivity() != null) {
                View v = getActivity().getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }



    /**
     * 分享按钮：分享的形式
     * 分享内容：
     * 位数
     * 个数
     * 本次号码生成的内容
     */

    public void doShare() {

        StringBuilder shareStringbuilder = new StringBuilder();

        // Digit mode shares the current digit count, and range mode the bound texts now in the
        // boxes. Both add the quantity of the last generate and the ZStv text.
        if(ZSCheckCode==1){
            shareStringbuilder.append("位数: ");
            shareStringbuilder.append(ZSWeiShuShowNumberValueBtn.getText().toString());
            shareStringbuilder.append("\n");

            shareStringbuilder.append("个数："+String.valueOf(ZSNumberEditTextToNumber));
            shareStringbuilder.append("\n");

            shareStringbuilder.append("本次生成的随机数："+ZStv.getText().toString());
            shareStringbuilder.append("\n");
        }else{
            shareStringbuilder.append("范围: ");
            shareStringbuilder.append(zsFanweiMinimum.getText().toString());
            shareStringbuilder.append(" - ");
            shareStringbuilder.append(zsFanweiMaximum.getText().toString());
            shareStringbuilder.append("\n");

            shareStringbuilder.append("个数："+String.valueOf(ZSNumberEditTextToNumber));
            shareStringbuilder.append("\n");

            shareStringbuilder.append("本次生成的随机数："+ZStv.getText().toString());
            shareStringbuilder.append("\n");
        }

        // The app name serves as both the subject and the chooser title.
        String APPName = getResources().getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,APPName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareStringbuilder.toString());

        startActivity(Intent.createChooser(shareIntent,APPName));

        logButtonEvent("Share");
    }

    private void saveLatestQueryText() {

        // Each value goes through its own editor and apply, which writes in the background. All
        // seven keys are written, so the restore condition in onCreateView holds next time.
        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        SharedPreferences.Editor editor_checkCode = preferences.edit();
        editor_checkCode.putString(LATEST_QUERY_TEXT_CHECK_CODE, String.valueOf(ZSCheckCode));
        editor_checkCode.apply();

        SharedPreferences.Editor editor_weishu = preferences.edit();
        editor_weishu.putString(LATEST_QUERY_TEXT_WEI_SHU, ZSWeiShuShowNumberValueBtn.getText().toString());
        editor_weishu.apply();

        SharedPreferences.Editor editor_quantity = preferences.edit();
        editor_quantity.putString(LATEST_QUERY_TEXT_QUANTITY, ZSNumberEditText.getText().toString());
        editor_quantity.apply();

        SharedPreferences.Editor editor_repeatOption = preferences.edit();
        editor_repeatOption.putString(LATEST_QUERY_TEXT_REPEAT_OPTION, String.valueOf(isCheckedValue));
        editor_repeatOption.apply();

        SharedPreferences.Editor editor_zstv = preferences.edit();
        editor_zstv.putString(LATEST_QUERY_TEXT_ZSTV, ZStv.getText().toString());
        editor_zstv.apply();

        SharedPreferences.Editor editor_range_min = preferences.edit();
        editor_range_min.putString(LATEST_QUERY_TEXT_RANGE_MIN, zsFanweiMinimum.getText().toString());
        editor_range_min.apply();

        SharedPreferences.Editor editor_range_max = preferences.edit();
        editor_range_max.putString(LATEST_QUERY_TEXT_RANGE_MAX, zsFanweiMaximum.getText().toString());
        editor_range_max.apply();
    }

    @Override
    public void onDestroy() {
        // Saves the form as it stands at destruction, for the next onCreateView to read back.
        saveLatestQueryText();
        super.onDestroy();
    }

    /**
     * UM: event for button usage rate.
     * @param clickName the name of button clicked:
     */
    private void logButtonEvent(String clickName) {

        // Sends an Umeng event with a single ClickName attribute naming the button, under one
        // event id shared by all buttons on this page.
        HashMap<String, String> map = new HashMap<>();
        map.put("ClickName", clickName);
        MobclickAgent.onEvent(getActivity(), "EventIdentityPageClick", map);
    }

}
