/*
 * Adapts LabelListBean.DataBean labels into TagItemView chips for a BaseAdapter host such as
 * FlowTagView. getView reuses a ViewHolder stored in the view's tag and sets the label text. It
 * shows a delete icon for a named custom label (id "-1") and for any label of type "3". It then
 * styles the chip as selected or unselected. Clicks on the delete icon send the position to the
 * AdapterClickListener given through setListener.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;

import java.util.List;

import www.yishanxiang.R;

public class QuestionTagAdapter extends BaseAdapter {
	private Context context;
	private List<LabelListBean.DataBean> list;
	private AdapterClickListener listener;

	public QuestionTagAdapter(Context context, List<LabelListBean.DataBean> list) {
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
	 * The list can be returned as List<? extends TagModel>, which means LabelListBean.DataBean is
	 * a TagModel subtype.
	 */
	public List<? extends TagModel> getList() {
		return list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			TagItemView v = new TagItemView(context);
			convertView = v;
			viewHolder.textView = v.textView;
			viewHolder.imageView = v.delImage;

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		LabelListBean.DataBean model = list.get(position);
		viewHolder.textView.setText(model.getName());

		// The id "-1" is the custom-label slot. Without a name it shows the custom_labels text and
		// hides the delete icon. With a name it shows the name and a delete icon.
		if (TextUtils.equals(model.getId(), "-1")) {
			if (TextUtils.isEmpty(model.getName()))
			{
				viewHolder.textView.setText(context.getString(R.string.custom_labels));
				viewHolder.imageView.setVisibility(View.GONE);
			}else{
				viewHolder.textView.setText(model.getName());
				viewHolder.imageView.setVisibility(View.VISIBLE);
				viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ViewClickInjector.viewOnClick(this, view);
						if (listener != null)
							listener.onAdapterClick(position,null,0);
					}
				});
			}
		} else {

			// Labels of type "3" also get a delete icon, which reports the same position with null
			// and 0 as the custom label's icon does.
			if (TextUtils.equals("3",model.getLabelType())){
				viewHolder.imageView.setVisibility(View.VISIBLE);
				viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ViewClickInjector.viewOnClick(this, view);
						if (listener != null)
							listener.onAdapterClick(position,null,0);
					}
				});
			}else {
				viewHolder.imageView.setVisibility(View.GONE);
			}


		}
		// Selected chips use shape_tag_bg with color_eb4035 text.
		if (model.isSelect()) {
			viewHolder.textView.setBackgroundResource(R.drawable.shape_tag_bg);
			viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
		}else {
			if (TextUtils.isEmpty(model.getValue())){
				viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
			}else {
				viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
			}
			// The final colour of an unselected chip is color_8c312a when the shown text equals
			// the custom_labels string. Otherwise it is color_999999 for an empty value and
			// black_text for any other value.
			if (context.getString(R.string.custom_labels).equals(viewHolder.textView.getText().toString())){
				viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
			}else if (TextUtils.isEmpty(model.getValue())){
				viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
			}


			// Unselected chips always get the rounded shape_round_bg_50 background, whichever text
			// colour was chosen.
			viewHolder.textView.setBackgroundResource(R.drawable.shape_round_bg_50);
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
