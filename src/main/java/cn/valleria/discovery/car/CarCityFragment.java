/*
 * Lists the car-plate city entries of one province and opens a web search for a tapped city. The
 * province arrives as a serialized CarNumber under ARGUMENT_PROVINCE_CAR_NUMBER, and its province
 * id selects the rows from the CarNumberDao. The inner adapter and the click handler both index
 * into that same cityNumbers list by position.
 */
package cn.valleria.discovery.car;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.valleria.greendao.gen.CarNumberDao;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.app.KKWebFragment;
import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.MainApplication;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.CarNumber;

import java.util.List;

public class CarCityFragment extends KKBaseFragment {

    /**
     * Bundle key under which the caller of newInstance stores the Serializable province CarNumber.
     * onCreateView reads it back with the same key.
     */
    public static final String ARGUMENT_PROVINCE_CAR_NUMBER = "PROVINCE_CAR_NUMBER";

    @BindView(R.id.car_city_listView)
    ListView listView;

    /**
     * Loaded once in onCreateView, before the adapter is set. Adapter positions and click
     * positions both map straight to indices of this list.
     */
    private List<CarNumber> cityNumbers;

    /**
     * The bundle must hold a CarNumber under ARGUMENT_PROVINCE_CAR_NUMBER, because onCreateView
     * dereferences it without a check.
     */
    public static CarCityFragment newInstance(Bundle bundle) {
        CarCityFragment fragment = new CarCityFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    private CarNumber province;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_city, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar(rootView, cn.valleria.kkcore.R.id.toolbar);

        province = (CarNumber) getArguments().getSerializable(ARGUMENT_PROVINCE_CAR_NUMBER);
        mToolbar.setTitle(province.getProvinceName());

        CarNumberDao carNumberDao = ((MainApplication) _mActivity.getApplicationContext()).getDaoSession().getCarNumberDao();
        // Keeps only rows whose ProvinceId equals the chosen province's id, in the order the query
        // returns them.
        cityNumbers = carNumberDao.queryBuilder().where(CarNumberDao.Properties.ProvinceId.eq(province.getProvinceId())).list();

        listView.setAdapter(new CarNumberAdapter(_mActivity));
        listView.setDividerHeight(1);

        return attachToSwipeBack(rootView);
    }


    @OnItemClick(R.id.car_city_listView)
    void didListViewItemClicked(AdapterView<?> parent, View view, int pos, long id) {

        // The city name is appended to the search URL. The web fragment is pushed with that URL
        // under KKWebFragment.URL_KEY.
        String url = "http://www.baidu.com/s?wd=" + cityNumbers.get(pos).getCityName();

        Bundle bundle = new Bundle();
        bundle.putString(KKWebFragment.URL_KEY, url);
        start(KKWebFragment.getInstance(bundle));

    }

    private class CarNumberAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        CarNumberAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return cityNumbers.size();
        }

        @Override
        public Object getItem(int position) {
            return cityNumbers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are city ids, not positions.
            return cityNumbers.get(position).getCityId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are inflated with no parent and reused when the ListView hands back a
            // convertView, so every field below is overwritten on each call.
            if (convertView == null) convertView = layoutInflater.inflate(R.layout.listview_cell_item, null);

            KKListViewCell cell = (KKListViewCell) convertView.findViewById(R.id.listView_cell);
            // A clickable cell would take the touch itself. Making it non-clickable lets the
            // ListView's item click, and so didListViewItemClicked, fire.
            cell.setClickable(false);

            CarNumber carNumber = cityNumbers.get(position);
            cell.getTextView().setText(carNumber.getCityCode());
            cell.getDetailTextView().setText(carNumber.getCityName());
            cell.getDetailTextView().setTextColor(Color.BLACK);

            return convertView;
        }
    }
}
