/*
 * Builds a white, vertical list cell for one course entry, stacking a header, a course summary
 * card, an action row and a divider in that order. Delete clicks from the header and comment, star
 * and share clicks from the action row are all forwarded to the inherited commentListener. The
 * listener is null-checked on each click, so it can be attached or left unset at any time after
 * construction. setData sends one PersonPageList to all three child views, setLiked updates only
 * the action row, and showDelete asks the header to reveal its delete control.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.component.DivLinView;

public class PersonalCourseItem extends NewPersonalBaseView {

    private final PersonalTitleInfoView titleInfoView;
    private final PersonalCourseView courseView;
    private final ShareCommentStarView shareCommentStarView;
    private Context mContext;

    public PersonalCourseItem(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        this.setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        titleInfoView = new PersonalTitleInfoView(context);
        this.addView(titleInfoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 18, 0, 0));
        // The header's delete click is passed on only when a listener exists, so a cell with no
        // listener ignores it.
        titleInfoView.setOnDeleteClickListener(new PersonalTitleInfoView.DeleteClickListener() {
            @Override
            public void delete() {
                if (commentListener != null) {
                    commentListener.delete();
                }
            }
        });
        courseView = new PersonalCourseView(mContext);
        // The card gets 10dp side margins, while the header and action row span the full width.
        this.addView(courseView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 12, 10, 0));
        shareCommentStarView = new ShareCommentStarView(context);
        this.addView(shareCommentStarView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 8, 0, 8));
        // Each of the three callbacks checks commentListener when it fires, not when it is
        // registered, so a listener set later still receives clicks.
        shareCommentStarView.setOnCommentListener(new ShareCommentStarView.OnCommentListener() {
            @Override
            public void onComment() {
                if (commentListener != null) {
                    commentListener.onComment();
                }
            }

            @Override
            public void onStar() {
                if (commentListener != null) {
                    commentListener.onStar();
                }
            }

            @Override
            public void onShare() {
                if (commentListener != null) {
                    commentListener.onShare();
                }
            }
        });
        // The divider is added last, so it sits below the action row.
        DivLinView divLinView = new DivLinView(context);
        this.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    @Override
    public void setLiked(PersonPageList personPageList, boolean b) {
        // A like change touches only the action row and does not rebind the header or card.
        shareCommentStarView.setLiked(personPageList, b);
    }

    @Override
    public void setData(PersonPageList bean) {
        // All three children read the same bean, so a single setData call refreshes the whole
        // cell.
        titleInfoView.setdata(bean);
        courseView.setdata(bean);
        shareCommentStarView.setdata(bean, false);
    }

    public void showDelete() {
        if (titleInfoView != null) {
            titleInfoView.deleteShow();
        }
    }
}
