/*
 * Lets the user of ArticleImageView decide how each picture item is drawn into its view and what a
 * tap on it does.
 */
package www.yishanxiang.ui.cell.find;

import android.view.View;

/**
 * Binds the pictures of an ArticleImageView: T is the picture item, V the view it is shown in.
 */
public abstract class ArticleImageAdapter<T, V extends View> {

    public abstract void onBindData(T data, V view);

    /** Whether a tap on a picture goes to onItem. */
    public abstract boolean clickEnable();

    public abstract void onItem(T data, V view, int position);
}
