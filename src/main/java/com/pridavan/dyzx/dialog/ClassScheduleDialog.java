/*
 * Lists the chapters of an audio course in a bottom sheet built on ClassScheduleDialogView. Before
 * binding, it marks the row whose id equals chapterId as selected, shows the chapter count, and
 * hands the rows to AudioClassScheduAdapter. A tap on a row posts MessageAudioCatalogEvent with
 * the position and row on the default EventBus and closes the sheet. The course data arrives only
 * through the three-argument constructor.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.adapter.student.study.AudioClassScheduAdapter;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.event.student.MessageAudioCatalogEvent;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.ClassScheduleDialogView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The audio course's play list at the bottom of the screen, the chapter playing marked. Tapping an
 * unlocked chapter (a teacher may open any) posts MessageAudioCatalogEvent for the player and
 * closes the list.
 */
public class ClassScheduleDialog extends DialogFragment {

    private final StudyDirectoryBean.RowBeans directory;
    private final String chapterId;
    private final boolean isTeacher;

    /**
     * Leaves directory null, so onCreateView closes the dialog at once; this is also what happens
     * when the system recreates the fragment through this constructor.
     */
    public ClassScheduleDialog() {
        this(null, null, false);
    }

    public ClassScheduleDialog(StudyDirectoryBean.RowBeans directory, String chapterId, boolean isTeacher) {
        this.directory = directory;
        this.chapterId = chapterId;
        this.isTeacher = isTeacher;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (directory == null) {
            dismissAllowingStateLoss();
            return null;
        }
        ClassScheduleDialogView view = new ClassScheduleDialogView(requireContext());
        List<StudyDirectoryBean.StudyDirectoryListBean> rows = directory.getRows();
        // Rewrites every row's select flag, so a mark left by an earlier opening is cleared. A
        // null chapterId only matches rows whose id is also null.
        for (StudyDirectoryBean.StudyDirectoryListBean row : rows) {
            row.setSelect(TextUtils.equals(chapterId, row.getId()));
        }
        // With 12 rows this reads (共12讲).
        view.courseCount.setText("(共" + rows.size() + "讲)");
        view.closeIv.setOnClickListener(v -> dismissAllowingStateLoss());
        AudioClassScheduAdapter adapter = new AudioClassScheduAdapter();
        view.classScheduleRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        view.classScheduleRv.setAdapter(adapter);
        adapter.setNewInstance(rows);
        // The position indexes rows, the same list handed to the adapter, so the two stay aligned
        // only while nothing changes that list.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            StudyDirectoryBean.StudyDirectoryListBean row = rows.get(position);
            // Teachers skip the lock check. For students, showStatus "0" stops the tap with a
            // toast, no event is posted, and the sheet stays open.
            if (!isTeacher && TextUtils.equals("0", row.getShowStatus())) {
                ToastHelper.showCenterToast("该章节暂未解锁");
                return;
            }
            EventBus.getDefault().post(new MessageAudioCatalogEvent(true, position, row));
            dismissAllowingStateLoss();
        });
        // The empty view shows only when the directory has no rows.
        view.baseNoDataView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This class extends DialogFragment directly, so it repeats the transparent,
            // full-width, bottom window setup itself.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
