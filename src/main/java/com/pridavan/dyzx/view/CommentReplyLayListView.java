/*
 * Builds a vertical box on a rounded background holding exactly two reply rows, exposed as public
 * fields for callers to fill or hide. Every constructor stores the context before calling
 * initView, which reads it to create the rows.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.DimenCache;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import www.yishanxiang.R;

public class CommentReplyLayListView extends LinearLayout {

    /**
     * Kept so initView can build children with the same context the view was made with.
     */
    private Context context;

    public QuestionDetailAnswerReplyItemView itemView1;
    public QuestionDetailAnswerReplyItemView itemView2;

    public CommentReplyLayListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommentReplyLayListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommentReplyLayListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation( LinearLayout.VERTICAL );
        // Padding is 12dp left, 0 top, 7dp right and 12dp bottom.
        setPadding( DimenCache.dpToPx.get( 12 ) ,DimenCache.dpToPx.get( 0 )  ,  DimenCache.dpToPx.get( 7 ), DimenCache.dpToPx.get( 12 ) );
        setBackgroundResource( R.drawable.shape_round_color_f7f7f7_5 );

        // Both rows are always created and added in this order, full width and as tall as their
        // content, so itemView1 sits above itemView2.
        itemView1 = new QuestionDetailAnswerReplyItemView(context);
        itemView1.setLayoutParams( new LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT  ) );
        addView( itemView1 );

        itemView2 = new QuestionDetailAnswerReplyItemView(context);
        itemView2.setLayoutParams( new LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT  ) );
        addView( itemView2 );

    }

}
