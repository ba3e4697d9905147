/*
 * A reusable list row inflated from a layout with an icon, title, optional subtitle, detail text,
 * a top separator and a right-hand accessory. The accessory can be nothing, a disclosure image or
 * a switch. Each constructor inflates the layout through commonInit, which reads custom attributes
 * by name from the res-auto namespace plus one styled attribute for the icon color.
 * setAccessoryStyle and setImageViewByFontAwesomeIconName resize the accessory container and icon,
 * and may be called again later. The getters hand out the inner views for changes in code.
 */
package cn.valleria.kkcore.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valleria.kkcore.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.mikepenz.iconics.IconicsDrawable;
import com.nostra13.universalimageloader.core.ImageLoader;

// 复用KKListViewCell，可以设置各种样式
public class KKListViewCell extends RelativeLayout {

    /**
     * Attributes read through this namespace with getAttributeValue come back as their raw XML
     * values.
     */
    public static final String SCHEMAS_RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /**
     * Constant order matters: the integer accessoryStyle attribute indexes values(), so 0 is none,
     * 1 is the disclosure indicator and 2 is the switch.
     */
    public enum CellAccessoryStyle {
        CellAccessoryStyleNone,
        CellAccessoryStyleDisclosureIndicator,
        CellAccessoryStyleSwitchButton,
    }

    private LayoutInflater inflater;
    private RelativeLayout containerView;
    private ImageView imageView;
    private TextView textView;
    private TextView detailTextView;
    private TextView subtitleTextView;
    private ImageView accessoryImageView;
    private LinearLayout accessoryContainerView;
    private SwitchButton switchButton;


    /**
     * Built in code there are no attributes, so only the layout, the clickable background and the
     * black title color apply. The accessory keeps what the layout defines until setAccessoryStyle
     * is called.
     */
    public KKListViewCell(Context context) {
        super(context);

        inflater = LayoutInflater.from(context);

        boolean isEditMode = isInEditMode();

        commonInit(null, isEditMode);
    }

    public KKListViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(context);

        boolean isEditMode = isInEditMode();

        commonInit(attrs, isEditMode);
    }

    public KKListViewCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflater = LayoutInflater.from(context);

        boolean isEditMode = isInEditMode();

        commonInit(attrs, isEditMode);
    }

    /**
     * Reads the inflater field, so each constructor must set it before calling this.
     */
    private void commonInit(final AttributeSet attrs, boolean isEditMode) {
        String packageNmae = getContext().getPackageName();
        Resources resources = this.getResources();

        // With attachToRoot true the layout's views are added to this cell and the returned root
        // is the cell itself, so the lookups below search this cell.
        View rootView = inflater.inflate(R.layout.kk_listview_cell, this, true);

        this.setClickable(true);
        this.setBackgroundResource(R.drawable.kk_cell_background);

        // Most ids are resolved by name against the app's package, while the accessory container
        // and switch use the library's R ids. A name missing from the app's resources gives id 0,
        // and that lookup finds no view.
        containerView = (RelativeLayout)rootView.findViewById(
                resources.getIdentifier("cell_container_view", "id", packageNmae));
        textView = (TextView)rootView.findViewById(
                resources.getIdentifier("cell_textView", "id", packageNmae));
        subtitleTextView = (TextView)rootView.findViewById(
                resources.getIdentifier("cell_subtitle_textView", "id", packageNmae));
        detailTextView = (TextView)rootView.findViewById(
                resources.getIdentifier("cell_detail_textView", "id", packageNmae));
        accessoryImageView = (ImageView)rootView.findViewById(
                resources.getIdentifier("cell_disclosure_indicator", "id", packageNmae));
        accessoryContainerView = (LinearLayout)rootView.findViewById(R.id.cell_accessory_container);
        switchButton = (SwitchButton)rootView.findViewById(R.id.cell_accessory_switch_button);
        imageView = (ImageView)rootView.findViewById(
                resources.getIdentifier("cell_imageView", "id", packageNmae));

        // 暂时使用黑色的字体
        textView.setTextColor(Color.BLACK);

        // All attribute handling is skipped when there is no AttributeSet, as with the
        // one-argument constructor.
        if (attrs != null) {

            // In the layout editor's preview the image view is left as the layout defines it.
            if (!isEditMode) {
                // 设置imageView的显示内容，如果有指定imageViewUri，则从网络获取图片，否则显示RGB颜色的fontIcon
                String imageViewUri = attrs.getAttributeValue(SCHEMAS_RES_AUTO, "imageViewURI");
                if (imageViewUri != null) {
                    ImageLoader.getInstance().displayImage(imageViewUri, imageView);
                } else {
                    String fontAwesomeIconName = attrs.getAttributeValue(SCHEMAS_RES_AUTO, "fontAwesomeIconName");
                    // The icon color is the only value read through the styled attributes, so it
                    // can come from a color resource. The TypedArray is recycled even if getColor
                    // throws, and dark gray is the default.
                    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KKListViewCell);
                    int color = Color.DKGRAY;
                    try {
                        color = a.getColor(R.styleable.KKListViewCell_fontAwesomeIconColor, Color.DKGRAY);
                    } finally {
                        a.recycle();
                    }
                    // A missing icon name collapses the image view to zero width instead.
                    setImageViewByFontAwesomeIconName(fontAwesomeIconName, color);
                }
            }

            // 设置textView的内容
            String textViewText = attrs.getAttributeValue(SCHEMAS_RES_AUTO, "textViewText");
            // Each text attribute that is absent leaves the layout's own text in place.
            if (textViewText != null) {
                textView.setText(textViewText);
            }

            // 设置subtitleViewText的内容
            String subtitleViewText = attrs.getAttributeValue(SCHEMAS_RES_AUTO, "subtitleTextViewText");
            if (subtitleViewText != null) {
                // 启用副标题显示
                subtitleTextView.setVisibility(VISIBLE);
                subtitleTextView.setText(subtitleViewText);
            }

            // 设置detailTextView的内容
            String detailViewText = attrs.getAttributeValue(SCHEMAS_RES_AUTO, "detailTextViewText");
            if (detailViewText != null) {
                detailTextView.setText(detailViewText);
            }

            // selectionStyle defaults to 1; only 0 makes the cell non-clickable, and any other
            // value keeps it clickable.
            int selectionStyle = attrs.getAttributeIntValue(SCHEMAS_RES_AUTO, "selectionStyle", 1);
            boolean isClickable = selectionStyle == 0 ? false : true;
            this.setClickable(isClickable);

            // accessory的样式
            int accessoryStyleInt = attrs.getAttributeIntValue(SCHEMAS_RES_AUTO, "accessoryStyle", 1);
            // The default of 1 selects the disclosure indicator, and a value outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            setAccessoryStyle(CellAccessoryStyle.values()[accessoryStyleInt]);

            // The separator shows by default; false makes it INVISIBLE, which keeps its space in
            // the layout.
            boolean useTopSeparatorView = attrs.getAttributeBooleanValue(SCHEMAS_RES_AUTO, "useTopSeparatorView", true);
            View topSeparatorView = rootView.findViewById(
                    resources.getIdentifier("cell_top_separator_view", "id", packageNmae));
            topSeparatorView.setVisibility(useTopSeparatorView ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Any style but none gives the container wrap-content width and a 4 dp left margin, while none
     * sets its width and margins to 0. The switch style then sets the right margin to minus 4 dp.
     */
    public void setAccessoryStyle(CellAccessoryStyle accessoryStyle) {
        boolean showAccessoryImageView = accessoryStyle != CellAccessoryStyle.CellAccessoryStyleNone;
        // dp2px scales by screen density, so 4 dp is 8 px at density 2.
        int marginWidth = ConvertUtils.dp2px(4);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)accessoryContainerView.getLayoutParams();
        param.width = showAccessoryImageView ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        param.setMargins(showAccessoryImageView ? marginWidth : 0, 0, 0, 0);
        accessoryContainerView.setLayoutParams(param);

        // Each branch shows its own control and hides the other, so styles can be switched after
        // setup.
        if (accessoryStyle == CellAccessoryStyle.CellAccessoryStyleDisclosureIndicator) {
            accessoryImageView.setVisibility(VISIBLE);
            switchButton.setVisibility(GONE);
        } else if (accessoryStyle == CellAccessoryStyle.CellAccessoryStyleSwitchButton) {
            switchButton.setVisibility(VISIBLE);
            accessoryImageView.setVisibility(GONE);
            // This returns the same LayoutParams object as param, so the left margin kept is the 4
            // dp just set and only the right margin changes.
            RelativeLayout.LayoutParams switchButtonLP = (RelativeLayout.LayoutParams)accessoryContainerView.getLayoutParams();
            param.setMargins(switchButtonLP.leftMargin, switchButtonLP.topMargin, -marginWidth, switchButtonLP.bottomMargin);
            accessoryContainerView.setLayoutParams(param);
        }
    }

    /**
     * A non-null name becomes an 18 dp icon drawable in the given color. Null instead shrinks the
     * image view to zero width with no margins, hiding it while it stays in the layout.
     */
    public void setImageViewByFontAwesomeIconName(String fontAwesomeIconName, int color) {
        if (fontAwesomeIconName != null) {
            IconicsDrawable fontAwesomeIcon = new IconicsDrawable(getContext(), fontAwesomeIconName)
                    .color(color)
                    .sizeDp(18);
            imageView.setImageDrawable(fontAwesomeIcon);
        } else {
            RelativeLayout.LayoutParams imageViewLP = (LayoutParams) imageView.getLayoutParams();
            imageViewLP.width = 0;
            imageViewLP.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(imageViewLP);
        }
    }

    /**
     * The getters expose the inner views so callers can set text, images and switch state from
     * code.
     */
    public TextView getTextView() {
        return  textView;
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }

    public TextView getSubtitleTextView() {
        return subtitleTextView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }
}
