/*
 * Adapts LableDictionBean.DataBean entries into TeachingTagItemView chips for a BaseAdapter host
 * such as FlowTagView. getView reuses a ViewHolder stored in the view's tag. It sets the
 * dictionary label as the text and picks one of two colour schemes from the item's selected flag.
 * The holder keeps the chip's delete image, but this adapter never changes it.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;

import java.util.List;

import www.yishanxiang.R;

public class QuestionTeachingLableAdapter extends BaseAdapter {
	private Context context;
	private List<LableDictionBean.DataBean> list;
	private AdapterClickListener listener;

	public QuestionTeachingLableAdapter(Context context, List<LableDictionBean.DataBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * This returns the same list the adapter shows, so changes made through it appear only after
	 * the host rebuilds its views.
	 */
	public List<? extends LableDictionBean.DataBean> getList() {
		return list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Chips here use TeachingTagItemView, whose textView and delImage fields are kept in
			// the holder.
			TeachingTagItemView v = new TeachingTagItemView(context);
			convertView = v;
			viewHolder.textView = v.textView;
			viewHolder.imageView = v.delImage;

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		LableDictionBean.DataBean model = list.get(position);
		viewHolder.textView.setText(model.getDictLabel());
		// Selected chips show white text on a filled color_ec4a40 shape. Unselected chips turn
		// this around, with color_ec4a40 text on a light fef4f4 shape.
		if (model.isSelect()) {
			viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
			viewHolder.textView.setBackgroundResource(R.drawable.shape_round_ec4a40_50);
		}else {
			viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_ec4a40));
			viewHolder.textView.setBackgroundResource(R.drawable.shape_round_fef4f4_50);
		}
		return convertView;
	}

	private final class ViewHolder {
		private TextView textView;
		private ImageView imageView;
	}

	public void setListener(AdapterClickListener listener) {
		this.listener = listener;
	}
}
