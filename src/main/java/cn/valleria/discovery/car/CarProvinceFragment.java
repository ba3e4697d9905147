/*
 * Shows provinces grouped under initial letters in an indexed, fast-scrolling list, and opens the
 * city list for the tapped province. ProvinceLoader builds one LoadResult per view creation. Its
 * carNumbers back the rows and the clicks, and its section titles and first-row positions back the
 * adapter's SectionIndexer methods, so both come from one consistent load.
 */
package cn.valleria.discovery.car;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.valleria.greendao.gen.CarNumberDao;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.random.MainApplication;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.CarNumber;

import com.woozzu.android.widget.IndexableListView;

import java.util.List;

public class CarProvinceFragment extends KKBaseFragment {

    @BindView(R.id.car_province_listView)
    IndexableListView indexableListView;

    private List<CarNumber> provinces;
    /**
     * Shared by onCreateView and the adapter's section methods. It must be set before the adapter
     * is attached.
     */
    private ProvinceLoader.LoadResult loadResult;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_province, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar(rootView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("车牌归属地");

        CarNumberDao carNumberDao = ((MainApplication) _mActivity.getApplicationContext()).getDaoSession().getCarNumberDao();
        ProvinceLoader loader = new ProvinceLoader(carNumberDao);
        // A new loader is made on each onCreateView, so its cached result lasts only as long as
        // this view.
        loadResult = loader.getLoadResult();
        provinces = loadResult.carNumbers;

        indexableListView.setAdapter(new ContentAdapter(_mActivity));
        indexableListView.setFastScrollEnabled(true);
        indexableListView.getIndexScroller().show();
        indexableListView.setDividerHeight(1);

        return attachToSwipeBack(rootView);
    }

    @OnItemClick(R.id.car_province_listView)
    void didListViewItemClicked(AdapterView<?> parent, View view, int pos, long id) {

        // List positions equal indices in provinces, the loader's concatenated list.
        CarNumber province = provinces.get(pos);

        Bundle bundle = new Bundle();
        // The whole CarNumber row is passed. CarCityFragment uses its province name for the title
        // and its province id for the city query.
        bundle.putSerializable(CarCityFragment.ARGUMENT_PROVINCE_CAR_NUMBER, province);

        start(CarCityFragment.newInstance(bundle));
    }

    private class ContentAdapter extends BaseAdapter implements SectionIndexer {

        private LayoutInflater layoutInflater;

        public ContentAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return provinces.size();
        }

        @Override
        public Object getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are province ids.
            return provinces.get(position).getProvinceId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses convertView when one is given. Both text views are rewritten for every
            // position.
            if (convertView == null) convertView = layoutInflater.inflate(R.layout.idiom_list_item, null);

            CarNumber province = provinces.get(position);

            // In this layout, history_weishu shows the province name and history_geshu its short
            // name.
            TextView provinceNameTextView = (TextView) convertView.findViewById(R.id.history_weishu);
            provinceNameTextView.setText(province.getProvinceName());
            TextView shortNameTextView = (TextView) convertView.findViewById(R.id.history_geshu);
            shortNameTextView.setText(province.getProvinceShortName());

            return convertView;
        }

        @Override
        public Object[] getSections() {
            // Only letters that matched at least one province appear, so section indices count
            // non-empty letters, not A to Z.
            return loadResult.sectionTitles;
        }

        @Override
        public int getPositionForSection(int section) {
            // Section i maps to the row where its letter's block starts. With A holding one row
            // and B three, section 1 maps to 1. A section index beyond the titles throws
            // IndexOutOfBoundsException.
            return loadResult.sectionFirstRowPositions.get(section);
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }
    }
}
