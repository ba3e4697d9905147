/*
 * Shows which blood types a child can and cannot have, given the parents' types. Two segmented
 * radio groups pick the father's and the mother's type. Each change re-reads both selected
 * positions and uses them as row and column into two fixed 4×4 string tables, then writes the
 * results into two list cells. The toolbar carries a share action that sends the selections and
 * the shown results as plain text through a chooser.
 */
package cn.valleria.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.kkcore.app.KKBaseActivity;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BloodTypeFragment extends KKBaseFragment implements RadioGroup.OnCheckedChangeListener, Toolbar
        .OnMenuItemClickListener {

    @BindView(R.id.blood_father_segmented)
    SegmentedGroup fatherSegmented;

    @BindView(R.id.blood_mother_segmented)
    SegmentedGroup motherSegmented;

    @BindView(R.id.blood_cell_possible)
    KKListViewCell possibleCell;

    @BindView(R.id.blood_cell_impossible)
    KKListViewCell impossibleCell;

    /**
     * Rows are the father's index and columns the mother's, in the order of bloodTypes (A, B, AB,
     * O), the order buildShareContent reads them in; e.g. father B (1) and mother O (3) give
     * "B、O".
     */
    private String[][] possibleTypes = {
            {"A、O", "A、B、AB、O", "A、B、AB", "A、O"},
            {"A、B、AB、O", "B、O", "A、B、AB", "B、O"},
            {"A、B、AB", "A、B、AB", "A、B、AB", "A、B"},
            {"A、O", "B、O", "A、B", "O"}};

    /**
     * Indexed the same way as possibleTypes; "/" marks a pair with no excluded type, e.g. [0][1]
     * for father A and mother B.
     */
    private String[][] impossibleTypes = {
            {"B、AB", "/", "O", "B、AB"},
            {"/", "A、AB", "O", "A、AB"},
            {"O", "O", "O", "AB、O"},
            {"B、AB", "A、AB", "AB、O", "A、B、AB"}};

    private String[] bloodTypes = {"A", "B", "AB", "O"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_type, container, false);
        // Binding must happen before any bound field is used below.
        ButterKnife.bind(this, view);
        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);

        mToolbar.setTitle("血型遗传查询");
        mToolbar.inflateMenu(cn.valleria.kkcore.R.menu.kk_menu_share);
        // The share menu is inflated just above, so setupMenu can find its item.
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);

        possibleCell.getDetailTextView().setTextColor(Color.BLACK);
        impossibleCell.getDetailTextView().setTextColor(Color.BLACK);

        // Both groups share one listener; onCheckedChanged ignores which group fired and re-reads
        // both.
        fatherSegmented.setOnCheckedChangeListener(this);
        motherSegmented.setOnCheckedChangeListener(this);

        return attachToSwipeBack(view);
    }

    /**
     * Returns the checked button's position among the group's children, or -1 when none is
     * checked, since no child then matches.
     */
    private int getFatherIndex() {
        int checkedId = fatherSegmented.getCheckedRadioButtonId();
        View childAt = fatherSegmented.findViewById(checkedId);
        return fatherSegmented.indexOfChild(childAt);
    }

    private int getMotherIndex() {
        int checkedId = motherSegmented.getCheckedRadioButtonId();
        View childAt = motherSegmented.findViewById(checkedId);
        return motherSegmented.indexOfChild(childAt);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Skips the update unless KKBaseActivity.canLoadData allows it for the host activity.
        if (!KKBaseActivity.canLoadData(_mActivity)) {
            return;
        }

        int fatherIndex = getFatherIndex();
        int motherIndex = getMotherIndex();

        // Until both parents are chosen the cells keep their previous text, so a half-made choice
        // shows nothing new.
        if (fatherIndex == -1 || motherIndex == -1) { // 没有选择
            return;
        }

        String possibleTypeStr = possibleTypes[fatherIndex][motherIndex];
        String impossibleTypeStr = impossibleTypes[fatherIndex][motherIndex];

        possibleCell.getDetailTextView().setText(possibleTypeStr);
        impossibleCell.getDetailTextView().setText(impossibleTypeStr);
    }

    public void setupMenu(Menu menu) {
        int[] ids = {
                cn.valleria.kkcore.R.id.menu_action_share,
        };
        IIcon[] icons = {
                GoogleMaterial.Icon.gmd_share,
        };
        // ids and icons are parallel arrays paired by index and must be the same length; each icon
        // is tinted with the toolbar text colour.
        for (int i = 0; i < ids.length; i++) {
            MenuItem item = menu.findItem(ids[i]);
            item.setIcon(new IconicsDrawable(_mActivity, icons[i]).actionBar()
                    .color(ContextCompat.getColor(_mActivity, cn.valleria.kkcore.R.color.toolbar_text)));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case cn.valleria.kkcore.R.id.menu_action_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The subject and the chooser title both reuse the toolbar title set in
                // onCreateView.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mToolbar.getTitle());
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareContent());

                startActivity(Intent.createChooser(shareIntent, mToolbar.getTitle()));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds four labelled lines, each ending in a newline. An unchosen parent gives an empty
     * value, and the child lines copy whatever the cells display at that moment.
     */
    private String buildShareContent() {
        StringBuilder sb = new StringBuilder();
        sb
                .append("爸爸的血型：")
                .append(getFatherIndex() != -1 ? bloodTypes[getFatherIndex()] : "")
                .append("\n")
                .append("妈妈的血型：")
                .append(getMotherIndex() != -1 ? bloodTypes[getMotherIndex()] : "")
                .append("\n")
                .append("宝宝可能的血型：")
                .append(possibleCell.getDetailTextView().getText())
                .append("\n")
                .append("宝宝不可能的血型：")
                .append(impossibleCell.getDetailTextView().getText())
                .append("\n");
        return sb.toString();
    }

}
