/*
 * Lets the user search a local postcode table as they type, and opens a detail screen for the
 * tapped row. onCreateView gets the DAO from the application's session, wires the search box so
 * each text change runs doSearch, and attaches an adapter that reads the shared postcodes field.
 * doSearch replaces that field with fresh query results and notifies the adapter, so the list, the
 * none label and the click handler all work from the same list. Touching the list hides the
 * keyboard, and tapping an item hands its Postcode to a new PostcodeDetailFragment.
 */
package cn.valleria.discovery.postcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import cn.valleria.greendao.gen.PostcodeDao;
import cn.valleria.kkcore.app.KKBaseActivity;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.random.MainApplication;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.Postcode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PostcodeSearchFragment extends KKBaseFragment {
    /**
     * Current results. doSearch swaps in a new list, and the adapter and the click handler index
     * whichever list is held at that moment.
     */
    private List<Postcode> postcodes = new ArrayList<>();
    private PostcodeListAdapter postcodeAdapter;
    private PostcodeDao postcodeDao;
    private boolean shouldQueryPrecise = false;
    /**
     * When non-empty at view creation, this text is put in the search box instead of every
     * postcode being listed.
     */
    private String initSearchText;
    public static final String INTENT_SEARCH_TEXT = "SearchText";
    public static final String INTENT_SEARCH_PRECISE = "SearchPrecise";

    @BindView(R.id.postcode_search_searchView) SearchView searchView;
    @BindView(R.id.postcode_search_listView) ListView listView;
    @BindView(R.id.postcode_search_none_label) TextView noneTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_postcode_search, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar(rootView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("邮编查询");

        // Where ChannelHelper says so, the window is told not to resize or pan when the keyboard
        // opens.
        boolean shouldUseSoftInputAdjustNothing = ChannelHelper.useSoftInputAdjustNothing(_mActivity);
        if (shouldUseSoftInputAdjustNothing)
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        MainApplication app = (MainApplication) _mActivity.getApplicationContext();
        // The DAO must be set before any doSearch call below, since every search builds its query
        // from it.
        postcodeDao = app.getDaoSession().getPostcodeDao();

        noneTextView.setVisibility(View.GONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already follow each keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                doSearch(s);
                return false;
            }
        });

        // The adapter must exist before doSearch runs, because doSearch calls notifyDataSetChanged
        // on it.
        postcodeAdapter = new PostcodeListAdapter(_mActivity);
        listView.setAdapter(postcodeAdapter);

        ViewGroup contentView = rootView.findViewById(R.id.postcode_search_content_view);
        if (initSearchText != null && initSearchText.length() > 0) {
            // Setting the query fires onQueryTextChange, which runs the search; focus is then
            // requested for the content view instead of the search box.
            searchView.setQuery(initSearchText, true);
            contentView.requestFocus();
        } else {
            // With no initial text, every postcode is listed and the search box takes focus; the
            // content view is made non-focusable in touch mode so it can't take focus instead.
            doSearch("");
            contentView.setFocusableInTouchMode(false);
            searchView.requestFocus();
            if (shouldUseSoftInputAdjustNothing) {
                // Combines the visible keyboard state with the same adjust-nothing flag set
                // earlier, so the keyboard opens without the layout moving.
                int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                _mActivity.getWindow().setSoftInputMode(softInputMode);
            }
        }
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnTouch(R.id.postcode_search_listView)
    boolean didListViewOnTouchEvent(View view, MotionEvent event){
        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // receive clicks.
        InputMethodManager inputManager = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        return false;
    }

    @OnItemClick(R.id.postcode_search_listView)
    void didListViewItemClicked(AdapterView<?> adapterView, View view, int i, long l) {
        if (!KKBaseActivity.canLoadData(_mActivity)) return;

        // Position i indexes the same postcodes list the adapter showed.
        Postcode postcode = postcodes.get(i);
        PostcodeDetailFragment fragment = new PostcodeDetailFragment();
        // setPostcode must come before start, so the detail fragment has its postcode when it
        // builds its view.
        fragment.setPostcode(postcode);
        start(fragment);
    }

    /**
     * Sets the window to keep the keyboard hidden, then hides it from the focused view's window if
     * there is one; any exception, such as a ClassCastException when context is not an Activity,
     * is printed and swallowed.
     */
    public static void hideKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling it while the keyboard shows hides
        // it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Lists the postcodes whose code starts with the keyword or whose place, area or city holds
     * it; an empty keyword lists them all, and no match shows the none label.
     */
    private void doSearch(String keyword) {
        QueryBuilder<Postcode> queryBuilder = postcodeDao.queryBuilder();
        // Example: keyword "10" gives code LIKE '10%' and the other columns LIKE '%10%', so code
        // 100080 matches on its code while 210000 matches only if its places, area or city hold
        // "10".
        if (keyword.length() > 0) {
            String likeKeyword = "%" + keyword + "%";
            queryBuilder.whereOr(PostcodeDao.Properties.Postcode.like(keyword + "%"),
                    PostcodeDao.Properties.Places.like(likeKeyword),
                    PostcodeDao.Properties.Area.like(likeKeyword),
                    PostcodeDao.Properties.City.like(likeKeyword));
        }
        // Results are sorted by code ascending, whichever column matched.
        postcodes = queryBuilder.orderAsc(PostcodeDao.Properties.Postcode).list();
        noneTextView.setVisibility(postcodes.isEmpty() ? View.VISIBLE : View.GONE);
        postcodeAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the fragment's postcodes field directly, so it must be notified after each replacement
     * of that list.
     */
    private class PostcodeListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        PostcodeListAdapter(final Context cxt) {
            layoutInflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return postcodes.size();
        }

        @Override
        public Object getItem(int i) {
            return postcodes.get(i);
        }

        @Override
        public long getItemId(int i) {
            Postcode record = postcodes.get(i);
            return record.getPostcode().hashCode();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused when passed in; inflation happens only when there is
            // none.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.idiom_list_item, null);
            }

            TextView codeTextView = view.findViewById(R.id.history_weishu);
            TextView addressTextView = view.findViewById(R.id.history_geshu);

            Postcode postcode = postcodes.get(i);
            codeTextView.setText(postcode.getPostcode());
            addressTextView.setText(postcode.buildDetailAddress());

            return view;
        }
    }
}
