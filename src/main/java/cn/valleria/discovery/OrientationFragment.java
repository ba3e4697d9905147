/*
 * Picks a random direction (up, down, left or right) on each generate tap. It shows that
 * direction's image and one-character label and hides the others. rand supplies a value from 0 to
 * 3, didFxGenerate maps each value to one arrow image and one label, and didFxReset returns to the
 * default image with all labels blank. Labels are cleared with empty text rather than hidden, so
 * their views keep whatever visibility the layout gives them.
 */
package cn.valleria.discovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.random.R;

import java.util.Random;

/**
 * 随机方位-点击按钮生成不同的图片
 * 上下左右方向
 */

public class OrientationFragment extends KKBaseFragment {
    /**
     * One image per direction plus a default; exactly one of the five is visible after
     * onCreateView or either handler runs.
     */
    @BindView(R.id.orientation_image_result_default)
    ImageView OrientationImageDefault;
    @BindView(R.id.orientation_image_result_upper)
    ImageView OrientationImageUpper;
    @BindView(R.id.orientation_image_result_bottom)
    ImageView OrientationImageBottom;
    @BindView(R.id.orientation_image_result_left)
    ImageView OrientationImageLeft;
    @BindView(R.id.orientation_image_result_right)
    ImageView OrientationImageRight;
    /**
     * One label per direction; only the label matching the drawn direction holds text.
     */
    @BindView(R.id.orientation_text_result_upper)
    TextView OrientationTextUpper;
    @BindView(R.id.orientation_text_result_bottom)
    TextView OrientationTextBottom;
    @BindView(R.id.orientation_text_result_left)
    TextView OrientationTextLeft;
    @BindView(R.id.orientation_text_result_right)
    TextView OrientationTextRight;

    @BindView(R.id.fx_gene)
    Button FxGene;

    private int checkedValue = 2;
    private Random randomNum = new Random();

    /**
     * Ignores the field and draws from the Random passed in; nextInt(4) gives 0, 1, 2 or 3 with
     * equal odds.
     */
    public int rand(Random randomNum) {
        return randomNum.nextInt(4);//随机数
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orientation, container, false);
        // Views must be bound before the image and visibility calls below touch them.
        ButterKnife.bind(this, view);

        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);

        mToolbar.setTitle("随机方位");

        // When ChannelHelper.useSoftInputAdjustNothing is true for the activity, the window does
        // not adjust for the soft keyboard.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Each image gets its drawable here, and visibility then decides which one shows.
        OrientationImageDefault.setImageResource(R.drawable.orientation_icon_default0);
        OrientationImageUpper.setImageResource(R.drawable.orientation_icon_top);
        OrientationImageBottom.setImageResource(R.drawable.orientation_icon_bottom);
        OrientationImageLeft.setImageResource(R.drawable.orientation_icon_left);
        OrientationImageRight.setImageResource(R.drawable.orientation_icon_right);

        // Starts with only the default image visible and every label blank, the same state
        // didFxReset restores.
        OrientationImageUpper.setVisibility(View.GONE);
        OrientationImageBottom.setVisibility(View.GONE);
        OrientationImageLeft.setVisibility(View.GONE);
        OrientationImageRight.setVisibility(View.GONE);
        OrientationImageDefault.setVisibility(View.VISIBLE);

        // The labels start empty, so no text appears until the first tap on the generate button.
        OrientationTextUpper.setText("");
        OrientationTextBottom.setText("");
        OrientationTextLeft.setText("");
        OrientationTextRight.setText("");
        // Returns the view wrapped by attachToSwipeBack rather than the raw inflated view.
        return attachToSwipeBack(view);
    }

    @OnClick(R.id.fx_gene)
    void didFxGenerate() {
        // Every case sets all nine views, so the result never depends on the previous tap. The
        // mapping is 0 up (上), 1 down (下), 2 left (左) and 3 right (右).
        switch (rand(randomNum)) {
            case 0:
                OrientationTextUpper.setText("上");
                OrientationTextBottom.setText("");
                OrientationTextLeft.setText("");
                OrientationTextRight.setText("");
                OrientationImageUpper.setVisibility(View.VISIBLE);
                OrientationImageBottom.setVisibility(View.GONE);
                OrientationImageLeft.setVisibility(View.GONE);
                OrientationImageRight.setVisibility(View.GONE);
                // The default image is hidden once a direction is drawn, in every case.
                OrientationImageDefault.setVisibility(View.GONE);
                break;
            case 1:
                OrientationTextUpper.setText("");
                OrientationTextBottom.setText("下");
                OrientationTextLeft.setText("");
                OrientationTextRight.setText("");
                OrientationImageUpper.setVisibility(View.GONE);
                OrientationImageBottom.setVisibility(View.VISIBLE);
                OrientationImageLeft.setVisibility(View.GONE);
                OrientationImageRight.setVisibility(View.GONE);
                OrientationImageDefault.setVisibility(View.GONE);
                break;
            case 2:
                OrientationTextUpper.setText("");
                OrientationTextBottom.setText("");
                OrientationTextLeft.setText("左");
                OrientationTextRight.setText("");
                OrientationImageUpper.setVisibility(View.GONE);
                OrientationImageBottom.setVisibility(View.GONE);
                OrientationImageLeft.setVisibility(View.VISIBLE);
                OrientationImageRight.setVisibility(View.GONE);
                OrientationImageDefault.setVisibility(View.GONE);
                break;
            // Case 3 is the largest value nextInt(4) can return, so every draw matches one of
            // these four cases.
            case 3:
                OrientationTextUpper.setText("");
                OrientationTextBottom.setText("");
                OrientationTextLeft.setText("");
                OrientationTextRight.setText("右");
                OrientationImageUpper.setVisibility(View.GONE);
                OrientationImageBottom.setVisibility(View.GONE);
                OrientationImageLeft.setVisibility(View.GONE);
                OrientationImageRight.setVisibility(View.VISIBLE);
                OrientationImageDefault.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resets the direction view.
     */
    @OnClick(R.id.fx_reset)
    void didFxReset() {
        OrientationImageUpper.setVisibility(View.GONE);
        OrientationImageBottom.setVisibility(View.GONE);
        OrientationImageLeft.setVisibility(View.GONE);
        OrientationImageRight.setVisibility(View.GONE);
        OrientationImageDefault.setVisibility(View.VISIBLE);

        // Labels are blanked with empty text, not hidden, in the same way didFxGenerate clears the
        // three unchosen labels.
        OrientationTextUpper.setText("");
        OrientationTextBottom.setText("");
        OrientationTextLeft.setText("");
        OrientationTextRight.setText("");

    }


}
