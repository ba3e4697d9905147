/*
 * Draws a second random selection out of an earlier comma-separated list of numbers, and lets the
 * user sort, copy, share or clear it. The caller passes that list through setInitialTextview and
 * the source's repeat mode through checkInitialCheckedValue before the view is created, because
 * onCreateView shows the stored text. Each generate click reads the count field and the repeat
 * switch, draws from the text view's current contents and writes the draw back into the same text
 * view, so every draw narrows the previous one. Sorting, copying and sharing all read the
 * displayed text.
 */
package cn.valleria.random.fragment.query;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.random.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class IntegerFurtherQueryFragment extends KKBaseFragment {

    /**
     * Count of values to draw. An empty field counts as 1.
     */
    @BindView(R.id.zs_number_edittext_further)
    EditText ZSNumberEditTextFurther;

    @BindView(R.id.zs_shengcheng_further)
    Button ZSShengChengBtnFurther;

    @BindView(R.id.zs_tv_further)
    TextView ZStvFurther;

    /**
     * Repeat switch. It can only stay on when isCheckedValue allows it; see didRepeatOrNotSwitch.
     */
    @BindView(R.id.repeat_zhengshu_further)
    Switch RepeatSwitchFurther;

    @BindView(R.id.zs_clear_further)
    Button ZSClearFurther;

    @BindView(R.id.zs_copy_further)
    Button ZSCopyFurther;

    @BindView(R.id.zs_more_further)
    Button ZSMoreFurther;




    /**
     * Hides the soft keyboard as soon as the generate button is touched. Returning false leaves
     * the event unconsumed, so the click handler still runs.
     */
    @OnTouch(R.id.zs_shengcheng_further)
        boolean onScrollViewTouchEvent(View v, MotionEvent event) {
        ActivityUtils.hideKeyboard(_mActivity);
        return false;
    }

    /**
     * Parses the requested count, then draws from the displayed list in the mode chosen by the
     * switch. The draw replaces the displayed text only when the count fits.
     */
    @OnClick(R.id.zs_shengcheng_further)
        void didGenerateClickFurther(){

        String quantity = ZSNumberEditTextFurther.getText().toString();
        StringBuffer sb = new StringBuffer();
        Random rm = new Random(); //随机数生成器

        // An empty field falls back to a count of 1. Text that is not a valid int makes parseInt
        // throw NumberFormatException.
        if(quantity != null && quantity.equals("")){
            ZSNumberEditTextToNumberFurther = 1;
        }
        if(quantity != null && !quantity.equals("")){
            ZSNumberEditTextToNumberFurther = Integer.parseInt(quantity);
        }

        // A value of 1 means the switch is on and duplicate values in the list stay in the pool;
        // otherwise values are de-duplicated before drawing.
        if(isCheckedValueFurther == 1){
            zstv = ZStvFurther.getText().toString();
            FurtherGeneRepeatAllowed(zstv, rm, ZSNumberEditTextToNumberFurther);
        }else {
            zstv = ZStvFurther.getText().toString();
            FurtherGeneRepeatNotAllowed(zstv, rm, ZSNumberEditTextToNumberFurther);
        }

    }

    /**
     * Last requested count, kept between clicks and reset to 1 whenever the field is empty.
     */
    private int ZSNumberEditTextToNumberFurther = 1;
    private Integer isCheckedValueFurther = 0; //1 表示允许抽选重复数字

    /**
     * Text of the latest draw. Each draw method replaces it with a new buffer before appending, so
     * results of different draws are not mixed.
     */
    private StringBuffer sb1 = new StringBuffer();
    /**
     * Repeat mode of the source list, set by checkInitialCheckedValue. A value of 0 keeps the
     * repeat switch from being turned on.
     */
    private Integer isCheckedValue = 0;
    /**
     * Seeds the text view in onCreateView, and is overwritten with the displayed text on every
     * generate click.
     */
    private String zstv;//初始化textview


    public void setInitialTextview(String zstv){
        this.zstv = zstv;
    }

    public void checkInitialCheckedValue(Integer i){
        this.isCheckedValue = i;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before ZStvFurther is used below, since it fills the view
        // fields.
        final View view = inflater.inflate(R.layout.fragment_integer_further_generate, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view, R.id.toolbar);

        mToolbar.setTitle("抽选本次随机数");

        // Only when ChannelHelper selects this activity does the window get
        // SOFT_INPUT_ADJUST_NOTHING, so the keyboard then overlays the content instead of resizing
        // or panning it.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        /*设置TextView的初始化值*/
        ZStvFurther.setText(zstv);

        return attachToSwipeBack(view);
    }


    /**
     * Draws distinct positions, not distinct values, from the list split on ", ", so a value
     * listed twice can appear twice in the result. Example: list "3, 7, 3, 9" with count 2 can
     * yield "3, 3" (positions 0 and 2). The first position is picked before the count check.
     */
    public void FurtherGeneRepeatAllowed(String zstv, Random rm, int
            ZSNumberEditTextToNumberFurther) {
        List list = new ArrayList();
        sb1 = new StringBuffer();
        if (zstv != null && zstv != ""){
            String zstvs[] = zstv.split(", ");
            int index = rm.nextInt(zstvs.length);

            HashSet set = new HashSet();
            set.add(index);
            list.add(zstvs[index]);
            sb1.append(""+zstvs[index]);
            // When the count exceeds the number of positions, only a toast is shown and the
            // displayed text stays as it was. A count of 0 or below shows just the first pick,
            // because the loop runs only while length is below the count.
            if(ZSNumberEditTextToNumberFurther > zstvs.length){
                Toast.makeText(getContext(),"数量超出实际总个数", Toast.LENGTH_SHORT).show();
            }else{
                int length = 1;
                // Rejection sampling: a position already used is simply drawn again. This still
                // ends because the count is at most the list length.
                while(length < ZSNumberEditTextToNumberFurther){
                    int i = rm.nextInt(zstvs.length);

                    if(!set.contains(i)){
                        set.add(i);
                        list.add(zstvs[i]);
                        sb1.append(", "+zstvs[i]);
                        length++;
                    }

                }

                ZStvFurther.setText(sb1.toString());
            }

        }else {
            sb1.append("");
        }
    }

    /**
     * De-duplicates the values first, then draws distinct positions from that set, so every value
     * in the result is unique. Example: "3, 7, 3, 9" gives the set {3, 7, 9}; count 2 yields two
     * of those in random order, while count 4 only shows the toast since 4 > 3. The array order
     * follows HashSet iteration, which the random draw makes irrelevant.
     */
    public void FurtherGeneRepeatNotAllowed(String zstv, Random rm, int ZSNumberEditTextToNumberFurther){
        HashSet set0 = new HashSet();
        HashSet set1 = new HashSet();
        if (zstv != null && zstv != ""){
            String zstvs[] = zstv.split(", ");
            HashSet set = new HashSet();
            for(String value: zstvs){
                if(!set0.contains(value)){
                    set0.add(value);
                }
            }

            if(ZSNumberEditTextToNumberFurther > set0.size()){
                Toast.makeText(getContext(),"数量超出实际总个数", Toast.LENGTH_SHORT).show();
            }else{
                String zstvs2[] = new String[set0.size()]; //将set集合转换成String字符串数组
                zstvs2 = (String[]) set0.toArray(zstvs2);

                sb1 = new StringBuffer();
                int index = rm.nextInt(set0.size());
                set.add(index);
                set1.add(zstvs2[index]);
                sb1.append(""+zstvs2[index]);
                int length = 1;
                while(length < ZSNumberEditTextToNumberFurther){
                    int i = rm.nextInt(set0.size());

                    if(!set.contains(i)){
                        set.add(i);
                        set1.add(zstvs2[i]);
                        sb1.append(", "+zstvs2[i]);
                        length++;
                    }
                }
                ZStvFurther.setText(sb1.toString());
            }
        }else {
            sb1.append("");
        }
    }

    /**
     * Turning the switch on is refused when isCheckedValue is 0: a toast explains why and
     * setChecked(false) resets it. That reset fires this handler again with false, so
     * isCheckedValueFurther stays 0.
     */
    @OnCheckedChanged(R.id.repeat_zhengshu_further)
        void didRepeatOrNotSwitch(boolean isChecked){
            if(isChecked){
                if(isCheckedValue == 0){
                    Toast.makeText(getActivity(),"本次随机数为不重复数字，不能生成重复数字", Toast.LENGTH_SHORT).show();
                    RepeatSwitchFurther.setChecked(false);
                }else{
                    isCheckedValueFurther = 1;
                }

            }else{
                isCheckedValueFurther = 0;
            }

    }


    /**
     * Shows a list dialog whose rows come from listData. The which index is the row position, so
     * the row order in listData must stay ascending, descending, share.
     */
    @OnClick(R.id.zs_more_further)
    void didMoreClick(){
        MoreListItemAdapter adapter = new MoreListItemAdapter(getActivity(), listData());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        ascendingOrder();
                        break;

                    case 1:
                        descendingOrder();
                        break;

                    case 2:
                        doShare();
                        break;

                    default:
                        break;
                }

            }

        });
        builder.create();
        builder.show();
    }

    public List<MoreListItemAdapter.DataHolder> listData(){
        List<MoreListItemAdapter.DataHolder> list = new ArrayList<MoreListItemAdapter.DataHolder>();

        MoreListItemAdapter.DataHolder item1 = new MoreListItemAdapter.DataHolder("升序排序本次随机数", R.drawable.arrow_acsending_copy_dark);
        MoreListItemAdapter.DataHolder item2 = new MoreListItemAdapter.DataHolder("降序排序本次随机数", R.drawable.arrow_decsending_copy_dark);
        MoreListItemAdapter.DataHolder item3 = new MoreListItemAdapter.DataHolder("分享本次随机数", R.drawable.share_copy_dark);
        list.add(item1);
        list.add(item2);
        list.add(item3);

        return  list;
    }

    /**
     * Parses every displayed token as an int, sorts ascending and then reverses, and rewrites the
     * text with the same ", " separator so later splits still work. A token that is not an int
     * makes parseInt throw; empty text leaves everything unchanged.
     */
    public void descendingOrder() {
        String resultRandom = ZStvFurther.getText().toString();
        if(!resultRandom.equals("")) {
            String zstvs[] = resultRandom.split(", ");
            List<Integer> list = new ArrayList<>();
            for(int i=0; i<zstvs.length; i++) {
                list.add(Integer.parseInt(zstvs[i]));
            }

            System.out.println("descendingOrder:");
            for(int i = 0; i<list.size(); i++) {
                System.out.println(list.get(i));
            }

            Collections.sort(list);
            Collections.reverse(list); //集合降序反转
            StringBuffer sb = new StringBuffer();
            for(int i=0; i<list.size(); i++) {
                // The first value gets no leading separator, so the output matches the ", " format
                // the draw methods split on.
                if(i==0)
                    sb.append(""+list.get(0));
                else
                    sb.append(", "+list.get(i));
            }
            ZStvFurther.setText(sb.toString());
        }
    }

    /**
     * Uses the same parsing and rejoining as descendingOrder, without the reverse step. For
     * example, "9, 2, 5" becomes "2, 5, 9".
     */
    public void ascendingOrder() {
        String resultRandom = ZStvFurther.getText().toString();
        if(!resultRandom.equals("")) {
            String zstvs[] = resultRandom.split(", ");
            List<Integer> list = new ArrayList<>();
            for(int i=0; i<zstvs.length; i++) {
                list.add(Integer.parseInt(zstvs[i]));
            }

            Collections.sort(list); //集合升序
            StringBuffer sb = new StringBuffer();
            for(int i=0; i<list.size(); i++) {
                if(i==0)
                    sb.append(""+list.get(0));
                else
                    sb.append(", "+list.get(i));
            }
            ZStvFurther.setText(sb.toString());
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters this fragment from the default EventBus when its view goes away, before the
        // base class tears the view down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sends a MobclickAgent analytics event under one fixed event id, with the button name stored
     * under the ClickName key. Clear and share use it.
     */
    private void logButtonEvent(String btnName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ClickName", btnName);
        MobclickAgent.onEvent(getActivity(), "EventIdentityPageClick", map);
    }


    @OnClick(R.id.zs_clear_further)
        void didClearButtonClicked() {
            // Setting null empties the text, so the sort methods read an empty string and do
            // nothing.
            ZStvFurther.setText(null);
            logButtonEvent("Clear");
        }


    @OnClick(R.id.zs_copy_further)
        void didCopyClick(){
            // Copies the displayed text to the clipboard as a labelled plain-text clip, then
            // confirms with a toast.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("generated random numbers", ZStvFurther.getText().toString()));
            Toast.makeText(getActivity(), "复制成功！", Toast.LENGTH_SHORT).show();
        }


    /**
     * Once the fragment stops being visible, hides the soft keyboard from whichever view holds
     * focus. The null checks cover a detached fragment and the case where no view has focus.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }


    /**
     * Opens a chooser for a plain-text send intent. The app name serves as both the subject and
     * the chooser title, and the body puts a fixed label before the displayed numbers.
     */
    public void doShare(){
        String zstv = ZStvFurther.getText().toString();
        String title = getResources().getString(R.string.app_name);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title); // 分享时邮件主题
        sendIntent.putExtra(Intent.EXTRA_TEXT, "本次生成的随机数：" + zstv + "\n");//分享内容本身，是固定格式+内容的随机生成数字
        startActivity(Intent.createChooser(sendIntent, title));
        // 统计
        logButtonEvent("Share");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
