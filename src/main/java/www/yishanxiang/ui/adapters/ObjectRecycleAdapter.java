/*
 * Builds and fills cells by reflection, so one adapter serves any pair of item and cell types.
 * createViewCell reads the cell class from the type arguments of the current item click listener,
 * so that listener must be set before the first cell is made. setData calls whichever public
 * setData method of the cell accepts the item.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.utils.LogUtils;

/**
 * A list adapter for any item and cell type. The cell class is the second type argument of the
 * item click listener (which must be set before the list is shown); cells are made with their
 * (Context) constructor and filled through their setData(item) or setData(item, position) method.
 */
public class ObjectRecycleAdapter<T, V extends View> extends BaseRecycleAdapter<T, V> {

    private static final String TAG = "ObjectRecycleAdapter";

    public ObjectRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V createViewCell() {
        try {
            return (V) cellClass().getConstructor(Context.class).newInstance(mContext);
        } catch (Exception e) {
            // Any failure here becomes this one exception, with the cause kept: no usable
            // listener, no public (Context) constructor, or a constructor that throws.
            throw new IllegalStateException("No cell class for " + TAG, e);
        }
    }

    private Class<?> cellClass() {
        if (onItemClickListener != null) {
            // Only a parameterized interface declared directly on the listener's class counts. For
            // an anonymous listener of <Item, ItemCell>, the arguments are [Item, ItemCell] and
            // ItemCell is returned. A lambda, or arguments that are type variables, gives no
            // match.
            for (Type type : onItemClickListener.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                    if (args.length == 2 && args[1] instanceof Class) {
                        return (Class<?>) args[1];
                    }
                }
            }
        }
        throw new IllegalStateException("the item click listener does not name the cell class");
    }

    @Override
    public void setData(T data, V cell, int position) {
        // getMethods lists public methods, inherited ones included, in no fixed order. The first
        // setData taking (item) or (item, int) whose first parameter accepts the item wins. With
        // no match, or a null item, which isInstance never accepts, the cell is left as it was.
        for (Method method : cell.getClass().getMethods()) {
            if (!method.getName().equals("setData")) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            try {
                if (params.length == 1 && params[0].isInstance(data)) {
                    method.invoke(cell, data);
                    return;
                } else if (params.length == 2 && params[0].isInstance(data) && params[1] == int.class) {
                    method.invoke(cell, data, position);
                    return;
                }
            } catch (Exception e) {
                // A failing call is logged and ends the search, so no other setData overload is
                // tried.
                LogUtils.e(TAG, e);
                return;
            }
        }
    }

    @Override
    public void setListener(final V cell, final T data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
