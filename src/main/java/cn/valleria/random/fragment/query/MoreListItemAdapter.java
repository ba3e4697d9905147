/*
 * Supplies title-and-icon rows to a list, such as the options dialog of the query fragment. Each
 * DataHolder provides one row. getView inflates the row layout only when no recycled view is
 * offered, caches the row's icon and text views in a ViewHolder tag, and then fills them from the
 * item at that position.
 */
package cn.valleria.random.fragment.query;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valleria.random.R;

import java.util.List;

public class MoreListItemAdapter extends BaseAdapter{

    /**
     * Rows in display order; a row's position equals its index in this list.
     */
    public List<DataHolder> list;

    LayoutInflater inflater;

    //构造器
    public MoreListItemAdapter(Context context, List<DataHolder> list){
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MoreListItemAdapter.DataHolder getItem(int position) {
        // Returns null for the position just past the end. Any other out-of-range position reaches
        // list.get and throws.
        if(position == this.getCount() || list==null) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();

            // Inflated without a parent, so the root's layout parameters are not resolved against
            // the list.
            view = inflater.inflate(R.layout.more_list_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.list_item_imageview);
            holder.title = (TextView) view.findViewById(R.id.list_item_textview);
            view.setTag(holder);
        }else {
            // A recycled view already carries its ViewHolder tag, so no findViewById calls are
            // needed.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.icon.setImageResource(getItem(position).imgId);
        holder.title.setText(getItem(position).title);


        return view;

    }

    public static class DataHolder {
        public String title;
        public int imgId;

        public DataHolder(String title, int imgId) {
            this.title = title;
            this.imgId = imgId;
        }

    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }

}
