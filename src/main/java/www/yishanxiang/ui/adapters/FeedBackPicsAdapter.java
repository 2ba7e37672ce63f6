/*
 * Binds ImageUrls entries to FeedBackPicsItem rows and routes each row's taps outward. A row tap
 * goes to the inherited onItemClickListener. The cell's delete and add-image callbacks both go to
 * the single DeleteListener set by setOnDeleteListener, each with the bound item and its position.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.cell.FeedBackPicsItem;

public class FeedBackPicsAdapter extends BaseRecycleAdapter<ImageUrls, FeedBackPicsItem> {

	private DeleteListener deleteListener;

	/**
	 * One listener carries both actions, so an implementer must handle add as well as delete,
	 * since the cell's addImg is routed here too.
	 */
	public interface DeleteListener{
		void delete(ImageUrls imageUrls, int position);
		void add(ImageUrls imageUrls, int position);
	}

	public FeedBackPicsAdapter(Context context) {
		super(context);
	}

	@Override
	public FeedBackPicsItem createViewCell() {
		return new FeedBackPicsItem(mContext);
	}

	@Override
	public void setData(final ImageUrls data, FeedBackPicsItem cell, int position) {
		if (cell!=null){
			cell.setData(data);
		}
	}

	@Override
	public void setListener(FeedBackPicsItem cell, final ImageUrls image, final int pos) {
		if (cell!=null){
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener!=null){
						onItemClickListener.onClick(image,pos,cell);
					}
				}
			});

			/**
			 * 删除图片事件
			 */
			cell.setOnDeleteImageListener(new FeedBackPicsItem.DeleteImageListener() {
				@Override
				public void delete() {
					if (deleteListener!=null){
						deleteListener.delete(image, pos);
					}
				}

				@Override
				public void addImg() {
					if (deleteListener!=null){
						deleteListener.add(image, pos);
					}
				}
			});
		}
	}

	public void setOnDeleteListener(DeleteListener deleteListener){
		this.deleteListener = deleteListener;
	}
}
