package cn.valleria.discovery.postcode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.Postcode;

/**
 * Shows one Postcode passed in by setPostcode, which must run before the view is first built; the
 * postcode is kept in the saved state for a recreated screen.
 */
public class PostcodeDetailFragment extends KKBaseFragment {
    private static final String POSTCODE_KEY = "postcode";
    private Postcode postcode;

    @BindView(R.id.postcode_code_textView) TextView codeTextView;
    @BindView(R.id.postcode_area_textView) TextView areaTextView;
    @BindView(R.id.postcode_place_listView) ListView placeListView;

    public void setPostcode(Postcode postcode){
        this.postcode = postcode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the system recreates the screen, the postcode comes back from the saved state.
        if (savedInstanceState != null) {
            postcode = (Postcode) savedInstanceState.getSerializable(POSTCODE_KEY);
        }
        View rootView = inflater.inflate(R.layout.fragment_postcode_detail, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar(rootView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("邮编详情");

        // Throws if setPostcode was never called, because postcode is dereferenced without a null
        // check.
        codeTextView.setText(postcode.getPostcode());
        areaTextView.setText(postcode.buildAreaAddress());

        // The place list is one comma-separated string; "a,b" gives two rows, and a string without
        // commas gives a single row.
        String[] placeArr = postcode.getPlaces().split(",");
        ArrayAdapter<String> placeAdapter = new ArrayAdapter<>(_mActivity, android.R.layout.simple_list_item_1, placeArr);
        placeListView.setAdapter(placeAdapter);
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(POSTCODE_KEY, postcode);
    }
}
